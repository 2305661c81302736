/*
 * Shows one row per family group. setData swaps in the caller's list and redraws every row. Each
 * bind reads the entry at its position to fill the avatar, name and member count, and sets a click
 * that opens Family_Manage_Actiivty for that group.
 */
package com.tm.match.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.fragment.RoomListBean;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.view.activity.msg.Family_Manage_Actiivty;

import java.util.ArrayList;
import java.util.List;

/**
 * 家族群：头像、家族名和人数；点一行打开该家族的管理页（"groupid"、"title"）。
 */
public class Family_Crowd_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before the first setData. setData keeps the caller's list
     * object itself, so later changes to that list appear at the next bind.
     */
    private List<RoomListBean.DataBean> data = new ArrayList<>();

    public void setData(List<RoomListBean.DataBean> data) {
        // Plain assignment with no copy or null check; the full notifyDataSetChanged makes every
        // visible row bind again.
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only so the row gets its layout params; attachToRoot is false
        // because RecyclerView adds the view itself.
        return new CrowdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_family_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CrowdHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class CrowdHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv, num_tv;

        public CrowdHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            num_tv = itemView.findViewById(R.id.num_tv);
        }

        void show(int position) {
            // The bean is captured by the click lambda below, so a recycled holder always opens
            // the group it was last bound to.
            RoomListBean.DataBean bean = data.get(position);
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), bean.getHeader_img(), head_iv);
            name_tv.setText(bean.getGroup_name());
            // The count is followed by 人 (people); for example, num 12 shows "12人".
            num_tv.setText(bean.getNum() + "人");
            // Passes the row's group id as "groupid" and its name as "title"; both are read from
            // the bean captured at bind time.
            itemView.setOnClickListener(v -> itemView.getContext().startActivity(
                    new Intent(itemView.getContext(), Family_Manage_Actiivty.class)
                            .putExtra("groupid", bean.getGroup_id())
                            .putExtra("title", bean.getGroup_name())));
        }
    }
}
