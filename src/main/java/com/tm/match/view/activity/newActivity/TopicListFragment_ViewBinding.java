/*
 * ButterKnife view binding for TopicListFragment. The constructor finds the four bound views in
 * the inflated layout and writes them into the fragment's fields. It fails at once if an ID is
 * missing or has the wrong view type. unbind nulls those fields and forgets the fragment, so a
 * second call throws instead of running twice.
 */
package com.tm.match.view.activity.newActivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;

public class TopicListFragment_ViewBinding implements Unbinder {
    private TopicListFragment target;

    public TopicListFragment_ViewBinding(TopicListFragment target, View source) {
        this.target = target;

        target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
        target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", LinearLayout.class);
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
        target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TopicListFragment target = this.target;
        // The null target marks bindings that were already released, which makes unbind a one-shot
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstChildRv = null;
        target.settingLayout = null;
        target.refreshFind = null;
        target.orderLayout = null;
    }
}
