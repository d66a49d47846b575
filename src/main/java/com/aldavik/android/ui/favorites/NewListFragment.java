/*
 * Dialog with one text field for naming a new favourites list. Pressing the keyboard's Done action
 * inserts the list through the content provider, optionally files a branch into it, requests a
 * sync and closes. The layout is inflated as the dialog content, fields are bound in
 * onViewCreated, and onResume widens the window to 90 percent of the screen. The branch id comes
 * from arguments and is 0 when the fragment was made with newInstanceWithTitle, in which case only
 * the list is created.
 */
package com.aldavik.android.ui.favorites;

import android.content.ContentValues;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldavik.android.R;
import com.aldavik.android.common.account.AnalyticsInitializer;
import com.aldavik.android.db.DbContract;
import com.aldavik.android.db.FavoritesSync;

public class NewListFragment
    extends DialogFragment
    implements EditText.OnEditorActionListener {

    @Bind(R.id.list_name)
    EditText mEditText;

    private long filialeId;


    /**
     * filialeId must not be null, because it is unboxed for putLong.
     */
    public static NewListFragment newInstance(Long filialeId) {
        NewListFragment newListFragment = new NewListFragment();
        Bundle args = new Bundle();
        args.putLong("filId", filialeId);
        newListFragment.setArguments(args);
        return newListFragment;
    }

    /**
     * No branch id is stored, so getLong later yields 0 and Done creates the list alone.
     */
    public static NewListFragment newInstanceWithTitle(String title) {
        NewListFragment newListFragment = new NewListFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        newListFragment.setArguments(args);
        return newListFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_newlist_dialog, container);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        filialeId = arguments.getLong("filId");


        // Removes the dialog's title bar so only the inflated layout shows.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mEditText.setOnEditorActionListener(this);
        mEditText.requestFocus();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Other editor actions return false, so the default handling still runs.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            ContentValues values = new ContentValues();
            values.put("name", mEditText.getText().toString());
            values.put("state", 1);
            values.put("is_syncing", 0);

            // insert returns the new row's URI, and its last path segment is used as the list id;
            // a URI ending in 7 yields "7".
            Uri listUri = getActivity().getContentResolver().insert(
                    DbContract.FavoritesListsContract.contentUri, values);

            // A null URI skips filing the branch, but the sync request and dismissal still run.
            if (filialeId != 0 && listUri != null) {
                FavoritesSync.saveFavorite(getActivity().getContentResolver(),
                        Long.toString(filialeId), listUri.getLastPathSegment());
            }
            AnalyticsInitializer.requestSync(getActivity());
            dismiss();

            handled = true;
        }
        return handled;
    }


    @Override
    public void onResume() {
        // size the dialog to 90% of the screen width
        Window dialogwindow = getDialog().getWindow();
        Point size = new Point();
        dialogwindow.getWindowManager().getDefaultDisplay().getSize(size);
        int screenWidth = size.x;

        // Example: a 1080-pixel-wide screen gives (int)(1080 * 0.9) = 972 pixels, and the height
        // follows the content.
        int width = (int)(screenWidth * 0.9);
        dialogwindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogwindow.setGravity(Gravity.CENTER);

        // Sizing before super.onResume() keeps the layout from being applied only after the dialog shows.
        super.onResume();
    }
}
