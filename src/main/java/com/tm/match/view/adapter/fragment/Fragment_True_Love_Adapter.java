/*
 * Shows a list of rows, each pairing two users with their avatars, names, a gift thumbnail, a room
 * name and a time, and turns taps into profile opens or room entry. setData replaces the whole
 * list and redraws it. onCreateViewHolder inflates a row whose views the holder binds through
 * ButterKnife, and onBindViewHolder hands the position to the holder, which reads every value from
 * the shared data list. Room entry goes out through the RoomListener given to setRoomListener.
 * Profile taps and room taps both need a passing login check first.
 */
package com.tm.match.view.adapter.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.fragment.True_Love_Bean;
import com.tm.match.common.widget.RoundImageView;
import com.tm.match.listener.RoomListener;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.activity.login.Login_Activity;
import com.tm.match.view.popwindows.Micriopone_Password_Popwindows;

import java.util.ArrayList;
import java.util.List;

public class Fragment_True_Love_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives room-entry requests. The row click handler uses it without a null check, so it must
     * be set before any row is tapped.
     */
    RoomListener roomListener;

    public void setRoomListener(RoomListener roomListener) {
        this.roomListener = roomListener;
    }

    /**
     * The adapter's own copy of the rows. setData copies into it, so later changes to the caller's
     * list do not show until setData is called again.
     */
    private List<True_Love_Bean.DataBean> data = new ArrayList<>();

    public void setData(List<True_Love_Bean.DataBean> data) {
        // Clearing before adding makes this a full replacement, and notifyDataSetChanged rebinds
        // the visible rows so their click handlers pick up the new items.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Fragment_True_Love_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_true_love_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only this holder type, whatever the
        // viewType.
        Fragment_True_Love_AdapterHolder true_Love_adapterHolder = (Fragment_True_Love_AdapterHolder) holder;
        true_Love_adapterHolder.showFragment_True_Love_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Fragment_True_Love_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_true_love_right_image)
        RoundImageView chatTrueLoveRightImage;
        @BindView(R.id.chat_true_love_left_image)
        RoundImageView chatTrueLoveLeftImage;
        @BindView(R.id.level_tv)
        TextView levelTv;
        @BindView(R.id.vip_level_tv)
        TextView vipLevelTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.love_gift_iv)
        ImageView loveGiftIv;
        @BindView(R.id.send_gift_time_tv)
        TextView sendGiftTimeTv;
        @BindView(R.id.love_tv)
        TextView loveTv;
        @BindView(R.id.gift_name_tv)
        TextView giftNameTv;
        @BindView(R.id.love_room_name_tv)
        TextView loveRoomNameTv;

        public Fragment_True_Love_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching binding class. The fields stay null
            // until this call.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The click handlers below capture position, so they act on whatever item sits at that
         * index in data when they are tapped.
         */
        void showFragment_True_Love_AdapterHolder(final int position) {
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(chatTrueLoveLeftImage);
            Glide.with(itemView.getContext()).load(data.get(position).getTo_header_img()).into(chatTrueLoveRightImage);
            Glide.with(itemView.getContext()).load(data.get(position).getThumbnail()).into(loveGiftIv);
            // Prefixing an empty string turns the level into a String, so setText cannot treat it
            // as a resource id.
            vipLevelTv.setText("" + data.get(position).getLevel());
            nameTv.setText(data.get(position).getNick_name());
            giftNameTv.setText(data.get(position).getTo_nick_name());
            loveRoomNameTv.setText(data.get(position).getRoom_name());
            sendGiftTimeTv.setText(data.get(position).getFormatTime());
            // noble_id values 1 to 5 each map to a fixed title. Any other value, including 0 or a
            // negative, shows the fallback text.
            if (data.get(position).getNoble_id() == 1) {
                levelTv.setText("藩王");
            } else if (data.get(position).getNoble_id() == 2) {
                levelTv.setText("郡王");
            } else if (data.get(position).getNoble_id() == 3) {
                levelTv.setText("亲王");
            } else if (data.get(position).getNoble_id() == 4) {
                levelTv.setText("皇帝");
            } else if (data.get(position).getNoble_id() == 5) {
                levelTv.setText("上神");
            } else {
                levelTv.setText("暂无");
            }
            /**
             * 右边用户头像
             */
            chatTrueLoveRightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The right avatar opens the profile for getTo_user, passed as a string extra
                    // named user_id. Nothing happens when the login check fails.
                    if (Login_Activity.checkLogin(itemView.getContext())) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).
                                putExtra("user_id", data.get(position).getTo_user() + ""));
                    }
                }
            });
            /**
             * 左边用户头像
             */
            chatTrueLoveLeftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The left avatar opens the profile for getUser_id, using the same user_id
                    // extra.
                    if (Login_Activity.checkLogin(itemView.getContext())) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).
                                putExtra("user_id", data.get(position).getUser_id() + ""));

                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Login_Activity.checkLogin(itemView.getContext())) {
                        // A row enters its room directly unless it is locked (is_lock 1) and also
                        // has power 4; only that case asks for a password first. For example,
                        // is_lock 1 with power 2 enters with an empty password.
                        if (data.get(position).getIs_lock() == 1) {
                            if (data.get(position).getPower() == 4) {//密码
                                Micriopone_Password_Popwindows password_popwindows = new Micriopone_Password_Popwindows(itemView.getContext(), itemView);
                                password_popwindows.setPasswordListener(new Micriopone_Password_Popwindows.PasswordListener() {
                                    @Override
                                    public void Onclick(String password) {
                                        // The typed text must equal the item's password exactly.
                                        // On a match, the room id and password go to the listener
                                        // and the popup closes; otherwise a short toast appears
                                        // and the popup stays open for another try.
                                        if (password.equals(data.get(position).getPassword())) {
                                            roomListener.jinRoom(data.get(position).getRoom_id() + "", password);
                                            password_popwindows.dismiss();
                                        } else {
                                            Toast.makeText(itemView.getContext(), "密码错误", Toast.LENGTH_SHORT).show();

                                        }
                                    }
                                });
                            } else {
                                roomListener.jinRoom(data.get(position).getRoom_id() + "", "");
                            }
                        } else {
                            roomListener.jinRoom(data.get(position).getRoom_id() + "", "");
                        }
                    }
                }
            });

        }
    }
}
