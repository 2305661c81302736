/*
 * Loads the current user's liked list from URLs.liked one page at a time and shows it in a
 * RecyclerView backed by LikeTwoAdapter. Pull-to-refresh resets page to 1. Load-more advances page
 * only while the last response said another page exists. Both paths go through getOrder, whose
 * callback either replaces or extends rows and hands that same list to the adapter. The
 * empty-state layout is shown only when rows is empty after a successful response, and item taps
 * open UserInfoActivity with the tapped user's user_id.
 */
package com.tm.match.view.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.tm.match.bean.MeLikeBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.adapter.LikeTwoAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LikeTwoFragment extends BaseFragment {
    Activity activity;
    @BindView(R.id.order_layout)
    RelativeLayout orderLayout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.dz_tv)
    TextView dz_tv;
    @BindView(R.id.dz_layout)
    LinearLayout dz_layout;
    /**
     * Null until the first successful response. After a page-1 response it is the server's own
     * list, later pages are appended to it, and the adapter is given this same list object.
     */
    private List<MeLikeBean.DataDTO> rows;
    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    LikeTwoAdapter adapter;
    /**
     * Page number sent with the next request; starts at 1 and is reset to 1 by pull-to-refresh.
     */
    private int page = 1;
    /**
     * Taken from the server's hasNext flag on each successful response; it decides whether
     * load-more sends another request at all.
     */
    private boolean hasmore = true;
    BaseBean<MeLikeBean> likeMeBeanBaseBean;
    @Override
    public int getContentViewId() {
        return R.layout.likefragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because the layout manager, loading dialog and intents all need an Activity; the
        // cast fails if the host context is not one.
        activity = (Activity) context;
    }

    public static LikeTwoFragment newInstance(String from) {
        LikeTwoFragment likeTwoFragment = new LikeTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        likeTwoFragment.setArguments(bundle);
        return likeTwoFragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        dz_tv.setText("暂未喜欢TA人");
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new LikeTwoAdapter();
        firstChildRv.setAdapter(adapter);
        refreshFind.setOnRefreshListener(refreshlayout -> {
            page = 1;
            hasmore = true;
            // The refresh animation is closed after a fixed 1000 ms delay rather than when the
            // request returns.
            refreshFind.finishRefresh(1000);
            getOrder();
        });
        refreshFind.setOnLoadMoreListener(refreshlayout -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            // Load-more is closed at once, even when hasmore is false and no request is sent.
            refreshFind.finishLoadMore();
        });
        getOrder();
        adapter.setLikeListener(new LikeTwoAdapter.LikeListener() {
            @Override
            public void Onclick(int postion, int n) {
                // The adapter reports a group index and an index inside that group's rows, so the
                // user id is read two levels deep from rows.
                startActivity(new Intent(activity, UserInfoActivity.class).putExtra("user_id", rows.get(postion).getRows().get(n).getUser_id()));

            }

            @Override
            public void StartOnclick(String user_id) {
                startActivity(new Intent(activity, UserInfoActivity.class).putExtra("user_id", user_id));

            }
        });
    }

    private void getOrder(){
        HttpParams params = new HttpParams();
        params.put("page",page);
        // Captured so the callback knows which page its response belongs to, even if page changes
        // before the response arrives.
        final int requestPage = page;

        Tools.getSign(params);

        OkGo.<String>post(URLs.liked)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        // TypeToken keeps the full BaseBean<MeLikeBean> type, which erasure would
                        // otherwise hide from Gson.
                        Type type = new TypeToken<BaseBean<MeLikeBean>>() {}.getType();
                        likeMeBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (likeMeBeanBaseBean.isSuccess()){

                            hasmore = likeMeBeanBaseBean.getData().isHasNext();

                            if (rows == null)
                                rows = new ArrayList<>();
                            // Page 1 replaces the list, so a refresh drops older entries. Any
                            // other page appends; for example, page 3 adds its rows after those of
                            // pages 1 and 2.
                            if(requestPage == 1)
                                rows = likeMeBeanBaseBean.getData().getData();
                            else
                                rows.addAll(likeMeBeanBaseBean.getData().getData());

                            if (rows.size() > 0)
                                dz_layout.setVisibility(View.GONE);
                            else
                                dz_layout.setVisibility(View.VISIBLE);

                            adapter.setRows(rows);
                            adapter.notifyDataSetChanged();

                        }else {
                            UIhelper.ToastMessage(likeMeBeanBaseBean.getMsg());
                            // The increment is undone only if no newer refresh or load-more has
                            // changed page since. For example, if page 2 fails while page is still
                            // 2, page returns to 1 and the next load-more asks for page 2 again.
                            if (requestPage > 1 && page == requestPage)
                                page--;
                            if (refreshFind != null)
                                refreshFind.finishRefresh();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (requestPage > 1 && page == requestPage)
                            page--;
                        refreshFind.finishRefresh();
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}
