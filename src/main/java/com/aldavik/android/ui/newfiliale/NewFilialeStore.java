package com.aldavik.android.ui.newfiliale;

/**
 * Access to the form's send status and state, plus a way to reset it.
 */
interface NewFilialeStore {
    boolean isSending();

    NewFilialeState getState();

    void clearState();
}
