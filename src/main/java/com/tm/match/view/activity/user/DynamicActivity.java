/*
 * Shows a pull-to-refresh, paged list of posts, either for the user named by the "user_id" extra
 * or, when no extra is given, the own list, where posts can also be deleted. initData sets up the
 * adapter and the refresh and load-more listeners. onResume calls autoRefresh, which runs the
 * refresh listener: it resets page to 1 and calls getDy. getDy posts the page number, then
 * replaces or extends the shared data list and notifies the adapter, or rolls the page counter
 * back on failure. The adapter reports clicks through OnClick: type 1 toggles a like, and other
 * types can open a delete popup that refreshes the list afterwards.
 */
package com.tm.match.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.tm.match.bean.DyBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.DynamicAdapter;
import com.tm.match.view.popwindows.JuBaoPopupWindows;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Registers itself as the adapter's DzListener so the adapter's like and popup clicks arrive in
 * OnClick with the row position.
 */
public class DynamicActivity extends BaseActivity implements DynamicAdapter.DzListener {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.dy_rv)
    RecyclerView dyRv;
    @BindView(R.id.need_layout)
    LinearLayout needLayout;
    @BindView(R.id.dy_layout)
    ConstraintLayout dy_layout;
    DynamicAdapter adapter;
    @BindView(R.id.refreshFind)
    SmartRefreshLayout refreshFind;
    /**
     * An empty string means the own list: it is then left out of requests, and it is the only case
     * in which OnClick offers deletion.
     */
    private String user_id;
    /**
     * Created on the first successful response and handed to the adapter by setData, so OnClick
     * positions index this list directly.
     */
    private List<DyBean.DataEntity> data;
    private Set<String> setSum = new HashSet<>();
    /**
     * Index where the most recently appended page starts, used for the range-insert notification.
     */
    private int start = 0;
    /**
     * Taken from the last successful response, and checked before load-more asks for another page.
     */
    private boolean hasNext = true;
    /**
     * 1-based number of the page to request; it is reset by refresh, incremented by load-more and
     * decremented when a later page fails.
     */
    private int page = 1;

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                startActivity(new Intent(this, PubushDynamicActivity.class));
                break;
        }
    }

    @Override
    public int addContentView() {
        return R.layout.dynamicactivity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is reloaded from page 1, for example
        // after coming back from the publish screen.
        refreshFind.autoRefresh();

    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        // The extra selects another user's posts with the title "动态"; without it the title is
        // "我的动态".
        if (getIntent().hasExtra("user_id")) {
            user_id = getIntent().getStringExtra("user_id");
            activityTitleIncludeCenterTv.setText("动态");
        } else {
            user_id = "";
            activityTitleIncludeCenterTv.setText("我的动态");

        }
        dyRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new DynamicAdapter(this);
        dyRv.setAdapter(adapter);
        refreshFind.setOnRefreshListener(refreshLayout -> {
            // Ends the header animation after a fixed delay, independent of when the request
            // finishes.
            refreshFind.finishRefresh(1000);
            page = 1;
            getDy();
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            // Without a next page no request is sent, but finishLoadMore still runs so the footer
            // stops spinning.
            if (hasNext) {
                page++;
                getDy();
            }
            refreshFind.finishLoadMore();
        });
        adapter.setDzListener(this);

    }

    /**
     * Response handling uses the page that was sent with the request.
     */
    public void getDy() {
        // Records the page this request asks for, because page can change before the response
        // arrives. The decisions below between clearing and appending, and about rollback, use
        // this value.
        final int reqPage = page;
        HttpParams params = new HttpParams();
        // Left out for the own list, so the request then carries only the page.
        if (!Tools.isEmpty(user_id)) {
            params.put("user_id", user_id);
        }
        params.put("page", page);
        Tools.getSign(params);
        OkGo.<String>post(URLs.DYLIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<DyBean>>() {
                        }.getType();
                        // Both paths stop the loading dialog that onStart opened.
                        BaseBean<DyBean> resultBean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.stopLoadingDialog();
                        if (resultBean.isSuccess()) {
                            hasNext = resultBean.getData().isHasNext();

                            if (data == null)
                                data = new ArrayList<>();
                            // Page 1 replaces the list, so a refresh never duplicates rows.
                            if (reqPage == 1) {
                                data.clear();
                                setSum.clear();
                            }
                            // first position of the newly loaded page
                            start = data.size();
                            data.addAll(resultBean.getData().getData());
                            adapter.setData(data, user_id);
                            if (reqPage > 1) {
                                // Example: with 10 rows, a second page of 8 gives start 10 and
                                // notifies 8 items inserted at 10. Page 1 redraws everything.
                                adapter.notifyItemRangeInserted(start, data.size() - start);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            // Shows needLayout only when the list is empty after a successful
                            // load.
                            if (data.size() > 0) {
                                needLayout.setVisibility(View.GONE);
                            } else {
                                needLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            UIhelper.ToastMessage(resultBean.getMsg());
                            // Undoes the load-more increment so the next load-more asks for the
                            // same page again. Example: load-more sets page to 3 and fails, so
                            // page goes back to 2. If a refresh has set page to 1 in the meantime,
                            // page is left unchanged, and page 1 is never decremented.
                            if (reqPage > 1 && page == reqPage) {
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(DynamicActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                        // The same rollback rule applies when the request fails at the network
                        // level.
                        if (reqPage > 1 && page == reqPage) {
                            page--;
                        }
                    }


                });
    }

    @Override
    public void OnClick(int position, int type) {
        if (type == 1) {
            HttpParams params = new HttpParams();
            params.put("id", data.get(position).getId());
            Tools.getSign(params);
            OkGo.<String>post(URLs.POSTUP)
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Type type = new TypeToken<BaseBean>() {
                            }.getType();
                            BaseBean resultBean = GsonHelper.gson.fromJson(response.body(), type);
                            if (resultBean.isSuccess()) {
                                data.get(position).setIs_up(data.get(position).getIs_up() == 1 ? 0 : 1);
                                // Reads the is_up value just written, so the order of these two
                                // lines matters. Example: is_up 0 with up_num 5 becomes is_up 1
                                // with up_num 6, and is_up 1 with 5 becomes 0 with 4. The change
                                // happens only after the server reports success.
                                data.get(position).setUp_num(data.get(position).getIs_up() == 1 ? data.get(position).getUp_num() + 1 : data.get(position).getUp_num() - 1);
                                adapter.notifyItemChanged(position);
                            }
                        }

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }

                    });
        } else {
            // On another user's list, non-like clicks do nothing.
            if (Tools.isEmpty(user_id)) {
                // The callback sends the delete request for the post at the position captured when
                // the popup opened.
                new JuBaoPopupWindows(this, dy_layout).setShowPhoto(() -> {
                    HttpParams params = new HttpParams();
                    params.put("id", data.get(position).getId());
                    Tools.getSign(params);
                    OkGo.<String>post(URLs.DELETE)
                            .params(params)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Type type = new TypeToken<BaseBean>() {
                                    }.getType();
                                    BaseBean resultBean = GsonHelper.gson.fromJson(response.body(), type);
                                    // The server message is shown whatever the result. On success
                                    // the whole list is reloaded from page 1 rather than removing
                                    // the row locally.
                                    UIhelper.ToastMessage(resultBean.getMsg());
                                    if (resultBean.isSuccess()) {
                                        refreshFind.autoRefresh();
                                    }
                                }

                                @Override
                                public void onStart(Request<String, ? extends Request> request) {
                                    super.onStart(request);
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                }

                            });
                });
            }
        }
    }
}
