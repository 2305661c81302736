/*
 * Shows a ranked list of guard entries in a RecyclerView, one row per entry, pairing a giver on
 * the left with a receiver on the right. setData replaces the adapter's own list and redraws.
 * onCreateViewHolder inflates a row whose fields ButterKnife fills. onBindViewHolder hands the
 * position to the holder, which reads that entry from the shared data list and fills every view.
 * Tapping either avatar opens a user page, after a login check.
 */
package com.tm.match.view.adapter.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.fragment.Guard_ListBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.widget.RoundImageView;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.activity.login.Login_Activity;
import com.tm.match.view.activity.user.UserSetting_activity;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Guard_Adapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter and never null; the holder's bind method and click listeners read it by
     * index.
     */
    private List<Guard_ListBean.DataBean> data=new ArrayList<>();
    /**
     * Copies the entries into the adapter's own list, so later edits to the caller's list are not
     * seen until the next call. A null argument makes addAll throw after the old rows are already
     * cleared.
     */
    public void setData(List<Guard_ListBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The third argument of inflate is false, so RecyclerView attaches the row itself while
        // the parent still supplies layout params.
        return new Fragment_Guard_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_guard_adapter,parent,false));
    }
    /**
     * Every row uses the same holder type, so the cast always succeeds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Guard_AdapterHolder)holder).showFragment_Guard_AdapterHolder(position);
    }
    @Override
    public int getItemCount() {
        // RecyclerView only asks for positions below this count, which keeps data.get(position) in
        // range during binding.
        return data.size();
    }
    /**
     * An inner, non-static class, so bind code and listeners can read the enclosing adapter's data
     * list directly.
     */
    public class Fragment_Guard_AdapterHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.chat_true_love_right_image)
        RoundImageView chatTrueLoveRightImage;
        @BindView(R.id.ranking_iv)
        ImageView rankingIv;
        @BindView(R.id.ranking_tv)
        TextView rankingTv;
        @BindView(R.id.ranking_layout)
        RelativeLayout rankingLayout;
        @BindView(R.id.chat_true_love_left_image)
        RoundImageView chatTrueLoveLeftImage;
        @BindView(R.id.level_tv)
        TextView levelTv;
        @BindView(R.id.vip_level_tv)
        TextView vipLevelTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.gift_num_tv)
        TextView giftNumTv;
        @BindView(R.id.love_tv)
        TextView loveTv;
        @BindView(R.id.gift_name_tv)
        TextView giftNameTv;
        @BindView(R.id.love_room_name_tv)
        TextView loveRoomNameTv;
        public Fragment_Guard_AdapterHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class. The views must
            // exist in the row before any bind happens.
            ButterKnife.bind(this,itemView);
        }
        /**
         * Resets every view it touches on each call, because a recycled row still holds the
         * previous entry's state. For example, the ranking image and text visibilities are both
         * set in every branch.
         */
        void showFragment_Guard_AdapterHolder(int position){
            // The first three positions show a medal image; later ones show a number instead.
            if (position == 0) {
                rankingIv.setVisibility(View.VISIBLE);
                rankingTv.setVisibility(View.GONE);
                rankingIv.setImageResource(R.mipmap.img_first);
            } else if (position == 1) {
                rankingIv.setVisibility(View.VISIBLE);
                rankingTv.setVisibility(View.GONE);
                rankingIv.setImageResource(R.mipmap.img_second);
            } else if (position == 2) {
                rankingIv.setVisibility(View.VISIBLE);
                rankingTv.setVisibility(View.GONE);
                rankingIv.setImageResource(R.mipmap.img_third);
            } else {
                rankingIv.setVisibility(View.GONE);
                rankingTv.setVisibility(View.VISIBLE);
                // The rank is one-based. For example, position 3 shows "4".
                rankingTv.setText((position + 1) + "");
            }
            //守护等级 1藩王 2郡王 3亲王 4皇帝 5上神
            if(data.get(position).getNoble_id() == 1){
                levelTv.setText("藩王");
            }else if (data.get(position).getNoble_id() == 2){
                levelTv.setText("郡王");
            }else if (data.get(position).getNoble_id() == 3){
                levelTv.setText("亲王");
            }else if (data.get(position).getNoble_id() == 4){
                levelTv.setText("皇帝");
            }else if (data.get(position).getNoble_id() == 5){
                levelTv.setText("上神");
            }else {
                levelTv.setText("暂无");
            }
            vipLevelTv.setText(data.get(position).getLevel()+"");
            // %.0f rounds half up with no decimals. A total of 12.5 shows as "13", and 12.4 shows
            // as "12".
            String giftNum = String.format("%.0f", data.get(position).getTotal());
            giftNumTv.setText(giftNum+"钻");
            nameTv.setText(data.get(position).getNick_name());
            giftNameTv.setText(data.get(position).getTo_nick_name());
            // This view is hidden on every row.
            loveRoomNameTv.setVisibility(View.GONE);
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(chatTrueLoveLeftImage);
            Glide.with(itemView.getContext()).load(data.get(position).getTo_header_img()).into(chatTrueLoveRightImage);
            // A new listener replaces the old one on each bind. It captures this bind's position
            // and looks up the entry when the tap happens.
            chatTrueLoveRightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Login_Activity.checkLogin(itemView.getContext())){
                        // Compares the first 8 characters of the stored token with the row's
                        // to_user to tell whether the receiver is the current user. The stored
                        // token must be at least 8 characters long, or substring throws.
                        String userId = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                        // If the receiver is the current user, their own settings screen opens.
                        // Otherwise the receiver's profile opens, with to_user passed as the
                        // user_id extra.
                        if (userId.equals(data.get(position).getTo_user())) {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserSetting_activity.class));
                        } else {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(position).getTo_user()+""));
                        }
                    }
                }
            });
            // Mirrors the right-image listener, but for the giver on the left, using the entry's
            // user_id instead of to_user.
            chatTrueLoveLeftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Login_Activity.checkLogin(itemView.getContext())){
                        // Uses the same token prefix as the current-user id check as the
                        // right-image listener.
                        String userId = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                        if (userId.equals(data.get(position).getUser_id())) {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserSetting_activity.class));
                        } else {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(position).getUser_id()+""));
                        }
                    }
                }
            });
        }
    }
}
