/*
 * Holds the title TextView of a category row; the constructor has ButterKnife fill the annotated
 * field from the inflated view right after the base holder is set up.
 */
package com.aldavik.android.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldavik.android.R;

/**
 * ViewHolder for a {@link com.aldavik.android.R.layout#item_category} view.
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder {

	@Bind(R.id.title) public TextView titleView;

	public CategoryViewHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}
}
