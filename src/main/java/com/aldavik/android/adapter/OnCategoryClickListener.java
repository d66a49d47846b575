/*
 * Callback that receives the search term for the category the user tapped.
 */
package com.aldavik.android.adapter;

public interface OnCategoryClickListener {
	void onCategorySelected(String term);
}
