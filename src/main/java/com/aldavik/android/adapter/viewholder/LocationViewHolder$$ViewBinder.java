/*
 * Fills and clears LocationViewHolder's two fields for ButterKnife: bind finds the required views
 * with ids name and count in the source and casts them into nameView and countView, and unbind
 * sets both to null.
 */
package com.aldavik.android.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class LocationViewHolder$$ViewBinder<T extends LocationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name, "field 'nameView'");
    view = (View) finder.findRequiredView(source, R.id.count, "field 'countView'");
    target.countView = finder.castView(view, R.id.count, "field 'countView'");
  }

  @Override
  public void unbind(T target) {
    target.nameView = null;
    target.countView = null;
  }
}
