package com.aldavik.android.common.mvp;

/**
 * Presenter of one screen; outlives its view, which is attached only while the screen is shown.
 */
public interface MvpPresenter<V> {

    void attachView(V view);

    void detachView();

    /**
     * Called once when the screen is finished; stops whatever work is still running.
     */
    void onDestroy();
}
