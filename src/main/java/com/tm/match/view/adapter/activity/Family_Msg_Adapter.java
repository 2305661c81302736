/*
 * Lists requests to join a family, each with agree and refuse buttons. setData copies the given
 * entries into the adapter's own list and redraws. Each bind fills the row and wires both buttons
 * to the one ItemOnclickListener, passing 1 or 2 and the applicant's user_id. When no listener is
 * set, taps do nothing.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.activity.MsgBean;
import com.tm.match.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 家族申请列表：头像、昵称、申请时间，“同意”回调 type 1，“拒绝”回调 type 2，都带申请人的 user_id。
 */
public class Family_Msg_Adapter extends RecyclerView.Adapter<Family_Msg_Adapter.Family_Msg_AdapterHolder> {
    /**
     * Owned by the adapter and final. setData replaces its contents rather than the reference, so
     * later changes to the caller's list don't touch the rows.
     */
    private final List<MsgBean.DataBean> data = new ArrayList<>();
    /**
     * Read when a button is tapped, so a listener set after rows are bound still receives their
     * taps.
     */
    ItemOnclickListener itemOnclickListener;

    public void setData(List<MsgBean.DataBean> data) {
        this.data.clear();
        // A null list leaves the adapter empty instead of failing.
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setItemOnclickListener(ItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }

    public interface ItemOnclickListener {
        void itenOnclick(int type, String userId);
    }

    @Override
    public Family_Msg_AdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Family_Msg_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.family_msg_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(Family_Msg_AdapterHolder holder, int position) {
        MsgBean.DataBean bean = data.get(position);
        holder.name_tv.setText(bean.getNick_name());
        holder.time_tv.setText(bean.getCreate_time());
        ImageLoaderUtil.getInstance().loadCircleImage(holder.itemView.getContext(), bean.getHeader_img(), holder.head_iv);
        // Both button listeners are set again on every bind, so a recycled holder reports the
        // user_id of its current row.
        holder.agree_tv.setOnClickListener(v -> {
            if (itemOnclickListener != null) {
                itemOnclickListener.itenOnclick(1, bean.getUser_id());
            }
        });
        holder.refuse_tv.setOnClickListener(v -> {
            if (itemOnclickListener != null) {
                itemOnclickListener.itenOnclick(2, bean.getUser_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static because it only holds view references and never touches adapter state.
     */
    public static class Family_Msg_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv, time_tv, agree_tv, refuse_tv;

        public Family_Msg_AdapterHolder(View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            agree_tv = itemView.findViewById(R.id.agree_tv);
            refuse_tv = itemView.findViewById(R.id.refuse_tv);
        }
    }
}
