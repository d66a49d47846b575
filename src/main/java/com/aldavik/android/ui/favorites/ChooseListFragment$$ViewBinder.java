/*
 * Looks up the EditText with id list_name in the given source, stores it in the target's
 * mEditText, and clears that field on unbind. findRequiredView fails with an exception rather than
 * leaving the field null when the id is absent.
 */
package com.aldavik.android.ui.favorites;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class ChooseListFragment$$ViewBinder<T extends com.aldavik.android.ui.favorites.ChooseListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_name, "field 'mEditText'");
    target.mEditText = finder.<EditText>castView(view, R.id.list_name, "field 'mEditText'");
  }

  @Override
  public void unbind(T target) {
    target.mEditText = null;
  }
}
