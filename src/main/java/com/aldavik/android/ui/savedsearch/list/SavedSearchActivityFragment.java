/*
 * Shows saved searches as a list and reports sync progress with snackbars. The presenter comes
 * from the factory, starts its query in setPresenter, and then pushes lists to showSavedSearches
 * and sync states to showSyncing. Views are bound in onCreateView, and onActivityCreated gives the
 * list its layout manager and dividers. Tapping a row opens the details screen, and a long press
 * offers to delete the search and then requests a sync.
 */
package com.aldavik.android.ui.savedsearch.list;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldavik.android.R;
import com.aldavik.android.common.account.AnalyticsInitializer;
import com.aldavik.android.common.mvp.MvpFragment;
import com.aldavik.android.common.mvp.PresenterFactory;
import android.support.v7.widget.DividerItemDecoration;
import com.aldavik.android.api.data.SavedSearch;
import com.aldavik.android.db.FavoritesSync;
import com.aldavik.android.ui.savedsearch.details.SavedSearchDetails;

import java.util.ArrayList;
import java.util.List;

public class SavedSearchActivityFragment extends MvpFragment<SavedSearchPresenter, SavedSearchView>
        implements SavedSearchView {
    private static final String TAG = SavedSearchActivityFragment.class.getSimpleName();
    /**
     * Last sync state announced, so only a change of state shows a snackbar.
     */
    private boolean syncing = false;
    @Bind(R.id.fragment_content_container)FrameLayout mFragmentContentContainer;
    @Bind(R.id.recyclerView)RecyclerView mRecyclerView;
    @Bind(R.id.messageView)TextView mMessageView;
    @Bind(R.id.progressView)ProgressBar mProgressView;
    @Bind(R.id.resultAnimator)ViewAnimator mResultAnimator;


    public SavedSearchActivityFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_saved_search, container, false);

        // Fills the @Bind fields from the inflated layout; they stay null until this runs.
        ButterKnife.bind(this, rootView);

        return rootView;
    }


    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void setPresenter(SavedSearchPresenter presenter) {
        // Receives the presenter and uses it only to start the query; no reference to it is kept
        // here.
        presenter.loadSavedSearches(getContext());
    }

    @Override
    public void showSavedSearches(List<SavedSearch> searches) {
        // An empty list switches the animator to child 3 without swapping the adapter, so the
        // previous adapter stays attached. Otherwise a new adapter replaces the old one and child
        // 0 is shown.
        if (searches.isEmpty()) {
            mResultAnimator.setDisplayedChild(3);
        } else {
            SavedSearchAdapter adapter = new SavedSearchAdapter(searches);
            // Passing false leaves the current row views in place instead of recycling them all
            // first; the adapter's stable ids let rows be matched across the swap.
            mRecyclerView.swapAdapter(adapter, false);
            mResultAnimator.setDisplayedChild(0);
        }
    }

    @Override
    public void showSyncing(final boolean isSyncing) {
        // The presenter may report sync status from a background thread, so the update moves to
        // the UI thread before it touches the field or shows a snackbar.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Repeated reports of the same state are ignored. For example, calls with true,
                // true, false show one "syncing" snackbar and then one "synced" snackbar.
                if (isSyncing && !syncing) {
                    syncing = true;
                    Snackbar.make(mFragmentContentContainer, R.string.syncing_data, Snackbar.LENGTH_SHORT).show();
                } else if (!isSyncing && syncing) {
                    syncing = false;
                    Snackbar.make(mFragmentContentContainer, R.string.data_synced, Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected PresenterFactory<SavedSearchPresenter> createPresenterFactory() {
        return new SavedSearchPresenterFactory();
    }


    /**
     * Adapter over one fixed snapshot of searches; a new list arrives as a new adapter instead of
     * as a change to this one.
     */
    private static class SavedSearchAdapter
            extends RecyclerView.Adapter {
        private final List<SavedSearch> searches;

        public SavedSearchAdapter(List<SavedSearch> searches) {
            // A null list is treated as empty, so getItemCount returns 0 instead of failing.
            this.searches = searches != null ? searches : new ArrayList<SavedSearch>();
            // Stable ids come from each search's database id, which the long-press delete also
            // reads through getItemId.
            setHasStableIds(true);
        }

        @Override
        public int getItemCount() {
            return searches.size();
        }

        @Override
        public long getItemId(int position) {
            return searches.get(position).id;
        }

        public SavedSearchViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.item_favorites_list, parent, false);
            return new SavedSearchViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemView((SavedSearchViewHolder) holder, position);
        }

        public void bindItemView(final SavedSearchViewHolder holder, int position) {
            // Uses the holder's current adapter position rather than the position argument. The
            // listeners below read it again at click time, so they act on the search the row shows
            // at that moment.
            String name = searches.get(holder.getAdapterPosition()).name;
            holder.title.setText(name);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SavedSearch search = searches.get(holder.getAdapterPosition());

                    Intent intent = new Intent(v.getContext(), SavedSearchDetails.class);
                    // The details screen receives the search's id and name under these two extra
                    // keys.
                    intent.putExtra("saved_search_id", search.id);
                    intent.putExtra("saved_search_name", search.name);

                    v.getContext().startActivity(intent);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletes by the row's stable id, converted to a string, through the
                            // content resolver, and then requests a sync.
                            FavoritesSync.deleteSavedSearch(
                                    v.getContext().getContentResolver(),
                                    Long.toString(getItemId(holder.getAdapterPosition())));

                            AnalyticsInitializer.requestSync(v.getContext());

                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setTitle(R.string.delete_saved_search);
                    builder.show();

                    // Returning true consumes the long press, so the tap listener does not also
                    // fire.
                    return true;
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }
    }

    public static class SavedSearchViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        public TextView title;

        SavedSearchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the bound RecyclerView exists; it gets a vertical list
        // layout with a divider between rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
    }
}
