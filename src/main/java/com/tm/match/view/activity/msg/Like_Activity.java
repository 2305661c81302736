/*
 * Shows a two-tab likes screen: the two fragments sit in a pager bound to a sliding tab bar.
 * showTab keeps exactly one tab's bar visible, whether the page changes by tap or by swipe.
 */
package com.tm.match.view.activity.msg;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.widget.CustomViewPager;
import com.tm.match.view.fragment.main.LikeTwoFragment;
import com.tm.match.view.fragment.main.usermanagement.LikeFragment;

import java.util.ArrayList;

/**
 * 喜欢：“喜欢我的”（LikeFragment）和“我喜欢的”（LikeTwoFragment）两个标签。
 */
public class Like_Activity extends BaseActivity {
    /**
     * Index i titles fragment i, so this order must match the fragment adds below.
     */
    private final String[] names = {"喜欢我的", "我喜欢的"};
    SlidingTabLayout like_tl;

    @Override
    public int addContentView() {
        return R.layout.like_activity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("喜欢");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(LikeFragment.newInstance(names[0]));
        fragments.add(LikeTwoFragment.newInstance(names[1]));

        CustomViewPager like_vp = findViewById(R.id.like_vp);
        like_tl = findViewById(R.id.like_tl);
        // The limit equals the page count, so both pages stay alive across tab switches.
        like_vp.setOffscreenPageLimit(names.length);
        like_tl.setViewPager(like_vp, names, getSupportFragmentManager(), fragments);
        like_tl.setCurrentTab(0);
        // The first tab's bar is shown explicitly because the listeners only react to later
        // changes.
        showTab(0);
        like_tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Covers swipes as well as taps. A double call to showTab yields the same state.
        like_vp.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
    }

    /** 只显示所选标签下的小横条。 */
    private void showTab(int position) {
        for (int i = 0; i < names.length; i++) {
            // For example, position 1 shows only the second tab's bar.
            like_tl.getTab_iv(i).setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
    }
}
