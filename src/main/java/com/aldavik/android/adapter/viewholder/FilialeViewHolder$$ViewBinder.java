/*
 * Fills and clears the five TextView fields of FilialeViewHolder for ButterKnife. bind looks up
 * each one by id in the source as a required view, which fails when the layout lacks that id, then
 * casts it into the matching field; unbind sets all five back to null.
 */
package com.aldavik.android.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class FilialeViewHolder$$ViewBinder<T extends FilialeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field in the failure message when the lookup or cast fails.
    view = (View) finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = (View) finder.findRequiredView(source, R.id.subtitle, "field 'subtitleView'");
    target.subtitleView = finder.castView(view, R.id.subtitle, "field 'subtitleView'");
    view = (View) finder.findRequiredView(source, R.id.distance, "field 'distanceView'");
    target.distanceView = finder.castView(view, R.id.distance, "field 'distanceView'");
    view = (View) finder.findRequiredView(source, R.id.address, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.address, "field 'addressView'");
    view = (View) finder.findRequiredView(source, R.id.openState, "field 'openStateView'");
    target.openStateView = finder.castView(view, R.id.openState, "field 'openStateView'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.subtitleView = null;
    target.distanceView = null;
    target.addressView = null;
    target.openStateView = null;
  }
}
