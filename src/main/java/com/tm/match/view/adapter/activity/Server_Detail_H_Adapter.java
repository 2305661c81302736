/*
 * Shows a list of reviews in a RecyclerView, one row per entry of the list last passed to setData.
 * Each row is inflated from a fixed layout, its views are bound into the inner holder, and the
 * holder fills them from the entry at its position: avatar image, nickname, time, score, gift with
 * count, and text. Tapping the avatar opens a user profile screen with the entry's user id, except
 * for one fixed nickname.
 */
package com.tm.match.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.home.Detail_Bean;
import com.tm.match.common.widget.RoundImageView;
import com.tm.match.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class Server_Detail_H_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter: setData copies entries into it rather than keeping the caller's list.
     */
    private List<Detail_Bean.DataBean> data = new ArrayList<>();

    /**
     * Replaces the whole contents and redraws every row. An empty list shows no rows, and a null
     * list throws from addAll.
     */
    public void setData(List<Detail_Bean.DataBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Server_Detail_H_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_server_detail_h, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Server_Detail_H_AdapterHolder viewHolder = (Server_Detail_H_AdapterHolder) holder;
        viewHolder.showServer_Detail_H_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Server_Detail_H_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.server_comment_image)
        RoundImageView serverCommentImage;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.server_h_rb)
        RatingBar serverHRb;
        @BindView(R.id.gift_tv)
        TextView giftTv;
        @BindView(R.id.label_rv)
        RecyclerView label_rv;
        @BindView(R.id.comment_detail_tv)
        TextView commentDetailTv;

        public Server_Detail_H_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showServer_Detail_H_AdapterHolder(int position) {
            // The holder is an inner class, so it reads the adapter's data list directly by
            // position.
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(serverCommentImage);
            nameTv.setText("" + data.get(position).getNick_name());
            timeTv.setText("" + data.get(position).getFormatTime());
            serverHRb.setRating(data.get(position).getScore());
            // Joins gift name and count with a literal x and no spaces, for example name Rose and
            // count 3 give Rosex3.
            giftTv.setText(data.get(position).getGift_name() + "x" + data.get(position).getNum());
            // A new listener replaces the previous one each time the row is bound, so a recycled
            // holder acts on the position it was last bound to.
            serverCommentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // anonymous reviewers have no profile to open
                    if (!"匿名用户".equals(data.get(position).getNick_name())) {
                        // The user id is turned into a string before it is put into the extra
                        // under the key user_id.
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", "" + data.get(position).getUser_id()));
                    }
                }
            });
            commentDetailTv.setText(data.get(position).getContent());
        }
    }
}
