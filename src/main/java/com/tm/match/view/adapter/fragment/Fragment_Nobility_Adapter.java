/*
 * Shows a list of nobility members in a RecyclerView. setData replaces the adapter's own list and
 * redraws every row. Each holder draws one entry: avatar, nickname, status and sign text. It then
 * maps noble_id values 1 to 5 to a title label and badge image, and any other value to a fallback
 * label and badge. Tapping a row opens UserInfoActivity with the member's user_id, but only when
 * Login_Activity.checkLogin returns true.
 */
package com.tm.match.view.adapter.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.fragment.NobilityBean;
import com.tm.match.common.widget.RoundImageView;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.activity.login.Login_Activity;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Nobility_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. setData copies the caller's elements into it, so later changes
     * to the caller's list are not shown until setData is called again.
     */
    private List<NobilityBean.DataBean> data = new ArrayList<>();

    /**
     * Clears the list first and then adds the new items, so each call replaces the contents rather
     * than appending. notifyDataSetChanged makes every visible row rebind.
     */
    public void setData(List<NobilityBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent gives the row its layout params. false leaves attaching the row to the
        // RecyclerView.
        return new Fragment_Nobility_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_nobility_adapter,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Nobility_AdapterHolder) holder).showFragment_Nobility_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // The list size limits the positions that are bound, so data.get(position) stays in range.
        return data.size();
    }

    /**
     * This is an inner, non-static class, so binding can read the adapter's data list directly.
     */
    public class Fragment_Nobility_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nobility_image)
        RoundImageView nobilityImage;
        @BindView(R.id.nobility_name_tv)
        TextView nobilityNameTv;
        @BindView(R.id.v_class_tv)
        TextView levelTv;
        @BindView(R.id.sign_tv)
        TextView signTv;
        @BindView(R.id.online_tv)
        TextView onlineTv;
        @BindView(R.id.member_rv_image)
        ImageView memberRvImage;

        public Fragment_Nobility_AdapterHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the matching _ViewBinding class, which fills the @BindView
            // fields below.
            ButterKnife.bind(this, itemView);
        }


        void showFragment_Nobility_AdapterHolder(int position) {
            // Glide loads the header image URL asynchronously into the round image view.
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(nobilityImage);
            nobilityNameTv.setText(data.get(position).getNick_name());
            onlineTv.setText(data.get(position).getStatus());
            signTv.setText(data.get(position).getSign());
            // Each branch sets both the label and the badge, so a recycled row never keeps the
            // previous entry's badge. For example, noble_id 3 takes the third branch and loads
            // img_qw, while 0 or 6 falls through to the last else and loads img_zw.
            if (data.get(position).getNoble_id() == 1) {
                levelTv.setText("藩王");
                Glide.with(itemView.getContext()).load(R.mipmap.img_pw).into(memberRvImage);
            } else if (data.get(position).getNoble_id() == 2) {
                levelTv.setText("郡王");
                Glide.with(itemView.getContext()).load(R.mipmap.img_jw).into(memberRvImage);
            } else if (data.get(position).getNoble_id() == 3) {
                levelTv.setText("亲王");
                Glide.with(itemView.getContext()).load(R.mipmap.img_qw).into(memberRvImage);
            } else if (data.get(position).getNoble_id() == 4) {
                levelTv.setText("皇帝");
                Glide.with(itemView.getContext()).load(R.mipmap.img_hd).into(memberRvImage);
            } else if (data.get(position).getNoble_id() == 5) {
                levelTv.setText("上神");
                Glide.with(itemView.getContext()).load(R.mipmap.img_god).into(memberRvImage);
            } else {
                levelTv.setText("暂无");
                Glide.with(itemView.getContext()).load(R.mipmap.img_zw).into(memberRvImage);
            }
            // Each bind sets a new listener, which replaces the one from the entry this recycled
            // view showed before. The listener uses the position passed to this bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user_id is prefixed with "" so it is sent as a String extra under the
                    // key "user_id".
                    if (Login_Activity.checkLogin(itemView.getContext())) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", "" + data.get(position).getUser_id()));
                    }
                }
            });
        }
    }

}
