/*
 * Shows EntryDAO records in a RecyclerView using the item_vks layout and passes a tapped record to
 * an optional listener. The framework hooks delegate to the public createEntryViewHolder and
 * bindViewHolder, which do the actual work. setEntries fills the list under the same replace rule
 * that FilialeAdapter.replaceItems uses.
 */
package com.aldavik.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldavik.android.R;
import com.aldavik.android.adapter.viewholder.VksEntryViewHolder;
import com.aldavik.android.api.data.EntryDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared with the raw adapter type, so holders arrive as RecyclerView.ViewHolder and
 * onBindViewHolder casts them.
 */
public class VksEntryAdapter extends RecyclerView.Adapter {

    private static final String TAG = VksEntryAdapter.class.getSimpleName();

    private final OnEntryClickListener listener;
    private final ArrayList<EntryDAO> entries = new ArrayList<>();

    public VksEntryAdapter(OnEntryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow row order: the id is the position itself, not a value taken from the entry.
        return position;
    }

    /**
     * viewType is not read; every row uses the same layout.
     */
    public VksEntryViewHolder createEntryViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vks, parent, false);
        return new VksEntryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns VksEntryViewHolder.
        bindViewHolder((VksEntryViewHolder) viewHolder, position);
    }

    public void bindViewHolder(VksEntryViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        final EntryDAO entry = entries.get(position);
        holder.titleView.setText(entry.grund);
        holder.subtitleView.setText(entry.ort);
        // Date and time are joined with a spaced bar, so a datum of x and a zeit of y show as "x |
        // y".
        holder.infoView.setText(String.format("%s | %s", entry.datum, entry.zeit));
        holder.distanceView.setText(context.getString(R.string.distance_km_number, entry.distance));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (listener != null) {
                    listener.onEntrySelected(entry);
                }
            }
        });
    }

    /**
     * Sets the list of items to show.
     *
     * @param entries {@link java.util.List} Items to show.
     * @param dataChanged whether the shown entries should be replaced. When false, entries are only set if none are shown yet.
     */
    public void setEntries(List<EntryDAO> entries, boolean dataChanged) {
        int oldSize = getItemCount();
        if (oldSize == 0 || dataChanged) {
            this.entries.clear();
            // Removal is notified with the old count before the insert; when the list was empty,
            // this is an empty range.
            notifyItemRangeRemoved(0, oldSize);
            this.entries.addAll(entries);
            notifyItemRangeInserted(0, this.entries.size());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEntryViewHolder(parent, viewType);
    }

    public interface OnEntryClickListener {
        void onEntrySelected(EntryDAO entry);
    }
}
