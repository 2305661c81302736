/*
 * Shows ranking rows from a copy of the list given to setData, with an offset that shifts the rank
 * numbers. Each bind loads the avatar with Glide and fills the name, level and total. It also sets
 * a click that goes through Login_Activity.checkLogin and opens UserInfoActivity with the row's
 * user_id only when that check returns true.
 */
package com.tm.match.view.adapter.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.activity.LuckBean;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.activity.login.Login_Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单行：名次、头像、昵称、等级、榜单数值；点一行（已登录）打开该用户资料。
 */
public class LuckList_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A copy made in setData, so the caller's list can change without affecting rows.
     */
    private List<LuckBean.DataBean> data = new ArrayList<>();
    /** The rank shown on the first row minus one (the room boards show their top three apart). */
    private int offset;

    public void setData(List<LuckBean.DataBean> data) {
        // An offset of 0 ranks the first row as 1.
        setData(data, 0);
    }

    public void setData(List<LuckBean.DataBean> data, int offset) {
        this.data = new ArrayList<>(data);
        this.offset = offset;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lucklist_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        LuckBean.DataBean bean = data.get(position);
        Context context = h.itemView.getContext();
        // Rank is position plus offset plus one. For example, offset 3 at position 0 shows "4".
        h.ranking_tv.setText((position + offset + 1) + "");
        Glide.with(context).load(bean.getHeader_img()).into(h.head_iv);
        h.name_tv.setText(bean.getNick_name());
        // The empty-string prefix makes the level a String. An int argument would make setText
        // look up a string resource instead.
        h.level_tv.setText("" + bean.getLevel());
        h.total_tv.setText(bean.getTotal());
        h.itemView.setOnClickListener(v -> {
            // When checkLogin returns false, the profile screen is not opened.
            if (Login_Activity.checkLogin(context)) {
                context.startActivity(new Intent(context, UserInfoActivity.class).putExtra("user_id", bean.getUser_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView ranking_tv, name_tv, level_tv, total_tv;

        Holder(@NonNull View itemView) {
            super(itemView);
            ranking_tv = itemView.findViewById(R.id.ranking_tv);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            level_tv = itemView.findViewById(R.id.level_tv);
            total_tv = itemView.findViewById(R.id.total_tv);
        }
    }
}
