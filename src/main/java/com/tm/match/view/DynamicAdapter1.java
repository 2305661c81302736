/*
 * Adapts a feed of posts for a RecyclerView. Position 0 always uses the header layout and is not
 * bound. Later positions reuse DynamicAdapter's holder and bind data at the same index, so data[0]
 * is a placeholder. Clicks go to one DzListener.
 */
package com.tm.match.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.DyBean;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.DynamicAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态广场的列表：第 0 项是列表头（调用方放的空条目），其后每项一条动态，视图同 DynamicAdapter。
 * 点赞回调 OnClick(position, 1)；user_id 为空时每条有“更多”，回调 OnClick(position, 2)。
 */
public class DynamicAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    /**
     * Starts empty, so the count is 0 until setData.
     */
    private List<DyBean.DataEntity> data = new ArrayList<>();
    private String user_id = "";
    private DzListener dzListener;

    public interface DzListener {
        void OnClick(int i, int type);
    }

    public DynamicAdapter1(Activity activity) {
        this.activity = activity;
    }

    public void setDzListener(DzListener dzListener) {
        this.dzListener = dzListener;
    }

    public void setData(List<DyBean.DataEntity> data, String user_id) {
        // The caller's list is kept by reference and no notify call is made, so the caller must
        // refresh the adapter.
        this.data = data;
        this.user_id = user_id;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the header view.
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.dynamicadapter1_head, parent, false)) {
            };
        }
        return new DynamicAdapter.DynamicAdapterHolder(LayoutInflater.from(activity).inflate(R.layout.dynamicadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header is not bound. An empty user_id turns on the "more" action. The method
        // reference reads dzListener at bind time, so a listener must be set before rows bind or a
        // NullPointerException follows.
        if (position > 0) {
            ((DynamicAdapter.DynamicAdapterHolder) holder).show(data.get(position), position, Tools.isEmpty(user_id), dzListener::OnClick);
        }
    }

    @Override
    public int getItemCount() {
        // The header row is counted in data.
        return data.size();
    }
}
