package com.aldavik.android.ui.newfiliale;

/**
 * Holds whether the form was sent plus the draft being edited.
 */
public class NewFilialeState {
    public boolean sent = false;
    public FilialeDraft form = new FilialeDraft();
}
