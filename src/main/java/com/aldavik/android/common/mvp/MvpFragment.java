package com.aldavik.android.common.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment whose presenter comes from createPresenterFactory. On every start the presenter is
 * handed to setPresenter and this fragment is attached as its view; on stop the view is detached.
 * The fragment is retained, so the presenter lives across configuration changes and ends in
 * onDestroy.
 */
public abstract class MvpFragment<P extends MvpPresenter<V>, V> extends Fragment {

    private P presenter;

    protected abstract String getLogTag();

    protected abstract PresenterFactory<P> createPresenterFactory();

    /**
     * Receives the presenter on every start, before the view is attached.
     */
    protected abstract void setPresenter(P presenter);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        presenter = createPresenterFactory().createPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        setPresenter(presenter);
        presenter.attachView((V) this);
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // A retained fragment is destroyed only when it is removed or its screen is finished.
        presenter.onDestroy();
        super.onDestroy();
    }
}
