/*
 * Shows a paged list from URLs.ROOMBLACKLIST for the room id passed as "from". Pull-to-refresh
 * reloads page 1, and load-more asks for the next page while the server reports more. A tap on a
 * row opens Fragment_Banned_Popwindows. Confirming there posts that row's user_id to a removal
 * endpoint chosen by "roomType", and a success reloads page 1. The listeners and callbacks share
 * page, hasmore and data. page is moved back when a request fails, so the next load-more asks for
 * the same page again.
 */
package com.tm.match.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.match.R;
import com.tm.match.bean.fragment.RoomBlackListBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.fragment.Fragment_Banned_Adapter;
import com.tm.match.view.popwindows.Fragment_Banned_Popwindows;

import java.lang.reflect.Type;
import java.util.List;

/*
  封禁名单
 */
public class Fragment_Banned extends BaseFragment {

    @BindView(R.id.online_rv)
    RecyclerView onlineRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    Fragment_Banned_Adapter adapter;
    /**
     * One-based page number. It is moved forward before a load-more request and moved back if that
     * request fails.
     */
    private int page = 1;
    /**
     * Holds page 1's rows with every later page appended. Clicks read it by position, so it has to
     * stay in step with what the adapter shows.
     */
    private List<RoomBlackListBean.DataBean> data;
    Activity activity;
    /**
     * Starts true and is then copied from the server's isHasNext after each successful page.
     */
    private boolean hasmore = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_online;
    }

    /**
     * "from" is sent as room_id in both the list and the removal requests. "roomType" picks the
     * removal endpoint in getCancel.
     */
    public static Fragment_Banned newInstance(String from, int roomType) {
        Fragment_Banned fragment = new Fragment_Banned();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putInt("roomType", roomType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess replace the list instead of appending to it.
                page = 1;
                getGroup();
                // The header closes after a fixed 1000 ms, not when the reply arrives.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once hasmore is false, page stays the same and only the footer is closed.
                if (hasmore) {
                    page++;
                    getGroup();
                }

                refreshFind.finishLoadMore();
            }
        });
        adapter = new Fragment_Banned_Adapter();
        onlineRv.setLayoutManager(new MyLinearLayoutManager(activity));
        onlineRv.setAdapter(adapter);
        adapter.setBannedOnclick(new Fragment_Banned_Adapter.BannedOnclick() {
            @Override
            public void onClick(final int posiiton) {
                final Fragment_Banned_Popwindows pop = new Fragment_Banned_Popwindows(activity, refreshFind);
                pop.setCancelBlackListener(new Fragment_Banned_Popwindows.CancelBlackListener() {
                    @Override
                    public void Onclick() {
                        // posiiton indexes data as it stands when the popup is confirmed. "from"
                        // is reused here as the room id.
                        getCancel(data.get(posiiton).getUser_id(), getArguments().getString("from"));
                        pop.dismiss();
                    }
                });
            }
        });
        // autoRefresh fires the refresh listener above, so the first load goes through the page =
        // 1 path.
        refreshFind.autoRefresh();

    }

    private void getGroup() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("room_id", getArguments().getString("from"));
        OkGo.<String>post(URLs.ROOMBLACKLIST)     // 请求方式和请求url
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) { //请求成功
                        Type type2 = new TypeToken<BaseBean<RoomBlackListBean>>() {
                        }.getType();
                        BaseBean<RoomBlackListBean> userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type2);
                        if (userInfoBaseBean.isSuccess()) {
                            // hasmore is updated before the rows are merged, so the next load-more
                            // sees the server's latest answer.
                            hasmore = userInfoBaseBean.getData().isHasNext();
                            // Page 1 replaces the list. For example, refreshing after three pages
                            // are loaded leaves only page 1's rows.
                            if (page == 1) {
                                data = userInfoBaseBean.getData().getData();
                            } else {
                                // Later pages are added at the end. For example, 20 rows already
                                // shown plus a page of 10 gives 30.
                                data.addAll(userInfoBaseBean.getData().getData());
                            }
                            adapter.setData(data);
                        } else {
                            UIhelper.ToastMessage(userInfoBaseBean.getMsg());
                            // Moves page back after a failed result. For example, a load-more that
                            // moved page from 2 to 3 and failed returns it to 2, so the next
                            // load-more asks for page 3 again.
                            if (page > 1) {
                                page--;
                            }
                        }
                    }


                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onError(final Response<String> response) {
                        super.onError(response);
                        // A network error moves page back the same way as a failed result; page 1
                        // is never moved below 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    private void getCancel(String id, String room_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("room_id", room_id);
        // roomType 1 uses ROMVEBLACK and 3 uses DDROMVEBLACK. Any other value, including the 0
        // that getInt returns when the key is absent, uses YLROMVEBLACK.
        int roomType = getArguments().getInt("roomType");
        String url;
        if (roomType == 1) {
            url = URLs.ROMVEBLACK;
        } else if (roomType == 3) {
            url = URLs.DDROMVEBLACK;
        } else {
            url = URLs.YLROMVEBLACK;
        }
        // Signing comes after id and room_id are added, so both are in the parameter set passed to
        // Tools.getSign.
        Tools.getSign(httpParams);
        OkGo.<String>post(url)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the loading dialog opened in onStart; onError closes it too, so
                        // it closes after either outcome.
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<Object>>() {
                        }.getType();

                        BaseBean<Object> userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // The server message is toasted on both success and failure.
                        UIhelper.ToastMessage(userInfoBaseBean.getMsg());
                        if (userInfoBaseBean.isSuccess()) {
                            // Reloads from page 1 so the removed entry drops out and the positions
                            // in data match the adapter again.
                            page = 1;
                            getGroup();
                        }
                    }


                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onError(final Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

}
