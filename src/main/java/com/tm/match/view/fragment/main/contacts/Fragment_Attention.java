/*
 * Shows a paged, pull-to-refresh list fetched from the FOLLOW_LIST endpoint in a RecyclerView,
 * with a placeholder layout when the list is empty. Setup wires the refresh and load-more gestures
 * to one loader, and all three share the page and hasmore fields. Refresh resets to page 1 and
 * load-more advances the page. The response callback then replaces or extends the data list and
 * hands it to the adapter. Each request remembers the page it asked for, so a late reply is
 * ignored and a failed load-more is rolled back. A static helper that checks running services sits
 * alongside.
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

public class Fragment_Attention extends BaseFragment {

    /**
     * Host activity captured in onAttach; used for the layout manager and the loading dialog.
     */
    Activity activity;

    @BindView(R.id.attention_iv)
    RecyclerView attentionIv;

    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    /**
     * Page most recently requested, starting at 1; load-more raises it and a failed load-more
     * lowers it back.
     */
    private int page=1;
    /**
     * Whether the server reported another page; load-more only advances page while this is true.
     */
    private boolean hasmore=true;

    Fragment_Attention_Adapter attention_adapter;

    /**
     * Builds the fragment with the given string stored in its arguments under the key "from".
     */
    public static Fragment_Attention newInstance(String from){
        Fragment_Attention attention = new Fragment_Attention();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("from",from);
        attention.setArguments(bundle);
        return attention;
    }

    /**
     * Rows shown by the adapter; a page-1 reply replaces this reference with the server's list and
     * later pages append to it.
     */
    private List<FrendBean.DataBean> data = new ArrayList<>();


    /**
     * The layout must contain attention_iv, invite_no_layout and refresh_find, which the binding
     * looks up.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_attention;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires an Activity host; any other Context throws ClassCastException.
        activity = (Activity)context;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        attentionIv.setLayoutManager(new MyLinearLayoutManager(activity));
        attention_adapter = new Fragment_Attention_Adapter();
        attentionIv.setAdapter(attention_adapter);


        // Refresh restarts at page 1 and sets hasmore back to true, so load-more works again after
        // the last page was reached.
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                hasmore=true;
                getAttentionList();
                // The spinner closes after a fixed one-second delay, not when the request
                // completes.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no further page the gesture is only closed and page stays put.
                if (hasmore){
                    page=page+1;
                    getAttentionList();
                }
                refreshFind.finishLoadMore();
            }
        });

        // Initial load of page 1.
        getAttentionList();
    }



    /**
     * 好友列表
     */
    private void getAttentionList() {
        // Copied so the callbacks know which page this request asked for, even if page changes
        // before the reply arrives.
        final int requestPage = page;
        HttpParams params = new HttpParams();
        params.put("page", requestPage);
        Tools.getSign(params);

        OkGo.<String>post(URLs.FOLLOW_LIST)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // A loading dialog is shown for every request, including load-more.
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onSuccess(final Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        // Drops a stale reply. For example, a second load-more moves page to 3
                        // before the page-2 reply arrives, or a refresh resets page to 1; either
                        // way 2 != page, so that reply is ignored. Page-1 replies are always
                        // applied.
                        if (requestPage > 1 && requestPage != page) {
                            return;
                        }
                        Type type = new TypeToken<BaseBean<FrendBean>>() {}.getType();
                        BaseBean<FrendBean> baseBean = GsonHelper.gson.fromJson(response.body(),type);
                        if(baseBean.isSuccess()) {
                            // The server's hasNext flag gates further load-more calls.
                            hasmore=baseBean.getData().isHasNext();
                            if (requestPage == 1) {
                                data = baseBean.getData().getData();
                            }else{
                                data.addAll(baseBean.getData().getData());
                            }
                            // Unbinding nulls this view, so a reply arriving after the view is
                            // gone stops here before touching the adapter.
                            if (invite_no_layout == null) {
                                return;
                            }
                            // An empty list shows the placeholder; otherwise the placeholder is
                            // hidden.
                            if (data.size() <= 0) {
                                invite_no_layout.setVisibility(View.VISIBLE);
                            } else {
                                invite_no_layout.setVisibility(View.GONE);
                            }
                            attention_adapter.setData(data);
                        }else{
                            UIhelper.ToastMessage(baseBean.getMsg());
                            // Rolls back a rejected load-more so the next one asks for the same
                            // page. If page 3 is rejected, page becomes 2 and the next load-more
                            // requests 3 again. Skipped if page has moved on since, or if the
                            // request was for page 1.
                            if (requestPage == page && requestPage > 1) {
                                page = requestPage - 1;
                            }
                        }


                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                        // Same rollback as a rejected reply, applied when OkGo reports the request
                        // as failed.
                        if (requestPage == page && requestPage > 1) {
                            page = requestPage - 1;
                        }
                    }


                });

    }


    /**
     * Returns true when a running service's component class name equals className exactly. An
     * empty service list gives false. Does not touch the fragment's paging state.
     */
    public static boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);

        if (!(serviceList.size() > 0)) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className) == true) {
                return true;
            }
        }
        return false;
    }
}
