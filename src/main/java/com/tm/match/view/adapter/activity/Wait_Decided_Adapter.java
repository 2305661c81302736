/*
 * Shows a fixed number of rows built from the usersetting_gift_adapter layout. The holder binds
 * the gift image and text views, but its show method sets nothing, so each row shows whatever the
 * layout itself defines.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.match.R;

public class Wait_Decided_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Wait_Decided_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.usersetting_gift_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((Wait_Decided_AdapterHolder)holder).showWait_Decided_AdapterHolder();
    }

    @Override
    public int getItemCount() {

        // The count does not depend on any data, so the list always holds exactly five rows.
        return 5;
    }
    public class Wait_Decided_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gift_iv)
        ImageView giftIv;
        @BindView(R.id.gift_adapter_name_tv)
        TextView giftAdapterNameTv;
        @BindView(R.id.gift_num_tv)
        TextView giftNumTv;
        public Wait_Decided_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Called from every bind, yet it changes no view, so recycled rows keep the layout's
         * content.
         */
        void showWait_Decided_AdapterHolder(){
        }
    }
}
