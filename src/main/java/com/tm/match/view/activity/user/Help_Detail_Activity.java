/*
 * Shows the help detail screen. It supplies the layout, calls the base class's
 * darkImmerseFontColor before setting the title text, and finishes when the left title image is
 * tapped.
 */
package com.tm.match.view.activity.user;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;

/**
 * 帮助-detail
 */
public class Help_Detail_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("帮助");
    }

    @Override
    public int addContentView() {
        return R.layout.activity_help_detail;
    }


    /**
     * Only the left title image is registered, so the switch has a single case and any tap on it
     * ends the activity.
     */
    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }
}
