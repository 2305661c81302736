/*
 * Lists RollBean.DataBean records, one row each, showing the amount as diamonds, the creation time
 * and the trade type. setData clears the adapter's own list and copies the given rows into it
 * before notifying. Rows have no click handling.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.usercenter.RollBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The top-up records of Income_Detail_Fragment (the 充值明细 tab): amount, kind and time of each
 * RollBean row, like Withdraw_Detaile_Adapter shows the withdrawals.
 */
public class Top_Up_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Refilled by setData rather than replaced, so the caller's list is not kept.
     */
    private List<RollBean.DataBean> data = new ArrayList<>();

    public void setData(List<RollBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Top_Up_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.top_up_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Top_Up_AdapterHolder) holder).showTop_Up_AdapterHolder(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Top_Up_AdapterHolder extends RecyclerView.ViewHolder {
        TextView contentTv;
        TextView timeTv;
        TextView priceNameTv;

        public Top_Up_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            contentTv = itemView.findViewById(R.id.content_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            priceNameTv = itemView.findViewById(R.id.price_name_tv);
        }

        void showTop_Up_AdapterHolder(RollBean.DataBean bean) {
            // Formats with one decimal in the default locale after doubleValue() and puts a plus
            // sign in front. For example, 5 shows "+5.0钻" and 2.75 rounds half-up to "+2.8钻".
            contentTv.setText("+" + String.format("%.1f", bean.getMoney().doubleValue()) + "钻");
            // The creation time is shown as the string the bean holds, with no parsing or
            // reformatting.
            timeTv.setText(bean.getCreate_time());
            priceNameTv.setText(bean.getTrade_type());
        }
    }
}
