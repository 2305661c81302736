/*
 * Shows a paged, tag-filterable list of players for one skill id. getCateDetail fills the static
 * lightingLableBeans with the skill's tags, all unchecked; the label adapter's listener restarts
 * from page 1, and getList turns the checked tags into a comma-separated tags parameter for
 * SQUARE. Pull-to-refresh resets page to 1 and load-more increments it; getList records the page
 * it asked for, so the response can replace or extend data and roll the counter back on failure.
 */
package com.tm.match.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.bean.activity.LightingLableBean;
import com.tm.match.bean.home.CateDetailBean;
import com.tm.match.bean.home.SquareBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.adapter.activity.Walk_Adapter;
import com.tm.match.view.adapter.popwindows.LightningLableAdapter;
import com.tm.match.view.popwindows.WalkPopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个技能的陪玩列表：extra "id"（技能 id）、"name"（标题）、"type"（"1" 线上 / "2" 线下）。
 * 标签（CATE_DETAIL，最多选三个，选中的存在 lightingLableBeans）筛选 SQUARE 的陪玩。
 */
public class Frist_Child_List_Activity extends BaseActivity {
    /**
     * Static, so it is shared across instances; initData clears it so selections left from an
     * earlier visit do not filter the first getList call.
     */
    public static List<LightingLableBean> lightingLableBeans = new ArrayList<>();

    ImageView activity_title_include_left_iv;
    TextView activity_title_include_center_tv;
    RecyclerView lable_rv;
    RecyclerView child_list_rv;
    SmartRefreshLayout refresh_find;
    View invite_no_layout;

    String id;
    /**
     * Page number sent to SQUARE, starting at 1; changed by refresh, load more, tag changes and
     * rollbackPage.
     */
    private int page = 1;
    /**
     * Rows accumulated across pages; cleared only when a page-1 response succeeds.
     */
    private final List<SquareBean.DataBean> data = new ArrayList<>();
    private Walk_Adapter adapter;
    private LightningLableAdapter labadapter;

    @Override
    public int addContentView() {
        return R.layout.activity_frist_child_list;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        id = getIntent().getStringExtra("id");
        activity_title_include_left_iv = findViewById(R.id.activity_title_include_left_iv);
        activity_title_include_center_tv = findViewById(R.id.activity_title_include_center_tv);
        lable_rv = findViewById(R.id.lable_rv);
        child_list_rv = findViewById(R.id.child_list_rv);
        refresh_find = findViewById(R.id.refresh_find);
        invite_no_layout = findViewById(R.id.invite_no_layout);
        activity_title_include_center_tv.setText(getIntent().getStringExtra("name"));
        activity_title_include_left_iv.setOnClickListener(v -> finish());

        lightingLableBeans.clear();
        lable_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        labadapter = new LightningLableAdapter();
        // Any tag change restarts paging at 1, so the filtered results replace the list instead of
        // being appended to it.
        labadapter.setLightningLableListener(i -> {
            labadapter.notifyDataSetChanged();
            page = 1;
            getList();
        });
        lable_rv.setAdapter(labadapter);

        child_list_rv.setLayoutManager(new MyLinearLayoutManager(this));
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
        child_list_rv.setAdapter(adapter);
        refresh_find.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
            // The refresh indicator closes after a fixed 1000 ms delay, independent of when the
            // request returns.
            refresh_find.finishRefresh(1000);
        });
        refresh_find.setOnLoadMoreListener(refreshLayout -> {
            // page is advanced before the request; if the request fails, rollbackPage steps it
            // back so the same page is asked for next time.
            page++;
            getList();
            refresh_find.finishLoadMore();
        });
        // Both requests start together, so the first list request goes out before the tags arrive
        // and carries no tags filter.
        getCateDetail();
        getList();
    }

    /**
     * 未开通（is_pay 为 0）时弹出 WalkPopWiondow，选 2 进入开通页。
     */
    private void payGate() {
        // Reads the stored is_pay flag, which defaults to 0 when it was never saved; any nonzero
        // value skips the popup, and the click then does nothing more here.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
            WalkPopWiondow walkPopWiondow = new WalkPopWiondow(this, child_list_rv);
            walkPopWiondow.setTg_listener(type -> {
                if (type == 2) {
                    startActivity(new Intent(Frist_Child_List_Activity.this, Login_Pay_Activity.class));
                }
            });
        }
    }

    private void getCateDetail() {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.CATE_DETAIL).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<CateDetailBean>>() {
                }.getType();
                BaseBean<CateDetailBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    // Rebuilt from scratch with every tag unchecked; position records each tag's
                    // index in the server list.
                    lightingLableBeans.clear();
                    for (int i = 0; i < bean.getData().getTags().size(); i++) {
                        LightingLableBean lable = new LightingLableBean();
                        lable.setCheck(false);
                        lable.setTag(bean.getData().getTags().get(i).getTag());
                        lable.setTag_name(bean.getData().getTags().get(i).getTag_name());
                        lable.setPosition(i);
                        lightingLableBeans.add(lable);
                    }
                    labadapter.setTags(bean.getData().getTags());
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }
        });
    }

    private void getList() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pageSize", 10);
        params.put("skill_id", id);
        StringBuilder tags = new StringBuilder();
        for (LightingLableBean lable : lightingLableBeans) {
            if (lable.isCheck()) {
                // Joins the checked tags with commas and no trailing separator; e.g. checked tags
                // 3 and 7 give "3,7". If none are checked, the tags parameter is omitted.
                tags.append(tags.length() > 0 ? "," : "").append(lable.getTag());
            }
        }
        if (tags.length() > 0) {
            params.put("tags", tags.toString());
        }
        Tools.getSign(params);
        // Snapshot of the page this request is for, because page can change again, through another
        // load more or a refresh, before the response arrives.
        final int asked = page;
        OkGo.<String>post(URLs.SQUARE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<SquareBean>>() {
                }.getType();
                BaseBean<SquareBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    // A page-1 response replaces the list; any later page is appended.
                    if (asked == 1) {
                        data.clear();
                    }
                    data.addAll(bean.getData().getData());
                    // The empty view depends on the accumulated list, so an empty later page does
                    // not hide rows already shown.
                    invite_no_layout.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                    adapter.setData(data);
                } else {
                    rollbackPage(asked);
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                rollbackPage(asked);
            }
        });
    }

    /**
     * Undoes a failed load-more increment only while page still equals the requested page; e.g.
     * asking for page 3 and failing sets page back to 2, while a failure after a refresh has reset
     * page to 1 leaves it alone. Page 1 is never rolled back.
     */
    private void rollbackPage(int asked) {
        if (asked > 1 && page == asked) {
            page--;
        }
    }
}
