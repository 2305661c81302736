/*
 * Shows a paged list of FrendBean entries fetched from URLs.FOLLOW_FANS inside a pull-to-refresh
 * layout, with an empty-state layout when the list is empty. initAllMembersView sets up the
 * adapter and the refresh and load-more handlers, then fires the first request. The handlers and
 * the async callbacks share page, hasmore and data: refresh resets page to 1, load-more raises it,
 * a page 1 reply replaces the list and later pages append to it. Each callback compares the page
 * it asked for with the live page, so it can drop a reply that arrives too late and roll back a
 * failed later page. A static helper also checks whether a service with a given class name is
 * running.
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

public class Fragment_Fans extends BaseFragment {
    /**
     * Host activity, set in onAttach; it is the context for the layout manager and the loading
     * dialog.
     */
    Activity activity;
    @BindView(R.id.attention_iv)
    RecyclerView attentionIv;
    /**
     * Created in initAllMembersView and handed the whole data list after each successful reply.
     */
    Fragment_Attention_Adapter attention_adapter;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;

    /**
     * Stores the given value under the "from" key in the arguments bundle of a new instance.
     */
    public static Fragment_Fans newInstance(String from) {
        Fragment_Fans fragment_ltable = new Fragment_Fans();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment_ltable.setArguments(bundle);
        return fragment_ltable;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is an Activity; any other Context throws ClassCastException
        // here.
        activity = (Activity) context;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        attentionIv.setLayoutManager(new MyLinearLayoutManager(activity));
        attention_adapter = new Fragment_Attention_Adapter();
        attentionIv.setAdapter(attention_adapter);
        // Pull-to-refresh starts again at page 1 and turns paging back on. The header closes after
        // a fixed one-second delay, not when the reply arrives.
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                hasmore = true;
                getAttentionList();
                refreshFind.finishRefresh(1000);
            }
        });
        // A new page is requested only while the last reply said more exist. When hasmore is false
        // no request is sent, but finishLoadMore still runs so the footer closes.
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasmore) {
                    page++;
                    getAttentionList();
                }
                refreshFind.finishLoadMore();
            }
        });
        // First load, for page 1, right after the views are wired.
        getAttentionList();
    }

    /**
     * 1-based page of the latest request. Load-more raises it, refresh resets it, and a failed
     * later page rolls it back.
     */
    private int page = 1;
    /**
     * Copied from the server's hasNext flag on each successful reply, and it gates load-more.
     */
    private boolean hasmore = true;
    /**
     * The list given to the adapter. The page 1 reply replaces it and later pages are appended.
     */
    private List<FrendBean.DataBean> data = new ArrayList<>();

    private void getAttentionList() {
        HttpParams params = new HttpParams();
        // page is copied here because the handlers can change it before the reply comes back; the
        // callbacks compare this copy with the live field.
        final int requestPage = page;
        params.put("page", requestPage);
        // Runs after page is put, so it sees the complete params.
        Tools.getSign(params);
        OkGo.<String>post(URLs.FOLLOW_FANS)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog closes before any check, so a reply that is then dropped
                        // still hides it.
                        UIhelper.stopLoadingDialog();

                        // TypeToken keeps the generic BaseBean<FrendBean> type so Gson can build
                        // the nested data object.
                        Type type = new TypeToken<BaseBean<FrendBean>>() {
                        }.getType();
                        // Drops a reply for a later page once page has moved on. For example,
                        // load-more asks for page 3, a refresh then sets page to 1, and the page 3
                        // reply arrives: 3 > 1 and 3 != 1, so it is ignored rather than appended.
                        // A page 1 reply always passes this check.
                        if (requestPage > 1 && requestPage != page) {
                            return;
                        }
                        BaseBean<FrendBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            hasmore = bean.getData().isHasNext();
                            // A page 1 reply replaces the list with the server's list, and any
                            // other page is appended to the current one.
                            if (requestPage == 1) {
                                data = bean.getData().getData();
                            } else {
                                data.addAll(bean.getData().getData());
                            }
                            // The empty-state layout shows only when the combined list has no
                            // items.
                            if (data.size() > 0) {
                                invite_no_layout.setVisibility(View.GONE);
                            } else {
                                invite_no_layout.setVisibility(View.VISIBLE);
                            }
                            attention_adapter.setData(data);
                        } else {
                            // On a failed reply the server message is shown, the list and hasmore
                            // stay as they were, and a load-more's page steps back as on an error.
                            UIhelper.ToastMessage(bean.getMsg());
                            // For example, page 3 fails while page is still 3, so page becomes 2
                            // and the next load-more asks for page 3 again. Page 1 is never rolled
                            // back.
                            if (requestPage == page && requestPage > 1) {
                                page = requestPage - 1;
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog opens when the request starts and is closed in onSuccess or
                        // onError.
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network error closes the dialog, with no toast, and steps a load-more's
                        // page back so that the next load-more asks for it again.
                        UIhelper.stopLoadingDialog();
                        if (requestPage == page && requestPage > 1) {
                            page = requestPage - 1;
                        }
                    }


                });

    }

    //判断服务是否开启
    public static boolean isServiceExisted(Context context, String className) {
        // Looks through the services that ActivityManager reports as running for one whose
        // component class name equals className.
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE as the limit asks for every running service rather than a capped
        // number.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        // An empty list means no service can match, so the result is false.
        if (services.size() <= 0) {
            return false;
        }
        for (int i = 0; i < services.size(); i++) {

            // This is an exact, case-sensitive match on the full class name. The first match
            // returns true, and if nothing matches the result is false.
            if (services.get(i).service.getClassName().equals(className)) {

                return true;
            }
        }
        return false;
    }

    @Override
    public int getContentViewId() {
        // The layout in which the bound list, refresh layout and empty-state views are found.
        return R.layout.fragment_attention;
    }
}
