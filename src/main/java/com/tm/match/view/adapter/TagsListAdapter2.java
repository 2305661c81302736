/*
 * Lists posts the user liked, with each row bound by the holder's show method from the list given
 * to the constructor or to setData. The Activity passed in has two jobs: it is the context for
 * loading avatars, and it launches the detail screen. That screen receives the whole bean as an
 * Intent extra, so the bean type must be Serializable or Parcelable. The like icon defers to a
 * DzListener type declared by DynamicAdapter, always with 1 as the second argument.
 */
package com.tm.match.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.TagsListBean2;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.view.activity.msg.TagsList2DetailActivity;

import java.util.List;

/**
 * 我赞过的动态：作者、内容、点赞数；点赞图标交给 DzListener（OnClick(位置, 1)），点一行打开点赞详情（"data"）。
 */
public class TagsListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TagsListBean2.DataDTO> data;
    private final Activity activity;
    /**
     * The like icon calls this without a null check, so setDzListener must be called before rows
     * can be tapped.
     */
    DynamicAdapter.DzListener dzListener;

    public TagsListAdapter2(List<TagsListBean2.DataDTO> data, Activity activity) {
        this.data = data;
        this.activity = activity;
    }

    /**
     * Replaces the reference without notifying, so the caller must refresh.
     */
    public void setData(List<TagsListBean2.DataDTO> data) {
        this.data = data;
    }

    public void setDzListener(DynamicAdapter.DzListener dzListener) {
        this.dzListener = dzListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tagslistadapter2, parent, false));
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
        ImageView head_iv, dz_iv;
        TextView name_tv, time_tv, content_tv, dz_tv;

        public TagsHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            dz_iv = itemView.findViewById(R.id.dz_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            dz_tv = itemView.findViewById(R.id.dz_tv);
        }

        void show(int position) {
            TagsListBean2.DataDTO bean = data.get(position);
            ImageLoaderUtil.getInstance().loadCircleImage(activity, bean.getHeader_img(), head_iv);
            name_tv.setText(bean.getNick_name());
            time_tv.setText(bean.getCreate_time());
            content_tv.setText(bean.getContent());
            // The empty-string prefix forces the text overload of setText. An int passed directly
            // would be read as a string resource id. A count of 7 shows as "7".
            dz_tv.setText("" + bean.getUp_num());
            dz_iv.setOnClickListener(v -> dzListener.OnClick(position, 1));
            itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity, TagsList2DetailActivity.class).putExtra("data", bean)));
        }
    }
}
