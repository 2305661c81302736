/*
 * Hosts four child pages in a view pager driven by a sliding tab layout. The pager and tabs are
 * built in onViewCreated. onResume and becoming visible again both reselect the page held in the
 * static FristNum, and each page change writes FristNum back and moves the tab mark.
 */
package com.tm.match.view.fragment.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.match.R;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.widget.CustomViewPager;
import com.tm.match.view.fragment.main.fristchild.Fragement_About_Play;
import com.tm.match.view.fragment.main.fristchild.Fragment_Frist_Child;
import com.tm.match.view.fragment.main.fristchild.Fragment_SameCity;
import com.tm.match.view.fragment.main.fristchild.Fragment_city;

import java.util.ArrayList;

/**
 * 发现：推荐、服务、同城、约玩几个子页。FristNum 为打开时选中的子页（回到主界面前置 0 即回到第一页），
 * 切换子页时记下当前子页。
 */
public class Fragment_First extends BaseFragment {
    /**
     * Static, so it outlives this fragment and any code can set it before the page is shown again.
     */
    public static int FristNum = 0;

    SlidingTabLayout first_slide_tl;
    CustomViewPager first_child_vp;

    private final String[] names = {"推荐", "服务", "同城", "约玩"};
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    public static Fragment_First newInstance(String from) {
        Fragment_First fragment = new Fragment_First();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_first;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        first_slide_tl = view.findViewById(R.id.first_slide_tl);
        first_child_vp = view.findViewById(R.id.first_child_vp);
        // Cleared first because onViewCreated runs again whenever the view is recreated, and the
        // four fragments must line up with the four names by index.
        mFragments.clear();
        mFragments.add(Fragment_Frist_Child.newInstance(names[0]));
        mFragments.add(Fragment_SameCity.newInstance(names[1]));
        mFragments.add(Fragment_city.newInstance(names[2]));
        mFragments.add(Fragement_About_Play.newInstance(names[3]));
        first_slide_tl.setViewPager(first_child_vp, names, getChildFragmentManager(), mFragments);
        // Keeping FristNum in step with swipes means a later onResume reselects the page the user
        // left, not the page it was opened on.
        first_child_vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                FristNum = position;
                showMark(position);
            }
        });
        showFristNum();
    }

    @Override
    public void onResume() {
        super.onResume();
        showFristNum();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showFristNum();
        }
    }

    /**
     * 选中 FristNum 所指的子页（超出范围时为第一页）。
     */
    private void showFristNum() {
        // Both lifecycle callers reach this method too, so it does nothing until onViewCreated has
        // found the pager.
        if (first_child_vp == null) {
            return;
        }
        // With four pages, FristNum 5 or -1 selects index 0.
        int index = FristNum >= 0 && FristNum < mFragments.size() ? FristNum : 0;
        first_slide_tl.setCurrentTab(index);
        showMark(index);
    }

    /**
     * Shows the tab image under the selected tab and hides it under the other three.
     */
    private void showMark(int position) {
        for (int i = 0; i < names.length; i++) {
            first_slide_tl.getTab_iv(i).setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
    }
}
