/*
 * Lists money records, one row per RollBean entry. setData swaps in a new list and redraws. Each
 * bind formats the amount to one decimal place. Type 1 is shown as an incoming amount in 钻; every
 * other type is shown as an outgoing amount in 元. The row also shows the record's status, creation
 * time and trade type as given.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.match.R;
import com.tm.match.bean.usercenter.RollBean;

import java.util.ArrayList;
import java.util.List;

public class Withdraw_Detaile_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter and refilled by copying, so the caller's list can change without
     * affecting rows until setData runs again.
     */
    private List<RollBean.DataBean>data=new ArrayList<>();
    public void setData(List<RollBean.DataBean>data){
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Withdraw_Detaile_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.withdraw_detaile_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Withdraw_Detaile_AdapterHolder)holder).showWithdraw_Detaile_AdapterHolder(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public class Withdraw_Detaile_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.price_name_tv)
        TextView priceNameTv;
        @BindView(R.id.wiht_tv)
        TextView wiht_tv;
        public Withdraw_Detaile_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        void showWithdraw_Detaile_AdapterHolder(RollBean.DataBean bean){
            // Rounds to one decimal using the default locale, so 12.34 becomes "12.3", and some
            // locales use a comma instead of a point.
            String price=String.format("%.1f",bean.getMoney().doubleValue());
            // Only type 1 gets the plus sign and the 钻 unit, for example "+12.3钻". Any other type
            // value gives "-12.3元".
            if (bean.getType()==1){
                contentTv.setText("+"+price+"钻");
            }else {
                contentTv.setText("-"+price+"元");
            }
            wiht_tv.setText(bean.getStatus());
            timeTv.setText(bean.getCreate_time());
            priceNameTv.setText(bean.getTrade_type());
        }
    }
}
