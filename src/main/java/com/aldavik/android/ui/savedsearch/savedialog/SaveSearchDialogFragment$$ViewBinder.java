/*
 * Binds the EditText with id list_name into SaveSearchDialogFragment.mEditText, and unbind clears
 * it again. If that view is missing or is not an EditText, ButterKnife fails with the quoted field
 * description.
 */
package com.aldavik.android.ui.savedsearch.savedialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class SaveSearchDialogFragment$$ViewBinder<T extends SaveSearchDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_name, "field 'mEditText'");
        target.mEditText = (EditText) finder.castView(view, R.id.list_name, "field 'mEditText'");
    }

    @Override
    public void unbind(T target) {
        target.mEditText = null;
    }
}
