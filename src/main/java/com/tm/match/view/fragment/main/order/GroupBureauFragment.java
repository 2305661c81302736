/*
 * Shows a paged list of group entries fetched from the server, and gates taps on the list and
 * header views behind stored account flags. After the views are bound, initAllMembersView sets up
 * the list and adapter over the shared data list. It also wires pull-to-refresh and load-more so
 * each resets or advances page before calling getOrder. getOrder posts the request, replaces data
 * on page 1 or appends to it otherwise, and steps page back by one when a later page fails. Item
 * taps and header clicks run the same three-way check of the is_pay, cityUnline and is_member
 * preferences to choose which popup to open.
 */
package com.tm.match.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.tm.match.R;
import com.tm.match.bean.GroupBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.HeartBRechargeActivity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.adapter.GroupBureauAdapter;
import com.tm.match.view.popwindows.CategoryPopWiondow;
import com.tm.match.view.popwindows.RedState_Popwindows;
import com.tm.match.view.popwindows.WalkPopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GroupBureauFragment extends BaseFragment {

    /**
     * Set in onAttach by casting the Context, so the host must be an Activity. It serves as the
     * Context for the layout manager, the popups and the intents.
     */
    Activity activity;
    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    @BindView(R.id.city_tv)
    TextView city_tv;
    @BindView(R.id.num_tv)
    TextView num_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.banner_iv)
    ImageView banner_iv;
    /**
     * Passed to the adapter at creation; getOrder clears it and appends to it in place, then
     * notifies the adapter.
     */
    private List<GroupBean.Data> data = new ArrayList<>();
    GroupBureauAdapter adapter;
    /**
     * 1-based page number sent with each request; refresh resets it to 1 and load-more increments
     * it.
     */
    private int page = 1;
    /**
     * Set back to true on refresh; load-more fetches the next page only while this is true.
     */
    private boolean hasmore = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity= (Activity)context;
    }

    /**
     * Puts the caller's value into the argument Bundle under the key from, which the framework
     * restores when the fragment is recreated.
     */
    public static GroupBureauFragment newInstance(String from) {
        GroupBureauFragment fragment = new GroupBureauFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        // Turns off nested scrolling for the list, leaving scroll handling to the enclosing
        // layout.
        firstChildRv.setNestedScrollingEnabled(false);
        firstChildRv.getLayoutManager().setAutoMeasureEnabled(false);
        String city = Tools.getSharedPreferencesValues(AppContext.applicationContext, "City");
        // Falls back to a fixed default city name when the stored City value is empty.
        city_tv.setText(Tools.isEmpty(city)?"成都":city);
        adapter = new GroupBureauAdapter(data);
        firstChildRv.setAdapter(adapter);

        // Refresh resets paging before fetching, so getOrder's page-1 branch clears the list.
        // finishRefresh(1000) ends the indicator after one second, whatever the request's outcome.
        refreshFind.setOnRefreshListener(layout -> {
            page = 1;
            hasmore = true;
            refreshFind.finishRefresh(1000);
            getOrder();
        });
        // Load-more advances page and fetches only when hasmore is true. Either way it closes the
        // load-more indicator at once rather than waiting for the response.
        refreshFind.setOnLoadMoreListener(layout -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            refreshFind.finishLoadMore();
        });
        // Fires the refresh listener above, so the first page loads as soon as the view is set up.
        refreshFind.autoRefresh();

        // Item taps use the same gate as onViewClicked. If is_pay is 0, a WalkPopWiondow opens,
        // and its type 2 result starts Login_Pay_Activity. Otherwise, unless cityUnline or
        // is_member is "1", a CategoryPopWiondow opens, and its type 1 result starts
        // HeartBRechargeActivity. When either flag is "1", a RedState_Popwindows opens instead.
        adapter.setRecycleListener(() -> {
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                new WalkPopWiondow(activity, refreshFind).setTg_listener(type -> {
                    if (type == 2) {
                        startActivity(new Intent(activity, Login_Pay_Activity.class));
                    }
                });
            } else {
                // Each flag counts only when it equals the string "1"; any other value, including
                // an empty one, leads to the CategoryPopWiondow branch.
                if (!Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1") &&
                        !Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")  ) {

                    new CategoryPopWiondow(activity, refreshFind, 1).setTg_listener(type1 -> {
                        if (type1==1) {
                            startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                        }
                    });
                } else {
                    new RedState_Popwindows(activity,refreshFind,"11");
                }

            }

        });

    }


    @Override
    public int getContentViewId() {
        return R.layout.groupbureaufragment;
    }


    /**
     * Every bound id, including the list itself and sort_tv, falls into a single case group. These
     * views therefore run the same popup gate as item taps.
     */
    @OnClick({R.id.first_child_rv, R.id.city_tv, R.id.num_tv, R.id.time_tv, R.id.banner_iv,R.id.sort_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.first_child_rv:
            case R.id.city_tv:
            case R.id.num_tv:
            case R.id.time_tv:
            case R.id.banner_iv:
            case R.id.sort_tv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(activity, refreshFind).setTg_listener(type -> {
                        if (type == 2) {
                            startActivity(new Intent(activity, Login_Pay_Activity.class));
                        }
                    });
                } else {
                    if (!Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1") &&
                            !Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") ) {

                        new CategoryPopWiondow(activity, refreshFind, 1).setTg_listener(type -> {
                            if (type==1) {
                                startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                            }
                        });
                    } else {
                        new RedState_Popwindows(activity,refreshFind,"11");
                    }
                }

                break;
        }
    }

    /**
     * Requests page number page, with 20 entries per page and getPublish set to 1; Tools.getSign
     * runs on the params after those three are put.
     */
    private void getOrder() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pageSize", 20);
        params.put("getPublish", 1);
        Tools.getSign(params);

        OkGo.<String>post(URLs.ACTGROUP)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        // The anonymous TypeToken subclass captures the generic type
                        // BaseBean<GroupBean> so Gson can build the nested data list.
                        Type jsonType = new TypeToken<BaseBean<GroupBean>>() {
                        }.getType();
                        BaseBean<GroupBean> baseBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                        if (baseBean.isSuccess()) {
                            // Page 1 replaces the list, and later pages append. Example: refresh
                            // returns 20 items and load-more returns 20 more, so data holds 40;
                            // the next refresh clears it back to that page's 20.
                            if (page == 1) {
                                data.clear();
                            }
                            List<GroupBean.Data> da = baseBean.getData().getData();
                            data.addAll(da);
                            adapter.notifyDataSetChanged();
                        } else {
                            UIhelper.ToastMessage(baseBean.getMsg());
                            // A failed later page rolls page back so the next load-more asks for
                            // the same page again. For example, a failure on page 3 leaves page at
                            // 2, and the next load-more retries 3. Page 1 is never decremented.
                            if (page > 1) {
                                page--;
                            }
                            // Checked because the response can arrive after unbind has nulled the
                            // bound views.
                            if (refreshFind != null) {
                                refreshFind.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport errors get the same page rollback and refresh-indicator reset
                        // as a failed server response.
                        if (page > 1) {
                            page--;
                        }
                        if (refreshFind != null) {
                            refreshFind.finishRefresh();
                        }

                    }


                });

    }



}
