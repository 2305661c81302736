/*
 * Lists guardian records from a copy of the caller's list. Each row loads the avatar with Glide
 * straight into its image view, then sets the nickname, the tier name and the end time as text.
 * setData copies and refreshes, so the caller may keep changing its own list. Rows are display
 * only, with no click handling.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.fragment.CPbean;

import java.util.ArrayList;
import java.util.List;

/**
 * 守护记录：守护者头像与昵称、守护档位（1 小萌新，2 小甜心，3 CP）、到期日。
 */
public class Cp_ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CPbean.DataBean> data = new ArrayList<>();

    public void setData(List<CPbean.DataBean> data) {
        // A new ArrayList is made, so later edits to the caller's list do not affect the rows
        // until setData is called again.
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_listadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        CPbean.DataBean bean = data.get(position);
        // Glide.with on the item's context ties the image load to that context's lifecycle.
        Glide.with(h.itemView.getContext()).load(bean.getHeader_img()).into(h.head_iv);
        h.name_tv.setText(bean.getNick_name());
        // Types 3 and 2 are matched exactly. Every other type, including 1 and unknown values,
        // shows 小萌新.
        h.type_tv.setText(bean.getType() == 3 ? "CP" : bean.getType() == 2 ? "小甜心" : "小萌新");
        // The end time is shown after the label as received, with no parsing or formatting.
        h.time_tv.setText("到期：" + bean.getEnd_time());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv, type_tv, time_tv;

        Holder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            type_tv = itemView.findViewById(R.id.type_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
        }
    }
}
