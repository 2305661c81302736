/*
 * Shows a paged list of the user's own red-packet records with a total amount above it, driven by
 * a pull-to-refresh layout. initData wires the refresh and load-more listeners, which set the page
 * counter and call getOrder, and then starts an automatic refresh so the first page loads through
 * the same path as a manual pull. getOrder posts a signed request for the current page. Its
 * callback clears the shared data list for page 1 or appends to it for later pages, takes hasmore
 * from the response and refreshes the adapter. A failed or rejected later page steps the counter
 * back so the next load-more asks for that page again.
 */
package com.tm.match.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.bean.RedBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.RedAcAdapter;

import java.util.ArrayList;
import java.util.List;

public class RedHistoryActivity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.c_rv)
    RecyclerView cRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    /**
     * Pages are 1-based: refresh resets this to 1 and load-more increments it before the request,
     * so it names the page requested most recently.
     */
    private int page = 1;
    private BaseBean<RedBean> redBeanBaseBean;
    /**
     * Starts false, is set true by each refresh before its request, and is then replaced by the
     * server's hasNext flag, so load-more stops requesting once the last page has arrived.
     */
    private boolean hasmore;
    /**
     * This list instance is shared with the adapter; getOrder clears or extends it in place and
     * hands it back through setData.
     */
    private List<RedBean.DataDTO> data = new ArrayList<>();
    RedAcAdapter acAdapter;

    @Override
    public int addContentView() {
        return R.layout.redhistoryactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("记录");

        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            getOrder();
            // The spinner is closed after a fixed delay rather than when the response arrives.
            refreshFind.finishRefresh(1000);
        });

        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            // Load-more is finished even when hasmore is false, so the footer does not stay in its
            // loading state at the end of the list.
            refreshFind.finishLoadMore();
        });


        cRv.setLayoutManager(new LinearLayoutManager(this));
        acAdapter = new RedAcAdapter(data, 1);
        cRv.setAdapter(acAdapter);

        // autoRefresh fires the refresh listener above, which loads page 1.
        refreshFind.autoRefresh();
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    private void getOrder() {
        // The callbacks compare against this captured value because page may change while the
        // request is in flight, for example when a refresh sets it back to 1 while page 3 is
        // loading.
        final int requestPage = page;
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("getMine", 1);
        httpParams.put("pageSize", 10);
        Tools.getSign(httpParams);

        PostRequest<String> order = OkGo.post(URLs.REDPACKETS);
        order.params(httpParams);
        order.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                java.lang.reflect.Type type = new TypeToken<BaseBean<RedBean>>() {
                }.getType();
                redBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (redBeanBaseBean.isSuccess()) {
                    allTv.setText("￥"+redBeanBaseBean.getTotal());
                    hasmore = redBeanBaseBean.getData().isHasNext();
                    if (data == null)
                        data = new ArrayList<>();
                    // Only a page-1 response clears the list, so a refresh replaces the records
                    // while later pages append: page 1 with 10 items and then page 2 with 10 items
                    // shows 20.
                    if (requestPage == 1)
                        data.clear();
                    data.addAll(redBeanBaseBean.getData().getData());

                    acAdapter.setData(data);
                    acAdapter.notifyDataSetChanged();
                } else {
                    UIhelper.ToastMessage(redBeanBaseBean.getMsg());
                    // The counter is rolled back only for a later page that is still current: a
                    // failed page 2 sets page to 1, so the next load-more requests page 2 again,
                    // while a refresh that already set page to 1 is left alone.
                    if (requestPage > 1 && page == requestPage)
                        page--;
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (requestPage > 1 && page == requestPage)
                    page--;
            }
        });
    }
}
