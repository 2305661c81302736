/*
 * Lobby fragment that pages through the room list. onViewCreated looks up the views, sets up a
 * fixed topic grid and the room list, and loads page 1. Pull-to-refresh resets the page counter
 * and the more-pages flag, then reloads; load-more moves to the next page only while the last
 * answer said there were more. Each request remembers which page it asked for. An answer for page
 * 1 replaces the held rows, later pages append, and a failed later page rolls the counter back.
 */
package com.tm.match.view.activity.newActivity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.bean.fragment.RoomBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.newActivity.adapter.Home_Child_Adapter;
import com.tm.match.view.adapter.fragment.Fragment_Room_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 大厅：话题方块（Home_Child_Adapter）和房间列表（ROOMLIST 分页，Fragment_Room_Adapter）；
 * 点房间先输密码（加锁的房间），再经 BaseActivity 的 ROOMCHECK 检查。
 */
public class Home_Childe_Fragment extends BaseFragment {
    RecyclerView topic_rv;
    RecyclerView room_rv;
    SmartRefreshLayout refresh_find;
    View invite_no_layout;

    /**
     * Next page to request, starting at 1. Refresh, load-more and the response callbacks all read
     * and change it.
     */
    private int page = 1;
    /**
     * Last hasNext value the server reported. It gates load-more and is set back to true on
     * refresh.
     */
    private boolean hasmore = true;
    /**
     * Rows from every page loaded so far. The whole list goes to the adapter after each successful
     * answer.
     */
    private final List<RoomBean.DataBean> data = new ArrayList<>();
    private Fragment_Room_Adapter adapter;

    /**
     * Factory that stores the caller's "from" string in the fragment arguments.
     */
    public static Home_Childe_Fragment newInstance(String from) {
        Home_Childe_Fragment fragment = new Home_Childe_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.home_childe_fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up here rather than in initAllMembersView, which is empty.
        topic_rv = view.findViewById(R.id.topic_rv);
        room_rv = view.findViewById(R.id.room_rv);
        refresh_find = view.findViewById(R.id.refresh_find);
        invite_no_layout = view.findViewById(R.id.invite_no_layout);
        topic_rv.setLayoutManager(new GridLayoutManager(context, 3));
        // Nested scrolling is off on both lists, so they scroll together with the surrounding
        // refresh layout instead of on their own.
        topic_rv.setNestedScrollingEnabled(false);
        topic_rv.setAdapter(new Home_Child_Adapter());
        room_rv.setLayoutManager(new MyLinearLayoutManager(context));
        room_rv.setNestedScrollingEnabled(false);
        adapter = new Fragment_Room_Adapter();
        // Only room_id reaches the check; the adapter's password argument is not passed on. The
        // cast requires the host activity to be a BaseActivity.
        adapter.setRoomListener((room_id, password) -> ((BaseActivity) getActivity()).getRoomCheck(room_id));
        room_rv.setAdapter(adapter);
        refresh_find.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            getRooms();
            // The refresh indicator closes after a fixed 1000 ms, whenever the answer actually
            // arrives.
            refresh_find.finishRefresh(1000);
        });
        refresh_find.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getRooms();
            }
            // The load-more indicator closes at once in both branches. When hasmore is false the
            // gesture just ends and no request is sent.
            refresh_find.finishLoadMore();
        });
        getRooms();
    }

    private void getRooms() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        Tools.getSign(params);
        // Snapshot of the page this request is for, because page can change again before the
        // answer comes back.
        final int asked = page;
        OkGo.<String>post(URLs.ROOMLIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<RoomBean>>() {
                }.getType();
                BaseBean<RoomBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                // Drops the answer once the fragment is no longer attached, since the views and
                // adapter below would belong to a screen that is gone.
                if (!isAdded()) {
                    return;
                }
                if (bean.isSuccess()) {
                    hasmore = bean.getData().isHasNext();
                    // Page 1 replaces the rows and any other page appends to them. For example, if
                    // a refresh answers after two loads-more, data ends up holding only the page 1
                    // rows.
                    if (asked == 1) {
                        data.clear();
                    }
                    data.addAll(bean.getData().getData());
                    // The empty-state view shows only when no rows are held after merging.
                    invite_no_layout.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                    adapter.setData(data);
                } else {
                    // Undo the step only for a later page, and only if no newer request has moved
                    // page since. For example, asked 3 with page still 3 gives page 2, so the next
                    // load-more asks for 3 again.
                    if (asked > 1 && page == asked) page--;
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure rolls the counter back under the same rule, so the failed page
                // is asked for again next time.
                if (asked > 1 && page == asked) page--;
            }
        });
    }
}
