/*
 * Copies the view references of a details layout into the fields of a DetailsActivityFragment, and
 * clears them again. bind looks up each id in the given source, casts the found view to the
 * field's declared type and stores it. unbind sets the same 32 fields back to null. Both methods
 * must stay in step with the fragment's @Bind fields: an id absent from the layout makes bind
 * fail, and a field left out of unbind keeps its view reachable.
 */
package com.aldavik.android.ui.details;

import android.view.View;

import butterknife.ButterKnife;

import com.aldavik.android.R;

// Generated code from Butter Knife. Do not modify!
public class DetailsActivityFragment$$ViewBinder<T extends com.aldavik.android.ui.details.DetailsActivityFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills every bound field of target from views found in source, which for this fragment is the
   * inflated root passed to ButterKnife.bind in onCreateView. Each pair of lines finds the view as
   * required, so a missing id stops binding with an error naming the quoted field, and then casts
   * it. The shared local view only carries the result between the two calls and is overwritten by
   * the next lookup. Bindings run in this fixed order, so a failure leaves earlier fields set and
   * later ones untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ViewAnimator switches the fragment between its loading, content and error children, so
    // every show call on the fragment depends on this binding.
    view = finder.findRequiredView(source, R.id.viewAnimator, "field 'mViewAnimator'");
    // castView takes its target type from the field being assigned, so the field's declared type
    // decides what the view must be; a layout element of another type fails here rather than at
    // first use.
    target.mViewAnimator = finder.castView(view, R.id.viewAnimator, "field 'mViewAnimator'");
    view = finder.findRequiredView(source, R.id.messageView, "field 'mMessageView'");
    target.mMessageView = finder.castView(view, R.id.messageView, "field 'mMessageView'");
    view = finder.findRequiredView(source, R.id.button_retry, "field 'mButtonRetry'");
    target.mButtonRetry = finder.castView(view, R.id.button_retry, "field 'mButtonRetry'");
    // Text fields for name, description, address, phone, fax and website follow. Phone and website
    // are declared as Button in the fragment, so those ids must resolve to Button views.
    view = finder.findRequiredView(source, R.id.name, "field 'mNameView'");
    target.mNameView = finder.castView(view, R.id.name, "field 'mNameView'");
    view = finder.findRequiredView(source, R.id.description, "field 'mDescriptionView'");
    target.mDescriptionView = finder.castView(view, R.id.description, "field 'mDescriptionView'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddressView'");
    target.mAddressView = finder.castView(view, R.id.address, "field 'mAddressView'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhoneView'");
    target.mPhoneView = finder.castView(view, R.id.phone, "field 'mPhoneView'");
    view = finder.findRequiredView(source, R.id.fax, "field 'mFaxView'");
    target.mFaxView = finder.castView(view, R.id.fax, "field 'mFaxView'");
    view = finder.findRequiredView(source, R.id.faxContainer, "field 'mFaxContainer'");
    target.mFaxContainer = finder.castView(view, R.id.faxContainer, "field 'mFaxContainer'");
    view = finder.findRequiredView(source, R.id.website, "field 'mWebsiteView'");
    target.mWebsiteView = finder.castView(view, R.id.website, "field 'mWebsiteView'");
    view = finder.findRequiredView(source, R.id.openState, "field 'mOpenState'");
    target.mOpenState = finder.castView(view, R.id.openState, "field 'mOpenState'");
    view = finder.findRequiredView(source, R.id.addressContainer, "field 'mAddressContainer'");
    target.mAddressContainer = finder.castView(view, R.id.addressContainer, "field 'mAddressContainer'");
    view = finder.findRequiredView(source, R.id.supplement_data_button, "field 'mSupplementDataButton'");
    target.mSupplementDataButton = finder.castView(view, R.id.supplement_data_button, "field 'mSupplementDataButton'");
    view = finder.findRequiredView(source, R.id.container_supplement_data, "field 'mSupplementDataContainer'");
    target.mSupplementDataContainer = finder.castView(view, R.id.container_supplement_data, "field 'mSupplementDataContainer'");
    view = finder.findRequiredView(source, R.id.days_container, "field 'mDaysContainer'");
    target.mDaysContainer = finder.castView(view, R.id.days_container, "field 'mDaysContainer'");
    // The seven day rows are bound one by one. The fragment clears all seven backgrounds before
    // highlighting one, so each row id has to exist even if that day is never today.
    view = finder.findRequiredView(source, R.id.day1_container, "field 'mDay1Container'");
    target.mDay1Container = finder.castView(view, R.id.day1_container, "field 'mDay1Container'");
    view = finder.findRequiredView(source, R.id.day2_container, "field 'mDay2Container'");
    target.mDay2Container = finder.castView(view, R.id.day2_container, "field 'mDay2Container'");
    view = finder.findRequiredView(source, R.id.day3_container, "field 'mDay3Container'");
    target.mDay3Container = finder.castView(view, R.id.day3_container, "field 'mDay3Container'");
    view = finder.findRequiredView(source, R.id.day4_container, "field 'mDay4Container'");
    target.mDay4Container = finder.castView(view, R.id.day4_container, "field 'mDay4Container'");
    view = finder.findRequiredView(source, R.id.day5_container, "field 'mDay5Container'");
    target.mDay5Container = finder.castView(view, R.id.day5_container, "field 'mDay5Container'");
    view = finder.findRequiredView(source, R.id.day6_container, "field 'mDay6Container'");
    target.mDay6Container = finder.castView(view, R.id.day6_container, "field 'mDay6Container'");
    view = finder.findRequiredView(source, R.id.day7_container, "field 'mDay7Container'");
    target.mDay7Container = finder.castView(view, R.id.day7_container, "field 'mDay7Container'");
    // The hours views follow the same numbering as the rows, so day N's text and day N's highlight
    // land in the same row.
    view = finder.findRequiredView(source, R.id.day1_hours, "field 'mDay1HoursView'");
    target.mDay1HoursView = finder.castView(view, R.id.day1_hours, "field 'mDay1HoursView'");
    view = finder.findRequiredView(source, R.id.day2_hours, "field 'mDay2HoursView'");
    target.mDay2HoursView = finder.castView(view, R.id.day2_hours, "field 'mDay2HoursView'");
    view = finder.findRequiredView(source, R.id.day3_hours, "field 'mDay3HoursView'");
    target.mDay3HoursView = finder.castView(view, R.id.day3_hours, "field 'mDay3HoursView'");
    view = finder.findRequiredView(source, R.id.day4_hours, "field 'mDay4HoursView'");
    target.mDay4HoursView = finder.castView(view, R.id.day4_hours, "field 'mDay4HoursView'");
    view = finder.findRequiredView(source, R.id.day5_hours, "field 'mDay5HoursView'");
    target.mDay5HoursView = finder.castView(view, R.id.day5_hours, "field 'mDay5HoursView'");
    view = finder.findRequiredView(source, R.id.day6_hours, "field 'mDay6HoursView'");
    target.mDay6HoursView = finder.castView(view, R.id.day6_hours, "field 'mDay6HoursView'");
    view = finder.findRequiredView(source, R.id.day7_hours, "field 'mDay7HoursView'");
    target.mDay7HoursView = finder.castView(view, R.id.day7_hours, "field 'mDay7HoursView'");
    // The three floating buttons are bound last; the fragment attaches their click listeners only
    // inside showFiliale.
    view = finder.findRequiredView(source, R.id.fabFavorite, "field 'mFabFavorite'");
    target.mFabFavorite = finder.castView(view, R.id.fabFavorite, "field 'mFabFavorite'");
    view = finder.findRequiredView(source, R.id.fabAddContact, "field 'mFabAddContact'");
    target.mFabAddContact = finder.castView(view, R.id.fabAddContact, "field 'mFabAddContact'");
    view = finder.findRequiredView(source, R.id.fabNavigate, "field 'mFabNavigate'");
    target.mFabNavigate = finder.castView(view, R.id.fabNavigate, "field 'mFabNavigate'");
  }

  /**
   * Sets each of the 32 fields assigned by bind back to null, in the same order, so the fragment
   * no longer references views of a discarded layout. Any fragment method that dereferences a
   * bound field after this and before the next bind throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mViewAnimator = null;
    target.mMessageView = null;
    target.mButtonRetry = null;
    target.mNameView = null;
    target.mDescriptionView = null;
    target.mAddressView = null;
    target.mPhoneView = null;
    target.mFaxView = null;
    target.mFaxContainer = null;
    target.mWebsiteView = null;
    target.mOpenState = null;
    target.mAddressContainer = null;
    target.mSupplementDataButton = null;
    target.mSupplementDataContainer = null;
    target.mDaysContainer = null;
    target.mDay1Container = null;
    target.mDay2Container = null;
    target.mDay3Container = null;
    target.mDay4Container = null;
    target.mDay5Container = null;
    target.mDay6Container = null;
    target.mDay7Container = null;
    target.mDay1HoursView = null;
    target.mDay2HoursView = null;
    target.mDay3HoursView = null;
    target.mDay4HoursView = null;
    target.mDay5HoursView = null;
    target.mDay6HoursView = null;
    target.mDay7HoursView = null;
    target.mFabFavorite = null;
    target.mFabAddContact = null;
    target.mFabNavigate = null;
  }
}
