/*
 * Shows a swipeable full-screen gallery of the ImgsBean list passed in the intent, with one
 * ZoomImageView per image. It opens on the entry whose bid equals 1, and the title shows
 * "current/total". The back icon closes the screen.
 */
package com.tm.match.view.activity.home;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.login.ImgsBean;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.utils.Tools;
import com.tm.match.utils.ZoomImageView;
import com.tm.match.view.adapter.activity.BigViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class Big_Image_Activity extends BaseActivity {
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
    ArrayList<ImgsBean> imgsBean;
    @BindView(R.id.include_layout)
    RelativeLayout include_layout;
    /**
     * Start page index. If several entries have bid 1 the last one wins, and if none does the
     * gallery opens on the first image.
     */
    private int  position=0;
    @Override
    public void initData() {
     darkImmerseFontColor();
     include_layout.setBackgroundColor(Color.parseColor("#323232"));
        // The "ImgsBean" extra must be present as an ArrayList<ImgsBean>, because the loop below
        // reads its size.
        imgsBean= (ArrayList<ImgsBean>) getIntent().getSerializableExtra("ImgsBean");
        activityTitleIncludeCenterTv.setText("图片");
        List<View> list=new ArrayList<>();
        for (int i=0;i<imgsBean.size();i++){
            if (imgsBean.get(i).getBid()==1){
                position=i;
            }
            ZoomImageView  view=new ZoomImageView(this);
            // Prefers the original image URL and falls back to the regular image when it is empty.
            if (!Tools.isEmpty(imgsBean.get(i).getOriginal_img())){
                Glide.with(this).load(imgsBean.get(i).getOriginal_img()).into(view);
            }else {
                //没有原图就拿默认的图
                Glide.with(this).load(imgsBean.get(i).getImg()).into(view);
            }

            list.add(view);
        }
        BigViewAdapter adapter=new BigViewAdapter(list);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // The title is 1-based; for example, a start index of 2 among 5 images shows "3/5".
        activityTitleIncludeCenterTv.setText(position+1+"/"+imgsBean.size());
        // Only onPageScrolled does any work; it refreshes the counter with the position the pager
        // reports while scrolling.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                activityTitleIncludeCenterTv.setText(position+1+"/"+imgsBean.size());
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
    public int addContentView() {
        return R.layout.activity_big_image;
    }

    /**
     * The back icon finishes this screen.
     */
    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                Big_Image_Activity.this.finish();
                break;
        }
    }
}
