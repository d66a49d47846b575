/*
 * Fills and clears VksEntryViewHolder's four TextView fields for ButterKnife. bind takes each id
 * in turn as a required view in the source and casts the view into its field, so a layout missing
 * title, subtitle, distance or info stops binding at that id; unbind nulls all four.
 */
package com.aldavik.android.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class VksEntryViewHolder$$ViewBinder<T extends VksEntryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = (View) finder.findRequiredView(source, R.id.subtitle, "field 'subtitleView'");
    target.subtitleView = finder.castView(view, R.id.subtitle, "field 'subtitleView'");
    view = (View) finder.findRequiredView(source, R.id.distance, "field 'distanceView'");
    target.distanceView = finder.castView(view, R.id.distance, "field 'distanceView'");
    view = (View) finder.findRequiredView(source, R.id.info, "field 'infoView'");
    target.infoView = finder.castView(view, R.id.info, "field 'infoView'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.subtitleView = null;
    target.distanceView = null;
    target.infoView = null;
  }
}
