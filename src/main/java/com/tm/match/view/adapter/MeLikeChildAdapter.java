/*
 * Shows the list of liked users as cards in a RecyclerView, one card per row of the MeLikeBean
 * list set through setRows. Binding sets a badge, avatar, shortened name and an age tag styled by
 * sex. It also wires two taps: the card opens that user's profile with its user_id, and the like
 * icon reports the position through LikeChildListener. A row's type picks both the like icon image
 * and which listener method fires, so the two stay in step. setRows only swaps the reference, so
 * the caller refreshes the adapter after calling it.
 */
package com.tm.match.view.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.MeLikeBean;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class MeLikeChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setRows is called.
     */
    private List<MeLikeBean.DataDTO.RowsDTO> rows = new ArrayList<>();
    LikeChildListener likeListener;
    /**
     * Keeps the given list reference without notifying the adapter; a null list would make
     * getItemCount throw.
     */
    public void setRows( List<MeLikeBean.DataDTO.RowsDTO> rows) {
        this.rows = rows;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LikeChildAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.likechildadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LikeChildAdapterHolder) holder).showLikeChildAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class LikeChildAdapterHolder extends RecyclerView.ViewHolder {
        ImageView vip_iv,iv1_iv;
        ImageView head_iv;
        ImageView bc_iv,like_iv;
        TextView name_tv;
        TextView ageTv;
        public LikeChildAdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            bc_iv = itemView.findViewById(R.id.bc_iv);
            vip_iv = itemView.findViewById(R.id.vip_iv);
            iv1_iv = itemView.findViewById(R.id.iv1_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            ageTv = itemView.findViewById(R.id.age_tv);
            like_iv = itemView.findViewById(R.id.like_iv);
        }

        void showLikeChildAdapterHolder(int position) {
            // Visibility is reset first because holders are reused, and an earlier female row may
            // have hidden the badge.
            vip_iv.setVisibility(View.VISIBLE);
            // coin_sort 5 picks the svip badge, any other nonzero value the mine_vip1 badge, and 0
            // the pay icon; for example, 3 gives mine_vip1.
            if (rows.get(position).getCoin_sort() == 5) {
                vip_iv.setImageResource(R.mipmap.svip_icon);
            } else if (rows.get(position).getCoin_sort() != 0) {
                vip_iv.setImageResource(R.mipmap.mine_vip1);
            } else {
                vip_iv.setImageResource(R.mipmap.pay_icon);
            }
            // For women the badge shows the verified mark instead of the membership level
            if (rows.get(position).getSex() == 2) {

                // A verified woman (is_real 1) gets the nvzricon badge; otherwise the badge is
                // hidden, whatever coin_sort chose above.
                if (rows.get(position).getIs_real() == 1) {
                    vip_iv.setImageResource(R.mipmap.nvzricon);
                } else {
                    vip_iv.setVisibility(View.GONE);
                }
            }
            // The handler captures the bound position, so the profile opened is that of the row at
            // bind time.
            itemView.setOnClickListener(v -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", rows.get(position).getUser_id()));
            });
            bc_iv.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), rows.get(position).getHeader_img(), head_iv, 18);
            // Names longer than three characters are cut to their first two plus "..", so "Alexa"
            // shows "Al.."; names of three or fewer characters are shown whole.
            name_tv.setText(rows.get(position).getNick_name().length() > 3 ? rows.get(position).getNick_name().substring(0, 2) + ".." : rows.get(position).getNick_name());
            name_tv.setVisibility(View.VISIBLE);
            ageTv.setVisibility(View.VISIBLE);
            iv1_iv.setVisibility(View.GONE);

            // Sex 1 gets the male icon and border; every other value, including 0, falls to the
            // female style.
            if (rows.get(position).getSex() == 1) {
                Drawable drawable1 = itemView.getResources().getDrawable(R.mipmap.nan);
                // setCompoundDrawables draws nothing without bounds, so the drawable is sized to
                // its intrinsic width and minimum height.
                drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getMinimumHeight());
                ageTv.setCompoundDrawables(drawable1, null, null, null);
                ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));
            } else {
                Drawable drawable1 = itemView.getResources().getDrawable(R.mipmap.nv);
                drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getMinimumHeight());
                ageTv.setCompoundDrawables(drawable1, null, null, null);
                ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));
            }
            ageTv.setText("" + rows.get(position).getAge());
           // setLikeListener must have been called before any tap, because likeListener is used
           // here without a null check.
           like_iv.setOnClickListener(v -> {
                if (rows.get(position).getType() == 1) {
                    likeListener.StartOnclick(position);
                } else {
                    likeListener.Onclick(position);
                }
            });
            // Type 1 shows the quliaot image and every other type the dengdaiduifangxihuan image,
            // matching the listener choice above.
            if(rows.get(position).getType()==1) {
                like_iv.setImageResource(R.mipmap.quliaot);
            }else{
                like_iv.setImageResource(R.mipmap.dengdaiduifangxihuan);
            }
        }
    }

    public void setLikeListener(LikeChildListener likeListener) {
        this.likeListener = likeListener;
    }

    /**
     * Callback for like-icon taps: StartOnclick receives positions of type 1 rows, and Onclick
     * receives all others.
     */
    public interface LikeChildListener {
        void Onclick(int position);
        void StartOnclick(int position);
    }
}
