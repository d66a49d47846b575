/*
 * Feeds search results into a RecyclerView and can add one placeholder row for a loading spinner
 * after the data rows. The loading flag decides that extra row: getItemCount, getItemViewType and
 * getItemId all treat index items.size() as the placeholder while it is set. addItems,
 * replaceItems and clear each turn loading off through setLoading, which sends the matching insert
 * or remove notice, so callers turn it on before fetching more rows.
 */
package com.aldavik.android.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldavik.android.R;
import com.aldavik.android.adapter.viewholder.FilialeViewHolder;
import com.aldavik.android.api.data.FilialeDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for search results.
 */
public class FilialeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final String TAG = FilialeAdapter.class.getSimpleName();

	private final OnFilialeClickListener listener;
	private final ArrayList<FilialeDAO> items = new ArrayList<>();

	/**
	 * While true, one placeholder row sits at index items.size(), after every data row.
	 */
	private boolean loading;
	private boolean showDistance;

	public FilialeAdapter(OnFilialeClickListener listener) {
		this(listener, true);
	}

	public FilialeAdapter(OnFilialeClickListener listener, boolean showDistance) {
		super();
		this.listener = listener;
		this.showDistance = showDistance;
	}

	private boolean isLoading() {
		return this.loading;
	}

	@Override
	public int getItemCount() {
		return isLoading() ? items.size() + 1 : items.size();
	}

	@Override
	public long getItemId(int position) {
		// The placeholder index yields -1 instead of a stored id.
		return position == items.size() ? -1 : items.get(position).id;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// Placeholder holders are left as inflated; only data rows are filled in.
		if (viewHolder instanceof FilialeViewHolder) {
			final Context context = viewHolder.itemView.getContext();

			int openStateOpen, openStateClosed, openStateUnknown;
			// API 23 and later resolve the colors against the theme; older versions use the
			// single-argument lookup.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				openStateOpen = context.getResources().getColor(R.color.open_state, context.getTheme());
				openStateClosed = context.getResources().getColor(R.color.closed_state, context.getTheme());
				openStateUnknown = context.getResources().getColor(R.color.unknown_open_state, context.getTheme());
			} else {
				openStateOpen = context.getResources().getColor(R.color.open_state);
				openStateClosed = context.getResources().getColor(R.color.closed_state);
				openStateUnknown = context.getResources().getColor(R.color.unknown_open_state);
			}

			final FilialeViewHolder holder = (FilialeViewHolder) viewHolder;
			final FilialeDAO filiale = items.get(position);
			holder.titleView.setText(filiale.sname);
			// Remove subtitle when it's null or empty.
			if (filiale.lname == null || filiale.lname.isEmpty()) {
				holder.subtitleView.setVisibility(View.GONE);
			} else {
				holder.subtitleView.setText(filiale.lname);
				holder.subtitleView.setVisibility(View.VISIBLE);
			}
			holder.distanceView.setText(viewHolder.itemView.getContext().getString(R.string.distance_km, filiale.entfernung));
			holder.addressView.setText(filiale.adresse);

			// isOpen() of 1 means open and 0 means closed; any other value, such as -1, gets the
			// unknown color and the open_undefined text.
			holder.openStateView.setTextColor(
					filiale.isOpen() ==
							1 ? openStateOpen : (filiale.isOpen() == 0 ? openStateClosed : openStateUnknown));
			holder.openStateView.setText(
					filiale.isOpen() == 1 ? context.getString(R.string.open) : (filiale.isOpen() == 0 ? context.getString(R.string.closed) : context.getString(R.string.open_undefined)));

			// The listener is checked on each click, so a null listener makes taps do nothing.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					if (listener != null) {
						listener.onFilialeSelected(filiale);
					}
				}
			});

			// Visibility is set in both branches because recycled holders keep whatever state
			// their previous row left.
			if (!showDistance) {
				holder.distanceView.setVisibility(View.GONE);
			} else {
				holder.distanceView.setVisibility(View.VISIBLE);
			}
		}
	}

	public void addItems(List<FilialeDAO> items) {
		// The items go before the placeholder row, which setLoading then removes at the new end.
		int oldSize = this.items.size();
		this.items.addAll(items);
		// Example: with 10 items and loading on, the placeholder is row 10; adding 5 notifies rows
		// 10 to 14, the placeholder moves to row 15, and setLoading(false) removes row 15.
		notifyItemRangeInserted(oldSize, items.size());
		setLoading(false);
	}

	/**
	 * Sets the list of items to show.
	 *
	 * @param items {@link java.util.List} Items to show.
	 */
	public void replaceItems(List<FilialeDAO> items, boolean dataChanged) {
		setLoading(false); // remove loading spinner
		// Read after the placeholder is gone, so oldSize counts data rows only. When rows are
		// already shown and dataChanged is false, the new list is ignored.
		final int oldSize = getItemCount();
		if (oldSize == 0 || dataChanged) {
			this.items.clear();
			notifyItemRangeRemoved(0, oldSize);
			this.items.addAll(items);
			notifyItemRangeInserted(0, this.items.size());
		}
	}

	public void setLoading(boolean loading) {
		// The old placeholder is removed before the flag changes and a new one is inserted after,
		// so calling setLoading(true) twice notifies a remove and an insert at the same index, and
		// setLoading(false) while not loading notifies nothing.
		if (isLoading()) {
			// Remove the 'loading'-item from the list.
			final int lastDataItem = items.size();
			notifyItemRemoved(lastDataItem);
		}
		this.loading = loading;
		if (isLoading()) {
			// Add another item to the list for the 'loading'-placeholder.
			final int lastItem = items.size();
			notifyItemInserted(lastItem);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// 0 selects the loading layout and 1 the result layout in onCreateViewHolder.
		return (isLoading() && position >= items.size()) ? 0 : 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 1) {
			final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filiale, parent, false);
			return new FilialeViewHolder(view);
		} else {
			final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
			return new LoadingViewHolder(view);
		}
	}

	public void clear() {
		// Loading is cleared first so size covers only the data rows being removed.
		setLoading(false);
		final int size = getItemCount();
		items.clear();
		notifyItemRangeRemoved(0, size);
	}

	/**
	 * Set whether the distance should be shown as well.
	 */
	public void setShowDistance(boolean showDistance) {
		this.showDistance = showDistance;
		// Every row is rebound so onBindViewHolder applies the new distance visibility.
		notifyDataSetChanged();
	}

	private class LoadingViewHolder extends RecyclerView.ViewHolder {

		LoadingViewHolder(View view) {
			super(view);
		}
	}
}
