/*
 * Shows one kind of money record list, picked by the "from" argument: 0 and 1 load income records
 * through getMoney, while 2 and 3 load top-up or withdrawal records through getRoll, each into its
 * own adapter. Pull-to-refresh, load-more and refresh(month) all re-run the request for the
 * current type with the stored month. Each response is parsed with Gson into a BaseBean wrapper.
 * On success the rows are replaced and the no_iv placeholder is toggled; on failure the server
 * message is shown as a toast. A loading dialog opens when a request starts and closes when it
 * succeeds or fails.
 */
package com.tm.match.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.tm.match.bean.usercenter.Money_Bean;
import com.tm.match.bean.usercenter.RollBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.activity.Income_Detail_Adapter;
import com.tm.match.view.adapter.activity.Top_Up_Adapter;
import com.tm.match.view.adapter.activity.Withdraw_Detaile_Adapter;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 收益明细进行区分
 */
public class Income_Detail_Fragment extends BaseFragment {
    @BindView(R.id.detail_rv)
    RecyclerView detail_rv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.no_iv)
    ImageView no_iv;
    Income_Detail_Adapter adapter;
    Top_Up_Adapter top_up_adapter;
    Withdraw_Detaile_Adapter withdraw_detaile_adapter;
    /**
     * Holds the "from" argument for the fragment's whole life; the adapter choice, the endpoint
     * and the server "type" value all come from it.
     */
    int type = 0;
    Activity activity;
    /**
     * Stays unset until refresh(month) is called, so the first load in initAllMembersView goes out
     * before any month is stored.
     */
    String month;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is kept for the layout manager and the loading dialog, because both
        // are used from network callbacks.
        activity = (Activity) context;
    }

    /**
     * The value stored under "from" is read back in initAllMembersView; a fragment built any other
     * way has no arguments to read.
     */
    public static Income_Detail_Fragment newInstance(int from) {
        Income_Detail_Fragment myFragment = new Income_Detail_Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        detail_rv.setLayoutManager(new LinearLayoutManager(activity));
        type = getArguments().getInt("from");
        // Any other value sets no adapter and sends no request, and the listeners below then do
        // nothing.
        switch (type) {//0、1收益 2充值 3提现
            case 0:
            case 1:
                adapter = new Income_Detail_Adapter();
                detail_rv.setAdapter(adapter);
                getMoney();
                break;
            case 2:
                top_up_adapter = new Top_Up_Adapter();
                detail_rv.setAdapter(top_up_adapter);
                getRoll();
                break;
            case 3:
                withdraw_detaile_adapter = new Withdraw_Detaile_Adapter();
                detail_rv.setAdapter(withdraw_detaile_adapter);
                getRoll();
                break;

        }

        refreshFind.setOnRefreshListener(refreshLayout -> {
            switch (type) {
                case 0:
                case 1:
                    getMoney();
                    break;
                case 2:
                case 3:
                    getRoll();
                    break;

            }
            // The refresh header is closed right after the request is sent, not when the response
            // arrives.
            refreshFind.finishRefresh();;
        });
        // No page value is sent, so load-more repeats the same request and setData replaces the
        // rows instead of appending to them.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            switch (type) {
            case 0:
            case 1:
                getMoney();
                break;
            case 2:
            case 3:
                getRoll();
                break;

        }
            refreshFind.finishLoadMore();
        });
    }


    /**
     * Stores the month first so that the refresh listener started by autoRefresh sends it;
     * refreshFind must already be bound.
     */
    public void refresh(String month) {
        this.month = month;
        refreshFind.autoRefresh();
    }

    /**
     * Formats the current date as year and month in yyyy-MM form, using the device locale.
     */
    private String getCurrentSystemTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        return df.format(new Date());
    }

    /**
     * 用户收益信息接口
     */
    private void getMoney() {
        HttpParams params = new HttpParams();
        // Maps the fragment type to the server type value: 0 sends 1 and 1 sends 2.
        params.put("type", type == 0 ? 1 : 2);
        params.put("month", month);
        Tools.getSign(params);
        OkGo.<String>post(URLs.MONEY).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                // The anonymous TypeToken keeps the generic BaseBean<Money_Bean> type so Gson can
                // build the nested data.
                Type type = new TypeToken<BaseBean<Money_Bean>>() {
                }.getType();
                BaseBean<Money_Bean> money_beanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (money_beanBaseBean.isSuccess()) {
                    // The list always replaces the rows; an empty one also shows the placeholder
                    // image.
                    adapter.setData(money_beanBaseBean.getData().getData());
                    if (money_beanBaseBean.getData().getData().size() > 0) {
                        no_iv.setVisibility(View.GONE);
                    } else {
                        no_iv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a server failure the rows and placeholder keep their current state.
                    UIhelper.ToastMessage(money_beanBaseBean.getMsg());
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
                UIhelper.stopLoadingDialog();
            }
        });

    }

    /**
     * 用户充值/提现 信息接口
     */
    private void getRoll() {
        HttpParams params = new HttpParams();
        // 2 (top-up) sends 1 and 3 (withdrawal) sends 2, the same server value scheme getMoney
        // uses for the income tabs.
        params.put("type", type == 2 ? 1 : 2);
        params.put("month",month);
        Tools.getSign(params);
        OkGo.<String>post(URLs.ROLL).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                // This local `type` hides the field, which is why the field is reached below
                // through Income_Detail_Fragment.this.
                Type type = new TypeToken<BaseBean<RollBean>>() {
                }.getType();
                BaseBean<RollBean> money_beanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (money_beanBaseBean.isSuccess()) {
                    // Only the adapter created for this fragment's type is non-null, so the branch
                    // must match the one taken in initAllMembersView.
                    if (Income_Detail_Fragment.this.type == 2) {
                        top_up_adapter.setData(money_beanBaseBean.getData().getData());
                    } else {
                        withdraw_detaile_adapter.setData(money_beanBaseBean.getData().getData());
                    }
                    if (money_beanBaseBean.getData().getData().size() > 0) {
                        no_iv.setVisibility(View.GONE);
                    } else {
                        no_iv.setVisibility(View.VISIBLE);
                    }
                } else {
                    UIhelper.ToastMessage(money_beanBaseBean.getMsg());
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
                UIhelper.stopLoadingDialog();
            }
        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.income_detail_fragment;
    }
}
