/*
 * Lists location results, each row showing a city name and its count, and hands the tapped row's
 * city to an optional listener. setLocations replaces the whole list and redraws every row.
 */
package com.aldavik.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldavik.android.R;
import com.aldavik.android.adapter.viewholder.LocationViewHolder;
import com.aldavik.android.api.data.LocationDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for location results.
 */
public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final String TAG = LocationAdapter.class.getSimpleName();

	private final List<LocationDAO> locations;

	private final OnLocationClickListener listener;

	public LocationAdapter(OnLocationClickListener listener) {
		super();
		this.listener = listener;
		locations = new ArrayList<>();
	}

	@Override
	public int getItemCount() {
		return locations.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		final LocationDAO location = locations.get(position);
		final LocationViewHolder holder = (LocationViewHolder) viewHolder;
		holder.nameView.setText(location.city);
		// count is turned into decimal text because passing the int itself to setText would be
		// read as a resource id.
		holder.countView.setText(String.valueOf(location.count));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onLocationSelected(location.city);
				}
			}
		});
	}

	/**
	 * Set the list of locations to show.
	 */
	public void setLocations(final List<LocationDAO> newLocations) {
		// The clear is notified on its own only when rows were shown; the second notice redraws
		// with the new list, which may be empty.
		if (!locations.isEmpty()) {
			locations.clear();
			notifyDataSetChanged();
		}
		locations.addAll(newLocations);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
		return new LocationViewHolder(view);
	}

	/**
	 * Receives the city of the tapped row; with a null listener, taps are ignored.
	 */
	public interface OnLocationClickListener {
		void onLocationSelected(String city);
	}
}
