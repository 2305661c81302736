/*
 * Shows a paged, pull-to-refresh list of RoomListBean entries from the GROUPLIST endpoint, with a
 * placeholder layout when the list is empty. Every request sends a fixed type value of "2". The
 * refresh and load-more gestures share the page and hasmore fields with getGroup. Its callback
 * replaces the list on page 1, appends to it on later pages, and hands the result to the adapter.
 * A rejected or failed load-more steps page back, so the next gesture retries that page.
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
import com.tm.match.bean.fragment.RoomListBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.fragment.Fragment_Family_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Fragment_Family extends BaseFragment {

    /**
     * Host activity from onAttach; used for the layout manager and loading dialog.
     */
    Activity activity;

    @BindView(R.id.attention_iv)
    RecyclerView attentionIv;

    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;
    /**
     * Current page, starting at 1; load-more raises it and a failed later page lowers it.
     */
    private int page=1;
    /**
     * Server's hasNext from the last good reply; load-more only advances while true.
     */
    private boolean hasmore=true;


    Fragment_Family_Adapter adapter;

    /**
     * Builds the fragment with the given string stored in its arguments under the key "from".
     */
    public static Fragment_Family newInstance(String from){
        Fragment_Family attention = new Fragment_Family();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("from",from);
        attention.setArguments(bundle);
        return attention;
    }

    /**
     * Rows handed to the adapter; a page-1 reply replaces the reference and later pages append to
     * it.
     */
    private List<RoomListBean.DataBean> data = new ArrayList<>();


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
        // The adapter must exist before getGroup runs, since its callback calls setData.
        adapter = new Fragment_Family_Adapter();

        attentionIv.setLayoutManager(new MyLinearLayoutManager(activity));
        attentionIv.setAdapter(adapter);

        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page 1 and sets hasmore back to true so load-more works again.
                page=1;
                hasmore=true;
                getGroup();
                // The spinner closes after a fixed one-second delay, not when the reply arrives.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without a further page the gesture is only closed and page is unchanged.
                if (hasmore){
                    page=page+1;
                    getGroup();
                }
                refreshFind.finishLoadMore();
            }
        });

        // Initial load of page 1.
        getGroup();
    }

    private void getGroup() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("type","2");
        Tools.getSign(params);

        OkGo.<String>post(URLs.GROUPLIST)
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
                        Type type = new TypeToken<BaseBean<RoomListBean>>() {}.getType();
                        BaseBean<RoomListBean> baseBean = GsonHelper.gson.fromJson(response.body(),type);
                        if(baseBean.isSuccess()) {
                            // The server's hasNext flag gates further load-more calls.
                            hasmore=baseBean.getData().isHasNext();
                            // Reads the live page field, so the branch follows page's value when
                            // the reply arrives.
                            if (page == 1) {
                                data = baseBean.getData().getData();
                            }else{
                                data.addAll(baseBean.getData().getData());
                            }

                            // Skipped once unbinding has nulled the view, but the adapter below
                            // still receives the data.
                            if (invite_no_layout != null) {
                                if (data.size() <= 0) {
                                    invite_no_layout.setVisibility(View.VISIBLE);
                                } else {
                                    invite_no_layout.setVisibility(View.GONE);
                                }
                            }

                            adapter.setData(data);
                        }else{
                            // A rejected load-more steps back one page so the next one retries it;
                            // a rejected page 3 leaves page at 2.
                            if (page > 1) {
                                page = page - 1;
                            }
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }


                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same step-back when OkGo reports the request as failed; page 1 is never
                        // lowered.
                        if (page > 1) {
                            page = page - 1;
                        }
                        UIhelper.stopLoadingDialog();
                    }


                });

    }





}
