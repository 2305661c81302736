/*
 * Shows the user's skill list from the server and lets each entry be put on or off the shelf or
 * deleted through adapter callbacks. The two add buttons lead either to a payment prompt or to
 * Add_Skill_Activity, depending on a stored "is_pay" flag. onResume and pull-to-refresh both call
 * getSkills, which switches between an empty-state layout and the list. The delete and shelf
 * requests call autoRefresh on success, which fires the refresh listener and so reloads the list
 * through getSkills. When the activity was started with a "Publish" extra, leaving it by either
 * back path starts MainActivity with changNum set to 0.
 */
package com.tm.match.view.activity.user;

import android.content.Intent;
import android.view.KeyEvent;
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
import com.tm.match.bean.usercenter.QualificationBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.adapter.activity.Qualification_Adapter;
import com.tm.match.view.popwindows.WalkPopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HasPutaway_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;

    @BindView(R.id.qualification_rv)
    RecyclerView qualificationRv;
    Qualification_Adapter adapter;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.setting_layout)
    LinearLayout setting_layout;
    @BindView(R.id.add_qualifications_tv)
    TextView add_qualifications_tv;

    @BindView(R.id.add_tv)
    TextView add_tv;


    /**
     * Holds the list from the last successful getSkills call; each load clears the old list and
     * then replaces the reference with the server's list.
     */
    private List<QualificationBean.DataBean> data = new ArrayList<>();

    @Override
    public int addContentView() {
        return R.layout.activity_qualification;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        add_qualifications_tv.setVisibility(View.VISIBLE);
        activityTitleIncludeCenterTv.setText("申请技能");
        qualificationRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new Qualification_Adapter(this);
        qualificationRv.setAdapter(adapter);
        // The adapter's int argument is sent unchanged as the "is_use" request value, and delete
        // sends only the skill id.
        adapter.setShelfSkill(new Qualification_Adapter.ShelfSkill() {
            @Override
            public void onclick(int position, String id) {
                getSkillsSHelf(position,id);
            }

            @Override
            public void delete(String id) {
                getSkillsDetal(id);
            }
        });

        // finishRefresh(1000) closes the header after a fixed delay, whether or not the request
        // started by getSkills has returned.
        refreshFind.setOnRefreshListener(refreshlayout -> {
            getSkills();
            refreshFind.finishRefresh(1000);
        });

        // Load-more only closes the footer, because the whole list arrives in one getSkills
        // response and there are no pages.
        refreshFind.setOnLoadMoreListener(refreshlayout -> {
            refreshFind.finishLoadMore();
        });

    }

    /**
     * Reloading here refreshes the list each time the screen returns to the foreground, for
     * example after coming back from Add_Skill_Activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getSkills();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.add_qualifications_tv, R.id.add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                // With a "Publish" extra, MainActivity is started with changNum 0 before this
                // screen finishes; without the extra the screen just closes.
                if (getIntent().hasExtra("Publish")) {
                    MainActivity.changNum = 0;
                    startActivity(new Intent(HasPutaway_Activity.this, MainActivity.class));
                }
                finish();
                break;
            case R.id.add_qualifications_tv:
            case R.id.add_tv:
                // A stored is_pay of 0, also the default when unset, opens WalkPopWiondow, and
                // only its callback value 2 leads on to Login_Pay_Activity; any other stored value
                // goes straight to Add_Skill_Activity.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    WalkPopWiondow popWiondow = new WalkPopWiondow(this, refreshFind);
                    popWiondow.setTg_listener(tg -> {
                        if (tg == 2) {
                            startActivity(new Intent(this, Login_Pay_Activity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(HasPutaway_Activity.this, Add_Skill_Activity.class));
                }
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key with a "Publish" extra, this starts MainActivity and returns true to
        // consume the event, and it does not call finish; every other key, and back without the
        // extra, goes to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (getIntent().hasExtra("Publish")) {
                MainActivity.changNum = 0;
                startActivity(new Intent(HasPutaway_Activity.this, MainActivity.class));
                return true;
            }else {
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends only the fields added by Tools.getSign. The loading dialog opens in onStart and closes
     * in both onSuccess and onError, so it does not stay on screen after either outcome.
     */
    private void getSkills() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_SKILLS)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<QualificationBean>() {
                        }.getType();
                        QualificationBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        // Only code 1 changes the screen. Any other code shows the server's
                        // message and leaves the list and its visibility as they were.
                        if (bean.getCode() == 1) {
                            data.clear();
                            data = bean.getData();
                            // An empty list shows setting_layout and hides both the list and
                            // add_tv, without passing the empty data to the adapter. A non-empty
                            // list reverses those visibilities and hands data to the adapter.
                            if (data.size() <= 0) {
                                setting_layout.setVisibility(View.VISIBLE);
                                qualificationRv.setVisibility(View.GONE);
                                add_tv.setVisibility(View.GONE);
                            } else {
                                setting_layout.setVisibility(View.GONE);
                                qualificationRv.setVisibility(View.VISIBLE);
                                add_tv.setVisibility(View.VISIBLE);
                                adapter.setData(data);
                            }
                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(HasPutaway_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Deletes the skill with the given id. The server's message is shown whether or not the delete
     * succeeded, and only success triggers autoRefresh and so a reload. No loading dialog is shown
     * for this request.
     */
    private void getSkillsDetal(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_DELETE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.isSuccess()) {
                            refreshFind.autoRefresh();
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
     * Sends the is_use value and the id to SKILL_SSHELF, with the same message and reload handling
     * as the delete request.
     */
    private void getSkillsSHelf(int position, String id) {
        HttpParams params = new HttpParams();
        params.put("is_use", position);
        params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_SSHELF)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.isSuccess()) {
                            refreshFind.autoRefresh();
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
}
