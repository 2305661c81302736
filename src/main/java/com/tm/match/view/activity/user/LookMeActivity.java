/*
 * Lists paged viewer entries from the server in a RecyclerView: pull-to-refresh reloads page 1,
 * and load-more appends the next page while the last reply said more exist. getList is the loader
 * the refresh, load-more and resume paths call. The shared page counter chooses the page to
 * request, and the reply either replaces or extends items before the adapter redraws. Row clicks
 * open LookMeDetailActivity with that row. Child clicks and the bottom bar check the stored is_pay
 * flag and either show WalkPopWiondow or open a user's profile.
 */
package com.tm.match.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.bean.usercenter.LookMeBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.LookMeDetailActivity;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.adapter.LookMeAdapter;
import com.tm.match.view.popwindows.WalkPopWiondow;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LookMeActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_center_tv)
    TextView titleCenterTv;
    @BindView(R.id.look_rv)
    RecyclerView lookRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.includeLayout)
    RelativeLayout includeLayout;
    @BindView(R.id.look_me_layout)
    RelativeLayout look_me_layout;
    /**
     * Made visible by getList only when the list is not empty, stored sex is 1 and is_pay is 0.
     */
    @BindView(R.id.look_bottom_layout)
    RelativeLayout look_bottom_layout;
    /**
     * Made visible when a successful load leaves the list empty.
     */
    @BindView(R.id.dz_layout)
    LinearLayout dz_layout;

    LookMeAdapter adapter;
    /**
     * Page for the next request: 1 replaces the rows and higher values append. Load-more moves it
     * forward and a failed load-more moves it back.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter; a page-1 reply replaces this list object and later pages add to
     * it.
     */
    private List<LookMeBean.DataDTO> items = new ArrayList<>();
    /**
     * The hasNext value from the last successful reply; while it is false, load-more sends no
     * request.
     */
    private boolean hasMore = true;

    public int addContentView() {
        return R.layout.lookmeactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        titleCenterTv.setText("谁看过我");
        lookRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new LookMeAdapter();
        lookRv.setAdapter(adapter);
        // Resets to page 1 and closes the refresh animation after 1000 ms, whether or not the
        // request has finished.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
            refreshFind.finishRefresh(1000);
        });
        // When hasMore is false the indicator just closes, e.g. after a page-3 reply with hasNext
        // false, pulling up again stays on page 3.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                page++;
                getList();
            }
            refreshFind.finishLoadMore();
        });

        adapter.setLookListerner(new LookMeAdapter.LookListerner() {
            @Override
            public void onclick(int position) {
                // position indexes items, the same list handed to the adapter in getList, and the
                // row is passed as Serializable under the key Rows.
                startActivity(new Intent(LookMeActivity.this, LookMeDetailActivity.class).putExtra("Rows", (Serializable) items.get(position)));
            }

            // is_pay is read with default 0, so a missing value counts as unpaid; only index 2
            // from the popup opens Login_Pay_Activity, and paid users go straight to
            // UserInfoActivity with user_id.
            @Override
            public void Childonclick(String user_id) {
                //未支付
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(LookMeActivity.this, look_me_layout).setTg_listener(new WalkPopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick(int index) {
                            if (index == 2)
                                startActivity(new Intent(LookMeActivity.this, Login_Pay_Activity.class));
                        }
                    });

                } else
                    startActivity(new Intent(LookMeActivity.this, UserInfoActivity.class).putExtra("user_id", user_id));
            }
        });


    }

    /**
     * This also runs when the screen is first shown, so the first load happens here rather than in
     * initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen resumes, so the rows are replaced rather than appended again.
        page = 1;
        getList();
    }

    /**
     * The bottom bar acts only when is_pay is 0; for other values a click on it does nothing.
     */
    @OnClick({R.id.back_iv, R.id.look_bottom_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.look_bottom_layout:

                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0)
                    new WalkPopWiondow(this, look_me_layout).setTg_listener(new WalkPopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick(int index) {
                            if (index == 2)
                                startActivity(new Intent(LookMeActivity.this, Login_Pay_Activity.class));
                        }
                    });
                break;
        }
    }


    /**
     * reqPage records the page this request was sent for, so the callbacks can compare it with
     * page, which may have moved on by the time they run.
     */
    private void getList() {
        HttpParams params = new HttpParams();
        final int reqPage = page;
        params.put("page", page);
        Tools.getSign(params);
        OkGo.<String>post(URLs.LOOKME)
                .params(params) //
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(LookMeActivity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        // A reply for a later page is dropped once page has changed, e.g. a page-3
                        // reply that arrives after a refresh reset page to 1. Page-1 replies are
                        // always applied.
                        if (reqPage > 1 && reqPage != page)
                            return;
                        Type jsonType = new TypeToken<BaseBean<LookMeBean>>() {
                        }.getType();
                        BaseBean<LookMeBean> baseBean = GsonHelper.gson.fromJson(response.body(), jsonType);

                        if (baseBean.isSuccess()) {
                            hasMore = baseBean.getData().isHasNext();
                            // Page 1 takes the server's list object as items, dropping the old
                            // rows; later pages append to that object.
                            if (reqPage == 1) {
                                items = baseBean.getData().getData();
                            } else {
                                items.addAll(baseBean.getData().getData());
                            }
                            adapter.setData(items);
                            adapter.notifyDataSetChanged();

                            // The empty case leaves look_bottom_layout as it was. Otherwise the
                            // bar needs stored sex 1 (default 1) and is_pay 0 (default 0).
                            if (items.size() <= 0)
                                dz_layout.setVisibility(View.VISIBLE);
                            else {
                                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1
                                        && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0)
                                    look_bottom_layout.setVisibility(View.VISIBLE);
                                else
                                    look_bottom_layout.setVisibility(View.GONE);
                                dz_layout.setVisibility(View.GONE);
                            }


                        } else {
                            UIhelper.ToastMessage(baseBean.getMsg());
                            // A failed load-more steps page back so the next pull asks for the
                            // same page again, e.g. page 3 failing returns page to 2 and the next
                            // pull requests 3. Page 1 is never decremented.
                            if (reqPage == page && page > 1)
                                page--;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                        // The same step-back as a failed reply, so a network error on a later page
                        // does not skip it.
                        if (reqPage == page && page > 1)
                            page--;

                    }
                });

    }

    /**
     * Sends id only when it is not empty. On success, a non-empty id starts autoRefresh, whose
     * listener reloads page 1, and an empty id closes the screen; the server message is shown as a
     * toast either way.
     */
    private void clean( String id )
    {

        HttpParams params=new HttpParams();
        if (!Tools.isEmpty(id))
            params.put("id",id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.CLEARLOOK)
                .params(params) //
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(LookMeActivity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type jsonType = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson( response.body(), jsonType);
                        if (baseBean.isSuccess())
                        {
                            if (!Tools.isEmpty(id))
                            {
                                refreshFind.autoRefresh();

                            }else {
                                finish();
                            }
                        }



                        UIhelper.ToastMessage(baseBean.getMsg());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });

    }

}
