/*
 * Lists income records in a RecyclerView, one row per record, showing the sender's avatar, who
 * gave to whom, the time and a diamond amount. setData replaces the adapter's own list and redraws
 * everything; each holder reads its row from that shared list by position when bound, and tapping
 * the avatar opens that record's user profile.
 */
package com.tm.match.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.activity.IncomeBean;
import com.tm.match.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class Income_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<IncomeBean.DataBean> data = new ArrayList<>();

    /**
     * Copies the entries into the list this adapter owns, so later edits to the caller's list are
     * not seen; a null list fails in addAll.
     */
    public void setData(List<IncomeBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Income_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.income_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Income_AdapterHolder)holder).showIncome_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Income_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dsz_tv)
        TextView dszTv;
        @BindView(R.id.time_tv)
        TextView time_tv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.online_image)
        ImageView online_image;
        public Income_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void showIncome_AdapterHolder(int position){
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(online_image);
            dszTv.setText("["+data.get(position).getNick_name()+"]赠送["+data.get(position).getTo_user()+"]");
            time_tv.setText(data.get(position).getCreate_time());
            // The total is rounded to a whole number with no decimals, so 12.6 becomes "13" and
            // the row reads "+13钻"; getTotal must return a floating or decimal value for this
            // pattern.
            String money = String.format("%.0f", data.get(position).getTotal());
            priceTv.setText("+"+money+"钻");
            // A new listener replaces the old one on every bind, and it reads the user id for the
            // position passed in at bind time.
            online_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(),UserInfoActivity.class)
                            .putExtra("user_id",data.get(position).getUser_id()));
                }
            });
        }
    }
}
