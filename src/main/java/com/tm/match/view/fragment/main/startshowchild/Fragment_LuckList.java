/*
 * Shows a ranking list from the RANKLIST endpoint, requested with a fixed cid of "2", in a
 * RecyclerView inside a pull-to-refresh layout. initAllMembersView wires the gestures and the
 * adapter and then calls getRank. Refresh calls getRank again, and load-more only closes its
 * footer. No list is kept in the fragment: each successful reply passes its list straight to the
 * adapter, and a failed reply shows the server message.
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
import com.tm.match.bean.activity.LuckBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.activity.LuckList_Adapter;

import java.lang.reflect.Type;

public class Fragment_LuckList extends BaseFragment {


    @BindView(R.id.nobility_rv)
    RecyclerView nobilityRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    Activity activity;
    LuckList_Adapter adapter;

    public static Fragment_LuckList newInstance(String from) {
        Fragment_LuckList  fragment = new Fragment_LuckList();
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
        // This reuses the fragment_nobility layout, so the binding looks up the nobility_rv and
        // refresh_find ids in it.
        return R.layout.fragment_nobility;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh repeats the same fixed request, and its result replaces what the adapter
                // shows.
                getRank();
                // The animation ends after a fixed 1000 ms delay rather than when the reply
                // arrives.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // No request is sent, so the list holds only what a single request returns.
                refreshFind.finishLoadMore();
            }
        });
        adapter = new LuckList_Adapter();
        nobilityRv.setLayoutManager(new MyLinearLayoutManager(activity));
        nobilityRv.setAdapter(adapter);
        // The first load runs once the adapter is attached.
        getRank();
    }

    private void getRank() {
        HttpParams params = new HttpParams();
        // Every call sends the same cid, so refresh cannot request a different ranking.
        params.put("cid", "2");
        Tools.getSign(params);
        OkGo.<String>post(URLs.RANKLIST)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<LuckBean>>() {
                        }.getType();
                        BaseBean<LuckBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if(bean.isSuccess()){
                            // The reply's list goes directly to the adapter without a fragment
                            // field in between; a failure leaves the current rows unchanged.
                            adapter.setData(bean.getData().getData());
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
                        // Errors go only to the superclass; no message is shown here.
                        super.onError(response);
                    }
                });
    }
}
