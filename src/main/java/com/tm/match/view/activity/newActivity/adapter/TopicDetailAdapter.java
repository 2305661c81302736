/*
 * RecyclerView adapter that shows one row per comment in its list, binding avatar, name and text
 * through a holder that looks up its three views once when it is created.
 */
package com.tm.match.view.activity.newActivity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.NewUserBean;
import com.tm.match.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情的评论：头像、昵称、内容。行数跟随列表本身（size 是调用方显示的评论数）。
 */
public class TopicDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Never null: it starts empty, and a null given to the setter is replaced by an empty list, so
     * getItemCount can always call size().
     */
    private List<NewUserBean.UserMsg> msg_list = new ArrayList<>();

    /**
     * Keeps the caller's list object itself, and the row count follows that list's size.
     */
    public void setMsg_list(List<NewUserBean.UserMsg> msg_list, int size) {
        this.msg_list = msg_list == null ? new ArrayList<>() : msg_list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicDetailAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.topicdetailadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopicDetailAdapterHolder h = (TopicDetailAdapterHolder) holder;
        NewUserBean.UserMsg msg = msg_list.get(position);
        // The avatar is cropped to a circle.
        ImageLoaderUtil.getInstance().loadCircleImage(h.itemView.getContext(), msg.getHead(), h.head_iv);
        h.name_tv.setText(msg.getName());
        h.msg_tv.setText(msg.getMsg());
    }

    @Override
    public int getItemCount() {
        return msg_list.size();
    }

    public class TopicDetailAdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv, msg_tv;

        /**
         * The three views are found once per holder, so binding only sets their content.
         */
        public TopicDetailAdapterHolder(View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            msg_tv = itemView.findViewById(R.id.msg_tv);
        }
    }
}
