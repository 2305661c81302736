/*
 * Builds the contacts screen: six fragments in a swipeable pager bound to a sliding tab bar, plus
 * a title action that opens friend selection with a "group" extra. Tab taps and page swipes both
 * call showTab, so the small bar under the current tab follows the page whichever way it changes.
 */
package com.tm.match.view.activity.msg;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.widget.CustomViewPager;
import com.tm.match.view.fragment.main.contacts.Fragment_Attention;
import com.tm.match.view.fragment.main.contacts.Fragment_Blacklist;
import com.tm.match.view.fragment.main.contacts.Fragment_Family;
import com.tm.match.view.fragment.main.contacts.Fragment_Fans;
import com.tm.match.view.fragment.main.contacts.Fragment_Friend;
import com.tm.match.view.fragment.main.contacts.Fragment_Group;

import java.util.ArrayList;

/**
 * 通讯录：好友、关注、粉丝、群聊、家族、黑名单六个标签；右上“发起群聊”打开选择好友（"group"）。
 */
public class Contacts_Activity extends BaseActivity {
    /**
     * Index i titles fragment i, so this order must match the order of the adds in initData. Its
     * length also drives the loop in showTab and the offscreen limit.
     */
    private final String[] names = {"好友", "关注", "粉丝", "群聊", "家族", "黑名单"};
    SlidingTabLayout contacts_tl;

    @Override
    public int addContentView() {
        return R.layout.contacts_activity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("通讯录");
        TextView right = findViewById(R.id.activity_title_include_right_tv);
        right.setText("发起群聊");
        // Passes the string "group" under the key "group".
        right.setOnClickListener(v -> startActivity(new Intent(this, Change_Friend_Actiivty.class).putExtra("group", "group")));
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(Fragment_Friend.newInstance(names[0]));
        fragments.add(Fragment_Attention.newInstance(names[1]));
        fragments.add(Fragment_Fans.newInstance(names[2]));
        fragments.add(Fragment_Group.newInstance(names[3]));
        fragments.add(Fragment_Family.newInstance(names[4]));
        fragments.add(Fragment_Blacklist.newInstance(names[5]));

        CustomViewPager contacts_vp = findViewById(R.id.contacts_vp);
        contacts_tl = findViewById(R.id.contacts_tl);
        // The limit equals the page count, so all six pages stay alive and switching tabs does not
        // recreate their views.
        contacts_vp.setOffscreenPageLimit(names.length);
        contacts_tl.setViewPager(contacts_vp, names, getSupportFragmentManager(), fragments);
        // Tab 0 and its bar are set explicitly because the listeners below only react to later
        // changes.
        contacts_tl.setCurrentTab(0);
        showTab(0);
        contacts_tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Catches page changes from swiping as well as the tab taps above. showTab gives the same
        // result when called twice, so firing from both is harmless.
        contacts_vp.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
    }

    /** 只显示所选标签下的小横条。 */
    private void showTab(int position) {
        for (int i = 0; i < names.length; i++) {
            // Exactly one bar is visible and the rest are GONE. For example, position 3 shows only
            // the fourth tab's bar.
            contacts_tl.getTab_iv(i).setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
    }
}
