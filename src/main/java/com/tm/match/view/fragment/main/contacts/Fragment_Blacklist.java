/*
 * Shows a paged, pull-to-refresh list from the BLACKLIST endpoint, with a placeholder when it is
 * empty. Each row can ask for removal, which posts that row's id to the REMOVER endpoint. Refresh
 * and load-more share the page and hasmore fields with getGroup, which replaces the list on page 1
 * and appends to it on later pages. After a successful removal, paging resets and the list reloads
 * from page 1 rather than being edited in place.
 */
package com.tm.match.view.fragment.main.contacts;

import android.app.Activity;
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
import com.tm.match.bean.fragment.BlackBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.fragment.Fragment_Blacklist_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Fragment_Blacklist extends BaseFragment {

    /**
     * Host activity from onAttach; used for the layout manager and loading dialogs.
     */
    Activity activity;

    @BindView(R.id.attention_iv)
    RecyclerView attentionIv;

    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;

    /**
     * Current page, starting at 1; raised by load-more and stepped back when a later page fails.
     */
    private int page=1;
    /**
     * Server's hasNext from the last good reply; load-more only advances while true.
     */
    private boolean hasmore=true;

    Fragment_Blacklist_Adapter adapter;

    /**
     * Builds the fragment with the given string stored in its arguments under the key "from".
     */
    public static Fragment_Blacklist newInstance(String from){
        Fragment_Blacklist attention = new Fragment_Blacklist();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("from",from);
        attention.setArguments(bundle);
        return attention;
    }

    /**
     * Rows handed to the adapter; a page-1 reply replaces the reference and later pages append to
     * it.
     */
    private List<BlackBean.DataBean> data = new ArrayList<>();


    @Override
    public int getContentViewId() {
        // Shares its layout with the other contact lists, so the three bound ids must exist in it.
        return R.layout.fragment_attention;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires an Activity host, otherwise ClassCastException.
        activity = (Activity)context;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        attentionIv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new Fragment_Blacklist_Adapter();
        attentionIv.setAdapter(adapter);

        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts paging and sets hasmore back to true so load-more works after the last
                // page.
                page=1;
                hasmore=true;
                getGroup();
                // The spinner closes after a fixed one-second delay, independent of the request.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without a further page the gesture is only closed.
                if (hasmore){
                    page=page+1;
                    getGroup();
                }
                refreshFind.finishLoadMore();
            }
        });

        // The adapter reports a row's user id when that row asks for removal; remove() sends it
        // and reloads the list.
        adapter.setRemoverInter(new Fragment_Blacklist_Adapter.RemoverInter() {
            @Override
            public void removerOnclick(String userId) {
                remove(userId);
            }
        });


        // Initial load of page 1.
        getGroup();
    }

    private void getGroup() {
        HttpParams params = new HttpParams();
        // The callbacks read the live page field when the reply arrives, not a copy made here, so
        // they act on whatever page holds at that time.
        params.put("page", page);
        Tools.getSign(params);

        OkGo.<String>post(URLs.BLACKLIST)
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
                        Type type = new TypeToken<BaseBean<BlackBean>>() {}.getType();
                        BaseBean<BlackBean> baseBean = GsonHelper.gson.fromJson(response.body(),type);
                        if(baseBean.isSuccess()) {
                            // The server's hasNext flag gates further load-more calls.
                            hasmore=baseBean.getData().isHasNext();
                            // Page 1 replaces the list reference; any later page appends to it.
                            if (page == 1) {
                                data = baseBean.getData().getData();
                            }else{
                                data.addAll(baseBean.getData().getData());
                            }

                            // An empty list shows the placeholder; otherwise the placeholder is
                            // hidden.
                            if (data.size() <= 0) {
                                invite_no_layout.setVisibility(View.VISIBLE);
                            } else {
                                invite_no_layout.setVisibility(View.GONE);
                            }


                            adapter.setData(data);
                        }else{
                            // Steps a rejected load-more back so the next one retries it; a
                            // rejected page 4 leaves page at 3. Page 1 is never lowered.
                            if (page > 1) page = page - 1;
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }


                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same step-back when OkGo reports the request as failed.
                        if (page > 1) page = page - 1;
                        UIhelper.stopLoadingDialog();
                    }


                });

    }


    /**
     * Sends the id with signed params. On success, the current rows are discarded by reloading
     * from page 1.
     */
    private void remove(String removeUserId) {
        HttpParams params = new HttpParams();
        params.put("id", removeUserId);
        Tools.getSign(params);
        OkGo.<String>post(URLs.REMOVER)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onSuccess(final Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<BlackBean>>() {}.getType();
                        BaseBean<BlackBean> baseBean = GsonHelper.gson.fromJson(response.body(),type);
                        // The server's message is shown whether or not the removal succeeded.
                        UIhelper.ToastMessage(baseBean.getMsg());
                        if(baseBean.isSuccess()) {
                            // Resets paging as a refresh would, so hasmore is true again before
                            // the reload.
                            page=1;
                            hasmore=true;
                            getGroup();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure only the dialog closes; the list is left as it was.
                        UIhelper.stopLoadingDialog();
                    }
                });
    }





}
