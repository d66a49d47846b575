/*
 * Holds the city name and count text views of a location row; ButterKnife binds both annotated
 * fields from the view in the constructor.
 */
package com.aldavik.android.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldavik.android.R;

public class LocationViewHolder extends RecyclerView.ViewHolder {

	@Bind(R.id.name) public TextView nameView;
	@Bind(R.id.count) public TextView countView;

	public LocationViewHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}
}
