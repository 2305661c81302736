/*
 * Shows the paged list of users who liked the current user, loaded from URLs.likeMe through
 * getOrder. Each resume and each pull-to-refresh restarts at page 1 and replaces the rows.
 * Load-more raises page while the server reports more data and appends the result. The rows list
 * is shared with LikeAdapter, and PullFollow changes entries in it by index after a successful
 * follow. The "is_pay" preference gates every action: 0 opens a WalkPopWiondow whose status 2
 * opens Login_Pay_Activity.
 */
package com.tm.match.view.fragment.main.usermanagement;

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
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.bean.LikeMeBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.HeartBRechargeActivity;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.adapter.LikeAdapter;
import com.tm.match.view.popwindows.CategoryPopWiondow;
import com.tm.match.view.popwindows.WalkPopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LikeFragment extends BaseFragment {

    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    Activity activity;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    RelativeLayout orderLayout;
    @BindView(R.id.like_iv)
    LinearLayout like_iv;
    @BindView(R.id.dz_layout)
    LinearLayout dz_layout;
    @BindView(R.id.dz_tv)
    TextView dz_tv;
    /**
     * Starts at 1; getOrder lowers it again after a failed later page, so the next load-more asks
     * for the same page.
     */
    private int page = 1;
    LikeAdapter adapter;
    /**
     * Set from the server's isHasNext on each success; when false, load-more only closes the
     * footer.
     */
    private boolean hasmore = true;
    /**
     * Stays null until the first successful load. The same list object is given to the adapter, so
     * the position and po indices in PullFollow point into it.
     */
    private List<LikeMeBean.DataDTO> rows;
    BaseBean<LikeMeBean> likeMeBeanBaseBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Users with a nonzero "is_pay" value do not see the like_iv entry.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0)!=0){
            like_iv.setVisibility(View.GONE);
        }else {
            like_iv.setVisibility(View.VISIBLE);
        }
        // Reloads page 1 on every resume, so the rows are replaced rather than appended again.
        page = 1;
        getOrder();
    }

    public static LikeFragment newInstance(String from) {
        LikeFragment myFragment = new LikeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        dz_tv.setText("暂无TA人喜欢");
        adapter = new LikeAdapter();
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        firstChildRv.setAdapter(adapter);
        // Resets paging before reloading. finishRefresh(1000) closes the header after a delay,
        // whether or not the response has arrived.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            refreshFind.finishRefresh(1000);
            getOrder();
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            refreshFind.finishLoadMore();
        });
        adapter.setLikeListener(new LikeAdapter.LikeListener() {
            @Override
            public void Onclick(int position, int po) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(activity, orderLayout).setTg_listener(status -> {
                        if (status == 2) {
                            startActivity(new Intent(activity, Login_Pay_Activity.class));
                        }
                    });
                } else {
                    PullFollow(position, po);
                }
            }

            @Override
            public void StartOnclick(String s) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(activity, orderLayout).setTg_listener(status -> {
                        if (status == 2) {
                            startActivity(new Intent(activity, Login_Pay_Activity.class));
                        }
                    });
                } else {
                    // The clicked user's id is passed to UserInfoActivity as the "user_id" extra.
                    startActivity(new Intent(activity, UserInfoActivity.class).putExtra("user_id", s));
                }
            }
        });


    }

    // 关注该用户
    private void PullFollow(int position, int po) {
        HttpParams params = new HttpParams();
        // For example, position 2 and po 0 follow the first inner item of the third entry, so rows
        // must still hold that entry when the user taps.
        params.put("id", rows.get(position).getRows().get(po).getUser_id());
        Tools.getSign(params);
        OkGo.<String>post(URLs.FOLLOW).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    // Marks the item as followed in place and redraws it, without reloading the
                    // list.
                    rows.get(position).getRows().get(po).setType(1);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                // No loading dialog is opened here, even though onSuccess and onError both call
                // stopLoadingDialog.
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * 喜欢我的列表
     */

    private void getOrder() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        Tools.getSign(params);
        OkGo.<String>post(URLs.likeMe).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<LikeMeBean>>() {
                }.getType();
                likeMeBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (likeMeBeanBaseBean.isSuccess()) {
                    hasmore = likeMeBeanBaseBean.getData().isHasNext();
                    // The null check does not matter on page 1, because the server list then
                    // replaces the reference.
                    if (rows==null){
                        rows = new ArrayList<>();
                    }
                    // Page 1 takes the server list as rows; later pages add to it. For example, 10
                    // rows from page 1 plus 10 from page 2 give 20.
                    if (page == 1) {
                        rows = likeMeBeanBaseBean.getData().getData();
                    } else {
                        rows.addAll(likeMeBeanBaseBean.getData().getData());
                    }
                    if (rows.size()>0){
                        dz_layout.setVisibility(View.GONE);
                    }else {
                        dz_layout.setVisibility(View.VISIBLE);
                    }
                    // The adapter gets the list reference again, since page 1 replaces the list
                    // object.
                    adapter.setRows(rows);
                    adapter.notifyDataSetChanged();
                } else {
                    UIhelper.ToastMessage(likeMeBeanBaseBean.getMsg());
                    // For example, if page 3 fails, page drops back to 2, so the next load-more
                    // requests page 3 again.
                    if (page > 1) page--;
                    if (refreshFind != null) refreshFind.finishRefresh();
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
                // Network errors roll back page the same way a server failure does.
                if (page > 1) page--;
                refreshFind.finishRefresh();
                UIhelper.stopLoadingDialog();
            }
        });

    }

    /**
     * Without a "pay" flag the click offers the pay screen. Paid users whose "is_member" value is
     * "1" get no action. Other paid users with a "sex" value of 1 get a CategoryPopWiondow, and
     * status 1 from it opens HeartBRechargeActivity.
     */
    @OnClick(R.id.like_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.like_iv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(activity, refreshFind).setTg_listener(status -> {
                        if (status == 2) {
                            startActivity(new Intent(activity, Login_Pay_Activity.class));
                        }
                    });
                } else {
                    if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                    } else {
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
                            new CategoryPopWiondow(activity, refreshFind, 3).setTg_listener(status -> {
                                if (status == 1) {
                                    //去充值
                                    startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                                }
                            });
                        }
                    }

                }
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.likefragment;
    }
}
