/*
 * Shows one room's ranking: the "title" argument chooses the board and type chooses the period.
 * getRank marks the period button and posts RANKLIST with signed params. On success it stores the
 * whole list in data, fills the three podium slots from its first entries and hands the rest to
 * LuckList_Adapter. Pull-to-refresh and the period buttons both go through getRank. Podium taps
 * read data, so they open whoever the last loaded response placed there.
 */
package com.tm.match.view.fragment.main.chatchild;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.bean.activity.LuckBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.activity.login.Login_Activity;
import com.tm.match.view.adapter.activity.LuckList_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 房间榜单（“钻石榜”送礼、“魅力榜”收礼）：日/周/总榜切换，前三名单独显示，其余在列表中；
 * RANKLIST {cid 1 钻石榜 / 3 魅力榜, room_id, type 1 日 / 2 周 / 3 总}。点前三名的头像打开其资料。
 */
public class Crunchies_Fragment extends BaseFragment {
    @BindView(R.id.data_tv)
    TextView dataTv;
    @BindView(R.id.week_tv)
    TextView weekTv;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.crun_rv)
    RecyclerView crunRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.crun_head_1_iv)
    ImageView crun_head_1_iv;
    @BindView(R.id.crun_head_2_iv)
    ImageView crun_head_2_iv;
    @BindView(R.id.crun_head_3_iv)
    ImageView crun_head_3_iv;
    @BindView(R.id.level_tv)
    TextView level_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.m_mun_tv)
    TextView m_mun_tv;
    @BindView(R.id.sex_iv)
    ImageView sex_iv;
    @BindView(R.id.sex_iv1)
    ImageView sex_iv1;
    @BindView(R.id.level_tv1)
    TextView level_tv1;
    @BindView(R.id.name_tv1)
    TextView name_tv1;
    @BindView(R.id.m_mun_tv1)
    TextView m_mun_tv1;
    @BindView(R.id.sex_iv2)
    ImageView sex_iv2;
    @BindView(R.id.level_tv2)
    TextView level_tv2;
    @BindView(R.id.name_tv2)
    TextView name_tv2;
    @BindView(R.id.m_mun_tv2)
    TextView m_mun_tv2;

    LuckList_Adapter adapter;
    /**
     * Holds the full ranking from the last successful response, podium included. It starts empty,
     * so podium taps before any load do nothing.
     */
    private List<LuckBean.DataBean> data = new ArrayList<>();
    /** 1 日榜, 2 周榜, 3 总榜. */
    private int type = 1;

    public static Crunchies_Fragment newInstance(String title, String room_id) {
        Crunchies_Fragment fragment = new Crunchies_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("room_id", room_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.crunchies_fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Only refresh is enabled, because the ranking arrives in one response with no paging.
        refreshFind.setEnableLoadMore(false);
        refreshFind.setOnRefreshListener(refreshLayout -> {
            getRank();
            // The refresh spinner closes after a fixed delay, not when the response arrives.
            refreshFind.finishRefresh(1000);
        });
        adapter = new LuckList_Adapter();
        crunRv.setLayoutManager(new MyLinearLayoutManager(context));
        crunRv.setAdapter(adapter);
        // Loads the daily board first, since type starts at 1.
        getRank();
    }

    @OnClick({R.id.data_tv, R.id.week_tv, R.id.all_tv, R.id.crun_head_1_iv, R.id.crun_head_2_iv, R.id.crun_head_3_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.data_tv:
                // Each period button sets type before getRank, so the request and the
                // selected-button state both use the new period.
                type = 1;
                getRank();
                break;
            case R.id.week_tv:
                type = 2;
                getRank();
                break;
            case R.id.all_tv:
                type = 3;
                getRank();
                break;
            case R.id.crun_head_1_iv:
                openUser(0);
                break;
            case R.id.crun_head_2_iv:
                openUser(1);
                break;
            case R.id.crun_head_3_iv:
                openUser(2);
                break;
        }
    }

    private void openUser(int rank) {
        // The bounds check covers a podium with fewer than three entries. checkLogin is called
        // only when that rank exists, because && short-circuits, and the profile opens only when
        // it returns true.
        if (rank < data.size() && Login_Activity.checkLogin(context)) {
            startActivity(new Intent(context, UserInfoActivity.class).putExtra("user_id", data.get(rank).getUser_id()));
        }
    }

    private void getRank() {
        // Exactly one of the three buttons is selected, matching the type about to be requested.
        dataTv.setSelected(type == 1);
        weekTv.setSelected(type == 2);
        allTv.setSelected(type == 3);
        HttpParams params = new HttpParams();
        // Any title other than "钻石榜" asks for cid 3.
        params.put("cid", "钻石榜".equals(getArguments().getString("title")) ? "1" : "3");
        params.put("room_id", getArguments().getString("room_id"));
        params.put("type", type);
        // getSign runs after every put above, so it sees all three params.
        Tools.getSign(params);
        OkGo.<String>post(URLs.RANKLIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type t = new TypeToken<BaseBean<LuckBean>>() {
                        }.getType();
                        BaseBean<LuckBean> bean = GsonHelper.gson.fromJson(response.body(), t);
                        // The response can arrive after the fragment is detached. Returning here
                        // keeps its views from being touched.
                        if (!isAdded()) {
                            return;
                        }
                        if (bean.isSuccess()) {
                            data = bean.getData().getData();
                            // Rank 0 uses the views suffixed 1, and rank 1 uses the unsuffixed
                            // ones, so the suffix is not the rank.
                            showTop(0, crun_head_1_iv, name_tv1, level_tv1, m_mun_tv1, sex_iv1);
                            showTop(1, crun_head_2_iv, name_tv, level_tv, m_mun_tv, sex_iv);
                            showTop(2, crun_head_3_iv, name_tv2, level_tv2, m_mun_tv2, sex_iv2);
                            // With 10 entries the list receives entries 3 to 9, seven rows. With
                            // three or fewer it receives an empty list. subList is a view backed
                            // by data, not a copy.
                            adapter.setData(data.size() > 3 ? data.subList(3, data.size()) : new ArrayList<>(), 3);
                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Fills one podium slot. Past the end of data it shows the default avatar and the placeholder
     * name, clears level and count, and hides the sex icon, so a board of two leaves slot three in
     * that state.
     */
    private void showTop(int rank, ImageView head, TextView name, TextView level, TextView num, ImageView sex) {
        if (rank >= data.size()) {
            head.setImageResource(R.mipmap.icon_room_m);
            name.setText("虚位以待");
            level.setText("");
            num.setText("");
            sex.setVisibility(View.GONE);
            return;
        }
        LuckBean.DataBean bean = data.get(rank);
        Glide.with(this).load(bean.getHeader_img()).into(head);
        name.setText(bean.getNick_name());
        // Prefixing "" turns the level into a string, so setText gets text whatever getLevel
        // returns.
        level.setText("" + bean.getLevel());
        num.setText(bean.getTotal());
        sex.setVisibility(View.VISIBLE);
        // Sex 1 shows the boy icon; any other value, including 0, shows the girl icon.
        sex.setImageResource(bean.getSex() == 1 ? R.mipmap.icon_sex_boy : R.mipmap.icon_sex_girl);
    }
}
