/*
 * Builds the recommend page from two requests: getBanner fills the banner carousel, and getSquare
 * pages through SQUARE ten at a time. The first page of each load resets data and also feeds the
 * two head strips. newUsers gets the same entries, and firstHeadAdapter gets the same body parsed
 * again as SkillBean. Later pages only append to data. page is advanced before a load-more request
 * and stepped back when that request fails.
 */
package com.tm.match.view.fragment.main.fristchild;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.tm.match.R;
import com.tm.match.bean.SkillBean;
import com.tm.match.bean.home.BannerBean;
import com.tm.match.bean.home.SquareBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.FirstHeadAdapte;
import com.tm.match.view.adapter.FirstHeadAdapter;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.adapter.activity.Walk_Adapter;
import com.tm.match.view.popwindows.WalkPopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 推荐：横幅、新人头像条、接单中的头像条和广场用户列表（SQUARE 分页，下拉刷新、上拉加载）。
 * refresh 为 true 时（退出登录后），下次显示本页重新加载第一页。
 */
public class Fragment_Frist_Child extends BaseFragment {
    public static boolean refresh = false;

    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.new_rv)
    RecyclerView new_rv;
    @BindView(R.id.new_layout)
    LinearLayout new_layout;
    @BindView(R.id.new_add_layout)
    LinearLayout new_add_layout;
    @BindView(R.id.Recycle_FirstChild_zaidan)
    RecyclerView Recycle_FirstChild_zaidan;
    @BindView(R.id.recycler)
    XBanner recycler;

    /**
     * Set in onAttach, before the view exists, and used for layout managers, Glide and starting
     * activities.
     */
    Activity activity;
    /**
     * Next page to request, starting at 1. Refresh resets it and load-more increments it before
     * the call.
     */
    private int page = 1;
    /**
     * Square rows accumulated across pages. walk_adapter is handed this list on every successful
     * load.
     */
    private final List<SquareBean.DataBean> data = new ArrayList<>();
    /**
     * firstHeadAdapte was given this instance when it was built, so the list is refilled in place
     * rather than replaced.
     */
    private final List<SquareBean.DataBean> newUsers = new ArrayList<>();
    private Walk_Adapter walk_adapter;
    private FirstHeadAdapte firstHeadAdapte;
    private FirstHeadAdapter firstHeadAdapter;

    public static Fragment_Frist_Child newInstance(String from) {
        Fragment_Frist_Child fragment = new Fragment_Frist_Child();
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
        return R.layout.fragment_frist_child;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        // Turns off nested scrolling for this list.
        firstChildRv.setNestedScrollingEnabled(false);
        walk_adapter = new Walk_Adapter();
        // Onclickk goes to the pay gate; voice_iv is left empty.
        walk_adapter.setWalkListener(new Walk_Adapter.WalkListener() {
            @Override
            public void Onclickk() {
                payGate();
            }

            @Override
            public void voice_iv(int position) {
            }
        });
        firstChildRv.setAdapter(walk_adapter);

        new_rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        firstHeadAdapte = new FirstHeadAdapte(newUsers);
        new_rv.setAdapter(firstHeadAdapte);

        Recycle_FirstChild_zaidan.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        firstHeadAdapter = new FirstHeadAdapter();
        Recycle_FirstChild_zaidan.setAdapter(firstHeadAdapter);

        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getSquare();
            // The spinner closes after a fixed delay, whatever the response.
            refreshFind.finishRefresh(1000);
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            // page moves before the request. getSquare captures it as asked and steps it back if
            // that page fails.
            page++;
            getSquare();
            // finishLoadMore is called at once, before the response arrives. New rows appear when
            // onSuccess appends them.
            refreshFind.finishLoadMore();
        });
        // Cleared here because the first load below already covers any pending reload request.
        refresh = false;
        getBanner();
        getSquare();
    }

    /**
     * 未开通（is_pay 为 0）时弹出 WalkPopWiondow，选 2 进入开通页。
     */
    private void payGate() {
        // is_pay is read with a default of 0, so a missing value counts as not paid and shows the
        // popup.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
            WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, refreshFind);
            // Type 2 opens the pay page; any other type does nothing here.
            walkPopWiondow.setTg_listener(type -> {
                if (type == 2) {
                    activity.startActivity(new Intent(activity, Login_Pay_Activity.class));
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one request to reload triggers only one fetch.
        if (refresh) {
            refresh = false;
            page = 1;
            getSquare();
        }
    }

    private void getBanner() {
        HttpParams params = new HttpParams();
        params.put("cid", "1");
        Tools.getSign(params);
        OkGo.<String>get(URLs.BANNER).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BannerBean bean = GsonHelper.gson.fromJson(response.body(), BannerBean.class);
                // Skips a null body, a code other than 1, or a detached fragment; the banner keeps
                // what it had.
                if (bean == null || bean.getCode() != 1 || !isAdded()) {
                    return;
                }
                recycler.setBannerData(R.layout.item, bean.getData());
                recycler.loadImage((banner, model, view, position) -> {
                    ImageView imageView = view.findViewById(R.id.image);
                    // Each model is cast to ImgsBean, so the banner data must hold ImgsBean
                    // entries.
                    Glide.with(activity).load(((com.tm.match.bean.login.ImgsBean) model).getImg()).into(imageView);
                });
            }
        });
    }

    private void getSquare() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pageSize", 10);
        Tools.getSign(params);
        // Captures the page this request asks for, since page can change before the response
        // arrives.
        final int asked = page;
        OkGo.<String>post(URLs.SQUARE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<SquareBean>>() {
                }.getType();
                BaseBean<SquareBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (!isAdded()) {
                    return;
                }
                if (bean.isSuccess()) {
                    // Only a first-page response resets data and rebuilds both head strips; later
                    // pages leave the strips unchanged.
                    if (asked == 1) {
                        data.clear();
                        newUsers.clear();
                        newUsers.addAll(bean.getData().getData());
                        firstHeadAdapte.notifyDataSetChanged();
                        // Hides the strip's section when the first page returned no entries.
                        new_layout.setVisibility(firstHeadAdapte.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                        Type skillType = new TypeToken<BaseBean<SkillBean>>() {
                        }.getType();
                        // Parses the same body a second time with the SkillBean shape, so both
                        // strips come from one response.
                        BaseBean<SkillBean> skills = GsonHelper.gson.fromJson(response.body(), skillType);
                        firstHeadAdapter.setData(skills.getData().getData());
                        firstHeadAdapter.notifyDataSetChanged();
                    }
                    data.addAll(bean.getData().getData());
                    // Passes the whole accumulated list each time, not just the new page.
                    walk_adapter.setData(data);
                } else {
                    // Steps page back only when the failed page is past 1 and page still equals
                    // it, so a refresh that set page to 1 in the meantime is not undone. For
                    // example, if asked is 3 and page is 3, page becomes 2, and the next load-more
                    // asks for 3 again.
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
}
