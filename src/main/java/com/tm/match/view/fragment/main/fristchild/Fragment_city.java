/*
 * Lists users from SQUARE ten per page, filtered by city while the local tab is chosen. showCity
 * sets the city field and the tab state, and getList sends city only when it is non-empty, so the
 * nationwide tab sends none. Both tab taps reset page to 1 before reloading, load-more advances
 * page, and a failed page steps it back. Row taps go through the same pay gate as
 * Fragment_Frist_Child.
 */
package com.tm.match.view.fragment.main.fristchild;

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
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.bean.home.SquareBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.Condition_Serach_Activity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.adapter.activity.Walk_Adapter;
import com.tm.match.view.popwindows.WalkPopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市：同城（所存城市 "City"，未存时为成都）/ 全国两档的用户列表（SQUARE 分页），筛选进入条件搜索。
 */
public class Fragment_city extends BaseFragment {
    @BindView(R.id.samecity_rv)
    RecyclerView samecityRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;
    @BindView(R.id.new_layout)
    RelativeLayout new_layout;
    @BindView(R.id.fragment_city_linear)
    LinearLayout fragment_city_linear;
    @BindView(R.id.city1_tv)
    TextView city1_tv;
    @BindView(R.id.city2_tv)
    TextView city2_tv;

    Activity activity;
    private int page = 1;
    /**
     * Empty means no city filter. Only showCity sets it.
     */
    private String city = "";
    /**
     * Rows loaded across pages for the current tab; the first page of each load clears it.
     */
    private final List<SquareBean.DataBean> data = new ArrayList<>();
    private Walk_Adapter adapter;

    public static Fragment_city newInstance(String from) {
        Fragment_city fragment = new Fragment_city();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_city;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        samecityRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new Walk_Adapter();
        adapter.setWalkListener(new Walk_Adapter.WalkListener() {
            @Override
            public void Onclickk() {
                payGate();
            }

            @Override
            public void voice_iv(int position) {
            }
        });
        samecityRv.setAdapter(adapter);
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
            refreshFind.finishRefresh(1000);
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
            refreshFind.finishLoadMore();
        });
        // Starts on the local tab, so the first request is filtered by city.
        showCity(true);
        getList();
    }

    @OnClick({R.id.city1_tv, R.id.city2_tv, R.id.saixuan_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city1_tv:
                // showCity runs before getList, so the request uses the newly chosen city.
                showCity(true);
                page = 1;
                getList();
                break;
            case R.id.city2_tv:
                showCity(false);
                page = 1;
                getList();
                break;
            case R.id.saixuan_tv:
                // Opens the search screen without passing the current city or tab.
                startActivity(new Intent(activity, Condition_Serach_Activity.class));
                break;
        }
    }

    private void showCity(boolean local) {
        // Reads the stored city on each call, so a value saved elsewhere takes effect on the next
        // tab tap.
        String stored = Tools.getSharedPreferencesValues(AppContext.applicationContext, "City");
        // An unset "City" falls back to 成都, as GroupBureauFragment's does.
        city = local ? (Tools.isEmpty(stored) ? "成都" : stored) : "";
        // The local tab shows the stored city's name, or "同城" when none is stored, while the
        // request then uses 成都.
        city1_tv.setText(Tools.isEmpty(stored) ? "同城" : stored);
        city1_tv.setSelected(local);
        city2_tv.setSelected(!local);
        // The selected tab gets one color and the other tab gets the second; the two lines swap
        // them.
        city1_tv.setTextColor(local ? 0xFFFFB300 : 0xFF666666);
        city2_tv.setTextColor(local ? 0xFF666666 : 0xFFFFB300);
    }

    private void getList() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pageSize", 10);
        // Leaving an empty city out gives the nationwide list. The local tab with no stored city
        // sends "成都".
        if (!Tools.isEmpty(city)) {
            params.put("city", city);
        }
        Tools.getSign(params);
        // Captures the requested page, since a tab tap or refresh can reset page before the reply
        // arrives.
        final int asked = page;
        OkGo.<String>post(URLs.SQUARE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<SquareBean>>() {
                }.getType();
                BaseBean<SquareBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                // Returns before any view is touched when invite_no_layout is null.
                if (invite_no_layout == null) {
                    return;
                }
                if (bean.isSuccess()) {
                    // A first-page reply replaces the rows; later pages append to them.
                    if (asked == 1) {
                        data.clear();
                    }
                    data.addAll(bean.getData().getData());
                    // The empty state shows only when no rows have loaded across all pages.
                    invite_no_layout.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                    adapter.setData(data);
                } else {
                    // Steps page back only when the failed page is past 1 and page still equals
                    // it. For example, if asked is 2 and page is 2, page becomes 1, so the next
                    // load-more retries 2.
                    if (asked > 1 && page == asked) page--;
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Applies the same step-back when the request itself fails.
                if (asked > 1 && page == asked) page--;
            }
        });
    }

    /**
     * 未开通（is_pay 为 0）时弹出 WalkPopWiondow，选 2 进入开通页。
     */
    private void payGate() {
        // Same gate as Fragment_Frist_Child: a missing is_pay counts as 0 and shows the popup.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
            WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, refreshFind);
            walkPopWiondow.setTg_listener(type -> {
                if (type == 2) {
                    activity.startActivity(new Intent(activity, Login_Pay_Activity.class));
                }
            });
        }
    }
}
