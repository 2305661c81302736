/*
 * Shows one cell per grade string. Each cell's background follows the check flag at the same index
 * in the static list SendOrder_Activity.classStatic_beans, so that list must line up with the
 * strings passed to setGrade and be at least as long. A click toggles the flag in the shared list
 * first and then passes the position to the onclickItem listener. A cell shows its new state only
 * after setItem(pos), or another notify call, rebinds it.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.view.activity.home.SendOrder_Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 派单的段位：每格一个段位，点一下切换它在 SendOrder_Activity.classStatic_beans 中的选中状态（可多选），再告诉监听。
 */
public class Send_Order_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cleared and refilled by setGrade, so the adapter keeps its own list instead of the caller's.
     */
    private final List<String> grade = new ArrayList<>();
    onclickItem onclickItem;

    public interface onclickItem {
        void itemlist(int pos);
    }

    public void setOnclickItem(onclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    public void setGrade(List<String> grade) {
        this.grade.clear();
        this.grade.addAll(grade);
        notifyDataSetChanged();
    }

    /** 刷新第 pos 格的选中样式。 */
    public void setItem(int pos) {
        notifyItemChanged(pos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.send_order_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.item_tv)).setText(grade.get(position));
        // Selection is kept in the shared static list, not here, so anything else reading
        // classStatic_beans sees the same choices.
        holder.itemView.setBackgroundResource(SendOrder_Activity.classStatic_beans.get(position).isCheck()
                ? R.mipmap.serach_sex_icon : R.mipmap.refund_icon);
        holder.itemView.setOnClickListener(v -> {
            // The position is taken at click time, so a cell that has moved since it was bound
            // still toggles its own entry.
            int pos = holder.getAdapterPosition();
            SendOrder_Activity.classStatic_beans.get(pos).setCheck(!SendOrder_Activity.classStatic_beans.get(pos).isCheck());
            onclickItem.itemlist(pos);
        });
    }

    @Override
    public int getItemCount() {
        return grade.size();
    }
}
