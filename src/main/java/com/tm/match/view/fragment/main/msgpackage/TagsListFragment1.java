/*
 * Shows a server-side paged list in a pull-to-refresh view, fetching one page per request and
 * merging it into a single list. initAllMembersView creates that list, passes it to the adapter
 * and wires the refresh and load-more listeners. Each listener adjusts the shared page and hasmore
 * fields before calling getOrder. getOrder posts the page number and, on success, replaces the
 * list for page 1 or appends later pages, then redraws the adapter. A failed request moves page
 * back one step so the same page can be requested again.
 */
package com.tm.match.view.fragment.main.msgpackage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.bean.TagsBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.TagsListAdapter1;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 收到的点赞
 */
public class TagsListFragment1 extends BaseFragment {


    /**
     * Page number sent as "page", starting at 1. Refresh resets it to 1, load-more raises it, and
     * a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Copied from the reply's hasNext flag. While it is false, load-more sends no request.
     */
    private boolean hasmore = true;
    TagsListAdapter1 adapter1;
    /**
     * The same list object the adapter was built with. It is created only when null, so a second
     * initAllMembersView call reuses the rows already held.
     */
    private List<TagsBean.DataDTO> data;
    BaseBean<TagsBean> tagsBeanBaseBean;
    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    RelativeLayout orderLayout;
    @BindView(R.id.dz_layout)
    LinearLayout dz_layout;
    @BindView(R.id.dz_tv)
    TextView dz_tv;
    Activity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;

    }

    @Override
    public int getContentViewId() {
        return R.layout.likefragment;
    }

    /**
     * Puts the given string into the fragment's arguments under the key "from".
     */
    public static TagsListFragment1 newInstance(String from) {
        TagsListFragment1 newFragment = new TagsListFragment1();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        if (data == null) {
            data = new ArrayList<>();
        }
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter1 = new TagsListAdapter1(data);
        firstChildRv.setAdapter(adapter1);


        // Refresh restarts paging from page 1. finishRefresh(1000) closes the indicator after a
        // fixed delay, whether or not the request has returned.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            refreshFind.finishRefresh(1000);
            getOrder();
        });
        // Load-more advances the page only while more pages exist. The indicator is closed in both
        // cases, so once hasmore is false after page 3, page stays 3 and the spinner still stops.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            refreshFind.finishLoadMore();
        });
        getOrder();
    }


    private void getOrder() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        // Called only after every parameter is put, so whatever it works from includes the page
        // value.
        Tools.getSign(params);
        OkGo.<String>post(URLs.upList).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opened here is closed in both onSuccess and onError.
                UIhelper.showLoadingDialog(activity);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                // An anonymous TypeToken keeps the full generic type BaseBean<TagsBean>, which
                // erasure would otherwise lose, so Gson can build the nested page objects.
                Type type = new TypeToken<BaseBean<TagsBean>>() {
                }.getType();
                tagsBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (tagsBeanBaseBean.isSuccess()) {
                    hasmore = tagsBeanBaseBean.getData().isHasNext();
                    // Page 1 replaces the rows and later pages append. For example, a refresh
                    // after three pages of 10 clears all 30 rows before adding page 1's rows.
                    if (page == 1) {
                        data.clear();
                    }
                    data.addAll(tagsBeanBaseBean.getData().getData());

                    // The empty hint appears only when nothing is held after merging, and rows hide it
                    // again.
                    if (data.size() == 0) {
                        dz_layout.setVisibility(View.VISIBLE);
                        dz_tv.setText("暂无TA人点赞");
                    } else dz_layout.setVisibility(View.GONE);
                    // The adapter is given the same list again, and notifyDataSetChanged rebinds
                    // every visible row.
                    adapter1.setData(data);
                    adapter1.notifyDataSetChanged();
                } else {
                    UIhelper.ToastMessage(tagsBeanBaseBean.getMsg());
                    // On a reply that reports failure, the step back makes the next load-more ask
                    // for the same page. For example, if page 3 fails, page becomes 2, and the
                    // next load-more requests 3 again.
                    if (page > 1) {
                        page--;
                    }
                    if (refreshFind != null) {
                        refreshFind.finishRefresh();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The refresh indicator is stopped and the dialog closed on failure. The list stays
                // as it was, and a failed later page is requested again on the next load-more.
                if (page > 1) {
                    page--;
                }
                refreshFind.finishRefresh();
                UIhelper.stopLoadingDialog();
            }
        });
    }

}
