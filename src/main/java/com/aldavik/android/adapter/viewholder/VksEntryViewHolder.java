/*
 * Holds the title, subtitle, distance and info text views of an entry row, which
 * VksEntryAdapter.bindViewHolder fills; ButterKnife binds the four annotated fields in the
 * constructor.
 */
package com.aldavik.android.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldavik.android.R;

public class VksEntryViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.title) public TextView titleView;
    @Bind(R.id.subtitle) public TextView subtitleView;
    @Bind(R.id.distance) public TextView distanceView;
    @Bind(R.id.info) public TextView infoView;

    public VksEntryViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
