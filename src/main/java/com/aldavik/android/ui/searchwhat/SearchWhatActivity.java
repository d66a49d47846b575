/*
 * Lets the user pick what to search for, either by typing a query or by tapping a category, and
 * set an only-open filter and a search radius. onCreate binds the views, loads the filter and
 * radius from shared preferences, and wires up the list, the search box and the seek bar. The
 * keyboard search action and onCategorySelected both save the filter and radius, start
 * SearchActivity with the query, filter and radius as extras, and finish this screen. The close
 * button and the back key leave without saving.
 */
package com.aldavik.android.ui.searchwhat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldavik.android.R;
import com.aldavik.android.adapter.CategoryAdapter;
import com.aldavik.android.adapter.OnCategoryClickListener;
import com.aldavik.android.ui.search.SearchActivity;

public class SearchWhatActivity extends AppCompatActivity implements OnCategoryClickListener {

    private static final String TAG = SearchWhatActivity.class.getSimpleName();

    @Bind(R.id.search_view) EditText mSearchView;
    @Bind(R.id.buttonClose) ImageButton mCloseButton;
    @Bind(R.id.recyclerView) RecyclerView mRecyclerView;

    @Bind(R.id.checkboxOnlyOpen) CheckBox mCheckboxOnlyOpen;
    @Bind(R.id.seekbarRadius) SeekBar mSeekbarRadius;
    @Bind(R.id.textViewRadius) TextView mTextViewRadius;

    private SharedPreferences preferences;
    /**
     * Query passed in by the caller; it may be null, and then the box starts empty.
     */
    private String currentQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_what);
        ButterKnife.bind(this);

        preferences = getSharedPreferences("default", Context.MODE_PRIVATE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The activity is both context and click listener, so taps on a category arrive in
        // onCategorySelected.
        CategoryAdapter adapter = new CategoryAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        this.currentQuery = getIntent().getStringExtra("EXTRA_CURRENT_QUERY");
        initSearchView();

        // The seek bar starts at 0 while the radius starts at 5.
        mCheckboxOnlyOpen.setChecked(preferences.getBoolean("preference_only_open", false));
        // A saved radius of 12 gives progress 7; the default of 5 gives progress 0.
        mSeekbarRadius.setProgress(preferences.getInt("preference_radius", 5) - 5);
        // The label is set here because the change listener is attached only afterwards, so it
        // misses the setProgress call above.
        mTextViewRadius.setText(getString(R.string.radius_text, mSeekbarRadius.getProgress() + 5));
        mSeekbarRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTextViewRadius.setText(getString(R.string.radius_text, progress + 5));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initSearchView() {
        mSearchView.setHint(getString(R.string.hint_what));

        if (!TextUtils.isEmpty(currentQuery)) {
            mSearchView.setText(currentQuery);
        }

        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Other editor actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchView.clearFocus();
                    savePreferences();

                    String query = v.getText().toString();
                    // This one word, in any casing, is swapped for a fixed query before it is
                    // sent.
                    if (query.toLowerCase().equals("postane")) {
                        query = "PTT Postane";
                    }

                    Intent intent = new Intent(SearchWhatActivity.this, SearchActivity.class);
                    intent.putExtra("EXTRA_WHAT_QUERY", query);
                    intent.putExtra("EXTRA_WHAT_OPEN", mCheckboxOnlyOpen.isChecked());
                    // Progress is shifted back by 5 so SearchActivity gets the real radius, the
                    // same value just saved.
                    intent.putExtra("EXTRA_WHAT_RADIUS", mSeekbarRadius.getProgress() + 5);
                    startActivity(intent);
                    // Finishing removes this screen, so going back from the results skips it.
                    finish();

                    handled = true;
                }
                return handled;
            }
        });

        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A first tap clears the typed text; a tap on an empty box closes the screen.
                if (mSearchView.getText().toString().isEmpty()) {
                    dismiss(null);
                } else {
                    mSearchView.setText("");
                }
            }
        });
    }

    /**
     * commit writes on the calling thread and returns when done; both callers run it on the UI
     * thread just before leaving.
     */
    @SuppressLint("CommitPrefEdits")
    private void savePreferences() {
        preferences.edit()
                .putInt("preference_radius", mSeekbarRadius.getProgress() + 5)
                .putBoolean("preference_only_open", mCheckboxOnlyOpen.isChecked())
                .commit();
    }

    /**
     * Same hand-off as the keyboard search, but the category text is sent unchanged, without the
     * word rewrite.
     */
    @Override
    public void onCategorySelected(String category) {
        savePreferences();
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("EXTRA_WHAT_QUERY", category);
        intent.putExtra("EXTRA_WHAT_OPEN", mCheckboxOnlyOpen.isChecked());
        intent.putExtra("EXTRA_WHAT_RADIUS", mSeekbarRadius.getProgress() + 5);
        startActivity(intent);
        finish();
    }

    /**
     * The View argument is unused; finishAfterTransition plays the exit transition where the
     * platform supports it and otherwise just finishes.
     */
    public void dismiss(View v) {
        android.support.v4.app.ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through dismiss so it also plays the exit transition.
        dismiss(null);
    }

}
