/*
 * Shows two tabs, "推荐" and "最新". Each tab is a TopicListFragment created with the tab name plus
 * the "title" and "position" extras this screen received. A commit button opens
 * PublishTopicActivity with the same title. initData registers the page listener, fills names,
 * then builds the tabs; each tab's indicator image is shown only for the selected page.
 */
package com.tm.match.view.activity.newActivity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class TopicListActivity extends BaseActivity {

    @BindView(R.id.fragment_slide_tl)
    SlidingTabLayout fragmentSlideTl;
    @BindView(R.id.first_vp)
    CustomViewPager firstVp;
    private final  List<String> names = new ArrayList<>();
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    @Override
    public void initData() {
        darkImmerseFontColor();
        // Registered before the tabs exist; it acts only when the page changes.
        viewListener();
        names.add("推荐");
        names.add("最新");
        initTab();
    }
    @OnClick({R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_tv: startActivity(new Intent(TopicListActivity.this,PublishTopicActivity.class).putExtra("title",getIntent().getStringExtra("title")));

                break;
        }
    }

    private void viewListener(){
        firstVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Shows the indicator of page i and hides every other one, for as many tabs as
                // names holds.
                for (int a=0;a<names.size();a++){
                    if (a==i){
                        fragmentSlideTl.getTab_iv(a).setVisibility(View.VISIBLE);
                    }else {
                        fragmentSlideTl.getTab_iv(a).setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    /**
     * Copies the list into an array of the same length; an empty list gives an empty array.
     */
    public static String[] getArr(List<String> list) {
        String[] arr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i);
        }
        return arr;
    }
    private void initTab() {

        List<String> list = new ArrayList<>(names);
        String[] mTitles = getArr(list);
        mFragments.clear();
        // names must already hold both entries; position defaults to 0 when the extra is missing.
        mFragments.add(TopicListFragment.newInstance(names.get(0),getIntent().getStringExtra("title"),getIntent().getIntExtra("position",0)));
        mFragments.add(TopicListFragment.newInstance(names.get(1),getIntent().getStringExtra("title"),getIntent().getIntExtra("position",0)));
        fragmentSlideTl.setViewPager(firstVp,mTitles,this,mFragments);
        // The starting tab's indicator is set by hand because the page listener reacts to page
        // changes, not to the initial page.
        fragmentSlideTl.getTab_iv(0).setVisibility(View.VISIBLE);
    }
    @Override
    public int addContentView() {
        return R.layout.topiclistactivity;
    }
}
