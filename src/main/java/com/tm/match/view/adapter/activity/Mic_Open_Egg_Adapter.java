/*
 * Shows a list of opened items, each with a Glide-loaded image, a name and a count.
 * setOpenedBeanList copies the given list into the adapter's own list and refreshes. Each bind
 * fills one holder from the OpenedBean at its position.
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
import com.tm.match.bean.activity.OpenedBean;
import com.tm.match.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class Mic_Open_Egg_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OpenedBean> openedBeanList = new ArrayList<>();

    public void setOpenedBeanList(List<OpenedBean> openedBeanList) {
        this.openedBeanList.clear();
        this.openedBeanList.addAll(openedBeanList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.mic_open_egg_adapter, parent, false);

        return new Mic_Open_Egg_AdapterHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Mic_Open_Egg_AdapterHolder mic_open_egg_adapterHolder = (Mic_Open_Egg_AdapterHolder) holder;
        mic_open_egg_adapterHolder.showMic_Open_Egg_AdapterHolder(openedBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        return openedBeanList.size();
    }

    public class Mic_Open_Egg_AdapterHolder extends RecyclerView.ViewHolder {
        TextView gift_name_tv;
        TextView gift_num_tv;
        ImageView gift_iv;

        /**
         * Views are looked up by id once when the holder is created, without ButterKnife, and are
         * reused on every later bind.
         */
        public Mic_Open_Egg_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            gift_name_tv = itemView.findViewById(R.id.gift_name_tv);
            gift_num_tv = itemView.findViewById(R.id.gift_num_tv);
            gift_iv = itemView.findViewById(R.id.gift_iv);

        }

        void showMic_Open_Egg_AdapterHolder(OpenedBean openedBean) {
            // Binding returns early unless Tools.isMainThread reports true, so the row keeps
            // whatever image and texts it showed before.
            if (!Tools.isMainThread()) {
                return;
            }
            // getImg is handed straight to Glide, which loads it asynchronously into gift_iv.
            Glide.with(itemView.getContext()).load(openedBean.getImg()).into(gift_iv);
            gift_name_tv.setText(openedBean.getName());
            // A zero count hides the count view with GONE, so it takes no space. Any other value,
            // negative included, is shown as plain digits; for example 3 shows "3".
            if (openedBean.getNum() != 0) {
                gift_num_tv.setVisibility(View.VISIBLE);
                gift_num_tv.setText("" + openedBean.getNum());
            } else {
                gift_num_tv.setVisibility(View.GONE);
            }

        }
    }
}
