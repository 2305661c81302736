/*
 * Fills a grid of video covers for the user settings screen. setVod replaces the adapter's list
 * and redraws everything. Each bind loads the cover image and resizes the play icon, the cover and
 * its background. Those sizes come from the screen width and from whether the list holds more than
 * three videos. Tapping a row opens Big_vidoe_Activity with the full list and that row's index.
 */
package com.tm.match.view.adapter.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.match.R;
import com.tm.match.bean.login.SettingUserInfo;
import com.tm.match.textpic.ScreenUtil;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.view.activity.home.Big_vidoe_Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户设置
 */
public class UserSetting_Video_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list, filled by copying in setVod, so later changes to the caller's list
     * do not reach the rows until setVod runs again.
     */
    private ArrayList<SettingUserInfo.VodBean>vod=new ArrayList<>();
    /**
     * Clears before copying, so repeated calls replace the list rather than append to it.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setVod(List<SettingUserInfo.VodBean>vod){
        this.vod.clear();
        this.vod.addAll(vod);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, since RecyclerView adds
        // the row itself.
        return new UserSetting_Video_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.usersetting_video_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((UserSetting_Video_AdapterHolder)holder).showUserSetting_Video_AdapterHolder(vod.get(position),position);
    }

    @Override
    public int getItemCount() {
        return vod.size();
    }
    public class UserSetting_Video_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover_image)
        ImageView cover_image;
        @BindView(R.id.play_iv)
        ImageView play_iv;
        @BindView(R.id.cover_bc_image)
        ImageView cover_bc_image;
        @BindView(R.id.video_num_tv)
        TextView video_num_tv;
        public UserSetting_Video_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Runs on every bind, including recycled holders. The sizes are set again each time, so a
         * holder reused after the list size changes picks up the new branch.
         */
        void showUserSetting_Video_AdapterHolder(SettingUserInfo.VodBean vodBean, final int position){
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),vodBean.getImg(),cover_image,18);
            // The branch depends on the size of the whole list, not on this row. With more than
            // three videos, every row switches to the smaller sizes at the same moment.
            if (vod.size()>3){

                ViewGroup.LayoutParams play_iv_params = play_iv.getLayoutParams();
                play_iv_params.width=ScreenUtil.getScreenWidthPix(itemView.getContext())/3-60;
                play_iv_params.height=ScreenUtil.getScreenWidthPix(itemView.getContext())/3-60;
                play_iv.setLayoutParams(play_iv_params);

                ViewGroup.LayoutParams cover_image_params = cover_image.getLayoutParams();
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.gd);
                // The cover and background sides subtract the gd drawable's minimum width before
                // dividing by three. For a 1080 width and a 60-wide drawable that is (1080 − 60) /
                // 3 − 55 = 285, while the play icon is 1080 / 3 − 60 = 300.
                cover_image_params.width=(ScreenUtil.getScreenWidthPix(itemView.getContext())-drawable.getMinimumWidth())/3-55;
                cover_image_params.height=(ScreenUtil.getScreenWidthPix(itemView.getContext())-drawable.getMinimumWidth())/3-55;
                cover_image.setLayoutParams(cover_image_params);

                ViewGroup.LayoutParams cover_bc_image_params = cover_bc_image.getLayoutParams();
                Drawable drawable1 = itemView.getResources().getDrawable(R.mipmap.gd);
                cover_bc_image_params.width=(ScreenUtil.getScreenWidthPix(itemView.getContext())-drawable1.getMinimumWidth())/3-55;
                cover_bc_image_params.height=(ScreenUtil.getScreenWidthPix(itemView.getContext())-drawable1.getMinimumWidth())/3-55;
                cover_bc_image.setLayoutParams(cover_bc_image_params);
            }else {
                ViewGroup.LayoutParams play_iv_params = play_iv.getLayoutParams();
                play_iv_params.width=ScreenUtil.getScreenWidthPix(itemView.getContext())/3-50;
                play_iv_params.height=ScreenUtil.getScreenWidthPix(itemView.getContext())/3-50;
                play_iv.setLayoutParams(play_iv_params);

                ViewGroup.LayoutParams cover_image_params = cover_image.getLayoutParams();
                cover_image_params.width=ScreenUtil.getScreenWidthPix(itemView.getContext())/3-50;
                cover_image_params.height=ScreenUtil.getScreenWidthPix(itemView.getContext())/3-50;
                cover_image.setLayoutParams(cover_image_params);

                ViewGroup.LayoutParams cover_bc_image_params = cover_bc_image.getLayoutParams();
                cover_bc_image_params.width=ScreenUtil.getScreenWidthPix(itemView.getContext())/3-50;
                cover_bc_image_params.height=ScreenUtil.getScreenWidthPix(itemView.getContext())/3-50;
                cover_bc_image.setLayoutParams(cover_bc_image_params);
            }

            // Passes the whole list under "vod" and the bind-time position under "position", so
            // the opened screen can start at this item and move through the others.
            itemView.setOnClickListener(v -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_vidoe_Activity.class)
                        .putExtra("vod",vod)
                        .putExtra("position",position));

            });
        }
    }

    SettingInterface settingInterface;

    public void setSettingInterface(SettingInterface settingInterface) {
        this.settingInterface = settingInterface;
    }

    public interface SettingInterface{
        void Onclick(String key,String value,int extras);
    }
}
