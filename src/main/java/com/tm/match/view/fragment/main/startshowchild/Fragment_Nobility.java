/*
 * Shows a paged list from the NONLETLIST endpoint in a RecyclerView inside a pull-to-refresh
 * layout. The refresh and load-more gestures set the shared page, hasNext and data fields before
 * they call changeShied. changeShied records the requested page, posts it, and when the reply
 * comes it either replaces the list (page 1) or appends to it. A reply for a page above the
 * current counter is dropped after closing the loading dialog. A server failure or a network error
 * moves the counter back through restorePage, so the next load-more asks for the same page.
 */
package com.tm.match.view.fragment.main.startshowchild;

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
import com.tm.match.bean.fragment.NobilityBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.fragment.Fragment_Nobility_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class Fragment_Nobility extends BaseFragment {


    @BindView(R.id.nobility_rv)
    RecyclerView nobilityRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    Activity activity;
    Fragment_Nobility_Adapter adapter;
    /**
     * One-based page number for the next request; refresh sets it to 1, load-more raises it, and
     * restorePage lowers it after a failure.
     */
    int page = 1;
    /**
     * List shown by the adapter; null until the first successful reply.
     */
    private List<NobilityBean.DataBean> data;
    /**
     * Taken from the last successful reply; while false, load-more does nothing but close its
     * footer.
     */
    private boolean hasNext = true;

    public static Fragment_Nobility newInstance(String from) {
        Fragment_Nobility fragment = new Fragment_Nobility();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity; the field
        // feeds the layout manager and the loading dialog.
        activity = (Activity) context;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_nobility;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting before the request lets the page-1 reply replace the list and reopens
                // load-more.
                hasNext = true;
                page = 1;
                changeShied();
                // The refresh animation ends after 1000 ms regardless of the reply.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (hasNext){
                    // Without a list yet, page 1 is asked for again instead of the next page.
                    if (data != null) {
                        page += 1;
                    }
                    changeShied();
                }
                // Called on every path so the footer never stays in its loading state.
                refreshFind.finishLoadMore();
            }
        });
        nobilityRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new Fragment_Nobility_Adapter();
        nobilityRv.setAdapter(adapter);
        // The first load asks for page 1.
        changeShied();
    }
    /**
     * Example: page 3 fails, so page becomes 2. Nothing changes if page was moved meanwhile, for
     * example reset to 1 by a refresh, or if page is already 1, so the counter never drops below
     * 1.
     */
    private void restorePage(int requestPage) {
        if (page == requestPage && page > 1) {
            page -= 1;
        }
    }

    private void changeShied() {
        // Captured before sending, because the callbacks need the page this request asked for even
        // if page changes later.
        final int requestPage = page;
        HttpParams params = new HttpParams();
        params.put("page", page);
        Tools.getSign(params);
        OkGo.<String>post(URLs.NONLETLIST)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is stopped before the stale check, so it also closes when the
                        // reply is dropped.
                        UIhelper.stopLoadingDialog();
                        // A later page answered after a refresh reset the counter is dropped.
                        if (requestPage > page) {
                            return;
                        }
                        Type type = new TypeToken<BaseBean<NobilityBean>>() {
                        }.getType();
                        BaseBean<NobilityBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if(bean.isSuccess()){
                            // For example, page 1 returns 10 items and the list becomes those 10;
                            // page 2 then returns 10 more and the list grows to 20.
                            if (requestPage == 1){
                                data = bean.getData().getData();
                            }else {
                                data.addAll(bean.getData().getData());
                            }
                            hasNext = bean.getData().isHasNext();
                            adapter.setData(data);
                        }else{
                            // A server-reported failure steps the counter back too, just like a
                            // network error.
                            restorePage(requestPage);
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                        // Example: load-more raised page to 2 and the request failed, so page
                        // returns to 1 and the next load-more asks for page 2 again.
                        restorePage(requestPage);
                    }
                });
    }
}
