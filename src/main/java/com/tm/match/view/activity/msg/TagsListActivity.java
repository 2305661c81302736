/*
 * Shows a two-tab screen of likes, one page per direction, with a back arrow that closes it.
 * initData fills the tab titles and then builds the tabs and pages, so names must be filled before
 * initTab reads it. A small icon on each tab marks the current one. It is kept in step from both
 * tab taps and page swipes.
 */
package com.tm.match.view.activity.msg;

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
import com.tm.match.view.fragment.main.msgpackage.TagsListFragment1;
import com.tm.match.view.fragment.main.msgpackage.TagsListFragment2;

import java.util.ArrayList;
import java.util.List;

public class TagsListActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activity_title_include_left_iv;
    @BindView(R.id._slide_tl)
    SlidingTabLayout fragmentSlideTl;
    @BindView(R.id.order_vp)
    CustomViewPager firstVp;
    @BindView(R.id.order_parent_layout)
    RelativeLayout order_parent_layout;
    /**
     * Holds the tab titles: index 0 pairs with TagsListFragment1 and index 1 with
     * TagsListFragment2, and its size bounds the icon loops.
     */
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int addContentView() {
        return R.layout.tagslistactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();

        // Order matters here: initTab reads names.get(0) and names.get(1), so both must be added
        // first.
        names.add("TA赞了我");
        names.add("我赞了TA");
        initTab();
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        finish();
    }

    private void initTab() {
        // Turns the two titles into {"TA赞了我", "我赞了TA"}, the array form the tab layout takes.
        String[] arr = getArr(new ArrayList<>(names));
        mFragments.add(TagsListFragment1.newInstance(names.get(0)));
        mFragments.add(TagsListFragment2.newInstance(names.get(1)));

        fragmentSlideTl.setViewPager(firstVp, arr, getSupportFragmentManager(), mFragments);
        fragmentSlideTl.setCurrentTab(0);
        // The starting tab's icon is shown by hand here, because nothing in this code runs the
        // icon loop for the initial tab.
        fragmentSlideTl.getTab_iv(0).setVisibility(View.VISIBLE);

        // With only two pages, this keeps both pages alive while switching.
        firstVp.setOffscreenPageLimit(5);
        fragmentSlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Shows the icon of the chosen tab and hides the rest; for example, position 1
                // shows icon 1 and hides icon 0.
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
        firstVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Applies the same show-one, hide-the-rest rule for swipes, so the icon tracks the
                // page however it changes.
                for (int i = 0; i < names.size(); i++) {
                    if (i == position) {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.VISIBLE);
                    } else {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Copies the list into a new array of equal size, keeping the order; an empty list gives an
     * empty array.
     */
    public static String[] getArr(List<String> list) {//定义并初始化一个String类型的数组
        String[] str = new String[list.size()];//遍历集合list
        for (int i = 0; i < list.size(); i++) {//list.get(i) 表示返回此列表中指定位置上的元素。
            str[i] = list.get(i);//将list中指定位置的元素赋值给str的相同位置
        }
        return str;
    }
}
