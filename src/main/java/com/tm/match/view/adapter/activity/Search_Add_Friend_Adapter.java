/*
 * Shows user search results from a list owned by the adapter, which setList replaces before
 * redrawing. Each bind loads a circular avatar and fills the nickname, a sex-and-age line and the
 * signature. It also sets a click that opens UserInfoActivity with the user's user_id.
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
import com.tm.match.bean.activity.Add_Friennd_Bean;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索到的用户：头像、昵称、性别年龄、签名；点一行打开其主页。
 */
public class Search_Add_Friend_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Final and owned by the adapter. setList clears it and adds all the entries, so the caller's
     * list reference is not kept.
     */
    private final List<Add_Friennd_Bean.DataBean> list = new ArrayList<>();

    public void setList(List<Add_Friennd_Bean.DataBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Search_Add_Friend_AdapterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_add_friend_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Search_Add_Friend_AdapterHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Search_Add_Friend_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv;
        TextView age_tv;
        TextView sign_tv;

        public Search_Add_Friend_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            age_tv = itemView.findViewById(R.id.age_tv);
            sign_tv = itemView.findViewById(R.id.sign_tv);
        }

        void show(int position) {
            Add_Friennd_Bean.DataBean bean = list.get(position);
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), bean.getHeader_img(), head_iv);
            name_tv.setText(bean.getNick_name());
            // Sex 2 shows 女 (female) and any other value shows 男 (male), followed by the age and 岁
            // (years). For example, sex 2 with age 23 gives "女 · 23岁".
            age_tv.setText((bean.getSex() == 2 ? "女" : "男") + " · " + bean.getAge() + "岁");
            sign_tv.setText(bean.getSign());
            // The lambda captures this bind's bean, so a recycled row opens the user it currently
            // shows.
            itemView.setOnClickListener(v -> itemView.getContext().startActivity(
                    new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", bean.getUser_id())));
        }
    }
}
