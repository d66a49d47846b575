/*
 * Lets the user file one branch into a favourites list. A dialog lists the lists whose state is
 * not 2, and tapping one saves the branch id with that list's id and then requests a sync. The
 * rows come from a SqlBrite query over the content provider, which feeds ListAdapter while the
 * fragment is resumed. The positive button hands off to NewListFragment and passes on the branch
 * id and this dialog's target fragment. The branch id arrives through arguments, so the dialog
 * must be created with newInstance.
 */
package com.aldavik.android.ui.favorites;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.aldavik.android.R;
import com.aldavik.android.common.account.AnalyticsInitializer;
import com.aldavik.android.api.data.FavoritesListDAO;
import com.aldavik.android.db.DbContract;
import com.aldavik.android.db.FavoritesSync;
import com.squareup.sqlbrite.SqlBrite;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChooseListFragment
    extends DialogFragment {

    private static final String TAG = ChooseListFragment.class.getSimpleName();

    @Bind(R.id.list_name)
    EditText mEditText;

    private Subscription listSubscription;
    /**
     * Created in onCreateDialog, which runs before onResume, so the query callback finds it in
     * place.
     */
    private ListAdapter listAdapter;
    /**
     * Zero means no branch; tapping a list then only closes the dialog without saving anything.
     */
    private long filialeId;


    public static ChooseListFragment newInstance(long filialeId) {
        ChooseListFragment chooseListFragment = new ChooseListFragment();
        Bundle args = new Bundle();
        args.putLong("filId", filialeId);
        chooseListFragment.setArguments(args);
        return chooseListFragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        listAdapter = new ListAdapter();
        Bundle arguments = getArguments();
        filialeId = arguments.getLong("filId");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.choose_a_list)
                .setAdapter(listAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's position in the adapter's order, so the third
                        // row reads lists.get(2).
                        FavoritesListDAO favoritesListDAO = listAdapter.getListAt(which);

                        if (filialeId != 0) {
                            FavoritesSync.saveFavorite(getActivity().getContentResolver(),
                                    Long.toString(filialeId), Long.toString(favoritesListDAO.id));
                            AnalyticsInitializer.requestSync(getActivity());
                        }
                    }
                });
        builder.setPositiveButton(R.string.or_create_a_new_list, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The target fragment and request code 300 are forwarded so the new-list dialog
                // reports to the same fragment; this dialog then closes.
                DialogFragment fragment = NewListFragment.newInstance(filialeId);
                fragment.setTargetFragment(getTargetFragment(), 300);
                fragment.show(getActivity().getSupportFragmentManager(), "NewListFragment");
                dismiss();
            }
        });

        return builder.create();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Started in onResume() and cancelled in onPause(), so the list tracks the table only while the dialog
        // is visible.
        listSubscription = SqlBrite.create()
            .wrapContentProvider(getActivity().getContentResolver(), Schedulers.io())
            .createQuery(DbContract.FavoritesListsContract.contentUri, null,
                    "state <> 2",
                    null, null, false)
            .mapToList(new Func1<Cursor, FavoritesListDAO>() {
                @Override
                public FavoritesListDAO call(Cursor cursor) {
                    // Columns are looked up by name because the projection is null and every
                    // column is returned.
                    FavoritesListDAO favoritesList = new FavoritesListDAO(
                            cursor.getString(cursor.getColumnIndex("name")));
                    favoritesList.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    return favoritesList;
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<List<FavoritesListDAO>>() {
                @Override
                public void call(List<FavoritesListDAO> favoritesListDAOs) {
                    // Each emission replaces the whole adapter contents with the current rows.
                    listAdapter.setLists(favoritesListDAOs);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    Log.e(TAG, "query", throwable);
                    // On a query error the dialog closes instead of showing an outdated or empty
                    // list.
                    dismiss();
                }
            });
    }

    @Override
    public void onPause() {
        if (listSubscription != null) {
            listSubscription.unsubscribe();
            listSubscription = null;
        }
        super.onPause();
    }


    private class ListAdapter
        extends BaseAdapter {

        /**
         * Final and changed in place, so the adapter instance given to the builder always sees
         * current data.
         */
        private final ArrayList<FavoritesListDAO> lists = new ArrayList<>();

        public FavoritesListDAO getListAt(int index) {
            return lists.get(index);
        }

        public void setLists(List<FavoritesListDAO> lists) {
            this.lists.clear();
            this.lists.addAll(lists);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public Object getItem(int position) {
            return getListAt(position);
        }

        @Override
        public long getItemId(int position) {
            return lists.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when the list supplies one; otherwise inflates the platform
            // one-line row layout.
            View view = convertView != null ? convertView :
                LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);

            TextView textView = (TextView) view.findViewById(android.R.id.text1);
            FavoritesListDAO favoritesListDAO = getListAt(position);
            textView.setText(favoritesListDAO.name);

            return view;
        }
    }
}
