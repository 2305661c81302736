/*
 * Hosts two PrivacyChildFragment pages in a CustomViewPager under a SlidingTabLayout titled from
 * the names list. A tab selection and a click on layout or sort_tv run the same gate as the child
 * list, reading is_pay, cityUnline and is_member from shared preferences. With a missing or 0
 * is_pay, WalkPopWiondow is shown, and its choice 2 opens Login_Pay_Activity. Otherwise
 * RedState_Popwindows or CategoryPopWiondow is shown, and CategoryPopWiondow's choice 1 opens
 * HeartBRechargeActivity. Pop windows anchor on order_parent_layout, which must be bound before
 * the tab listener fires.
 */
package com.tm.match.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tm.match.R;
import com.tm.match.common.AppContext;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.widget.CustomViewPager;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.HeartBRechargeActivity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.popwindows.CategoryPopWiondow;
import com.tm.match.view.popwindows.RedState_Popwindows;
import com.tm.match.view.popwindows.WalkPopWiondow;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PrivacyFragment extends BaseFragment {

    /**
     * Set in onAttach; used as the Context for pop windows and intents.
     */
    Activity activity;
    @BindView(R.id.send_slide_tl)
    SlidingTabLayout SlideTl;
    @BindView(R.id.send_vp)
    CustomViewPager orderVp;
    /**
     * Index of the selected page, stored by onPageSelected.
     */
    private int position=0;
    private List<String> names=new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    public static PrivacyFragment newInstance(String from) {
        PrivacyFragment fragment = new PrivacyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The order here sets the tab order: index 0 is the first page and index 1 the second.
        // Each title is also passed to its page as the from argument.
        names.add("全国圈子");
        names.add("附近圈子");
        initTab();

    }

    @Override
    public int getContentViewId() {
        return R.layout.privacyfragment;
    }

    private void initTab() {
        // setViewPager takes the titles as an array, so getArr copies the list in order.
        String[] fruits = getArr(new ArrayList<>(names));
        // Cleared first so the list holds exactly the two pages that match the two titles.
        mFragments.clear();
        mFragments.add(PrivacyChildFragment.newInstance(names.get(0)));
        mFragments.add(PrivacyChildFragment.newInstance(names.get(1)));
        // The child fragment manager is used because the pages are nested inside this fragment.
        SlideTl.setViewPager(orderVp,fruits, getChildFragmentManager(), mFragments);
        SlideTl.setCurrentTab(0);
        SlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int tab) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, order_parent_layout);
                    walkPopWiondow.setTg_listener(which -> {
                        // Runs only after a choice in WalkPopWiondow. If the user had picked a tab
                        // other than 0, it switches back to tab 0. For example, selecting tab 1
                        // with is_pay 0 returns the pager to tab 0 once a choice is made.
                        if (tab!=0){
                            SlideTl.setCurrentTab(0);
                        }
                        if (which == 2) {
                            Intent login = new Intent(activity, Login_Pay_Activity.class);
                            startActivity(login);
                        }
                    });

                } else {
                    // If either flag is "1", RedState_Popwindows is shown with "11" and no
                    // listener. Otherwise CategoryPopWiondow offers the recharge screen.
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1") || Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                        RedState_Popwindows redState_popwindows = new RedState_Popwindows(activity, order_parent_layout, "11");

                    } else {
                        CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(activity, order_parent_layout, 1);
                        categoryPopWiondow.setTg_listener(which -> {
                            if (which == 1) {
                                startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                            }
                        });

                    }
                }

            }

            @Override
            public void onTabReselect(int tab) {

            }
        });
        orderVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the index is recorded; the tab listener handles gating.
                position=i;


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Returns a new array in list order. An empty list gives a zero-length array.
     */
    public static String[] getArr(List<String> list) {
        String[] sz = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            sz[i] = list.get(i);
        }
        return sz;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host Context to be an Activity.
        activity = (Activity) context;
    }
    @BindView(R.id.order_parent_layout)
    LinearLayout order_parent_layout;
    @BindView(R.id.layout)
    RelativeLayout layout;
    /**
     * Both ids fall through to the same gate, so layout and sort_tv behave the same.
     */
    @OnClick({R.id.layout, R.id.sort_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout:
            case R.id.sort_tv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, order_parent_layout);
                    walkPopWiondow.setTg_listener(which -> {

                        if (which == 2) {
                            Intent login = new Intent(activity, Login_Pay_Activity.class);
                            startActivity(login);
                        }
                    });
                } else {
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1") || Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                            RedState_Popwindows redState_popwindows = new RedState_Popwindows(activity, order_parent_layout, "11");

                    } else {
                        CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(activity,order_parent_layout, 1);
                        categoryPopWiondow.setTg_listener(which -> {
                            if (which == 1) {
                                startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                            }
                        });

                    }
                }
                break;
        }
    }
}
