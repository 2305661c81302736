/*
 * Shows exactly six cells of the headwear layout and binds nothing into them, so each cell shows
 * whatever that layout contains. There is no data list, no setter and no click handling.
 */
package com.tm.match.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;

/**
 * 头饰格子：和 HeadwearFragment 一样还没有数据，固定显示六格。
 */
public class HeadwearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeadwearAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.headwearadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // This fixed count alone decides how many cells appear. Changing it is the only way to
        // show more or fewer.
        return 6;
    }

    public class HeadwearAdapterHolder extends RecyclerView.ViewHolder {
        public HeadwearAdapterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
