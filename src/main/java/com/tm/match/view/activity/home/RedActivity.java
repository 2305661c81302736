/*
 * Shows a paged list of RedBean.DataDTO items with pull-to-refresh and load-more. initData wires
 * both refresh listeners and calls autoRefresh, which runs the refresh listener, which resets page
 * to 1 and calls getOrder. getOrder posts the page with a pageSize of 10; a successful reply
 * replaces the list for page 1 or appends it for later pages, and sets hasmore. A failed reply or
 * error rolls back a load-more page. page, hasmore and data are shared between the listeners and
 * the network callbacks. The right title text opens RedHistoryActivity and is hidden when the
 * stored "sex" preference is 1.
 */
package com.tm.match.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.bean.RedBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.RedAcAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RedActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.c_rv)
    RecyclerView cRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.cp_layout)
    LinearLayout cpLayout;
    private BaseBean<RedBean> redBeanBaseBean;
    /**
     * This same list is handed to the adapter at construction and again through setData after each
     * load.
     */
    private List<RedBean.DataDTO> data = new ArrayList<>();
    /**
     * Starts false, is set to true by each pull-to-refresh, and is then replaced by the server's
     * hasNext. While it is false, load-more only closes the footer.
     */
    private boolean hasmore;
    RedAcAdapter acAdapter;
    /**
     * One-based page index. Load-more increments it before calling getOrder.
     */
    private int page = 1;

    @Override
    public int addContentView() {
        return R.layout.cp_listactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("红包墙");

        // Because the default is 1, the history entry is also hidden when no value has been
        // stored.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
            activityTitleIncludeRightTv.setVisibility(View.GONE);
        }
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            getOrder();
            // The refresh animation ends after a fixed 1000 ms delay rather than when the response
            // arrives.
            refreshFind.finishRefresh(1000);
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            // Called on every load-more, even when hasmore is false, so the footer never stays
            // spinning.
            refreshFind.finishLoadMore();
        });
        cRv.setLayoutManager(new LinearLayoutManager(this));
        acAdapter = new RedAcAdapter(data, 0);
        cRv.setAdapter(acAdapter);
        // Triggers the refresh listener, which performs the first page-1 load.
        refreshFind.autoRefresh();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                startActivity(new Intent(this, RedHistoryActivity.class));
                break;

        }
    }

    private void getOrder() {
        HttpParams params = new HttpParams();
        // The page is captured at send time so the callback chooses between clearing and appending
        // by the page that was requested. For example, if load-more sends page 2 and a
        // pull-to-refresh sets page to 1 before the reply arrives, the page-2 reply still appends.
        final int requestPage = page;
        params.put("page", requestPage);
        params.put("pageSize", 10);
        Tools.getSign(params);
        OkGo.<String>post(URLs.REDPACKETS).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<RedBean>>() {
                }.getType();
                redBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (redBeanBaseBean.isSuccess()) {
                    // A value of false stops further load-more requests until the next refresh
                    // sets it back to true.
                    hasmore = redBeanBaseBean.getData().isHasNext();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    // Clearing only for page 1 is what lets a refresh replace the list instead of
                    // duplicating rows.
                    if (requestPage == 1) {
                        data.clear();
                    }
                    data.addAll(redBeanBaseBean.getData().getData());
                    acAdapter.setData(data);
                    acAdapter.notifyDataSetChanged();
                } else {
                    UIhelper.ToastMessage(redBeanBaseBean.getMsg());
                    // The page rolls back only if no other action has moved it since this request.
                    // For example, if page 3 fails, page returns to 2 and the next load-more asks
                    // for 3 again; if a refresh has already reset page to 1, it is left alone.
                    if (requestPage > 1 && page == requestPage) {
                        page--;
                    }
                }
            }

            // Failures leave data and hasmore as they were, step back a failed load-more page,
            // and no message is shown.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
            }
        });
    }
}
