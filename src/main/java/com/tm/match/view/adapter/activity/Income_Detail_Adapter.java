/*
 * Lists account money records in a RecyclerView, one row per record, with title, remark, time and
 * a signed amount whose unit depends on the record. setData copies the records into the adapter's
 * list and redraws; onBindViewHolder passes the record itself to the holder, which picks sign and
 * unit from type, remark, title and coin type.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.match.R;
import com.tm.match.bean.usercenter.Money_Bean;

import java.util.ArrayList;
import java.util.List;

public class Income_Detail_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Money_Bean.DataBean> data=new ArrayList<>();

    public void setData(List<Money_Bean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Income_Detail_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_income_detail,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Income_Detail_AdapterHolder)holder).showIncome_Detail_AdapterHolder(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Income_Detail_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.users_tv)
        TextView usersTv;

        public Income_Detail_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void showIncome_Detail_AdapterHolder(Money_Bean.DataBean dataBean){
            // The amount always shows one decimal, so 5 becomes "5.0" and 2.25 becomes "2.3".
            String money = String.format("%.1f", dataBean.getMoney());
            // Type 1 records get a plus sign; any other type gets a minus sign with 元, so type 2
            // with money 3 shows "-3.0元".
            if (dataBean.getType()==1){
                // Remark is compared before title; a type 1 record with a null remark throws here.
                if (dataBean.getRemark().equals("收入")||dataBean.getRemark().equals("解锁")||dataBean.getRemark().equals("邀请奖励")){
                    priceTv.setText("+"+money+"元");
                }else if (dataBean.getRemark().equals("锁定")){
                    // Coin type 1 shows 钻 and any other value shows 心币, so coin type 1 with money
                    // 5 gives "+5.0钻".
                    if (dataBean.getCoin_type()==1){
                        priceTv.setText("+" + money + "钻");
                    }else {
                        priceTv.setText("+" + money + "心币");
                    }

                }else {
                    // Title checks run in order, so a title containing "红包退回" is labelled by coin
                    // type even if it also contains "红包领取"; a "完成任务" title must match exactly.
                    if (dataBean.getTitle().contains("红包退回")){
                        if (dataBean.getCoin_type()==1){
                            priceTv.setText("+" + money + "钻");
                        }else {
                            priceTv.setText("+" + money + "心币");
                        }

                    }else if (dataBean.getTitle().contains("红包领取")||dataBean.getTitle().equals("完成任务")){
                        priceTv.setText("+"+money+"元");
                    }
                    else {
                        // Together these branches show 钻 only for coin type 1 and 心币 for every
                        // other value.
                        if (dataBean.getCoin_type()==2){
                            priceTv.setText("+" + money + "心币");
                        }else {
                            priceTv.setText("+" + money + (dataBean.getCoin_type()==1 ? "钻" : "心币"));
                        }
                    }
                }
            }else {
                priceTv.setText("-"+money+"元");
            }
            // Concatenating with an empty string prints a null value as the text "null" instead of
            // failing.
            usersTv.setText(""+dataBean.getRemark());
            contentTv.setText(""+dataBean.getTitle());
            timeTv.setText(""+dataBean.getCreate_time());
        }
    }
}
