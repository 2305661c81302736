/*
 * Shows the list of applications to the group named by the "groupid" intent extra and lets the
 * user accept or reject each one. initData wires the RecyclerView and the pull-to-refresh layout,
 * then calls autoRefresh so the first load runs through groupUser, which posts the id and hands
 * the decoded rows to the adapter. An adapter item click goes to changeShied (accept) or
 * changeREFUSE (reject), and a successful reply to either calls autoRefresh so the list is fetched
 * again. Every request shows a loading dialog when it starts and dismisses it on success or on
 * error.
 */
package com.tm.match.view.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.match.R;
import com.tm.match.bean.activity.MsgBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.activity.Family_Msg_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Family_Msg_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.family_msg_rv)
    RecyclerView familyMsgRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Family_Msg_Adapter adapter;
    /**
     * Replaced by the list from each successful load rather than filled in place, so the adapter
     * receives the decoded list itself.
     */
    private List<MsgBean.DataBean> data = new ArrayList<>();
    /**
     * Read once in initData; sent as "id" when listing and as "group_id" when accepting or
     * rejecting, so it must be set before the first refresh fires.
     */
    String groupid;

    @Override
    public int addContentView() {
        return R.layout.activity_family_msg;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        groupid = getIntent().getStringExtra("groupid");
        activityTitleIncludeCenterTv.setText("申请列表");
        familyMsgRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new Family_Msg_Adapter();
        familyMsgRv.setAdapter(adapter);
        // Each pull or autoRefresh reloads the whole list; finishRefresh(1000) closes the refresh
        // animation after a fixed one-second delay, whenever the request actually returns.
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                groupUser();
                refreshFind.finishRefresh(1000);
            }
        });
        //loadmore
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No further page is requested: the footer is closed straight away, and the list
                // stays as the last refresh left it.
                refreshFind.finishLoadMore();
            }
        });
        // Runs after the refresh listener is set, so this programmatic refresh goes through
        // onRefresh and performs the first load.
        refreshFind.autoRefresh();
        // The adapter passes an action type and the applicant's id; type 1 accepts, and any other
        // value goes to the reject request.
        adapter.setItemOnclickListener(new Family_Msg_Adapter.ItemOnclickListener() {
            @Override
            public void itenOnclick(int type, String userId) {
                if (type == 1) {//同意
                    changeShied(userId);
                } else {//拒绝
                    changeREFUSE(userId);
                }
            }
        });
    }

    /**
     * Posts the group id to the apply-list endpoint; Tools.getSign is handed the params only after
     * every field has been put.
     */
    private void groupUser() {
        HttpParams params = new HttpParams();
        params.put("id", groupid);
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(URLs.APPLYLIST).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<MsgBean>>() {
                }.getType();
                BaseBean<MsgBean> object = GsonHelper.gson.fromJson(response.body(), type);
                // The list is cleared before the success check, so a failed reply leaves the field
                // empty and does not call setData.
                data.clear();
                if (object.isSuccess()) {
                    // The reply nests twice: BaseBean wraps a MsgBean whose own data field holds
                    // the rows shown by the adapter.
                    data = object.getData().getData();
                    adapter.setData(data);
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Family_Msg_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * Accepts an applicant by posting userIds, group_id and type "1" to the invite endpoint. On
     * success, autoRefresh reloads the list through groupUser before the server message is
     * toasted; other replies only dismiss the dialog.
     */
    private void changeShied(String userIds) {
        HttpParams params = new HttpParams();
        params.put("userIds", userIds);
        params.put("group_id", groupid);
        params.put("type", "1");
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(URLs.INVITE).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean object = GsonHelper.gson.fromJson(response.body(), type);
                if (object.isSuccess()) {
                    refreshFind.autoRefresh();
                    UIhelper.ToastMessage(object.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Family_Msg_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * Rejects through the refuse endpoint, sending the id under "user_id" rather than "userIds"
     * and no type; the success path matches changeShied.
     */
    private void changeREFUSE(String userId) {
        HttpParams params = new HttpParams();
        params.put("user_id", userId);
        params.put("group_id", groupid);
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(URLs.REFUSE).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean object = GsonHelper.gson.fromJson(response.body(), type);
                if (object.isSuccess()) {
                    refreshFind.autoRefresh();
                    UIhelper.ToastMessage(object.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Family_Msg_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * Only the back icon is wired here, and tapping it closes the screen.
     */
    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;

        }
    }

}
