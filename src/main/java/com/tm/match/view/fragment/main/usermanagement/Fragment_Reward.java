/*
 * Shows a paged list of the gift records for one room, fetched from URLs.ROOMGIFT, using the same
 * pull-to-refresh and load-more pattern as the online-user list and the same fragment_online
 * layout. The room id comes from the from argument. Rows have no click actions. The page and
 * hasNext fields coordinate the two listeners with the response handler, and rollBackPage undoes a
 * page step that failed.
 */
package com.tm.match.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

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
import com.tm.match.bean.fragment.GiftListBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.fragment.Fragment_Reward_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class Fragment_Reward extends BaseFragment {
    Activity activity;

    @BindView(R.id.online_rv)
    RecyclerView onlineRv;

    Fragment_Reward_Adapter adapter;

    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }


    public static Fragment_Reward newInstance(String from) {

        Bundle args = new Bundle();
        args.putString("from", from);
        Fragment_Reward fragment = new Fragment_Reward();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * null until the first successful load. Page 1 replaces it and later pages append to it.
     */
    private List<GiftListBean.DataBean> data;

    private boolean hasNext = true;
    private int page = 1;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Resetting to 1 makes the response replace data instead of appending to it.
                page = 1;

                getCondition();
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // With no further pages, nothing is sent but the footer is still finished.
                if (hasNext) {
                    page++;

                    getCondition();

                }
                refreshFind.finishLoadMore();
            }
        });

        onlineRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new Fragment_Reward_Adapter();
        onlineRv.setAdapter(adapter);

        refreshFind.autoRefresh();

    }

    private void getCondition() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("room_id", getArguments().getString("from"));
        // Captures the page at send time, because a refresh or another load-more can change page
        // before this response arrives.
        final int reqPage = page;
        httpParams.put("page", reqPage);
        Tools.getSign(httpParams);

        OkGo.<String>post(URLs.ROOMGIFT).params(httpParams).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                Type contentType = new TypeToken<BaseBean<GiftListBean>>(){}.getType();
                BaseBean<GiftListBean> questionBean = GsonHelper.gson.fromJson(response.body(), contentType);

                if (questionBean.isSuccess()) {

                    if (reqPage == 1) {
                        data = questionBean.getData().getData();
                    } else if (data != null && reqPage <= page) {
                        data.addAll(questionBean.getData().getData());
                    } else {
                        rollBackPage(reqPage);
                        return;
                    }

                    // Updated only after the result has been accepted, so a dropped response does
                    // not change hasNext.
                    hasNext = questionBean.getData().isHasNext();

                    adapter.setData(data);

                } else {
                    // On failure, data and hasNext keep their values, page steps back to the last
                    // loaded page, and the server message is shown.
                    rollBackPage(reqPage);
                    UIhelper.ToastMessage(questionBean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                rollBackPage(reqPage);
            }
        });
    }

    /**
     * Steps page back only for requests beyond page 1, and only if no later refresh or load-more
     * has moved page since. Example: page 2 fails while page is 2, so page becomes 1.
     */
    private void rollBackPage(int reqPage) {
        if (reqPage > 1 && page == reqPage) {
            page = reqPage - 1;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_online;
    }


}
