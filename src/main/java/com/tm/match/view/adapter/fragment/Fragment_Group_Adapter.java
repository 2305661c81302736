/*
 * Lists GroupBean.DataBean groups, each with a circle-cropped avatar, a group name and a member
 * count. A tap opens a RongIM group conversation for that group. setData keeps the caller's list
 * by reference. Rows reuse the family row layout.
 */
package com.tm.match.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.fragment.GroupBean;
import com.tm.match.utils.ImageLoaderUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的群聊：头像、群名和人数；点一行打开该群的会话。
 */
public class Fragment_Group_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GroupBean.DataBean> data = new ArrayList<>();

    public void setData(List<GroupBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This reuses the fragment_family_adapter layout, so that layout must keep the head_iv,
        // name_tv and num_tv ids this holder looks up.
        return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_family_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GroupHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class GroupHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv, num_tv;

        public GroupHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            num_tv = itemView.findViewById(R.id.num_tv);
        }

        void show(int position) {
            GroupBean.DataBean bean = data.get(position);
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), bean.getHeader_img(), head_iv);
            name_tv.setText(bean.getGroup_name());
            // The count is followed by "人"; for example, 30 shows "30人".
            num_tv.setText(bean.getNum() + "人");
            // Opens a GROUP conversation using the group id as the target and the group name as
            // its title. The bean captured at bind time decides which group opens.
            itemView.setOnClickListener(v -> RongIM.getInstance().startConversation(itemView.getContext(),
                    Conversation.ConversationType.GROUP, bean.getGroup_id(), bean.getGroup_name()));
        }
    }
}
