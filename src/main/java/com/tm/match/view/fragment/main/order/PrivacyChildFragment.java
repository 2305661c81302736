/*
 * Shows a paged list of PrivacyBean.Data items in a RecyclerView, with pull-to-refresh and
 * load-more on a SmartRefreshLayout, and gates taps on the list through pop windows chosen from
 * shared preferences. The fragment owns the data list and hands the same instance to
 * PrivacyChildAdapter, so getOrder fills that list and then notifies the adapter. getOrder
 * requests pages of 20 from URLs.ACTCIRCLZE, and page and hasmore carry the paging position
 * between calls. onResume calls autoRefresh, which runs the refresh listener: page resets to 1,
 * and the first page's response replaces the list. The empty-state view setting_layout is shown
 * when a successful response leaves the list empty.
 */
package com.tm.match.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.bean.PrivacyBean;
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
import com.tm.match.view.adapter.PrivacyChildAdapter;
import com.tm.match.view.popwindows.CategoryPopWiondow;
import com.tm.match.view.popwindows.RedState_Popwindows;
import com.tm.match.view.popwindows.WalkPopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PrivacyChildFragment extends BaseFragment {

    /**
     * Set in onAttach and used as the Context for the layout manager, pop windows and intents, so
     * it is null before the fragment attaches.
     */
    Activity activity;
    @BindView(R.id.child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.refresh_find1)
    SmartRefreshLayout refreshFind;
    PrivacyChildAdapter adapter;
    /**
     * The label goes into the arguments Bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static PrivacyChildFragment newInstance(String from) {
        PrivacyChildFragment fragment = new PrivacyChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.setting_layout)
    LinearLayout setting_layout;

    @BindView(R.id.privacy_layout)
    LinearLayout privacy_layout;
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Hidden until a successful response shows whether the list is empty.
        setting_layout.setVisibility(View.GONE);
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        // The adapter gets the data list itself, so items added to data appear after
        // notifyDataSetChanged. Assigning a new list to data would cut the adapter off from
        // updates.
        adapter = new PrivacyChildAdapter(data);
        firstChildRv.setAdapter(adapter);
        //刷新
        refreshFind.setOnRefreshListener(refreshLayout -> {
            // Refresh starts again from page 1 and re-enables load-more. finishRefresh(1000)
            // closes the header after a fixed delay, whatever the request returns.
            page = 1;
            hasmore = true;
            refreshFind.finishRefresh(1000);
            getOrder();
        });
        //加载更多
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            // page moves forward only while hasmore is true, and the footer closes at once without
            // waiting for the response.
            if (hasmore) {
                page++;
                getOrder();
            }
            refreshFind.finishLoadMore();
        });
        // Same gate as onViewClicked. A missing is_pay value reads as the default 0 and takes the
        // first branch. If either cityUnline or is_member is "1", RedState_Popwindows is shown.
        // Otherwise CategoryPopWiondow is shown, and its choice 1 opens HeartBRechargeActivity.
        adapter.setRecycleListener(() -> {
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0)==0){
                WalkPopWiondow walkPopWiondow=new WalkPopWiondow(activity,refreshFind);
                walkPopWiondow.setTg_listener(which -> {

                    if (which ==2){
                        // Choice 2 from WalkPopWiondow opens Login_Pay_Activity; other choices do
                        // nothing here.
                        Intent login=new Intent(activity, Login_Pay_Activity.class);
                        startActivity(login);
                    }
                });
            }
            else {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1") || Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                    RedState_Popwindows redState_popwindows = new RedState_Popwindows(activity, refreshFind, "11");
                } else {
                    CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(activity, refreshFind, 1);
                    categoryPopWiondow.setTg_listener(which -> {
                        if (which == 1) {
                            startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                        }
                    });
                }
            }
        });
    }
    public void Refresh(){

    }
    /**
     * Owned by this fragment and shared with the adapter. Cleared only when a first-page response
     * succeeds.
     */
    private List<PrivacyBean.Data> data=new ArrayList<>();
    /**
     * One-based page number, used as the page of the next request.
     */
    private int page=1;
    private boolean hasmore=true;
    @Override
    public int getContentViewId() {
        return R.layout.privacychildfragment;
    }

    private  void getOrder(){
        HttpParams httpParams=new HttpParams();
        // The page is copied so callbacks know which page they answer, because refresh or
        // load-more can change page while a request is in flight.
        final int requestPage = page;
        httpParams.put("page",requestPage);
        httpParams.put("pageSize",20);
        httpParams.put("getPublish",1);
        // Called after all three parameters are in place, so getSign sees the full set.
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.ACTCIRCLZE)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // A TypeToken keeps the generic BaseBean<PrivacyBean> type at runtime so
                        // Gson can fill the nested data.
                        Type type=new TypeToken<BaseBean<PrivacyBean>>(){}.getType();
                        BaseBean<PrivacyBean> bo= GsonHelper.gson.fromJson(response.body(),type);
                        if (bo.isSuccess()){
                            // Only page 1 replaces the list; later pages are appended. For
                            // example, page 1 gives 20 items and page 2 adds 20 more, for 40.
                            if (requestPage==1){
                                data.clear();
                            }
                            PrivacyBean bean=bo.getData();
                            data.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                            // Shows the empty-state view when the list ends up empty.
                            if (data.size()==0){
                                setting_layout.setVisibility(View.VISIBLE);
                            }
                            else {
                                setting_layout.setVisibility(View.GONE);
                            }
                        }
                        else {
                            UIhelper.ToastMessage(bo.getMsg());
                            // Undoes the load-more increment for a failed page. For example, page
                            // 3 fails while page is still 3, so page goes back to 2. If a refresh
                            // has since set page to 1, it is left alone.
                            if (requestPage > 1 && page == requestPage) page--;
                            // finishRefresh runs only while the fragment is visible.
                            if (isVisible()){
                                refreshFind.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // Same rollback as a rejected response, for a failed request.
                        if (requestPage > 1 && page == requestPage) page--;
                        refreshFind.finishRefresh();
                    }
                });

    }
    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from page 1 each time the fragment resumes.
        refreshFind.autoRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host Context to be an Activity.
        activity = (Activity) context;
    }

    /**
     * Bound to the RecyclerView itself. It uses the same is_pay gate as the adapter listener,
     * except that the cityUnline/is_member branch shows nothing here.
     */
    @OnClick({R.id.child_rv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.child_rv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0)==0){


                    WalkPopWiondow walkPopWiondow=new WalkPopWiondow(activity,refreshFind);
                    walkPopWiondow.setTg_listener(which -> {

                        if (which ==2){
                            Intent login=new Intent(activity, Login_Pay_Activity.class);
                            startActivity(login);
                        }
                    });

                }
                else {
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1") || Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {


                    } else {
                        CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(activity,refreshFind, 1);
                        categoryPopWiondow.setTg_listener(which -> {
                            if (which == 1) {
                                startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                            }
                        });

                    }
                }
                break;
        }
    }
}
