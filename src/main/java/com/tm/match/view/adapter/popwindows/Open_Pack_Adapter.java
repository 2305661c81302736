/*
 * Shows the prizes from opening a pack, one row per OpenPackBean. Each row has its image loaded by
 * Glide and a caption of the name followed by " ×" and the count. setList keeps the caller's list
 * itself rather than a copy, then redraws all rows.
 */
package com.tm.match.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.activity.OpenPackBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 开宝箱所得奖品：每行一张图和“名称 ×数量”。
 */
public class Open_Pack_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OpenPackBean> list = new ArrayList<>();

    public void setList(List<OpenPackBean> list) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Open_Pack_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.open_pack_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Open_Pack_AdapterHolder) holder).showOpen_Pack_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A non-static inner class, so binding reads the adapter's current list.
     */
    public class Open_Pack_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView open_pack_iv;
        TextView open_pack_name_tv;

        public Open_Pack_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            open_pack_iv = itemView.findViewById(R.id.open_pack_iv);
            open_pack_name_tv = itemView.findViewById(R.id.open_pack_name_tv);
        }

        /**
         * For a bean named A with num 3, the caption reads "A ×3".
         */
        void showOpen_Pack_AdapterHolder(int position) {
            Glide.with(itemView.getContext()).load(list.get(position).getImg()).into(open_pack_iv);
            open_pack_name_tv.setText(list.get(position).getName() + " ×" + list.get(position).getNum());
        }
    }
}
