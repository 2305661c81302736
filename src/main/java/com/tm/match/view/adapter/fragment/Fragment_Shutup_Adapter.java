/*
 * Lists ShutupBean entries in a RecyclerView. Each row shows the avatar, level, nickname and an
 * end time with a text prefix. setList replaces the adapter's own list and redraws all rows.
 * Tapping a row passes that row's position to the CancleShutup callback, which the caller must set
 * through setCancleShutup before any tap. The caller handles the tap and can then call setList
 * again with updated entries.
 */
package com.tm.match.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.ShutupBean;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Shutup_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps its own list. setList copies the elements into it.
     */
    private List<ShutupBean> list = new ArrayList<>();

    /**
     * Clears the list and adds the new items, then notifyDataSetChanged rebinds every row.
     */
    public void setList(List<ShutupBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Shutup_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_shutup_adapter,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Shutup_AdapterHolder) holder).showFragment_Shutup_AdapterHolder(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Fragment_Shutup_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView online_image;
        TextView online_image_tv;
        TextView vip_num_tv;
        TextView ag_tv;

        public Fragment_Shutup_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            online_image = itemView.findViewById(R.id.online_image);
            online_image_tv = itemView.findViewById(R.id.online_image_tv);
            vip_num_tv = itemView.findViewById(R.id.vip_num_tv);
            ag_tv = itemView.findViewById(R.id.ag_tv);
        }


        void showFragment_Shutup_AdapterHolder(ShutupBean nameBean, int position) {
            Glide.with(itemView.getContext()).load(nameBean.getHeader_img()).into(online_image);
            // Adding "" turns the level into a String for setText, so a null nickname on the next
            // line shows as the text "null".
            vip_num_tv.setText("" + nameBean.getLevel());
            online_image_tv.setText("" + nameBean.getNick_name());
            ag_tv.setText("结束时间:" + nameBean.getEnd_time());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the position from this bind. A null cancleShutup makes the tap throw.
                    cancleShutup.Onclick(position);
                }
            });
        }
    }

    CancleShutup cancleShutup;

    public void setCancleShutup(CancleShutup cancleShutup) {
        this.cancleShutup = cancleShutup;
    }

    /**
     * A callback receiving the adapter position of the tapped row.
     */
    public interface CancleShutup {
        void Onclick(int pp);
    }
}
