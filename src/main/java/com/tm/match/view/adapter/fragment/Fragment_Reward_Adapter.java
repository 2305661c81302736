/*
 * Lists gift or reward records in a RecyclerView. setData replaces the adapter's own list and
 * redraws everything. Each holder takes the entry at its position and fills the sender nickname,
 * the receiving user, the creation time and a price. The price is the total rounded to a whole
 * number, followed by a unit suffix.
 */
package com.tm.match.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.match.R;
import com.tm.match.bean.fragment.GiftListBean;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Reward_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the adapter's private copy. It is filled only through setData.
     */
    private List<GiftListBean.DataBean> data = new ArrayList<>();

    /**
     * Clears the list before adding, so each call replaces the previous items.
     * notifyDataSetChanged then rebinds every row.
     */
    public void setData(List<GiftListBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Reward_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_reward_adapter,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Reward_AdapterHolder) holder).showFragment_Reward_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * This is an inner class, so the holder reads the enclosing adapter's data list.
     */
    public class Fragment_Reward_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.bdsz_tv)
        TextView bdszTv;
        @BindView(R.id.named_tv)
        TextView namedTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.time_tv)
        TextView timeTv;

        public Fragment_Reward_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }

        void showFragment_Reward_AdapterHolder(int position) {
            nameTv.setText(data.get(position).getNick_name());
            namedTv.setText(data.get(position).getTo_user());
            timeTv.setText(data.get(position).getCreate_time());
            // The total is turned into a Double and formatted with zero decimals, rounding half
            // up. For example, 12.5 gives "13" and 12.4 gives "12". The suffix is added on the
            // next line.
            String total = String.format("%.0f", Double.valueOf(data.get(position).getTotal()));
            priceTv.setText(total + "钻");
        }
    }

}
