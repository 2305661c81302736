/*
 * Pages through a fixed list of prebuilt views, one per page. A view is added to the pager when
 * its page is needed and removed when the pager drops that page. The view object itself is the
 * page key, and isViewFromObject checks it by identity.
 */
package com.tm.match.view.adapter.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 大图 / 视频翻页：每页一个已做好的 View。
 */
public class BigViewAdapter extends PagerAdapter {
    private final List<View> views;

    public BigViewAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so it is detached from any old parent first. Without
        // this, addView throws IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view stays in the list, so it can be added again when the page comes back.
        container.removeView((View) object);
    }
}
