/*
 * Callbacks through which FilialePresenter shows messages, gets a Context and reports a sent form.
 */
package com.aldavik.android.ui.newfiliale;

import android.content.Context;

public interface NewFilialeView {
    public void showMessage(final String text);
    public Context getContext();
    public void onFormSent();
}
