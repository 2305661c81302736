/*
 * Shows one unpaged list from URLs.LOVELIST in a RecyclerView inside a SmartRefreshLayout.
 * initAllMembersView turns off load-more, wires pull-to-refresh to changeShied and makes the first
 * request. changeShied parses the reply with Gson into BaseBean<True_Love_Bean> and gives the
 * inner list to the adapter, or toasts the server message. A tap on a row's room passes its room
 * id to the host BaseActivity's getRoomCheck, so the host must be a BaseActivity. A static helper
 * also reports whether a named service class is running.
 */
package com.tm.match.view.fragment.main.startshowchild;

import android.app.Activity;
import android.app.ActivityManager;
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
import com.tm.match.bean.fragment.True_Love_Bean;
import com.tm.match.bean.login.UserInfo;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.fragment.Fragment_True_Love_Adapter;

import java.lang.reflect.Type;
import java.util.List;

/*
 * 真爱团
 */
public class Fragment_True_Love extends BaseFragment {

    /**
     * Set by Fragment_True_Love_ViewBinding from the layout and set back to null by its unbind, so
     * these two are usable only between binding and unbind.
     */
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.true_love_rv)
    RecyclerView trueLoveRv;


    Fragment_True_Love_Adapter adapter;
    /**
     * Replaced as a whole by each successful load; nothing is appended because the list has no
     * pages.
     */
    private List<True_Love_Bean.DataBean> data;
    /**
     * Set in onAttach and used both as a Context and, for room taps, cast to BaseActivity.
     */
    Activity activity;
    BaseBean<UserInfo> userInfoBaseBean;

    public static Fragment_True_Love newInstance(String from) {
        Fragment_True_Love fragment = new Fragment_True_Love();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast means the fragment must be attached to an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_true_love;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Load-more stays off because changeShied always fetches the full list; the load-more
        // listener below only closes the footer.
        refreshFind.setEnableLoadMore(false);
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                changeShied();
                // The header closes after a fixed 1000 ms, whether or not the request has answered
                // by then.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshFind.finishLoadMore();
            }
        });
        adapter = new Fragment_True_Love_Adapter();
        // Only room_id goes on to getRoomCheck; the password the adapter supplies is dropped.
        adapter.setRoomListener((room_id, password) -> ((BaseActivity) activity).getRoomCheck(room_id));
        trueLoveRv.setLayoutManager(new MyLinearLayoutManager(activity));
        trueLoveRv.setAdapter(adapter);

        // The first load is made directly, with no refresh animation.
        changeShied();

    }


    /**
     * 加载真爱团列表
     */
    private void changeShied() {
        HttpParams httpParams = new HttpParams();
        // The request carries only what Tools.getSign puts into httpParams.
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.LOVELIST)     // 请求方式和请求url
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) { //请求成功
                        Type type2 = new TypeToken<BaseBean<True_Love_Bean>>() {
                        }.getType();
                        BaseBean<True_Love_Bean> userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type2);
                        if (userInfoBaseBean.isSuccess()) {
                            // The outer getData() is the True_Love_Bean; its getData() is the row
                            // list handed to the adapter.
                            data = userInfoBaseBean.getData().getData();
                            adapter.setData(data);
                        } else {
                            // On a failed result the list already shown is kept as it is.
                            UIhelper.ToastMessage(userInfoBaseBean.getMsg());
                        }
                    }


                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onError(final Response<String> response) {
                        // A network error only gets the default callback handling: no toast, and
                        // the list is left unchanged.
                        super.onError(response);
                    }
                });
    }

    /**
     * Looks through the services ActivityManager reports as running (up to Integer.MAX_VALUE
     * entries) and returns true on the first whose component class name equals className exactly.
     * On newer Android releases getRunningServices only lists the caller's own services.
     */
    public static boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(Integer.MAX_VALUE);

        // An empty list returns false at once, before the loop.
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

}
