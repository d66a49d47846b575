/*
 * Callback that receives the result entry whose row was tapped.
 */
package com.aldavik.android.adapter;

import com.aldavik.android.api.data.FilialeDAO;

public interface OnFilialeClickListener {
	void onFilialeSelected(FilialeDAO filiale);
}
