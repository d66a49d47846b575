/*
 * Binds the activity's pager and its next and previous buttons to NewFilialeActivity fields by id
 * when ButterKnife.bind(this) runs in onCreate; unbind sets the same three fields back to null.
 */
package com.aldavik.android.ui.newfiliale;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class NewFilialeActivity$$ViewBinder<T extends com.aldavik.android.ui.newfiliale.NewFilialeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not of the field's type; the quoted field name goes into that message.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.button_next, "field 'mNextButton'");
    target.mNextButton = finder.castView(view, R.id.button_next, "field 'mNextButton'");
    view = finder.findRequiredView(source, R.id.button_previous, "field 'mPreviousButton'");
    target.mPreviousButton = finder.castView(view, R.id.button_previous, "field 'mPreviousButton'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mNextButton = null;
    target.mPreviousButton = null;
  }
}
