/*
 * Shows one cell per tag with the tag's name as its text. Each cell's background comes from the
 * check flag at the same index in the static list SendOrder_Activity.lightingLableBeans, so that
 * list must match the tags passed to setTags index for index and be at least as long. A click
 * flips the flag in that shared list and then reports the position to the listener. The adapter
 * does not redraw on its own, so the cell shows its new background only after setItem(pos), or
 * another notify call, rebinds it.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.home.CateDetailBean;
import com.tm.match.view.activity.home.SendOrder_Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 派单的标签：每格一个标签，点一下切换它在 SendOrder_Activity.lightingLableBeans 中的选中状态（可多选），再告诉监听。
 */
public class SendLightningLableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list. setTags clears and refills it, so the caller's list is never held
     * and later changes to it have no effect.
     */
    private final List<CateDetailBean.TagsBean> tags = new ArrayList<>();
    SendLightningLableListener lightningLableListener;

    public interface SendLightningLableListener {
        void onclckItem(int pos);
    }

    public void setLightningLableListener(SendLightningLableListener lightningLableListener) {
        this.lightningLableListener = lightningLableListener;
    }

    public void setTags(List<CateDetailBean.TagsBean> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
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
        ((TextView) holder.itemView.findViewById(R.id.item_tv)).setText(tags.get(position).getTag_name());
        // The background is read from the shared static list, not from the tag bean. Setting a
        // flag there and then rebinding changes the look of this cell.
        holder.itemView.setBackgroundResource(SendOrder_Activity.lightingLableBeans.get(position).isCheck()
                ? R.mipmap.serach_sex_icon : R.mipmap.refund_icon);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not when the cell was bound, so the
            // flag that flips belongs to the cell as it stands now.
            int pos = holder.getAdapterPosition();
            SendOrder_Activity.lightingLableBeans.get(pos).setCheck(!SendOrder_Activity.lightingLableBeans.get(pos).isCheck());
            lightningLableListener.onclckItem(pos);
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }
}
