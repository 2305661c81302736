/*
 * Shows a paged list of groups fetched from the GROUPLIST endpoint, with pull-to-refresh and
 * load-more. initData wires the refresh layout and adapter, then loads the first page. Each
 * refresh or load-more changes the shared page and hasmore fields and calls getGroup again.
 * getGroup posts the page with type "2". On success it either replaces the list (page 1) or
 * appends to it, toggles the empty-state layout and hands the whole list to the adapter.
 */
package com.tm.match.view.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.match.R;
import com.tm.match.bean.fragment.RoomListBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.activity.Family_Crowd_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Family_Crowd_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.crowd_rv)
    RecyclerView crowdRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;

    Family_Crowd_Adapter adapter;

    /**
     * Current page. While it is 1, the next successful response replaces the list instead of
     * appending to it.
     */
    private int page = 1;
    /**
     * Set from the server's hasNext flag. While it is false, load-more sends no further request.
     */
    private boolean hasmore = true;
    private List<RoomListBean.DataBean> data = new ArrayList<>();

    @Override
    public int addContentView() {
        return R.layout.activity_family_crowd;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("家族群");

        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both fields are reset before the call, so getGroup sends page 1 and its response
                // replaces the list.
                page = 1;
                hasmore = true;
                getGroup();
                // The refresh indicator closes after a fixed 1000 ms delay, whenever the request
                // actually returns.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasmore) {
                    page = page + 1;
                    getGroup();
                }
                // Called whether or not a request was sent, so the load-more indicator never waits
                // for the response.
                refreshFind.finishLoadMore();
            }
        });

        adapter = new Family_Crowd_Adapter();
        crowdRv.setLayoutManager(new MyLinearLayoutManager(this));
        crowdRv.setAdapter(adapter);

        getGroup();
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.activity_title_include_left_iv) {
            finish();
        }
    }

    private void getGroup() {
        // Captures the page this request asks for, so onError can tell whether page has moved on
        // since it was sent.
        final int sentPage = page;
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("type", "2");

        Tools.getSign(params);

        OkGo.<String>post(URLs.GROUPLIST)
                .params(params).execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Family_Crowd_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<RoomListBean>>() {
                }.getType();
                BaseBean<RoomListBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    hasmore = bean.getData().isHasNext();
                    // Reads the page field at response time, not sentPage, to choose between
                    // replacing and appending.
                    if (page == 1) {
                        data = bean.getData().getData();
                    } else {
                        data.addAll(bean.getData().getData());
                    }
                    // The empty-state layout is shown when the combined list has no entries, for
                    // example a page 1 response with no groups.
                    if (data.size() <= 0) {
                        invite_no_layout.setVisibility(View.VISIBLE);
                    } else {
                        invite_no_layout.setVisibility(View.GONE);
                    }
                    adapter.setData(data);
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the dialog is dismissed and a failed load-more page is stepped back,
                // so the next load-more asks for it again. The list is left as it was.
                UIhelper.stopLoadingDialog();
                // Example: a page 3 request fails while page is still 3, so page becomes 2 and the
                // next load-more asks for 3 again. If a refresh has already reset page to 1, the
                // values differ and page is left alone. A failed page 1 is never stepped back.
                if (sentPage > 1 && page == sentPage) {
                    page = sentPage - 1;
                }
            }
        });
    }
}
