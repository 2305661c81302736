/*
 * Shows a ranking of CPbean.DataBean pairs. Each row has a rank number, both avatars and
 * nicknames, and a total in diamonds. Setting data copies the list. Tapping either avatar goes
 * through openUser, which starts UserInfoActivity with that user's id only when
 * Login_Activity.checkLogin allows it. The left avatar belongs to the user_id side and the right
 * one to the to_user side.
 */
package com.tm.match.view.adapter.fragment;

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
import com.tm.match.bean.fragment.CPbean;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.activity.login.Login_Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * CP 榜：名次、守护者与被守护者的头像和昵称、守护总额；点头像（已登录）打开该用户资料。
 */
public class Fragment_CP_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CPbean.DataBean> data = new ArrayList<>();

    public void setData(List<CPbean.DataBean> data) {
        // Copies the given rows, so ranks stay fixed until the next setData.
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_cp_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        CPbean.DataBean bean = data.get(position);
        Context context = h.itemView.getContext();
        // The rank is derived from the row index, not from the bean; the first row shows "1" and
        // the tenth shows "10".
        h.ranking_tv.setText((position + 1) + "");
        h.name_tv.setText(bean.getNick_name());
        h.to_name_tv.setText(bean.getTo_nick_name());
        // The total is printed as the bean returns it, followed by the diamond unit; for example,
        // 520 shows "520钻".
        h.total_tv.setText(bean.getTotal() + "钻");
        Glide.with(context).load(bean.getHeader_img()).into(h.left_iv);
        Glide.with(context).load(bean.getTo_header_img()).into(h.right_iv);
        // The left avatar opens the profile from getUser_id, and the right avatar opens it from
        // getTo_user. Each lambda captures its own bean.
        h.left_iv.setOnClickListener(v -> openUser(context, bean.getUser_id()));
        h.right_iv.setOnClickListener(v -> openUser(context, bean.getTo_user()));
    }

    /**
     * Checks login first and starts UserInfoActivity with the "user_id" extra only when checkLogin
     * returns true.
     */
    void openUser(Context context, String user_id) {
        if (Login_Activity.checkLogin(context)) {
            context.startActivity(new Intent(context, UserInfoActivity.class).putExtra("user_id", user_id));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView left_iv, right_iv;
        TextView ranking_tv, name_tv, to_name_tv, total_tv;

        Holder(@NonNull View itemView) {
            super(itemView);
            ranking_tv = itemView.findViewById(R.id.ranking_tv);
            left_iv = itemView.findViewById(R.id.left_iv);
            right_iv = itemView.findViewById(R.id.right_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            to_name_tv = itemView.findViewById(R.id.to_name_tv);
            total_tv = itemView.findViewById(R.id.total_tv);
        }
    }
}
