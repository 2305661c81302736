/*
 * Shows a paged list of FrendBean entries fetched from URLs.FRENDI_LIST inside a pull-to-refresh
 * layout, with an empty-state layout when the list is empty. initAllMembersView sets up the
 * adapter and the refresh and load-more handlers, then sends the first request. The handlers and
 * the callbacks share page, hasmore, data and refreshCount. Every refresh raises refreshCount, and
 * every request remembers the count it started under, so replies from before a refresh are thrown
 * away. A page 1 reply replaces the list, later pages append, and a failed later page rolls page
 * back.
 */
package com.tm.match.view.fragment.main.contacts;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.tm.match.bean.fragment.FrendBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.fragment.Fragment_Attention_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Fragment_Friend extends BaseFragment {
    /**
     * Host activity from onAttach; it is used for the layout manager and the loading dialog.
     */
    Activity activity;
    @BindView(R.id.attention_iv)
    RecyclerView attentionIv;
    Fragment_Attention_Adapter attention_adapter;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;

    /**
     * Puts the given value under "from" in the arguments of a new instance.
     */
    public static Fragment_Friend newInstance(String from) {
        Fragment_Friend fragment_ltable = new Fragment_Friend();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment_ltable.setArguments(bundle);
        return fragment_ltable;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        attentionIv.setLayoutManager(new MyLinearLayoutManager(activity));
        attention_adapter = new Fragment_Attention_Adapter();
        attentionIv.setAdapter(attention_adapter);
        // Refresh resets paging and raises refreshCount before asking for page 1, so any reply
        // still in flight is seen as stale. The header closes after one second whatever the reply.
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                hasmore = true;
                refreshCount++;
                getFriendList();
                refreshFind.finishRefresh(1000);
            }
        });
        // Only asks for the next page while hasmore is true, but always closes the footer.
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasmore) {
                    page++;
                    getFriendList();
                }
                refreshFind.finishLoadMore();
            }
        });
        getFriendList();
    }

    /**
     * 1-based page of the latest request.
     */
    private int page = 1;
    private boolean hasmore = true;
    /**
     * Counts refreshes. A reply is used only if this value has not changed since its request was
     * sent.
     */
    private int refreshCount = 0;
    /**
     * The list shown. A page 1 reply replaces it and later pages are appended.
     */
    private List<FrendBean.DataBean> data = new ArrayList<>();

    private void getFriendList() {
        // The page and refresh count are captured so each callback knows which request it belongs
        // to.
        final int reqPage = page;
        final int reqRefresh = refreshCount;
        HttpParams params = new HttpParams();
        params.put("page", page);
        // Runs after page is put, so it gets the complete params.
        Tools.getSign(params);
        OkGo.<String>post(URLs.FRENDI_LIST)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog closes even when the reply is then dropped as stale.
                        UIhelper.stopLoadingDialog();
                        // For example, load-more sends page 2 with refreshCount 0, the user then
                        // refreshes (count 1), and the page 2 reply arrives: 0 != 1, so it is
                        // ignored. An older page 1 reply is dropped the same way.
                        if (reqRefresh != refreshCount) {
                            return;
                        }

                        Type type = new TypeToken<BaseBean<FrendBean>>() {
                        }.getType();
                        BaseBean<FrendBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            hasmore = bean.getData().isHasNext();
                            // Page 1 takes the server's list as the new list; later pages are
                            // appended to it.
                            if (reqPage == 1) {
                                data = bean.getData().getData();
                            } else {
                                data.addAll(bean.getData().getData());
                            }
                            // The empty-state layout is visible only while the list is empty.
                            if (data.size() > 0) {
                                invite_no_layout.setVisibility(View.GONE);
                            } else {
                                invite_no_layout.setVisibility(View.VISIBLE);
                            }
                            attention_adapter.setData(data);
                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                            // A failed later page is rolled back only if no refresh and no newer
                            // page has come since. For example, page 3 fails with page still 3 and
                            // the count unchanged, so page becomes 2.
                            if (reqRefresh == refreshCount && reqPage > 1 && page == reqPage) {
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Opened as the request starts and closed in onSuccess or onError.
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                        // Same rollback rule as a failed reply, so the next load-more asks for the
                        // failed page again. Page 1 is never rolled back.
                        if (reqRefresh == refreshCount && reqPage > 1 && page == reqPage) {
                            page--;
                        }
                    }


                });

    }

    //判断服务是否开启
    public static boolean isServiceExisted(Context context, String className) {
        // Searches the services ActivityManager reports as running for one with a class name equal
        // to className.
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // The Integer.MAX_VALUE limit asks for all running services.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services.size() <= 0) {
            return false;
        }
        for (int i = 0; i < services.size(); i++) {

            // Exact string match. It returns true at the first hit and false if none is found or
            // the list is empty.
            if (services.get(i).service.getClassName().equals(className)) {

                return true;
            }
        }
        return false;
    }

    @Override
    public int getContentViewId() {
        // The layout that holds the list, refresh and empty-state views bound to this fragment.
        return R.layout.fragment_attention;
    }
}
