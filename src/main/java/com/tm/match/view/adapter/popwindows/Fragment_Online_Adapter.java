/*
 * Shows a list of online users as rows with avatar, nickname, level and age, and reports which row
 * was tapped. setData replaces the whole list and redraws every row. Each bind reads the item at
 * its position from the adapter's list and loads the avatar with Glide. The click listener is
 * called with no null check, so setOnlineOnlcick must run before any row can be tapped.
 */
package com.tm.match.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.fragment.OnLineBean;
import com.tm.match.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Online_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OnLineBean.DataBean> data = new ArrayList<>();
    OnlineOnlcick onlineOnlcick;

    public void setOnlineOnlcick(OnlineOnlcick onlineOnlcick) {
        this.onlineOnlcick = onlineOnlcick;
    }

    public interface OnlineOnlcick {
        void Onclick(int i);
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list show
     * only after setData is called again.
     */
    public void setData(List<OnLineBean.DataBean> datas) {
        this.data.clear();
        this.data.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params come from it.
        return new Fragment_Online_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_online_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Online_AdapterHolder) holder).showFragment_Online_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * An inner class rather than a static one, so each holder can read the adapter's data list and
     * listener.
     */
    public class Fragment_Online_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.online_image)
        RoundImageView onlineImage;
        @BindView(R.id.online_image_tv)
        TextView onlineImageTv;
        @BindView(R.id.vip_num_tv)
        TextView vipNumTv;
        @BindView(R.id.ag_tv)
        TextView agTv;

        public Fragment_Online_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the four @BindView fields through the generated binding class,
            // which throws if any view id is missing.
            ButterKnife.bind(this, itemView);
        }

        void showFragment_Online_AdapterHolder(int position) {
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(onlineImage);
            onlineImageTv.setText(data.get(position).getNick_name());
            // String concatenation turns the level into text before it is passed to setText.
            vipNumTv.setText(data.get(position).getLevel() + "");
            // Only a sex value of 1 gets the boy icon; every other value, including 0, gets the
            // girl icon.
            if (data.get(position).getSex() == 1) {
                agTv.setBackground(itemView.getResources().getDrawable(R.mipmap.icon_sex_boy));
            } else {
                agTv.setBackground(itemView.getResources().getDrawable(R.mipmap.icon_sex_girl));
            }
            agTv.setText(data.get(position).getAge() + "");
            // A new listener is set on each bind, replacing the one from the row's previous
            // position, so a recycled row reports the position it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onlineOnlcick.Onclick(position);
                }
            });
        }
    }
}
