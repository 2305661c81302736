/*
 * Mirrors TaskAdapter for daily tasks: the same taskadapter layout, the same status labels and the
 * same index-only button callback. The items here are TaskBean.DaysDTO instead of TasksDTO. The
 * list is held by reference and replaced by setBeanList without notification. The listener
 * interface declared here is a separate type from TaskAdapter's, so a caller serving both lists
 * must implement each one.
 */
package com.tm.match.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.TaskBean;

import java.util.List;

/**
 * 任务中心的每日任务列表：标题、奖励金额和按钮（-1 去完成，0 领取，1 已领取）。点按钮把位置交给 TaskAdapterListener。
 */
public class TaskAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Not copied, so changes the caller makes to this list appear once the adapter is refreshed.
     * It must be non-null for getItemCount.
     */
    private List<TaskBean.DaysDTO> beanList;
    TaskAdapterListener taskAdapterListener;

    public TaskAdapter1(List<TaskBean.DaysDTO> beanList) {
        this.beanList = beanList;
    }

    /** Does not notify; the caller refreshes the adapter. */
    public void setBeanList(List<TaskBean.DaysDTO> beanList) {
        this.beanList = beanList;
    }

    public void setTaskAdapterListener(TaskAdapterListener taskAdapterListener) {
        this.taskAdapterListener = taskAdapterListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.taskadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TaskAdapterHolder) holder).showTaskAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public class TaskAdapterHolder extends RecyclerView.ViewHolder {
        TextView title_tv, amount_tv, state_tv;

        public TaskAdapterHolder(@NonNull View itemView) {
            super(itemView);
            title_tv = itemView.findViewById(R.id.title_tv);
            amount_tv = itemView.findViewById(R.id.amount_tv);
            state_tv = itemView.findViewById(R.id.state_tv);
        }

        void showTaskAdapterHolder(int position) {
            TaskBean.DaysDTO bean = beanList.get(position);
            title_tv.setText(bean.getTitle());
            // "+¥" is joined to the raw amount, so 0.5 shows as "+¥0.5".
            amount_tv.setText("+¥" + bean.getAmount());
            // The check tests -1, then 0, and anything else falls through to 已领取. Status 2 also
            // reads 已领取.
            state_tv.setText(bean.getStatus() == -1 ? "去完成" : bean.getStatus() == 0 ? "领取" : "已领取");
            // Passes only the index, whatever the status. The listener has no null check and must
            // be set before the first tap.
            state_tv.setOnClickListener(v -> taskAdapterListener.showPop(position));
        }
    }

    public interface TaskAdapterListener {
        void showPop(int position);
    }
}
