/*
 * Shows one unpaged list from the PROTECTLIST endpoint in a RecyclerView inside a pull-to-refresh
 * layout. initAllMembersView sets up the gestures and the adapter and sends the first request.
 * Refresh sends the same request again, and load-more only closes its footer. Each successful
 * reply replaces the held list and hands it to the adapter. A failed reply shows the server
 * message, and network errors are passed only to the superclass, with no loading dialog at any
 * point.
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
import com.tm.match.bean.fragment.Guard_ListBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.fragment.Fragment_Guard_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class Fragment_Guard extends BaseFragment {


    @BindView(R.id.guard_rv)
    RecyclerView guardRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    Activity activity;
    Fragment_Guard_Adapter adapter;
    /**
     * Holds the list from the last successful reply; each success replaces it entirely.
     */
    private List<Guard_ListBean.DataBean> data;

    public static Fragment_Guard newInstance(String from) {
        Fragment_Guard fragment = new Fragment_Guard();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity; the field is
        // used for the layout manager.
        activity = (Activity) context;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_guard;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // There is no page counter, so refresh repeats the exact same request and its
                // result replaces the list.
                changeShied();
                // The animation ends after a fixed 1000 ms delay, independent of the reply.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // No request is sent here, so the list never grows beyond what one request
                // returns.
                refreshFind.finishLoadMore();
            }
        });
        adapter = new Fragment_Guard_Adapter();
        guardRv.setLayoutManager(new MyLinearLayoutManager(activity));
        guardRv.setAdapter(adapter);
        // The initial load runs once the views are bound and the adapter is attached.
        changeShied();
    }
    private void changeShied() {
        HttpParams params = new HttpParams();
        // The only parameter is a fixed size of 30 and no page is sent, so every call sends the
        // same parameters.
        params.put("size", 30);
        Tools.getSign(params);
        OkGo.<String>post(URLs.PROTECTLIST)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<Guard_ListBean>>() {
                        }.getType();
                        BaseBean<Guard_ListBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if(bean.isSuccess()){
                            // A failure leaves the previous list on screen and only shows the
                            // server message.
                            data = bean.getData().getData();
                            adapter.setData(data);
                        }else{
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors go only to the superclass; no message is shown and no field
                        // changes here.
                        super.onError(response);
                    }
                });
    }
}
