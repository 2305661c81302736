/*
 * Shows two ranking tabs in a view pager tied to a sliding tab strip. Each tab holds a
 * Crunchies_Fragment built from the tab title and the room id taken from the intent. initData
 * reads room_id and adds the titles before initTab builds the title array and fragments in that
 * same order, so a tab's index matches its fragment's index. The back arrow and the back key both
 * finish the activity.
 */
package com.tm.match.view.activity.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.widget.CustomViewPager;
import com.tm.match.view.fragment.main.chatchild.Crunchies_Fragment;

import java.util.ArrayList;
import java.util.List;

public class Crunchies_Activity extends BaseActivity  {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.chat_room_tl)
    SlidingTabLayout chatRoomTl;
    @BindView(R.id.chat_room_layout)
    RelativeLayout chatRoomLayout;
    @BindView(R.id.line_v)
    View lineV;
    @BindView(R.id.crun_vp)
    CustomViewPager crunVp;
    /**
     * Tab titles; their order sets both the tab order and the fragment order.
     */
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Passed unchanged to each fragment, including null when the intent has no "room_id" extra.
     */
    private String room_id;

    @Override
    public int addContentView() {
        return R.layout.crunchies_activity;
    }

    @Override
    public void initData() {
        // Must be read before initTab, because each fragment is created with this value.
        room_id = getIntent().getStringExtra("room_id");
        darkImmerseFontColor();
        names.add("钻石榜");
        names.add("魅力榜");
        initTab();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initTab() {
        List<String> mText = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            mText.add(names.get(i));
        }

        String[] mTitles = getArr(mText);
        // One fragment per title, each created with its own title and the shared room id.
        for (int i = 0; i < names.size(); i++) {
            if(i==0){
                mFragments.add(Crunchies_Fragment.newInstance(names.get(i),room_id));
            }else{
                mFragments.add(Crunchies_Fragment.newInstance(names.get(i),room_id));
            }
        }
        // The tab strip gets the titles and the fragments together, so both arrays hold two
        // entries, one per tab.
        chatRoomTl.setViewPager(crunVp, mTitles, this, mFragments);
        chatRoomTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        crunVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.activity_title_include_left_iv })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the default back handling from running after finish().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * list 转 string 数组
     */
    public static String[] getArr(List<String> list) {
        // The array has the list's size, so each element keeps its index; an empty list gives a
        // zero-length array.
        String[] arr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i);
        }
        return arr;
    }

}
