/*
 * Binds a list of posts, one DynamicAdapterHolder per post; the holder's show does all the
 * drawing. setData swaps in the caller's list by reference and stores user_id without redrawing,
 * so the caller must notify afterwards. An empty user_id, as judged by Tools.isEmpty, turns on the
 * more button for every row. Both buttons report to the single DzListener with the bound position
 * and a code: 1 for the like count, 2 for more.
 */
package com.tm.match.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.DyBean;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.fragment.Fragment_Child_Img_Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表：头像、昵称、性别年龄、城市与时间、正文、配图、点赞数。
 * 点赞回调 OnClick(position, 1)；user_id 为空（我的动态）时每条有“更多”，回调 OnClick(position, 2)。
 */
public class DynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    /**
     * Starts as an empty list so getItemCount works before setData is called.
     */
    private List<DyBean.DataEntity> data = new ArrayList<>();
    /**
     * Empty by default, so the more button shows until setData supplies a non-empty id.
     */
    private String user_id = "";
    private DzListener dzListener;

    public interface DzListener {
        void OnClick(int position, int type);
    }

    public DynamicAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setDzListener(DzListener dzListener) {
        this.dzListener = dzListener;
    }

    /**
     * Keeps the given reference and does not notify.
     */
    public void setData(List<DyBean.DataEntity> data, String user_id) {
        this.data = data;
        this.user_id = user_id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicAdapterHolder(LayoutInflater.from(activity).inflate(R.layout.dynamicadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DynamicAdapterHolder) holder).show(data.get(position), position, Tools.isEmpty(user_id), dzListener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 一条动态的视图（DynamicAdapter1 也用它）。
     */
    public static class DynamicAdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv, age_tv, time_tv, content_tv, dz_tv, more_tv;
        RecyclerView img_rv;

        public DynamicAdapterHolder(View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            age_tv = itemView.findViewById(R.id.age_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            img_rv = itemView.findViewById(R.id.img_rv);
            dz_tv = itemView.findViewById(R.id.dz_tv);
            more_tv = itemView.findViewById(R.id.more_tv);
        }

        /**
         * Everything it needs, including the more flag and the listener, comes in as arguments, so
         * another adapter can reuse this holder with its own settings.
         */
        public void show(DyBean.DataEntity bean, int position, boolean more, DzListener dzListener) {
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), bean.getHeader_img(), head_iv);
            name_tv.setText(bean.getNick_name());
            // A sex of 1 prints 男 and any other value prints 女; for example, sex 2 with age 23
            // gives "女 23岁".
            age_tv.setText((bean.getSex() == 1 ? "男 " : "女 ") + bean.getAge() + "岁");
            // With a city of 上海 and create_time "10:20" this shows "上海 · 10:20"; an empty city
            // leaves just the time.
            time_tv.setText(Tools.isEmpty(bean.getCity()) ? bean.getCreate_time() : bean.getCity() + " · " + bean.getCreate_time());
            content_tv.setText(bean.getContent());
            // Holders are recycled across posts. The image grid gets a fresh adapter and a
            // 3-column GridLayoutManager on every bind, and it is hidden when imgs is null or
            // empty, so a recycled holder never shows the previous post's pictures.
            if (bean.getImgs() != null && bean.getImgs().size() > 0) {
                img_rv.setVisibility(View.VISIBLE);
                Fragment_Child_Img_Adapter adapter = new Fragment_Child_Img_Adapter();
                img_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
                img_rv.setAdapter(adapter);
                adapter.setImgs(bean.getImgs());
            } else {
                img_rv.setVisibility(View.GONE);
            }
            dz_tv.setText("赞 " + bean.getUp_num());
            // is_up of 1 colours the count pink; any other value makes it grey.
            dz_tv.setTextColor(Color.parseColor(bean.getIs_up() == 1 ? "#FB677C" : "#B1B6BF"));
            dz_tv.setOnClickListener(v -> dzListener.OnClick(position, 1));
            // Visibility is set on every bind, in both directions, because the holder may come
            // from a row with the other setting. The listener is attached regardless, but it can
            // only be tapped while visible.
            more_tv.setVisibility(more ? View.VISIBLE : View.GONE);
            more_tv.setOnClickListener(v -> dzListener.OnClick(position, 2));
        }
    }
}
