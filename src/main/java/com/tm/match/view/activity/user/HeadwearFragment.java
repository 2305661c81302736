/*
 * A fragment that shows a three-column grid backed by HeadwearAdapter inside a SmartRefreshLayout.
 * Setup starts an automatic refresh, which resets page to 1 and sets hasmore, and then closes the
 * header after a delay. Load-more is turned off, and when it is triggered it only moves page
 * forward while hasmore is set. Neither listener passes anything to the adapter.
 */
package com.tm.match.view.activity.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.match.R;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.view.adapter.fragment.HeadwearAdapter;

public class HeadwearFragment extends BaseFragment {

    @BindView(R.id.invite_rv)
    RecyclerView inviteRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    HeadwearAdapter adapter;

    private int page = 1;
    /**
     * Set to true on each refresh and never set to false here, so every load-more call moves page
     * forward.
     */
    private boolean hasmore;

    /**
     * Stored in onAttach and used as the context for the grid layout manager.
     */
    Activity activity;

    /**
     * The cast throws ClassCastException if the fragment is attached to a context that is not an
     * Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Stores the flag under the "from" key in the fragment arguments, which Android keeps when it
     * re-creates the fragment.
     */
    public static HeadwearFragment newInstance(String flag) {
        HeadwearFragment fragment = new HeadwearFragment();
        Bundle args = new Bundle();
        args.putString("from", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                hasmore = true;
                page = 1;
                refreshFind.finishRefresh(1000);

            }
        });
        // With load-more turned off, the swipe gesture does not trigger onLoadMore.
        refreshFind.setEnableLoadMore(false);
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (hasmore)
                    page++;
                refreshFind.finishLoadMore();
            }
        });
        adapter = new HeadwearAdapter();
        inviteRv.setLayoutManager(new GridLayoutManager(activity, 3));
        inviteRv.setAdapter(adapter);
        // Called after the adapter is attached, so the refresh listener runs once when the view is
        // set up.
        refreshFind.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.headwearfragment;
    }

}
