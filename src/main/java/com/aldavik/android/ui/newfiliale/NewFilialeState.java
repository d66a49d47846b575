package com.aldavik.android.ui.newfiliale;

/**
 * Holds whether the draft is shared with the presenter, plus the draft being edited.
 */
public class NewFilialeState {
    public boolean formShared = false;
    public FilialeDraft form = new FilialeDraft();
}
