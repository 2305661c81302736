/*
 * Hosts the feed fragment in a pager and draws the filter header above it. Region taps open
 * dropdown popups; the chosen option recolors the headers, sets the label text and calls the
 * feed's refresh with a sex filter. The nearby tap first checks login, payment and membership, and
 * may show a prompt instead. The post button is gated the same way as the feed's own button.
 * `position` records the selected header.
 */
package com.tm.match.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.match.R;
import com.tm.match.common.AppContext;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.widget.CustomViewPager;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.HeartBRechargeActivity;
import com.tm.match.view.activity.login.GirlTrueActivity;
import com.tm.match.view.activity.login.Login_Activity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.activity.login.TwoTrueActivity;
import com.tm.match.view.activity.user.DynamicActivity;
import com.tm.match.view.adapter.MyPagerAdapter;
import com.tm.match.view.popwindows.CategoryPopWiondow;
import com.tm.match.view.popwindows.Dt_City_PopupWindows;
import com.tm.match.view.popwindows.Dt_Near_PopupWindows;
import com.tm.match.view.popwindows.TrueRePopWiondow;
import com.tm.match.view.popwindows.WalkPopWiondow;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DtParentFragment extends BaseFragment {
    @BindView(R.id.order_parent_layout)
    RelativeLayout orderParentLayout;

    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.all_layout)
    LinearLayout all_layout;
    @BindView(R.id.all_tv)
    TextView all_tv;
    @BindView(R.id.all_tv1)
    TextView all_tv1;
    @BindView(R.id.all_tv2)
    TextView all_tv2;

    @BindView(R.id.near_layout)
    LinearLayout near_layout;
    @BindView(R.id.near_tv)
    TextView near_tv;


    @BindView(R.id.sort_tv)
    TextView sort_tv;

    @BindView(R.id.send_vp)
    CustomViewPager orderVp;
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    Activity activity;
    WalkPopWiondow walkPopWiondow;
    Dt_Near_PopupWindows dt_near_popupWindows;
    Dt_City_PopupWindows dt_city_popupWindows;
    CategoryPopWiondow categoryPopWiondow;
    /**
     * Read from preferences in initAllMembersView with a default of 2 when the key is missing, and
     * used only to gate post creation.
     */
    private int sex = 1;
    /**
     * Selected header index: 0 nationwide, 1 nearby; reset to 0 when a payment or membership
     * prompt replaces the nearby view.
     */
    private int position = 0;

    @Override
    public void onAttach(Context context) {
        this.activity = (Activity) context;
        super.onAttach(context);
    }

    public static DtParentFragment newInstance(String from) {
        DtParentFragment fragment = new DtParentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        //0 全国  1 附近
        names.add("全国");
        sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);

        // initTab reads names.get(0), so `names` must be filled first.
        initTab();
    }


    @OnClick({R.id.all_layout, R.id.near_layout, R.id.sort_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_layout:
                // A new popup is built on each tap and dropped below the header bar.
                dt_city_popupWindows = new Dt_City_PopupWindows(activity);
                showAsDropDown(dt_city_popupWindows, top_layout, 0, 0);
                dt_city_popupWindows.setPopOnClick(new Dt_City_PopupWindows.PopOnClick() {
                    @Override
                    public void Onclick(int viewId) {
                        dt_city_popupWindows.dismiss();
                        position = 0;
                        orderVp.setCurrentItem(position);
                        all_tv1.setTextColor(Color.parseColor("#333333"));
                        all_tv.setTextColor(Color.parseColor("#333333"));
                        all_tv2.setTextColor(Color.parseColor("#666666"));
                        near_tv.setTextColor(Color.parseColor("#666666"));
                        // With `position` 0 this gets the only page in mFragments.
                        DtFragment fragment = (DtFragment) mFragments.get(position);
                        // Popup option 1 maps to "all", 2 to "man" and any other id to "woman";
                        // the label uses the same order.
                        fragment.refresh(position, viewId == 1 ? "all" : viewId == 2 ? "man" : "woman");
                        all_tv.setText(viewId == 1 ? "(全部)" : viewId == 2 ? "(男生)" : "(女生)");
                    }
                });

                break;
            case R.id.near_layout:
                // Set before the checks, so it stays 1 when the user is not logged in or the
                // nearby popup is shown.
                position = 1;
                if (Login_Activity.isLogin(activity)) {
                    int is_pay = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0);
                    if (is_pay == 0) {
                        // Returns early so repeated taps don't stack a second payment popup.
                        if (walkPopWiondow != null && walkPopWiondow.isShowing())
                            return;
                        walkPopWiondow = new WalkPopWiondow(activity, orderParentLayout);
                        // The lambda parameter shadows the field, so `this.position` is used to
                        // move back to the nationwide page.
                        walkPopWiondow.setTg_listener(position -> {
                            this.position = 0;
                            orderVp.setCurrentItem(this.position);
                            if (position == 2) {
                                startActivity(new Intent(activity, Login_Pay_Activity.class));
                            }
                        });
                    } else if (!Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1")
                            && Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "0")
                            && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) != 2) {
                        // Reached when cityUnline is not "1", is_member is "0" and the stored sex
                        // is not 2: a membership prompt shows instead, and choice 1 opens the
                        // recharge screen.
                        position = 0;
                        if (categoryPopWiondow != null && categoryPopWiondow.isShowing())
                            return;
                        categoryPopWiondow = new CategoryPopWiondow(activity, orderParentLayout, 2);
                        categoryPopWiondow.setTg_listener(position -> {
                            orderVp.setCurrentItem(0);
                            if (position == 1) {
                                startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                            }
                        });
                    } else {
                        dt_near_popupWindows = new Dt_Near_PopupWindows(activity);
                        showAsDropDown(dt_near_popupWindows, top_layout, 0, 0);
                        dt_near_popupWindows.setPopOnClick(new Dt_Near_PopupWindows.PopOnClick() {
                            @Override
                            public void Onclick(int viewId) {
                                dt_near_popupWindows.dismiss();
                                position = 1;
                                orderVp.setCurrentItem(position);
                                all_tv1.setTextColor(Color.parseColor("#666666"));
                                all_tv.setTextColor(Color.parseColor("#666666"));
                                all_tv2.setTextColor(Color.parseColor("#333333"));
                                near_tv.setTextColor(Color.parseColor("#333333"));
                                // Index 0 is used because the pager holds one fragment; refresh
                                // with `position` 1 switches the feed to its nearby label.
                                DtFragment fragment = (DtFragment) mFragments.get(0);
                                fragment.refresh(position, viewId == 1 ? "all" : viewId == 2 ? "man" : "woman");
                                near_tv.setText(viewId == 1 ? "(全部)" : viewId == 2 ? "(男生)" : "(女生)");
                            }
                        });
                    }
                }

                // Runs after every branch of the nearby tap, including when a prompt replaced the
                // popup or the user is not logged in.
                near_tv.setTextColor(Color.parseColor("#333333"));
                all_tv2.setTextColor(Color.parseColor("#333333"));
                all_tv1.setTextColor(Color.parseColor("#666666"));
                all_tv.setTextColor(Color.parseColor("#666666"));
                break;
            case R.id.sort_tv:
                int is_pay = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0);
                if (is_pay == 0) {
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, orderParentLayout);
                    walkPopWiondow.setTg_listener(position -> {
                        if (position == 2) {
                            startActivity(new Intent(activity, Login_Pay_Activity.class));
                        }
                    });
                } else {
                    // Uses the `sex` field read at setup, not a fresh read as in DtFragment's
                    // button.
                    if (sex == 2 && Tools.getSharedPreferencesValues(activity, "is_real", 0) != 1) {
                        TrueRePopWiondow trueRePopWiondow = new TrueRePopWiondow(activity, orderParentLayout, Tools.getSharedPreferencesValues(activity, "is_real", 0),"发布动态");
                        trueRePopWiondow.setTg_listener(position -> {
                            if (Tools.getSharedPreferencesValues(activity,"open_auto_check").equals("1")) {
                                startActivity(new Intent(activity, GirlTrueActivity.class));
                            } else {
                                startActivity(new Intent(activity, TwoTrueActivity.class));
                            }
                        });
                    } else {
                        startActivity(new Intent(activity, DynamicActivity.class));
                    }
                }


                break;

        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.dtparenfragment;
    }

    /**
     * From API 24 the popup height is set to the space below the anchor: with heightPixels 2000
     * and an anchor bottom of 300, the height is 1700. Older versions keep the popup's own height.
     */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        } else {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }


    /**
     * Only one page is created; the offscreen limit is first set to the page count (1), then
     * replaced by 7 after setAdapter. Swiping is turned off, so pages change only through
     * setCurrentItem.
     */
    private void initTab() {
        mFragments.add(DtFragment.newInstance(names.get(0)));
        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager());
        mAdapter.setFragments(mFragments);
        int pageNum = mFragments.size();
        orderVp.setOffscreenPageLimit(pageNum);

        orderVp.setAdapter(mAdapter);
        orderVp.setPagingEnabled(false);
        orderVp.setOffscreenPageLimit(7);

    }


    /**
     * Copies the list into an array in the same order; an empty list gives a zero-length array.
     */
    public static String[] getArr(List<String> t) {
        String[] ts = new String[t.size()];
        for (int i = 0; i < t.size(); i++) {
            ts[i] = t.get(i);
        }
        return ts;
    }
}
