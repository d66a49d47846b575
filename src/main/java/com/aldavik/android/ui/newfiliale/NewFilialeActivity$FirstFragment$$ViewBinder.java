/*
 * Fills FirstFragment's eight EditText fields for name, notes and address from the root view the
 * fragment passes to ButterKnife.bind(this, rootView) in onCreateView. Each lookup must succeed
 * before the next one runs, so the inflated fragment_new_filiale_first layout has to contain every
 * one of these ids. unbind drops all eight references.
 */
package com.aldavik.android.ui.newfiliale;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class NewFilialeActivity$FirstFragment$$ViewBinder<T extends com.aldavik.android.ui.newfiliale.NewFilialeActivity.FirstFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view that cannot be cast to EditText, stops binding with an exception
    // that names the field and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.name, "field 'mNameView'");
    target.mNameView = finder.castView(view, R.id.name, "field 'mNameView'");
    view = finder.findRequiredView(source, R.id.notes, "field 'mNotesView'");
    target.mNotesView = finder.castView(view, R.id.notes, "field 'mNotesView'");
    view = finder.findRequiredView(source, R.id.street, "field 'mStreetView'");
    target.mStreetView = finder.castView(view, R.id.street, "field 'mStreetView'");
    view = finder.findRequiredView(source, R.id.number, "field 'mNumberView'");
    target.mNumberView = finder.castView(view, R.id.number, "field 'mNumberView'");
    view = finder.findRequiredView(source, R.id.area_code, "field 'mAreaCodeView'");
    target.mAreaCodeView = finder.castView(view, R.id.area_code, "field 'mAreaCodeView'");
    view = finder.findRequiredView(source, R.id.city, "field 'mCityView'");
    target.mCityView = finder.castView(view, R.id.city, "field 'mCityView'");
    view = finder.findRequiredView(source, R.id.district, "field 'mDistrictView'");
    target.mDistrictView = finder.castView(view, R.id.district, "field 'mDistrictView'");
    view = finder.findRequiredView(source, R.id.district_quarters, "field 'mDistrictQuartersView'");
    target.mDistrictQuartersView = finder.castView(view, R.id.district_quarters, "field 'mDistrictQuartersView'");
  }

  /**
   * Once these are null the fragment must not touch its views until the next bind.
   */
  @Override public void unbind(T target) {
    target.mNameView = null;
    target.mNotesView = null;
    target.mStreetView = null;
    target.mNumberView = null;
    target.mAreaCodeView = null;
    target.mCityView = null;
    target.mDistrictView = null;
    target.mDistrictQuartersView = null;
  }
}
