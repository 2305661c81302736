/*
 * Shows one row per string in resun, with a checkbox whose state is read from the static
 * OrderPopwindows.check list at the same index. That list must therefore hold at least
 * resun.length entries. Taps only forward the row index to OrderPopListener. The adapter never
 * writes check itself, so the listener owner must update it and refresh.
 */
package com.tm.match.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.view.popwindows.OrderPopwindows;

public class OrderPopwindowsAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    OrderPopListener orderPopListener;
    /**
     * Stored by reference; its length is the item count.
     */
    String[] resun;
    public OrderPopwindowsAdapter(String[]resun) {
        this.resun=resun;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderPopwindowsAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.orderpopwindowsadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((OrderPopwindowsAdapterHolder)holder).showOrderPopwindowsAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return resun.length;
    }

    public void setOrderPopListener(OrderPopListener orderPopListener) {
        this.orderPopListener = orderPopListener;
    }

    public  interface OrderPopListener{
        void Onclick(int i);
    }

    public  class  OrderPopwindowsAdapterHolder extends RecyclerView.ViewHolder{
        TextView  content_tv;
        CheckBox  balance_check;
        public OrderPopwindowsAdapterHolder(View itemView) {
            super(itemView);
            content_tv=itemView.findViewById(R.id.content_tv);
            balance_check=itemView.findViewById(R.id.balance_check);
        }

        void showOrderPopwindowsAdapterHolder(int i){
            content_tv.setText(resun[i]);
            // Set before the new listener is attached; a recycled holder's old listener ignores
            // this change because it is not a press.
            balance_check.setChecked(OrderPopwindows.check.get(i));
            balance_check.setOnCheckedChangeListener((compoundButton, b) -> {
                // Only real presses are forwarded. setOrderPopListener must be called before any
                // tap, as the listener is used without a null check.
                if(compoundButton.isPressed()){
                    orderPopListener.Onclick(i);
                }
            });
        }
    }
}
