/*
 * Holds job categories, copied in by setData, and the index of the selected row in item. setItem
 * changes that index and redraws all rows, so both the old and the new selection update. A tap
 * only passes its position to ItemOnclick. The caller has to call setItem for the highlight to
 * move.
 */
package com.tm.match.view.adapter.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.login.ProfessionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The job categories of Profession_Activity. The row at setItem's index is shown selected; a tap
 * reports the row's index to the ItemOnclick.
 */
public class Profession_Left_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ProfessionBean.DataBean> data = new ArrayList<>();
    /**
     * 0 selects the first category until setItem is called.
     */
    private int item = 0;
    ItemOnclick itemOnclick;

    public void setData(List<ProfessionBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    public interface ItemOnclick {
        void onCLick(int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Profession_Left_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.profession_left_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Profession_Left_AdapterHolder) holder).showProfession_Left_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Profession_Left_AdapterHolder extends RecyclerView.ViewHolder {
        TextView profession_name_tv;

        public Profession_Left_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            profession_name_tv = itemView.findViewById(R.id.profession_name_tv);
        }

        void showProfession_Left_AdapterHolder(int position) {
            profession_name_tv.setText(data.get(position).getClassname());
            // The selected row gets a white background and amber #FFB300 text. Other rows get a
            // transparent background and dark grey #333333 text.
            profession_name_tv.setBackgroundColor(position == item ? Color.WHITE : Color.TRANSPARENT);
            profession_name_tv.setTextColor(position == item ? Color.parseColor("#FFB300") : Color.parseColor("#333333"));
            // The position is captured at bind time. itemOnclick is read when the row is tapped.
            itemView.setOnClickListener(v -> itemOnclick.onCLick(position));
        }
    }
}
