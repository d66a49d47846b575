/*
 * Shows a fixed list of category titles read from string-array resources and reports a tap by
 * passing the search term at the same index to the listener. Titles and terms are loaded once in
 * the constructor, and each row uses the item_category layout.
 */
package com.aldavik.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldavik.android.R;
import com.aldavik.android.adapter.viewholder.CategoryViewHolder;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final String TAG = CategoryAdapter.class.getSimpleName();

	private final String[] categories;
	private final String[] searchTerms;
	private final OnCategoryClickListener listener;

	public CategoryAdapter(Context context, OnCategoryClickListener listener) {
		this.listener = listener;
		categories = context.getResources().getStringArray(R.array.categories);
		// Both arrays are read by the same index, so categories_search must hold at least as many
		// entries as categories, in matching order.
		searchTerms = context.getResources().getStringArray(R.array.categories_search);
	}

	@Override
	public int getItemCount() {
		return categories.length;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
		final CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
		holder.titleView.setText(categories[position]);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The position is read from the holder at click time rather than taken from the
				// bind argument.
				listener.onCategorySelected(searchTerms[holder.getAdapterPosition()]);
			}
		});
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
		return new CategoryViewHolder(view);
	}
}
