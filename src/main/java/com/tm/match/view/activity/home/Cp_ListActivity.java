/*
 * Shows a paged list of guard entries for the user whose id comes in the "id" intent extra, and
 * lets the viewer open or renew a guard through a popup. initData sets up the title bar, adapter
 * and pull-to-refresh, then starts four asynchronous POST requests: the paged list (changeShied),
 * the guard query (getGuardList), the user's profile (getUserInfo) and the guard options
 * (getGuard). Each response is stored in a field. The right title button only fills the popup once
 * all four fields are set, and choosing an option posts a purchase through getGuard(position).
 * page and hasNext are shared between the refresh listeners and changeShied's callbacks.
 */
package com.tm.match.view.activity.home;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.match.R;
import com.tm.match.bean.activity.GuardBean;
import com.tm.match.bean.activity.GuardQBean;
import com.tm.match.bean.activity.UserInfoBean;
import com.tm.match.bean.fragment.CPbean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.activity.Cp_ListAdapter;
import com.tm.match.view.popwindows.Conversation_Guard_Popwindows;

import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Type;
import java.util.List;

public class Cp_ListActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.c_rv)
    RecyclerView cRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.cp_layout)
    LinearLayout cp_layout;
    /**
     * User id read from the intent; it is sent as the "id" parameter of the list, query and
     * profile requests.
     */
    private String id;
    /**
     * Rows gathered across pages: replaced when page 1 answers, appended to for later pages, then
     * handed to the adapter as a whole.
     */
    private List<CPbean.DataBean> data;
    /**
     * 1-based number of the page most recently requested; raised before a load-more request and
     * lowered again if that request fails.
     */
    int page = 1;
    /**
     * Copied from the last successful page response; while false, load-more only closes the
     * footer.
     */
    private boolean hasNext = true;
    Cp_ListAdapter cp_listAdapter;
    /**
     * Filled by getGuard(); one of the four responses the popup needs.
     */
    BaseBean<GuardBean> guardBeanBaseBean;
    UserInfo userInfo;
    /**
     * Filled by getGuardList(), which runs again after each successful purchase.
     */
    GuardQBean guardQBean;
    /**
     * Filled by getUserInfo(); its header image is passed to the popup.
     */
    BaseBean<UserInfoBean> userInfoBean;



    @Override
    public int addContentView() {
        return R.layout.cp_listactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("甜蜜守护");
        id = getIntent().getStringExtra("id");
        activityTitleIncludeRightTv.setText("开通-续费");
        activityTitleIncludeRightTv.setTextSize(15);
        cRv.setLayoutManager(new MyLinearLayoutManager(this));
          cp_listAdapter = new Cp_ListAdapter();
          cRv.setAdapter(cp_listAdapter);
        // With the "my" extra present the open/renew button is hidden, so the popup cannot be
        // reached.
        if(getIntent().hasExtra("my")){
            activityTitleIncludeRightTv.setVisibility(View.GONE);
        }
          refreshFind.setOnRefreshListener(new OnRefreshListener() {
              @Override
              public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                  // The header closes after a fixed 1000 ms delay, whether or not the reload has
                  // finished by then.
                  refreshFind.finishRefresh(1000);
                  page=1;
                  changeShied();
              }
          });
          refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
              @Override
              public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                  // At the last page nothing is requested and page is not raised.
                  if(hasNext){
                      page++;
                      changeShied();
                  }
                  // The footer closes at once; any request started above finishes in the
                  // background.
                  refreshFind.finishLoadMore();
              }
          });
          // The four requests run in parallel, so their responses can arrive in any order.
          changeShied();
          getGuardList();
          getUserInfo(id);
          getGuard();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                Conversation_Guard_Popwindows conversation_guard_popwindows = new Conversation_Guard_Popwindows(Cp_ListActivity.this,cp_layout);
                // All four responses must have arrived; otherwise the popup is created without
                // data or a purchase callback.
                if(guardBeanBaseBean!=null && userInfoBean!=null && userInfo!=null && guardQBean!=null){
                    conversation_guard_popwindows.setGuardBeanBaseBean(guardBeanBaseBean.getData(),userInfoBean.getData().getHeader_img(),userInfo.getName(),guardQBean.getData());
                    conversation_guard_popwindows.setOpenGuard(new Conversation_Guard_Popwindows.openGuard() {
                        @Override
                        public void Onclick(int position) {
                          // The chosen position is sent as the "type" parameter of the purchase
                          // request.
                          getGuard(position);
                        }
                    });
                }

                break;
        }
    }
    /**
     * Loads guard query data for id into guardQBean and shows the shared loading dialog while the
     * request is in flight.
     */
    private void getGuardList() {
        HttpParams params = new HttpParams();
        params.put("id",id);
        // Every request here calls Tools.getSign after putting all of its parameters.
        Tools.getSign(params);
        OkGo.<String>post(URLs.GUARDQUERY)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is shown in onStart and stopped in both onSuccess and
                        // onError, so it closes either way.
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<GuardQBean>() {
                        }.getType();
                        guardQBean = GsonHelper.gson.fromJson(response.body(), type);
                        guardQBean.getCode();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Cp_ListActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
    /**
     * Loads the profile for the given id, keeps the whole response in userInfoBean and builds
     * userInfo from it.
     */
    public void getUserInfo(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.USERINFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The anonymous TypeToken subclass keeps the generic argument, so Gson can
                        // build the nested UserInfoBean data.
                        Type type = new TypeToken<BaseBean<UserInfoBean>>() {
                        }.getType();

                        userInfoBean = GsonHelper.gson.fromJson(response.body(), type);
                        // userInfo is only set on success, so a failed lookup leaves it null and
                        // the popup stays without data.
                        if (userInfoBean.isSuccess()) {
                           userInfo = new UserInfo(id,userInfoBean.getData().getNick_name(),Uri.parse(userInfoBean.getData().getHeader_img()));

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
    }
    /**
     * Sends a purchase of the given type for the shown user; precondition is a non-null userInfo,
     * which holds because the only caller is wired after the null check.
     */
    private void getGuard(int type) {
        HttpParams params = new HttpParams();
        params.put("type",type);
        params.put("guard_user",userInfo.getUserId());
        Tools.getSign(params);
        OkGo.<String>post(URLs.GUARDUSER)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        // Raw BaseBean is enough because only the message and the success flag are
                        // read.
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        Toast.makeText(Cp_ListActivity.this
                                , baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                      // After a successful purchase the guard query is reloaded so the popup sees
                      // the new state.
                      if(baseBean.isSuccess()){
                          getGuardList();
                      }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Cp_ListActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
    /**
     * Fetches the guard options with no parameters beyond the ones Tools.getSign adds.
     */
    private void getGuard() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GUARD)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<GuardBean>>() {
                        }.getType();
                         guardBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                         guardBeanBaseBean.isSuccess();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Cp_ListActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
    /**
     * Requests the current page of the list and either replaces the rows or appends to them.
     */
    private void changeShied() {
        HttpParams params = new HttpParams();
        // The callbacks compare against this captured value. Example: page 2 is requested, a
        // refresh sets page back to 1, then page 2 fails; page (1) no longer equals requestPage
        // (2), so page is left alone.
        final int requestPage = page;
        params.put("page", requestPage);
        params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.GUARDTLIST)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<CPbean>>() {
                        }.getType();
                        BaseBean<CPbean> baseBean = GsonHelper.gson.fromJson(response.body(), type);

                        if(baseBean.isSuccess()){
                            // data is null when a later page answers before any first page has
                            // succeeded, so that page starts the list.
                            if (requestPage == 1 || data == null) {
                                data = baseBean.getData().getData();
                            } else {
                                data.addAll(baseBean.getData().getData());
                            }
                            // Only a successful response updates hasNext; a failure keeps the last
                            // known value.
                            hasNext = baseBean.getData().isHasNext();
                            cp_listAdapter.setData(data);
                        }else{
                            UIhelper.ToastMessage(baseBean.getMsg());
                            // The failed page is undone only if no newer request has moved page
                            // since, so the next load-more asks for the same page again.
                            if (requestPage > 1 && page == requestPage) {
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Cp_ListActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                        // A network error rolls back the page in the same way as a failed
                        // response.
                        if (requestPage > 1 && page == requestPage) {
                            page--;
                        }
                    }
                });
    }
}
