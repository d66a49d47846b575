/*
 * Binds SecondFragment's phone, website and tags EditText fields and the TextView that describes
 * tags, all looked up in the root view the fragment inflates from fragment_new_filiale_second;
 * unbind clears those four fields.
 */
package com.aldavik.android.ui.newfiliale;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class NewFilialeActivity$SecondFragment$$ViewBinder<T extends com.aldavik.android.ui.newfiliale.NewFilialeActivity.SecondFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_number, "field 'mPhoneView'");
    target.mPhoneView = finder.castView(view, R.id.phone_number, "field 'mPhoneView'");
    view = finder.findRequiredView(source, R.id.website, "field 'mWebsiteView'");
    target.mWebsiteView = finder.castView(view, R.id.website, "field 'mWebsiteView'");
    view = finder.findRequiredView(source, R.id.tags, "field 'mTagsView'");
    target.mTagsView = finder.castView(view, R.id.tags, "field 'mTagsView'");
    // castView checks for TextView here because the field is declared with that type; the fragment
    // shows or hides this view together with the tags field.
    view = finder.findRequiredView(source, R.id.tags_description, "field 'mTagsDescritpionView'");
    target.mTagsDescritpionView = finder.castView(view, R.id.tags_description, "field 'mTagsDescritpionView'");
  }

  @Override public void unbind(T target) {
    target.mPhoneView = null;
    target.mWebsiteView = null;
    target.mTagsView = null;
    target.mTagsDescritpionView = null;
  }
}
