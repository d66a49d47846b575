package com.aldavik.android.ui.newfiliale;

/**
 * Access to the form's edit mode and state, plus a way to tell that it changed.
 */
interface NewFilialeStore {
    boolean isEditMode();

    NewFilialeState getState();

    void onFormChanged();
}
