/*
 * Builds the six user-management fragments from the intent extras and hands them, with a matching
 * titles array, to the sliding tab layout over manage_vp.
 */
package com.tm.match.view.activity.home;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.widget.CustomViewPager;
import com.tm.match.view.fragment.main.usermanagement.Fragment_Banned;
import com.tm.match.view.fragment.main.usermanagement.Fragment_Online;
import com.tm.match.view.fragment.main.usermanagement.Fragment_Reward;
import com.tm.match.view.fragment.main.usermanagement.Fragment_Shutup;
import com.tm.match.view.fragment.main.usermanagement.Frament_Log;
import com.tm.match.view.fragment.main.usermanagement.Framgent_Manage;

import java.util.ArrayList;

/**
 * 房间用户管理：在线、管理员、封禁、禁言、日志、打赏六个标签页。extras："from" 房间 id，"power" 自己在房间里的
 * 权限（1 房主，2/3 管理员，4 普通用户），"roomType" 房间类型。
 */
public class Room_Manage_Activity extends BaseActivity {

    @Override
    public int addContentView() {
        return R.layout.room_manage_activity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("用户管理");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        String from = getIntent().getStringExtra("from");
        // Missing extras fall back to power 4 and room type 1; from is null when the room id extra
        // is absent.
        int power = getIntent().getIntExtra("power", 4);
        int roomType = getIntent().getIntExtra("roomType", 1);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Only Fragment_Online and Framgent_Manage receive power; Fragment_Banned and
        // Fragment_Shutup get roomType, and Frament_Log and Fragment_Reward get only the room id.
        fragments.add(Fragment_Online.newInstance(from, power, roomType));
        fragments.add(Framgent_Manage.newInstance(from, power, roomType));
        fragments.add(Fragment_Banned.newInstance(from, roomType));
        fragments.add(Fragment_Shutup.newInstance(from, roomType));
        fragments.add(Frament_Log.newInstance(from));
        fragments.add(Fragment_Reward.newInstance(from));
        // Titles pair with fragments by index, so the two must keep the same order and length.
        String[] titles = {"在线", "管理员", "封禁", "禁言", "日志", "打赏"};
        CustomViewPager manage_vp = findViewById(R.id.manage_vp);
        ((SlidingTabLayout) findViewById(R.id.manage_tl)).setViewPager(manage_vp, titles, this, fragments);
    }
}
