/*
 * Binds ThirdFragment's contact name and contact email EditText fields from the root view it
 * inflates, and unbind clears both. The fragment's seven rows of opening-time views are looked up
 * by id in its own onCreateView.
 */
package com.aldavik.android.ui.newfiliale;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class NewFilialeActivity$ThirdFragment$$ViewBinder<T extends com.aldavik.android.ui.newfiliale.NewFilialeActivity.ThirdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contact_name, "field 'mContactNameView'");
    target.mContactNameView = finder.castView(view, R.id.contact_name, "field 'mContactNameView'");
    view = finder.findRequiredView(source, R.id.contact_email, "field 'mContactEmailView'");
    target.mContactEmailView = finder.castView(view, R.id.contact_email, "field 'mContactEmailView'");
  }

  @Override public void unbind(T target) {
    target.mContactNameView = null;
    target.mContactEmailView = null;
  }
}
