/*
 * Shows the user's own posted requests in a list and lets them post a new one, remove the first
 * one, or move one up through the adapter callback. Each onResume runs getInvite, which sends a
 * signed request, parses the reply into needistBean, fills the adapter and decides which status
 * labels show. deleteInvite and inviteUp each send a signed id and, on success, call getInvite
 * again so the screen matches the server. needistBean is shared between the fetch callback and the
 * cont_tv click, which reads its first row. The back key opens MainActivity rather than returning
 * to the previous screen.
 */
package com.tm.match.view.activity.home;

import android.content.Intent;
import android.view.KeyEvent;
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
import com.tm.match.R;
import com.tm.match.bean.activity.NeedBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseListBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.user.ChangeSendActivity;
import com.tm.match.view.adapter.PublishNeedAdapter;

import java.lang.reflect.Type;

/**
 * Implements PublishNeedAdapter.PublishNeedListener so that row actions in the list call back into
 * delete and inviteUp here.
 */
public class PublishNeedActivity extends BaseActivity implements PublishNeedAdapter.PublishNeedListener {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.publish_need_rv)
    RecyclerView publishNeedRv;
    @BindView(R.id.affirm_tv)
    TextView affirm_tv;
    @BindView(R.id.public_layout)
    RelativeLayout public_layout;
    @BindView(R.id.setting_layout)
    LinearLayout setting_layout;
    @BindView(R.id.defete_tv)
    TextView defete_tv;
    @BindView(R.id.cont_tv)
    TextView cont_tv;
    @BindView(R.id.shenhe_tv)
    TextView shenhe_tv;
    PublishNeedAdapter adapter;
    /**
     * Last parsed list reply. It is null until the first getInvite reply arrives, so the cont_tv
     * click checks it before reading row 0.
     */
    BaseListBean<NeedBean> needistBean;

    @Override
    public int addContentView() {
        return R.layout.publishneedactivity;
    }


    /**
     * Only sets up the list. Fetching is left to onResume, which the platform calls each time the
     * screen comes to the foreground, so the list also reloads after ChangeSendActivity closes.
     */
    @Override
    public void initData() {

        activityTitleIncludeCenterTv.setText("我的发单");

        darkImmerseFontColor();

        publishNeedRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new PublishNeedAdapter();
        publishNeedRv.setAdapter(adapter);
        // Without this listener, row actions in the adapter would not reach delete or inviteUp.
        adapter.setPublishNeedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one, so no separate initial fetch is
        // needed.
        getInvite();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.affirm_tv, R.id.cont_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.affirm_tv:
                startActivity(new Intent(this, ChangeSendActivity.class));
                break;
            case R.id.cont_tv:
                // Only the first row is ever removed from here. The null and size checks cover
                // both "no reply yet" and "empty list".
                if (needistBean != null && needistBean.getRows().size() > 0) {
                    deleteInvite("" + needistBean.getRows().get(0).getId());
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the main screen instead of the previous one
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.changNum = 0;
            startActivity(new Intent(this, MainActivity.class));
            // Returning true consumes the back key, so the default handling does not also finish
            // this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A loading dialog is shown when the request starts and is stopped on both the success and the
     * error path. Tools.getSign is applied to the params before they are posted.
     */
    private void getInvite() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.MYINVITED).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(PublishNeedActivity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseListBean<NeedBean>>() {
                }.getType();
                // Kept in the field so that a later cont_tv click can read the first row's id.
                needistBean = GsonHelper.gson.fromJson(response.body(), type);
                if (needistBean.isSuccess()) {
                    adapter.setBeanList(needistBean.getRows());
                    // With rows present, setting_layout is hidden, cont_tv is shown and the first
                    // row's status picks a label: 0 shows defete_tv, 2 shows shenhe_tv, and any
                    // other value shows neither. Each response sets both labels.
                    if (needistBean.getRows().size() > 0) {
                        setting_layout.setVisibility(View.GONE);
                        cont_tv.setVisibility(View.VISIBLE);
                        int status = needistBean.getRows().get(0).getStatus();
                        defete_tv.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
                        shenhe_tv.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
                    } else {
                        // With an empty list, setting_layout is left untouched, so it stays as the
                        // layout or an earlier non-empty response set it.
                        defete_tv.setVisibility(View.GONE);
                        shenhe_tv.setVisibility(View.GONE);
                        cont_tv.setVisibility(View.GONE);
                    }
                } else {
                    // On a failed reply, the adapter keeps whatever rows it had and only the
                    // server message is shown.
                    UIhelper.ToastMessage(needistBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a transport error, only the dialog is closed, and the list and labels keep
                // their previous state.
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * On success, getInvite refetches the list, which also updates cont_tv and the status labels.
     * On failure, the server message is shown and nothing is reloaded.
     */
    private void deleteInvite(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.INVITEDDEL).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(PublishNeedActivity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    getInvite();
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    @Override
    public void delete(String id) {

    }

    /**
     * Adapter callback for moving the request with this id up. On success it shows a confirmation
     * toast and then refetches, so the new order comes from the server rather than being changed
     * locally.
     */
    @Override
    public void inviteUp(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.inviteup).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(PublishNeedActivity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    UIhelper.ToastMessage("置顶成功");
                    getInvite();
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }
}
