/*
 * Shows label strings and keeps their selected flags in the static LabelActivity.labelboolean,
 * indexed by the same positions as data. A tap flips the flag, redraws only that row and then
 * tells LabelInterFace. The adapter holds no selection state of its own. labelboolean needs at
 * least as many entries as data whenever rows are bound.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.view.activity.msg.LabelActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签列表。选中状态在 LabelActivity.labelboolean（与标签同序）：点一行切换它，再回调 Onclick(位置)。
 */
public class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Keeps the caller's list itself; setData does not copy it.
     */
    private List<String> data = new ArrayList<>();
    LabelInterFace labelInterFace;

    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setLabeladapter(LabelInterFace labelInterFace) {
        this.labelInterFace = labelInterFace;
    }

    public interface LabelInterFace {
        void Onclick(int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.label_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LabelHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class LabelHolder extends RecyclerView.ViewHolder {
        TextView label_tv;

        public LabelHolder(@NonNull View itemView) {
            super(itemView);
            label_tv = itemView.findViewById(R.id.label_tv);
        }

        void show(int position) {
            label_tv.setText(data.get(position));
            // Selected labels get amber 0xFFFFB300; others get light grey 0xFFF2F2F2. Both the
            // selected flag and the colour come from the shared list at bind time.
            label_tv.setSelected(LabelActivity.labelboolean.get(position));
            label_tv.setBackgroundColor(LabelActivity.labelboolean.get(position) ? 0xFFFFB300 : 0xFFF2F2F2);
            itemView.setOnClickListener(v -> {
                // The flag is flipped before the callback, so Onclick already sees the new state.
                LabelActivity.labelboolean.set(position, !LabelActivity.labelboolean.get(position));
                // Rebinds only this row, which re-reads the flipped flag and recolours it.
                notifyItemChanged(position);
                labelInterFace.Onclick(position);
            });
        }
    }
}
