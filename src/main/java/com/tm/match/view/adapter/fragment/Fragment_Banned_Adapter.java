/*
 * Lists the RoomBlackListBean.DataBean entries of a room's ban list, each with an avatar, a
 * nickname and a ban end time. setData copies the rows into a new list. Binding is done inline on
 * the plain Holder. Only the cancel view is clickable, and it passes the row position to
 * BannedOnclick. The caller is then expected to find the entry in its own data.
 */
package com.tm.match.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.fragment.RoomBlackListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间封禁名单：头像、昵称、封禁结束时间；点“解封”把行号交给 BannedOnclick。
 */
public class Fragment_Banned_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RoomBlackListBean.DataBean> data = new ArrayList<>();
    BannedOnclick bannedOnclick;

    public void setData(List<RoomBlackListBean.DataBean> data) {
        // Copies the list, so changes the caller later makes to its own list do not alter the rows
        // until setData is called again.
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void setBannedOnclick(BannedOnclick bannedOnclick) {
        this.bannedOnclick = bannedOnclick;
    }

    public interface BannedOnclick {
        void onClick(int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_banned_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        // Glide loads the avatar into the view as is, tied to the item view's context.
        Glide.with(h.itemView.getContext()).load(data.get(position).getHeader_img()).into(h.online_image);
        h.online_image_tv.setText(data.get(position).getNick_name());
        // The end time is shown exactly as the bean's string, after the fixed "结束时间:" label.
        h.ag_tv.setText("结束时间:" + data.get(position).getEnd_time());
        // Only cancel_tv reacts, not the whole row. The position is fixed at bind time and is
        // refreshed whenever setData rebinds every row.
        h.cancel_tv.setOnClickListener(v -> bannedOnclick.onClick(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView online_image;
        TextView online_image_tv, ag_tv, cancel_tv;

        Holder(@NonNull View itemView) {
            super(itemView);
            online_image = itemView.findViewById(R.id.online_image);
            online_image_tv = itemView.findViewById(R.id.online_image_tv);
            ag_tv = itemView.findViewById(R.id.ag_tv);
            cancel_tv = itemView.findViewById(R.id.cancel_tv);
        }
    }
}
