/*
 * Shows a grid of category names, where each cell's root view is itself the TextView, and reports
 * the tapped position to the CategoryOnclik. setRows copies the entries into the adapter's own
 * list and redraws every cell.
 */
package com.tm.match.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.home.OfferBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 品类格子：每格一个品类名，点一格把位置交给监听。
 */
public class Category_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<OfferBean.RowsBean> rows = new ArrayList<>();
    CategoryOnclik categoryOnclik;

    public void setRows(List<OfferBean.RowsBean> rows) {
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    public void setCategoryOnclik(CategoryOnclik categoryOnclik) {
        this.categoryOnclik = categoryOnclik;
    }

    public interface CategoryOnclik {
        void Onclick(int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(rows.get(position).getSkill_name());
        // getAdapterPosition is read at tap time, so the index matches the cell's current place
        // even after the list has shifted. For a cell that has just been removed it gives
        // RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> categoryOnclik.Onclick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
