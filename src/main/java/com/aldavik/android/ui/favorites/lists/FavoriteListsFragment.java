/*
 * Shows the user's favorites lists in a RecyclerView and reports sync progress for them. onResume()
 * registers this fragment for sync status changes and subscribes to the favorites-lists content
 * URI. Each cursor row becomes a FavoritesListDAO, and the result reaches a new FavoritesAdapter
 * on the main thread; onPause() undoes both. Sync status callbacks feed showSyncSnackbar, whose syncing
 * flag makes a message appear only when the state changes. Tapping a row opens FavoritesList for
 * that list, and long-pressing offers to delete it through FavoritesSync.
 */
package com.aldavik.android.ui.favorites.lists;

import android.accounts.Account;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SyncStatusObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import android.support.v7.widget.DividerItemDecoration;
import com.aldavik.android.api.data.FavoritesListDAO;
import com.aldavik.android.db.DbContract;
import com.aldavik.android.db.FavoritesSync;
import com.aldavik.android.ui.favorites.NewListFragment;
import com.aldavik.android.ui.favorites.list.FavoritesList;
import com.squareup.sqlbrite.BriteContentResolver;
import com.squareup.sqlbrite.SqlBrite;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FavoriteListsFragment extends Fragment implements SyncStatusObserver {

    @Bind(R.id.fragment_content_container)
    FrameLayout mFragmentContentContainer;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.messageView)
    TextView mMessageView;
    @Bind(R.id.progressView)
    ProgressBar mProgressView;
    /**
     * Set to child 0 when lists exist and to child 3 when the query returns none.
     */
    @Bind(R.id.resultAnimator)
    ViewAnimator mResultAnimator;

    /**
     * Last sync state announced by showSyncSnackbar; it starts false, so a first false report
     * shows nothing.
     */
    private boolean syncing = false;
    private FavoritesAdapter adapter;
    private Account account;
    private String authority;

    /**
     * Set in onResume(), then unsubscribed and cleared in onPause().
     */
    private Subscription subscription;

    private BriteContentResolver rxContentResolver;
	/**
	 * Token from addStatusChangeListener, needed to unregister the same listener in onPause().
	 */
	private Object statusListenerHandle;

    private static final String TAG = FavoriteListsFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_lists, viewGroup, false);
        // Fills the @Bind fields from this layout; onActivityCreated(), onResume() and showSyncSnackbar use those views
        // and assume this has already run.
        ButterKnife.bind(this, view);

        return view;
    }

    public void showNewListDialog() {
        DialogFragment newListDialog = NewListFragment.newInstanceWithTitle(getString(R.string.new_list));
        newListDialog.setTargetFragment(this, 300);
        newListDialog.show(getActivity().getSupportFragmentManager(), "NewListFragment");
    }

    /**
     * The check is posted to the UI thread, so syncing and the snackbar are touched only there
     * even when the sync status callback calls this. Only a change of state shows a message: calls
     * with true, true, false show the syncing text once and then the synced text once.
     */
    public void showSyncSnackbar(final boolean showSyncing) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showSyncing && !syncing) {
                    syncing = true;
                    Snackbar.make(mFragmentContentContainer, R.string.syncing_data, Snackbar.LENGTH_SHORT).show();
                } else if (!showSyncing && syncing) {
                    syncing = false;
                    Snackbar.make(mFragmentContentContainer, R.string.data_synced, Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Account and authority are kept for the isSyncActive checks in onResume() and onStatusChanged.
        account = AnalyticsInitializer.getAccount(getContext(), false);
        authority = getContext().getString(R.string.authority);
        
        ContentResolver contentResolver = getContext().getContentResolver();
        rxContentResolver = SqlBrite.create().wrapContentProvider(contentResolver, Schedulers.io());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
    }
    @Override

    public void onStatusChanged(int which) {
        // Only the active type is acted on. Instead of trusting the callback, it asks isSyncActive
        // again for this account and authority and passes the answer on; showSyncSnackbar ignores
        // repeats.
        switch (which) {
            case ContentResolver.SYNC_OBSERVER_TYPE_PENDING:
                break;
            case ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE:
                if (ContentResolver.isSyncActive(account, authority))
                    showSyncSnackbar(true);
                else
                    showSyncSnackbar(false);
                break;
            case ContentResolver.SYNC_OBSERVER_TYPE_SETTINGS:
                break;
        }

    }
    @Override
    public void onResume() {
        super.onResume();
		// Registered for pending and active changes; the handle is stored so onPause() can remove this
		// listener.
		statusListenerHandle = ContentResolver.addStatusChangeListener(ContentResolver.SYNC_OBSERVER_TYPE_PENDING |
                ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE, this);
        // Covers a sync already running at registration, which would otherwise show nothing until
        // its status next changes.
        if (ContentResolver.isSyncActive(account, authority))
            showSyncSnackbar(true);
		
        // Asks for favorites lists whose state is not 2, sorted by name ignoring case.
        subscription =
                rxContentResolver.createQuery(DbContract.FavoritesListsContract.contentUri,
                                null,
                                "state <> ?",
                                new String[]{Integer.toString(2)},
                                "name COLLATE NOCASE",
                                true)
                        .mapToList(new Func1<Cursor, FavoritesListDAO>() {
                            // Reads the name and _id columns of the cursor's current row;
                            // getColumnIndex returns -1 for an absent column, so the result must
                            // contain both.
                            public FavoritesListDAO toFavoritesList(Cursor cursor) {
                                FavoritesListDAO favoritesList = new FavoritesListDAO(cursor.getString(cursor.getColumnIndex("name")));

                                favoritesList.id =
                                        cursor.getLong(cursor.getColumnIndex("_id"));

                                return favoritesList;
                            }

                            @Override
                            public FavoritesListDAO call(Cursor o) {
								return toFavoritesList(o);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<FavoritesListDAO>>() {
                            public void showFavorites(List<FavoritesListDAO> favoritesList) {
                                // An empty result switches to child 3 and leaves any earlier
                                // adapter in place; otherwise a new adapter replaces the old one
                                // and child 0 is shown.
                                if (favoritesList.isEmpty()) {
                                    mResultAnimator.setDisplayedChild(3);
                                } else {
                                    adapter = new FavoritesAdapter(favoritesList);
                                    mRecyclerView.swapAdapter(adapter, false);
                                    mResultAnimator.setDisplayedChild(0);
                                }
                            }

                            @Override
                            public void call(List<FavoritesListDAO> o) {
                                showFavorites(o);
                            }
                        }, new Action1<Throwable>() {
                            // Errors are only logged with the message getFavoritesLists; the views
                            // keep their current state.
                            public void logError(Throwable e) {
                                Log.e(TAG, "getFavoritesLists", e);
                            }

                            @Override
                            public void call(Throwable o) {
								logError(o);
                            }
                        });
    }

    @Override
    public void onPause() {
		// Reverses onResume(): the listener is removed and the subscription is ended and cleared, so the
		// next onResume() starts fresh.
		ContentResolver.removeStatusChangeListener(statusListenerHandle);
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onPause();
    }

    /**
     * Static, so it holds no fragment reference; rows read only the list given at construction.
     */
    private static class FavoritesAdapter extends RecyclerView.Adapter<ListViewHolder> {
        private final List<FavoritesListDAO> favorites;

        public FavoritesAdapter(List<FavoritesListDAO> favorites) {
            // A null list becomes an empty one, so getItemCount() returns 0 instead of throwing.
            if (favorites == null)
                favorites = new ArrayList<>();
            this.favorites = favorites;
            setHasStableIds(true);
        }

        @Override
        public int getItemCount() {
            return favorites.size();
        }

        @Override
        public long getItemId(int position) {
            // Returns the list's database id, which the delete dialog reads back through
            // getItemId(holder.getAdapterPosition()).
            return favorites.get(position).id;
        }

        @Override
        public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflated = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_favorites_list, parent, false);
            return new ListViewHolder(inflated);
        }

        @Override
        public void onBindViewHolder(final ListViewHolder holder, int position) {
            // Uses holder.getAdapterPosition() instead of the position parameter. Each listener reads it again, so
            // a click acts on the row's position at that moment.
            final String title = favorites.get(holder.getAdapterPosition()).name;
            holder.title.setText(title);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FavoritesListDAO favoritesList = favorites.get(holder.getAdapterPosition());
                    Intent intent = new Intent(v.getContext(), FavoritesList.class);
                    // Name and id are handed to FavoritesList as the list_name and list_id extras.
                    intent.putExtra("list_name", favoritesList.name);
                    intent.putExtra("list_id", favoritesList.id);

                    v.getContext().startActivity(intent);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(v.getContext());
                    dialog.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletion goes through FavoritesSync with the id as a decimal string,
                            // so id 42 is passed as "42"; this adapter's list is not modified
                            // here.
                            FavoritesSync.deleteFavoritesList(v.getContext().getContentResolver(),
                                    Long.toString(FavoritesAdapter.this.getItemId(holder.getAdapterPosition())));
                            dialog.dismiss();
                        }
                    });
                    dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    dialog.setTitle(R.string.delete_favorites_list);

                    dialog.show();

                    // Returning true marks the long press as handled.
                    return true;
                }
            });
        }
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.title)
        public TextView title;

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
