/*
 * Shows received likes, one row per entry, each bound straight from its bean by the holder's show
 * method. A row shows the circle avatar, the nickname followed by a fixed phrase, the creation
 * time and the liked content. The list arrives through the constructor and can be replaced by
 * setData, which neither copies nor notifies, so the caller must refresh after swapping lists.
 * Rows have no click handling.
 */
package com.tm.match.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.TagsBean;
import com.tm.match.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 收到的点赞：谁（头像、昵称）在什么时候赞了我的哪条动态。
 */
public class TagsListAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null from construction on, since getItemCount calls size() on it.
     */
    private List<TagsBean.DataDTO> data;

    public TagsListAdapter1(List<TagsBean.DataDTO> data) {
        this.data = data;
    }

    public void setData(List<TagsBean.DataDTO> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tagslistadapter1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TagsHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class TagsHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv, time_tv, content_tv;

        public TagsHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
        }

        void show(int position) {
            TagsBean.DataDTO bean = data.get(position);
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), bean.getHeader_img(), head_iv);
            // The fixed phrase is appended to the nickname, so nickname "A" shows as "A 赞了你的动态".
            name_tv.setText(bean.getNick_name() + " 赞了你的动态");
            // Shown exactly as received; no date formatting happens here.
            time_tv.setText(bean.getCreate_time());
            content_tv.setText(bean.getContent());
        }
    }
}
