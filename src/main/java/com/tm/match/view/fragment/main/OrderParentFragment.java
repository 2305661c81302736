/*
 * Builds a tabbed pager whose tabs depend on stored preferences. A latest-registrations tab always
 * comes first; when is_mkf is non-zero, a second tab titled by sex and a skills tab are added, and
 * the pager opens on the second tab. For logged-in users, moving to tab 0 or tab 2 with is_pay at
 * 0 creates a WalkPopWiondow, whose listener sends the user back to tab 1. With is_pay set, that
 * tab's fragment refreshes instead. The same gate runs from page selection and from tab taps that
 * the pager has not yet followed.
 */
package com.tm.match.view.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tm.match.R;
import com.tm.match.common.AppContext;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.widget.CustomViewPager;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.login.Login_Activity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.fragment.main.order.NewRegisterFragment;
import com.tm.match.view.fragment.main.order.NewSkillFragment;
import com.tm.match.view.fragment.main.order.SendOrderFragment;
import com.tm.match.view.popwindows.WalkPopWiondow;

import java.util.ArrayList;
import java.util.List;

public class OrderParentFragment extends BaseFragment {
    Activity activity;
    @BindView(R.id._slide_tl)
    SlidingTabLayout fragmentSlideTl;
    @BindView(R.id.order_vp)
    CustomViewPager firstVp;
    /**
     * Tab titles in order. Index i must match mFragments index i, because titles and pages are
     * paired by position and the listeners cast fragments by position.
     */
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Read with default 2: a value of 2 gives the second tab one title, any other value gives the
     * other title.
     */
    int sex ;
    @BindView(R.id.order_parent_layout)
    LinearLayout order_parent_layout;
    @Override
    public int getContentViewId() {
        return R.layout.orderparentfragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    public static OrderParentFragment newInstance(String from) {
        OrderParentFragment orderFragment = new OrderParentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        names.add("最新注册");
        sex= Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);
        // With is_mkf at its default 0 there is a single tab; otherwise there are three.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
            if (sex == 2) {
                names.add("接单大厅");
            }else {
                names.add("寻人大厅");
            }

            names.add("最新技能");

        }
        initTab();


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化Tab
     */

    private void initTab() {

        String[] mTitles_arr = getArr(new ArrayList<>(names));
        mFragments.add(NewRegisterFragment.newInstance(names.get(0)));
        // is_mkf is read again here, and names holds indices 1 and 2 only when this read matches
        // the one in initAllMembersView.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {


            mFragments.add(SendOrderFragment.newInstance(names.get(1)));

                mFragments.add(NewSkillFragment.newInstance(names.get(2)));


        }
        // Titles and fragments are passed together, so the two lists must have the same length.
        fragmentSlideTl.setViewPager(firstVp, mTitles_arr, getActivity(), mFragments);
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
            // With three tabs the pager starts on the middle tab and its tab image is shown here,
            // because onPageSelected has not run for the starting position.
            fragmentSlideTl.setCurrentTab(1);
            fragmentSlideTl.getTab_iv(1).setVisibility(View.VISIBLE);
        }

        fragmentSlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap has already moved the pager, and onPageSelected has run the gate for it.
                if (firstVp.getCurrentItem() == position) {
                    return;
                }
                // Tabs 0 and 2 are gated only for logged-in users. If is_pay is 0, a
                // WalkPopWiondow is created on order_parent_layout; otherwise the tab's fragment
                // is refreshed.
                if (position == 0&&Login_Activity.isLogin(activity)) {
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                        WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity,order_parent_layout);
                        walkPopWiondow.setTg_listener(type -> {
                            // Whatever option the popup reports, the tab moves back to 1; type 2
                            // also opens Login_Pay_Activity.
                            fragmentSlideTl.setCurrentTab(1);

                            if (type == 2){
                                startActivity(new Intent(activity,Login_Pay_Activity.class));
                            }
                        });
                    } else {
                        ((NewRegisterFragment) mFragments.get(position)).Refresh();
                    }

                }else if(position == 2&&Login_Activity.isLogin(activity)){
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                        WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity,order_parent_layout);
                        walkPopWiondow.setTg_listener(type -> {
                            fragmentSlideTl.setCurrentTab(1);

                            if (type == 2){
                                startActivity(new Intent(activity,Login_Pay_Activity.class));
                            }
                        });
                    } else {
                        ((NewSkillFragment) mFragments.get(position)).Refresh();
                    }

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        firstVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the image of the selected tab only and hides the others. The loop runs
                // over names, so names must hold one entry per tab.
                for (int i = 0; i < names.size(); i++) {
                    if (i == position) {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.VISIBLE);

                    } else {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.GONE);
                    }
                }

                // Same gate as in onTabSelect, applied here to swipes and to taps that have
                // already moved the pager.
                if (position == 0 && Login_Activity.isLogin(activity)) {
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                        WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity,order_parent_layout);
                        walkPopWiondow.setTg_listener(type -> {
                            fragmentSlideTl.setCurrentTab(1);

                            if (type == 2){
                                startActivity(new Intent(activity,Login_Pay_Activity.class));
                            }
                        });
                    } else {

                        ((NewRegisterFragment) mFragments.get(position)).Refresh();
                    }

                }else if(position == 2&&Login_Activity.isLogin(activity)){
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                        WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity,order_parent_layout);
                        walkPopWiondow.setTg_listener(type -> {
                            fragmentSlideTl.setCurrentTab(1);

                            if (type == 2){
                                startActivity(new Intent(activity,Login_Pay_Activity.class));
                            }
                        });
                    } else {
                        ((NewSkillFragment) mFragments.get(position)).Refresh();
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Copies the list into a new array of equal size in the same order; an empty list gives an
     * empty array.
     */
    public static String[] getArr(List<String> list) {
        String[] s = new String[list.size()];
        for (int i = 0; i < list.size(); i++)
            s[i] = list.get(i);
        return s;
    }
}
