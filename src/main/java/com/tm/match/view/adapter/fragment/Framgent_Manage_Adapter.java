/*
 * Lists ManageListBean.DataBean room staff, each row with an avatar, a nickname and a role label.
 * setData copies the rows. A tap anywhere on a row passes its position to ManageItemOncilck, and
 * the caller looks the member up in its own data. The roomType given to the constructor is stored
 * and is never read during binding.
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
import com.tm.match.bean.fragment.ManageListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间管理员列表：头像、昵称、身份（status 2 管理员，3 主持）；点一行把行号交给 ManageItemOncilck。
 * roomType 是房间类型（调用方传入，列表显示与之无关）。
 */
public class Framgent_Manage_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int roomType;
    private List<ManageListBean.DataBean> data = new ArrayList<>();
    ManageItemOncilck manageItemOncilck;

    public Framgent_Manage_Adapter(int roomType) {
        this.roomType = roomType;
    }

    public void setData(List<ManageListBean.DataBean> data) {
        // Copies the rows, so the caller's later edits do not change what is shown until setData
        // runs again.
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void setManageItemOncilck(ManageItemOncilck manageItemOncilck) {
        this.manageItemOncilck = manageItemOncilck;
    }

    public interface ManageItemOncilck {
        void Onclick(int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.framgent_manage_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        Glide.with(h.itemView.getContext()).load(data.get(position).getHeader_img()).into(h.online_image);
        h.online_image_tv.setText(data.get(position).getNick_name());
        // Only status 2 shows "管理员". Every other value, not just 3, shows "主持".
        h.status_tv.setText(data.get(position).getStatus() == 2 ? "管理员" : "主持");
        // The position is fixed at bind time. Since setData rebinds every row, it always matches
        // the current copy.
        h.itemView.setOnClickListener(v -> manageItemOncilck.Onclick(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView online_image;
        TextView online_image_tv, status_tv;

        Holder(@NonNull View itemView) {
            super(itemView);
            online_image = itemView.findViewById(R.id.online_image);
            online_image_tv = itemView.findViewById(R.id.online_image_tv);
            status_tv = itemView.findViewById(R.id.status_tv);
        }
    }
}
