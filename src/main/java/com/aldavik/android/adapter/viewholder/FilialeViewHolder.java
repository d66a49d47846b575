/*
 * Holds the title, subtitle, distance, address and open-state text views of a result row, which
 * FilialeAdapter fills in; ButterKnife binds each annotated field by id in the constructor.
 */
package com.aldavik.android.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldavik.android.R;

/**
 * ViewHolder for a {@link com.aldavik.android.R.layout#item_filiale} view.
 */
public class FilialeViewHolder extends RecyclerView.ViewHolder {

	@Bind(R.id.title) public TextView titleView;
	@Bind(R.id.subtitle) public TextView subtitleView;
	@Bind(R.id.distance) public TextView distanceView;
	@Bind(R.id.address) public TextView addressView;
	@Bind(R.id.openState) public TextView openStateView;

	public FilialeViewHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}
}
