/*
 * Shows a fixed list of cancel reasons as single-choice rows: tapping a row records its position
 * and redraws every row, so only that row keeps the highlight.
 */
package com.tm.match.view.adapter.popwindows;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;

/**
 * 取消匹配的原因列表：固定的几条原因，点一条即选中它（单选，选中的标黄）。
 */
public class Cancel_Reason_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String[] reasons = {"不想等了", "匹配时间太长", "临时有事", "其他原因"};
    /**
     * Position of the chosen reason, or -1 while nothing is chosen, so no row matches and every
     * row stays transparent.
     */
    private int item = -1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cancel_reason_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView reason_tv = holder.itemView.findViewById(R.id.reason_tv);
        reason_tv.setText(reasons[position]);
        reason_tv.setBackgroundColor(item == position ? Color.parseColor("#FFE082") : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            // Reads the holder's current adapter position rather than the bound one; redrawing
            // every row clears the previous highlight.
            item = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return reasons.length;
    }
}
