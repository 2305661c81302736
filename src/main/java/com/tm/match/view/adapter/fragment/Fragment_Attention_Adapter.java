/*
 * Lists FrendBean.DataBean users, each row with a circle-cropped avatar and a nickname. A tap
 * starts UserInfoActivity from the row's own context, passing that user's id as the "user_id"
 * extra. setData keeps the caller's list rather than a copy. The click reads that list again when
 * it happens.
 */
package com.tm.match.view.adapter.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.fragment.FrendBean;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注 / 粉丝 / 好友列表：头像和昵称；点一行打开该用户的资料页（"user_id"）。
 */
public class Fragment_Attention_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by reference in setData, so later edits to the caller's list show here after the
     * next notify.
     */
    private List<FrendBean.DataBean> data = new ArrayList<>();

    public void setData(List<FrendBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AttentionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_attention_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AttentionHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class AttentionHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv;

        public AttentionHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
        }

        void show(int position) {
            // The avatar is cropped to a circle by the shared image loader.
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getHeader_img(), head_iv);
            name_tv.setText(data.get(position).getNick_name());
            // The id is read from the data when the tap happens, at the position captured at bind
            // time. The activity is started from the item's context, so no Activity reference is
            // needed.
            itemView.setOnClickListener(v -> itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class)
                    .putExtra("user_id", data.get(position).getUser_id())));
        }
    }
}
