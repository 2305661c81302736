/*
 * Sets up the service list with a fresh Fragment_SameCity_Adapter and shows the empty-state layout
 * if that adapter has no rows at setup. Pulling to refresh only closes the spinner after a delay,
 * and load-more is disabled.
 */
package com.tm.match.view.fragment.main.fristchild;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.view.adapter.fragment.Fragment_SameCity_Adapter;

/**
 * 同城服务：Fragment_SameCity_Adapter 的服务列表，点一行进入服务详情。
 */
public class Fragment_SameCity extends BaseFragment {
    @BindView(R.id.samecity_rv)
    RecyclerView samecityRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;

    public static Fragment_SameCity newInstance(String from) {
        Fragment_SameCity fragment = new Fragment_SameCity();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_samecity;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        samecityRv.setLayoutManager(new MyLinearLayoutManager(context));
        // Created locally, so nothing outside this method holds the adapter.
        Fragment_SameCity_Adapter adapter = new Fragment_SameCity_Adapter();
        samecityRv.setAdapter(adapter);
        // Checked once at setup; this fragment does not update the visibility afterwards.
        invite_no_layout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        refreshFind.setEnableLoadMore(false);
        refreshFind.setOnRefreshListener(refreshLayout -> refreshFind.finishRefresh(1000));
    }
}
