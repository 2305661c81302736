/*
 * Shows a list of image URL strings, one rounded image per cell, loaded through the shared
 * ImageLoaderUtil. setImgs turns a null list into an empty one. There is no click handling.
 */
package com.tm.match.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态、话题里的配图：每格一张圆角图。
 */
public class Fragment_Child_Img_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> imgs = new ArrayList<>();

    public void setImgs(List<String> imgs) {
        // A null list becomes an empty one, so getItemCount returns 0 and nothing is bound. A
        // non-null list is kept by reference.
        this.imgs = imgs == null ? new ArrayList<>() : imgs;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Fragment_Child_Img_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_child_img_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView img_iv = ((Fragment_Child_Img_AdapterHolder) holder).img_iv;
        // The value 6 is passed as loadRoundImage's rounding argument, and the image view's own
        // context is used.
        ImageLoaderUtil.getInstance().loadRoundImage(img_iv.getContext(), imgs.get(position), img_iv, 6);
    }

    @Override
    public int getItemCount() {
        return imgs.size();
    }

    public class Fragment_Child_Img_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView img_iv;

        public Fragment_Child_Img_AdapterHolder(View itemView) {
            super(itemView);
            img_iv = itemView.findViewById(R.id.img_iv);
        }
    }
}
