/*
 * Fills and clears CategoryViewHolder's view field for ButterKnife: bind looks up the view with id
 * title in the source and casts it into titleView, and unbind drops that reference.
 */
package com.aldavik.android.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class CategoryViewHolder$$ViewBinder<T extends CategoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
  }
}
