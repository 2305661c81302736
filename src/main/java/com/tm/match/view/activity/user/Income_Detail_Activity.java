/*
 * Shows four detail tabs, each an Income_Detail_Fragment built with its index, inside a ViewPager,
 * plus a month picker opened from the right title view. initData fills the titles, then initTab
 * pairs titles with fragments by position and installs the tab listener, then initTimePicker
 * builds the picker dialog. Selecting a tab stores its index in position1 and shows only that
 * tab's indicator image. Confirming a date formats it as year and month and passes it to refresh
 * on the fragment at position1, so the tab on display is the one reloaded.
 */
package com.tm.match.view.activity.user;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.widget.CustomViewPager;
import com.tm.match.view.fragment.main.usermanagement.Income_Detail_Fragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Income_Detail_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    ImageView activityTitleIncludeRightTv;
    @BindView(R.id.fragment_slide_tl)
    SlidingTabLayout fragmentSlideTl;
    @BindView(R.id.first_vp)
    CustomViewPager firstVp;
    @BindView(R.id.income_detail_layout)
    LinearLayout income_detail_layout;

    /**
     * Built in initTimePicker; onViewClicked calls show on it without a null check, so
     * initTimePicker must have run first.
     */
    TimePickerView pvTime;

    /**
     * Tab titles in tab order; entry i labels the fragment at index i of mFragments.
     */
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private String time;
    /**
     * Index of the selected tab. It starts at 0 to match the tab shown first, and the date
     * callback uses it to choose which fragment to refresh.
     */
    public int position1=0;

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("我的明细");
        names.add("流水明细");
        names.add("支出明细");
        names.add("充值明细");
        names.add("提现明细");
        initTab();


        initTimePicker();
    }

    @Override
    public int addContentView() {
        return R.layout.activity_income_detail;
    }


    /**
     * Copies the list into an array of the same length and order; an empty list gives an empty
     * array.
     */
    public static String[] getArr(List<String> arr) {
        String[] str = new String[arr.size()];
        for (int i = 0; i < arr.size(); i++) {
            str[i] = arr.get(i);
        }
        return str;
    }

    private void initTab() {
        List<String> list = new ArrayList<>(names);
        String[] listTitles = getArr(list);
        // Clearing first keeps the list at exactly four fragments if initTab runs again. The
        // newInstance arguments 0 to 3 follow the order of names.
        mFragments.clear();
        mFragments.add(Income_Detail_Fragment.newInstance(0));
        mFragments.add(Income_Detail_Fragment.newInstance(1));
        mFragments.add(Income_Detail_Fragment.newInstance(2));
        mFragments.add(Income_Detail_Fragment.newInstance(3));
        fragmentSlideTl.setViewPager(firstVp, listTitles, Income_Detail_Activity.this, mFragments);

        // Marks tab 0 at startup, because the listener below changes indicators only when a later
        // selection happens.
        fragmentSlideTl.getTab_iv(0).setVisibility(View.VISIBLE);

        viewListener();

    }


    private void viewListener() {
        fragmentSlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                position1=position;
                // Loops over names, which has four entries like mFragments, so every tab indicator
                // is shown or hidden and only the selected index stays visible.
                for (int i = 0; i < names.size(); i++) {
                    if (i == position) {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.VISIBLE);
                    } else {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                // Opens the picker built in initTimePicker. A date confirmed there refreshes the
                // fragment of the tab held in position1.
                pvTime.show(income_detail_layout);
                break;

        }
    }


    private void initTimePicker() {//Dialog 模式下，在底部弹出

        // Only the first three of the six type flags are on. isDialog makes the picker a dialog,
        // which the code below places at the bottom.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // For example, with position1 at 2, the fragment built with newInstance(2)
                // receives the formatted month. The cast holds because initTab adds only
                // Income_Detail_Fragment entries.
                time=getTime(date);
                ((Income_Detail_Fragment) mFragments.get(position1)).refresh(time);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();

        Dialog mDialog = pvTime.getDialog();
        // The layout and window changes apply only when the picker returned a dialog.
        if (mDialog != null) {

            // Full width, content height and bottom gravity, with zero side margins, so the picker
            // spans the screen edge to edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示

            }
        }
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // The pattern keeps only a four-digit year, a dash and a two-digit month, so month 3
        // prints as 03. The chosen day is dropped from the string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }
}
