/*
 * Manages one group identified by the groupid extra. It shows the group's name, members and shield
 * switch, lets members with power rename it, lets others quit, and opens the join-request screen.
 * groupUser runs on every resume and stores its response in family_bean, which later gates the
 * switch listener and the rename-on-exit check. Leaving by the back icon or the back key either
 * posts changeName, which finishes only on success, or finishes directly. changeShied and singOut
 * post to their own endpoints, then update the switch or return to MainActivity.
 */
package com.tm.match.view.activity.msg;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.activity.Family_Bean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.activity.Family_Manage_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Family_Manage_Actiivty extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.family_name_edt)
    EditText familyNameEdt;
    @BindView(R.id.manage_SwitchView)
    SwitchView manageSwitchView;
    @BindView(R.id.member_rv)
    RecyclerView memberRv;
    @BindView(R.id.quit_tv)
    TextView quit_tv;

    Family_Manage_Adapter adapter;
    /**
     * Read from the intent in initData and sent as the group id by every request here.
     */
    private String groupid;

    private List<Family_Bean.RowsBean> data = new ArrayList<>();
    private String title;
    /**
     * Last parsed GROUP_MANAGE response. It is null until the first response arrives, so renames
     * and switch toggles are ignored before then.
     */
    BaseBean<Family_Bean> family_bean;

    @Override
    public int addContentView() {
        return R.layout.actiivty_family_manage;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        // Both extras are read only when groupid is present; otherwise groupid and title stay
        // null.
        if (getIntent().hasExtra("groupid")) {
            groupid = getIntent().getStringExtra("groupid");
            title = getIntent().getStringExtra("title");
        }
        activityTitleIncludeCenterTv.setText("" + title);

        adapter = new Family_Manage_Adapter();
        memberRv.setLayoutManager(new MyLinearLayoutManager(this, MyLinearLayoutManager.HORIZONTAL, false));
        memberRv.setAdapter(adapter);
        // The adapter receives the group id once here; the member list arrives later from
        // groupUser.
        adapter.setGroupid(groupid);

        onclick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the members and power after returning from
        // Family_Msg_Activity or any other screen.
        groupUser(groupid);
    }

    void onclick() {
        manageSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The switch is updated and changeShied is posted only when a loaded group has
                // has_power 1; for anyone else neither happens.
                if (family_bean != null && family_bean.getData() != null && family_bean.getData().getGroup().getHas_power() == 1) {
                    manageSwitchView.setOpened(true);
                    // The request carries only the group id, not the new switch position.
                    changeShied(groupid);
                }

            }

            @Override
            public void toggleToOff(SwitchView view) {
                if (family_bean != null && family_bean.getData() != null && family_bean.getData().getGroup().getHas_power() == 1) {
                    manageSwitchView.setOpened(false);
                    changeShied(groupid);
                }
            }
        });
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv,R.id.quit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                // A rename is posted only when the field is non-empty, the group has loaded and
                // the text differs from the stored name. For example, typing a new name and
                // tapping back posts changeName and keeps the screen open until the server accepts
                // it; an emptied field just finishes.
                if (!Tools.isEmpty(familyNameEdt.getText().toString()) && family_bean != null && family_bean.getData() != null) {
                    if (!family_bean.getData().getGroup().getGroup_name().equals(familyNameEdt.getText().toString())) {
                        changeName(groupid, familyNameEdt.getText().toString());
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.activity_title_include_right_tv:
                // Opens the join-request screen with the same group id; the members reload through
                // onResume on return.
                startActivity(new Intent(this, Family_Msg_Activity.class).putExtra("groupid", groupid));
                break;
            case R.id.quit_tv:
                singOut(groupid);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeats the back icon's rename check. Returning true consumes the key, so the default
        // back handling does not also close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!Tools.isEmpty(familyNameEdt.getText().toString()) && family_bean != null && family_bean.getData() != null &&
                    !family_bean.getData().getGroup().getGroup_name().equals(familyNameEdt.getText().toString())) {
                changeName(groupid, familyNameEdt.getText().toString());
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void groupUser(String groupid) {
        HttpParams params = new HttpParams();
        params.put("id", groupid);

        Tools.getSign(params);

        OkGo.<String>post(URLs.GROUP_MANAGE)
                .params(params).execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Family_Manage_Actiivty.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<Family_Bean>>() {
                }.getType();
                // Stored even when the response reports failure, so later checks on family_bean
                // see the latest response.
                family_bean = GsonHelper.gson.fromJson(response.body(), type);
                data.clear();
                if (family_bean.isSuccess()) {
                    data = family_bean.getData().getRows();
                    // Two blank RowsBean entries follow the members in the list passed to the
                    // adapter; the failure branch adds the same two.
                    data.add(new Family_Bean.RowsBean());
                    data.add(new Family_Bean.RowsBean());

                     familyNameEdt.setText(family_bean.getData().getGroup().getGroup_name());
                     // With has_power 1, quit is hidden and the right title text gets a label.
                     // Otherwise the name field is made unfocusable and unclickable, and quit is
                     // shown.
                     if (family_bean.getData().getGroup().getHas_power() == 1) {
                         quit_tv.setVisibility(View.GONE);
                         activityTitleIncludeRightTv.setText("加入申请");
                     } else {
                         familyNameEdt.setFocusable(false);
                         familyNameEdt.setClickable(false);
                         quit_tv.setVisibility(View.VISIBLE);
                     }

                    // The switch shows the inverse of is_shield: 1 turns it off, and any other
                    // value turns it on.
                    if (family_bean.getData().getGroup().getIs_shield() == 1) {
                        manageSwitchView.setOpened(false);
                    } else {
                        manageSwitchView.setOpened(true);
                    }

                    adapter.setData(data, family_bean.getData().getGroup().getHas_power());
                } else {
                    data.add(new Family_Bean.RowsBean());
                    data.add(new Family_Bean.RowsBean());
                    // -1 is passed in place of has_power when the response is not a success.
                    adapter.setData(data, -1);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    private void changeShied(String groupid) {
        HttpParams params = new HttpParams();
        params.put("id", groupid);

        Tools.getSign(params);

        OkGo.<String>post(URLs.SHIELD_EDIT)
                .params(params).execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Family_Manage_Actiivty.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    // The server message is shown in both cases. On failure the switch returns to
                    // its previous state.
                    UIhelper.ToastMessage(bean.getMsg());
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                    // Flipping the switch undoes the position set in the listener, since the
                    // server did not apply the change; onError does the same after a network
                    // failure.
                    manageSwitchView.setOpened(!manageSwitchView.isOpened());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
                manageSwitchView.setOpened(!manageSwitchView.isOpened());
            }
        });
    }
    private void changeName(String groupid, String groupName) {
        HttpParams params = new HttpParams();
        params.put("group_id", groupid);
        params.put("group_name", groupName);
        Tools.getSign(params);

        OkGo.<String>post(URLs.CHANGE_NAME)
                .params(params).execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Family_Manage_Actiivty.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                // Only a successful rename closes the screen. After a rejected name or a network
                // error, the screen stays open with the edited text.
                if (baseBean.isSuccess()) {
                    finish();
                }else {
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

    /**
     * 退出家族群
     */
    private void singOut(String groupid) {
        HttpParams params = new HttpParams();
        params.put("id",groupid);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SignOut)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Family_Manage_Actiivty.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                      UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>(){}.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()){
                            // Resets MainActivity.changNum before starting MainActivity and
                            // closing this screen.
                            MainActivity.changNum = 0;
                            startActivity(new Intent(Family_Manage_Actiivty.this, MainActivity.class));
                            finish();
                        }else {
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
