/*
 * Shows a paged list of GroupBean entries fetched from URLs.GROUPLIST inside a pull-to-refresh
 * layout, with an empty-state layout when the list is empty. initAllMembersView sets up the
 * adapter and the handlers and starts the first load. Refresh raises generation and resets page.
 * Each request remembers the generation and page it was sent with, so replies from before a
 * refresh are dropped and failed later pages are rolled back. A page 1 reply replaces the list and
 * later pages extend it.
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
import com.tm.match.bean.fragment.GroupBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.fragment.Fragment_Group_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Fragment_Group extends BaseFragment {
    /**
     * Host activity from onAttach, used for the layout manager and the loading dialog.
     */
    Activity activity;
    @BindView(R.id.attention_iv)
    RecyclerView attentionIv;
    /**
     * Built in initAllMembersView and given the whole list after each successful reply.
     */
    Fragment_Group_Adapter adapter;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;

    /**
     * Puts the given value under "from" in the arguments of a new instance.
     */
    public static Fragment_Group newInstance(String from) {
        Fragment_Group fragment_ltable = new Fragment_Group();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment_ltable.setArguments(bundle);
        return fragment_ltable;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host context is not an Activity.
        activity = (Activity) context;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        attentionIv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new Fragment_Group_Adapter();
        attentionIv.setAdapter(adapter);
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Raising generation first marks every reply still in flight as stale. The header
                // then closes after one second whatever the reply.
                generation++;
                page = 1;
                hasmore = true;
                getGroup();
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No request is sent once hasmore is false, but the footer is always closed.
                if (hasmore) {
                    page++;
                    getGroup();
                }
                refreshFind.finishLoadMore();
            }
        });
        getGroup();
    }

    /**
     * 1-based page of the latest request.
     */
    private int page = 1;
    private boolean hasmore = true;
    /**
     * Refresh counter. A reply is applied only when it still matches the value captured at request
     * time.
     */
    private int generation = 0;
    /**
     * The list given to the adapter. A page 1 reply replaces it and later pages are appended.
     */
    private List<GroupBean.DataBean> data = new ArrayList<>();

    private void getGroup() {
        // Captured so each callback can tell whether its request is still the current one.
        final int reqPage = page;
        final int gen = generation;
        HttpParams params = new HttpParams();
        params.put("page", page);
        // A fixed type value of "1" is sent with every page.
        params.put("type", "1");
        // Runs once page and type are both in params.
        Tools.getSign(params);
        OkGo.<String>post(URLs.GROUPLIST)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closed before the stale check, so a dropped reply still hides the
                        // dialog.
                        UIhelper.stopLoadingDialog();
                        // For example, page 2 is requested at generation 0, a refresh makes it 1,
                        // and the page 2 reply arrives: 0 != 1, so it is ignored. Older page 1
                        // replies are dropped the same way.
                        if (gen != generation) {
                            return;
                        }

                        Type type = new TypeToken<BaseBean<GroupBean>>() {
                        }.getType();
                        BaseBean<GroupBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            hasmore = bean.getData().isHasNext();
                            // Page 1 takes the server's list as the new list; later pages are
                            // appended.
                            if (reqPage == 1) {
                                data = bean.getData().getData();
                            } else {
                                data.addAll(bean.getData().getData());
                            }
                            // The empty-state layout is visible only while the list is empty.
                            if(data.size()>0){
                                invite_no_layout.setVisibility(View.GONE);
                            }else{
                                invite_no_layout.setVisibility(View.VISIBLE);
                            }
                            adapter.setData(data);
                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                            // The generation already matches at this point. A failed later page
                            // rolls back only if page has not moved: page 3 fails with page still
                            // 3, so it becomes 2. Page 1 stays at 1.
                            if (reqPage == page && page > 1) {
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
                        // A network error closes the dialog and steps back a failed later page,
                        // and the list stays as it was.
                        UIhelper.stopLoadingDialog();
                        // The generation check here keeps a failed request from before a refresh
                        // from moving the new page back.
                        if (gen == generation && reqPage == page && page > 1) {
                            page--;
                        }
                    }


                });

    }

    @Override
    public int getContentViewId() {
        // The layout holding the list, refresh and empty-state views this fragment binds.
        return R.layout.fragment_attention;
    }
}
