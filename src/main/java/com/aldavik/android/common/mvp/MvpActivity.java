package com.aldavik.android.common.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity whose presenter comes from createPresenterFactory. On every start the presenter is
 * handed to setPresenter and this activity is attached as its view; on stop the view is detached.
 * The presenter is kept across configuration changes and ends when the activity goes for good.
 */
public abstract class MvpActivity<P extends MvpPresenter<V>, V> extends AppCompatActivity {

    private P presenter;

    protected abstract String getLogTag();

    protected abstract PresenterFactory<P> createPresenterFactory();

    /**
     * Receives the presenter on every start, before the view is attached.
     */
    protected abstract void setPresenter(P presenter);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (P) getLastCustomNonConfigurationInstance();
        if (presenter == null) {
            presenter = createPresenterFactory().createPresenter();
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return presenter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        setPresenter(presenter);
        presenter.attachView((V) this);
    }

    @Override
    protected void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Only a configuration change hands the presenter on to the next instance.
        if (!isChangingConfigurations()) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
