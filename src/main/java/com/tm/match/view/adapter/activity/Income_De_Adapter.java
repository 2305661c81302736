/*
 * Shows per-user income totals in a RecyclerView, one row per entry, with avatar, a "[nick]统计金额"
 * label and a diamond amount rounded to a whole number. setData swaps in a copy of the entries and
 * redraws all rows; the holder reads its entry from the adapter's list by position.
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
import com.tm.match.bean.activity.Income_Detail_Bean;
import com.tm.match.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class Income_De_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Income_Detail_Bean.DataBean> data = new ArrayList<>();

    /**
     * The adapter keeps one list object and never replaces it, so holders always read the current
     * entries.
     */
    public void setData(List<Income_Detail_Bean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows attach to the parent only for layout parameters; RecyclerView adds them itself.
        return new HolderIncome_De_Adapter(LayoutInflater.from(parent.getContext()).inflate(R.layout.income_de_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HolderIncome_De_Adapter)holder).showHolderIncome_De_Adapter(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class HolderIncome_De_Adapter extends RecyclerView.ViewHolder {

        @BindView(R.id.dsz_tv)
        TextView dszTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.online_image)
        ImageView online_image;
        public HolderIncome_De_Adapter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void showHolderIncome_De_Adapter(int position){
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(online_image);
            dszTv.setText("["+data.get(position).getNick_name()+"]统计金额");
            // With "%.0f", a total of 7.4 shows as "+7钻" and 7.5 as "+8钻".
            String money = String.format("%.0f", data.get(position).getTotal());
            priceTv.setText("+"+money+"钻");
            online_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike Income_Adapter, which sends user_id, this row sends the entry's
                    // to_user value under "user_id" to the profile screen.
                    itemView.getContext().startActivity(new Intent(itemView.getContext(),UserInfoActivity.class).putExtra("user_id",data.get(position).getTo_user()));
                }
            });
        }
    }
}
