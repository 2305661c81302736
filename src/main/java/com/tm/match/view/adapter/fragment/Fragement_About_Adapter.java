/*
 * Lays out a grid of CateBean.Underline skills, each with a circle-cropped icon, the skill name
 * and a count of players. setData copies the rows into the adapter's own list. Binding fills each
 * cell from that list by position. A click hands the cell's position to WarmListener, and the
 * listener is expected to look the skill up in its own copy of the data.
 */
package com.tm.match.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.home.CateBean;
import com.tm.match.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下约玩的技能格子：图标、名称、在玩人数；点格子回调其位置。
 */
public class Fragement_About_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String type = "2";
    /**
     * Cleared and refilled by setData, so the positions sent to the listener index the same rows
     * the caller gave.
     */
    private final List<CateBean.Underline> data = new ArrayList<>();
    /**
     * Stored from the constructor, which the adapter needs to be created.
     */
    Fragment fragment;
    WarmListener warmListener;

    public Fragement_About_Adapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setData(List<CateBean.Underline> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWarmListener(WarmListener warmListener) {
        this.warmListener = warmListener;
    }

    public interface WarmListener {
        void Onclick(int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragement_About_AdapterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragement_about_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragement_About_AdapterHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Fragement_About_AdapterHolder extends RecyclerView.ViewHolder {
        TextView num_tv;
        TextView about_play_tv;
        TextView hot_tv;
        ImageView about_play_image;

        public Fragement_About_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            about_play_tv = itemView.findViewById(R.id.about_play_tv);
            num_tv = itemView.findViewById(R.id.num_tv);
            hot_tv = itemView.findViewById(R.id.hot_tv);
            about_play_image = itemView.findViewById(R.id.about_play_image);
        }

        void show(final int position) {
            // Hidden on every bind, so a recycled cell never carries a visible hot label over from
            // elsewhere.
            hot_tv.setVisibility(View.GONE);
            // The score is followed by a fixed suffix; for example, a score of 12 shows "12人在玩".
            num_tv.setText(data.get(position).getScore() + "人在玩");
            about_play_tv.setText(data.get(position).getSkill_name());
            // The icon is cropped to a circle by the shared image loader, using the item view's
            // context.
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getImg(), about_play_image);
            // The position is fixed at bind time. It stays correct as long as every change to the
            // data goes through setData, whose notifyDataSetChanged rebinds every cell.
            itemView.setOnClickListener(view -> warmListener.Onclick(position));
        }
    }
}
