/*
 * Binds one topic's list of SquareBean.DataBean rows. Each row shows an avatar, a nickname, a " |
 * "-joined profile line, a signature, an optional three-column image grid, and like and comment
 * counts taken from the shared AppLoading.newUserBeanList. The list starts empty, and setData only
 * swaps the reference, so new rows appear only after the caller notifies the adapter. Every bind
 * re-reads the comma-separated "attention" preference to choose the highlighted or plain like
 * icon. Tapping a row opens TopicDetailActivity with the row's bean and the topic title, and
 * tapping the report label opens Report_Activity with the row's user id.
 */
package com.tm.match.view.activity.newActivity.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.home.SquareBean;
import com.tm.match.common.AppContext;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.AppLoading;
import com.tm.match.view.activity.home.Report_Activity;
import com.tm.match.view.activity.newActivity.TopicDetailActivity;
import com.tm.match.view.adapter.fragment.Fragment_Child_Img_Adapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Uses a single view type, so every row is a TopicListAdapterHolder.
 */
public class TopicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the very list that setData was given, not a copy; getItemCount and each bind read it
     * directly.
     */
    private List<SquareBean.DataBean> data;
    private String title;

    /**
     * The title is rendered on every row as # “title” and is forwarded to TopicDetailActivity.
     */
    public TopicListAdapter(String title) {
        this.title = title;
        data = new ArrayList<>();
    }

    public void setData(List<SquareBean.DataBean> data) {
        this.data = data;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        return new TopicListAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.topiclistadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates TopicListAdapterHolder.
        TopicListAdapterHolder holder1 = (TopicListAdapterHolder) holder;
        holder1.showTopicListAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Inner rather than static, so binding can read the adapter's data and title fields.
     */
    public class TopicListAdapterHolder extends RecyclerView.ViewHolder {

        ImageView first_child_iv;
        TextView name_tv, age_tv, content_tv, topic_tv, topicxih_tv, topicly_tv, jb_tv;
        RecyclerView chilldImRv;
        Fragment_Child_Img_Adapter adapter;
        private String attention;

        public TopicListAdapterHolder(View itemView) {
            super(itemView);
            first_child_iv = itemView.findViewById(R.id.first_child_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            age_tv = itemView.findViewById(R.id.age_tv);
            topic_tv = itemView.findViewById(R.id.topic_tv);
            chilldImRv = itemView.findViewById(R.id.chilld_im_rv);
            topicly_tv = itemView.findViewById(R.id.topicly_tv);
            topicxih_tv = itemView.findViewById(R.id.topicxih_tv);
            jb_tv = itemView.findViewById(R.id.jb_tv);
        }

        /**
         * Fills every view for the row at position. Views are reused for other rows, so each
         * branch sets both the shown and the hidden state.
         */
        void showTopicListAdapterHolder(final int position) {

            //关注
            attention = Tools.getSharedPreferencesValues(AppContext.applicationContext, "attention");
            // The like count and comment count come from the newUserBeanList entry whose id equals
            // this row's user_id. If no entry matches, both text views show 0.
            topicxih_tv.setText("0");
            topicly_tv.setText("0");
            // The loop does not stop at the first match, so if several entries share the id, the
            // last one's counts are shown.
            for (int j = 0; j < AppLoading.newUserBeanList.size(); j++) {
                if (AppLoading.newUserBeanList.get(j).getId().equals(data.get(position).getUser_id())) {
                    topicxih_tv.setText(AppLoading.newUserBeanList.get(j).getLike_num());
                    //评论数量
                    topicly_tv.setText("" + AppLoading.newUserBeanList.get(j).getMsg_listSize());
                }
            }
            // The preference holds user ids joined by commas, and the match is exact: for "12,34"
            // and a user_id of "34" the count turns pink with the xih_ icon, while "3" would not
            // match.
            if (!Tools.isEmpty(attention) && Arrays.asList(attention.split(",")).contains(data.get(position).getUser_id())) {
                topicxih_tv.setTextColor(Color.parseColor("#FB677C"));
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.xih_);
                // setCompoundDrawables draws with whatever bounds the drawable already has, so
                // they are set first from its own size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                topicxih_tv.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.xihuan);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                topicxih_tv.setCompoundDrawables(drawable, null, null, null);
                topicxih_tv.setTextColor(Color.parseColor("#B1B6BF"));
            }
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getHeader_img(), first_child_iv);
            name_tv.setText(data.get(position).getNick_name());
            StringBuffer buffer = new StringBuffer();
            // A sex of 1 reads 男 and any other value reads 女; sex 1 with age 25 gives " | 男 |
            // 25岁".
            buffer.append(" | ").append(data.get(position).getSex() == 1 ? "男" : "女").append(" | ").append(data.get(position).getAge()).append("岁");
            if (!Tools.isEmpty(data.get(position).getJob())) {
                buffer.append(" | ").append(data.get(position).getJob());
            }
            // A status containing 在线 has it replaced by 活跃, any other status gets 活跃 appended, and
            // an empty one shows 最近活跃.
            if (!Tools.isEmpty(data.get(position).getStatus())) {
                if (data.get(position).getStatus().contains("在线")){
                    buffer.append(" | ").append(data.get(position).getStatus().replace("在线","活跃"));
                }else {
                    buffer.append(" | ").append(data.get(position).getStatus() + "活跃");
                }
            } else {
                buffer.append(" | ").append("最近活跃");
            }
            age_tv.setText(buffer);
            content_tv.setText("" + data.get(position).getSign());
            // getImgs must not return null. A fresh child adapter and grid manager are set on
            // every bind because this holder's views are reused for other rows.
            if (data.get(position).getImgs().size() > 0) {
                chilldImRv.setVisibility(View.VISIBLE);
                adapter = new Fragment_Child_Img_Adapter();

                chilldImRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
                chilldImRv.setAdapter(adapter);
                adapter.setImgs(data.get(position).getImgs());
            } else {
                chilldImRv.setVisibility(View.GONE);
            }
            topic_tv.setText("# “" + title + "”");
            // Both listeners capture position at bind time. The bean travels under the key "id" as
            // a Serializable, so DataBean must implement it.
            itemView.setOnClickListener(v -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), TopicDetailActivity.class).putExtra("id", (Serializable) data.get(position)).putExtra("title", title));
            });
            jb_tv.setOnClickListener(v -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), Report_Activity.class).putExtra("user_id", data.get(position).getUser_id()));
            });
        }
    }
}
