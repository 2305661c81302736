/*
 * Each row binds one GroupBean.Data through GroupBureauAdapterHolder.show. show loads the picture
 * with corner radius 6 and fills in title, address, time and a sign-up count. The constructor's
 * list is the one read on every bind and count, so the caller's edits show once it notifies.
 */
package com.tm.match.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.GroupBean;
import com.tm.match.listener.RecycleListener;
import com.tm.match.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 组局列表：图、标题、地点、时间、已报名人数。列表按引用持有，调用方改动后自行 notify。
 * 点任一行回调 RecycleListener.onclick()。
 */
public class GroupBureauAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Final reference: the caller may change the list's contents but cannot swap in a new list.
     */
    private final List<GroupBean.Data> data;
    private RecycleListener recycleListener;

    public GroupBureauAdapter(List<GroupBean.Data> data) {
        this.data = data;
    }

    public void setRecycleListener(RecycleListener recycleListener) {
        this.recycleListener = recycleListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupBureauAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.groupbureauadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GroupBureauAdapterHolder) holder).show(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class GroupBureauAdapterHolder extends RecyclerView.ViewHolder {
        ImageView img_iv;
        TextView title_tv, address_tv, time_tv, num_tv;

        public GroupBureauAdapterHolder(View itemView) {
            super(itemView);
            img_iv = itemView.findViewById(R.id.img_iv);
            title_tv = itemView.findViewById(R.id.title_tv);
            address_tv = itemView.findViewById(R.id.address_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            num_tv = itemView.findViewById(R.id.num_tv);
        }

        void show(GroupBean.Data bean) {
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), bean.getImg(), img_iv, 6);
            title_tv.setText(bean.getTitle());
            address_tv.setText(bean.getAddress());
            time_tv.setText(bean.getTime());
            // For example, nums of 5 gives "已报名5人".
            num_tv.setText("已报名" + bean.getNums() + "人");
            // No position or bean is passed, so the listener cannot tell which row was tapped. The
            // listener is read at tap time.
            itemView.setOnClickListener(v -> recycleListener.onclick());
        }
    }
}
