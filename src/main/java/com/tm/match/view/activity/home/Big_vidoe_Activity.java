/*
 * Shows a swipeable pager of video players, one per VodBean in the "vod" extra, starting at the
 * "position" extra. Each page inflates activity_player, hides its close icon and wires an
 * IjkVideoView to a StandardVideoController whose thumbnail Glide loads. The position field tracks
 * the page whose player is stopped next: the scroll listener stops that page and then records the
 * newly reported one, and onDestroy stops the page last recorded.
 */
package com.tm.match.view.activity.home;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.tm.match.R;
import com.tm.match.bean.login.SettingUserInfo;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.view.adapter.activity.BigViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class Big_vidoe_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.big_pager)
    ViewPager viewPager;
    @BindView(R.id.include_layout)
    RelativeLayout includeLayout;
    /**
     * Index of the page whose player the next scroll or onDestroy stops. It starts from the intent
     * and is updated on every scroll callback.
     */
    private int position=0;
    /**
     * Holds the inflated pages in list order, so an index maps directly to its player view.
     */
    private List<View> datas;
    private ArrayList<SettingUserInfo.VodBean> vod;
    @Override
    public void initData() {
        darkImmerseFontColor();
        includeLayout.setBackgroundColor(Color.parseColor("#323232"));
        // The "vod" extra is required, because the loop below iterates it.
        vod = (ArrayList<SettingUserInfo.VodBean>) getIntent().getSerializableExtra("vod");
        position=getIntent().getIntExtra("position",0);
        activityTitleIncludeCenterTv.setText("视频");
         datas=new ArrayList<>();
         for (SettingUserInfo.VodBean bean:vod){
             // Inflated without a parent, because the pager adapter adds each page later.
             View inflate = LayoutInflater.from(this).inflate(R.layout.activity_player, null, false);
             final IjkVideoView ijkVideoView = inflate.findViewById(R.id.play_player);
             ImageView close_iv = inflate.findViewById(R.id.close_iv);
             // Leaving the page is handled by the title-bar back icon instead of this close icon.
             close_iv.setVisibility(View.GONE);
             StandardVideoController standardVideoController = new StandardVideoController(Big_vidoe_Activity.this);
             PlayerConfig playerConfig = new PlayerConfig.Builder()
                     .addToPlayerManager()
                     .build();
             // The thumbnail is loaded from the play URL itself, with white shown while loading
             // and on error.
             Glide.with(Big_vidoe_Activity.this)
                     .applyDefaultRequestOptions(
                             new RequestOptions()
                                     .placeholder(android.R.color.white)
                                     .error(android.R.color.white)
                     )
                     .load(bean.getPlay_url())
                     .into(standardVideoController.getThumb());
             ijkVideoView.setPlayerConfig(playerConfig);
             ijkVideoView.setUrl(bean.getPlay_url());
             ijkVideoView.setTitle("");
             ijkVideoView.setVideoController(standardVideoController);
             datas.add(inflate);
         }
        BigViewAdapter adapter=new BigViewAdapter(datas);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        activityTitleIncludeCenterTv.setText(position+1+"/"+vod.size());
        // This screen uses addOnPageChangeListener, unlike the image screen's
        // setOnPageChangeListener.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Stops the player of the page at the stored index, then stores the reported
                // position. For example, swiping from page 0 to page 1 stops page 0 and records
                // the position the pager reports, while the title shows that position plus 1.
                activityTitleIncludeCenterTv.setText(position+1+"/"+vod.size());
                //变化的时候让视频停止播放
                View v= datas.get(Big_vidoe_Activity.this.position);
                IjkVideoView view = v.findViewById(R.id.play_player);
                view.stopPlayback();
                Big_vidoe_Activity.this.position=position;
            }
            @Override
            public void onPageSelected(int position) {

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player on the page last recorded by the scroll listener, or on the start page
        // if no scroll happened.
        View v= datas.get(position);
        IjkVideoView view = v.findViewById(R.id.play_player);
        view.stopPlayback();
    }

    @Override
    public int addContentView() {
        // Uses the same layout as the image gallery, which supplies big_pager and include_layout.
        return R.layout.activity_big_image;
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                Big_vidoe_Activity.this.finish();
                break;
        }
    }
}
