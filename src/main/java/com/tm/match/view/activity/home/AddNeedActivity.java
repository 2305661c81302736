/*
 * Shows a two-column grid of need categories for one of three service groups and sends the user on
 * to the next step when they tap an item. initData reads the optional "type" extra (0, 1 or 2),
 * labels the group and attaches an AddNeedAdapter. Each onResume posts two requests. getCate fills
 * the adapter with the category list that matches the stored type, and getCOUNT stores a parsed
 * count response. When the adapter reports a tap, a stored "is_pay" flag decides between showing
 * WalkPopWiondow and opening CommitNeedActivity with the item id and the group type.
 */
package com.tm.match.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.tm.match.bean.activity.MessageCountBean;
import com.tm.match.bean.home.CateBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.adapter.AddNeedAdapter;
import com.tm.match.view.popwindows.WalkPopWiondow;

import java.lang.reflect.Type;

public class AddNeedActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.had_layout)
    RelativeLayout hadLayout;
    @BindView(R.id.qualification_rv)
    RecyclerView qualification_rv;
    @BindView(R.id.add_qualifications_layout)
    LinearLayout addQualificationsLayout;
    @BindView(R.id.type_tv)
    TextView type_tv;
    /**
     * Stays -1 unless the intent supplies "type". getCate only fills the adapter for 0, 1 or 2, so
     * any other value leaves the grid empty. The label ternary shows its third text for every
     * value other than 0 and 1.
     */
    private int type = -1;
    AddNeedAdapter funNeedAdapter;
    /**
     * Written by the getCOUNT success callback each time the screen resumes.
     */
    BaseBean<MessageCountBean> countBeanBaseBean;

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("添加需求");
        // With the extra present, the centre title is hidden and type_tv names the group. For
        // example, type=1 picks the second label, and getCate later fills the grid from
        // getUnderline().
        if (getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", -1);
            type_tv.setText(type == 0 ? "暖心服务" : type == 1 ? "兴趣约玩" : "游戏陪玩");
            activityTitleIncludeCenterTv.setVisibility(View.GONE);
        }
        funNeedAdapter = new AddNeedAdapter(this);
        qualification_rv.setLayoutManager(new GridLayoutManager(this, 2));
        qualification_rv.setAdapter(funNeedAdapter);
        // The adapter passes back the id of the tapped category.
        funNeedAdapter.setAddNeedListenrer(id -> {
            // A missing preference reads as 0, so a user with no stored "is_pay" value gets the
            // popup instead of the next screen.
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                WalkPopWiondow walkPopWiondow = new WalkPopWiondow(this, addQualificationsLayout);
                // Only the callback value 2 opens Login_Pay_Activity; any other value does nothing
                // here.
                walkPopWiondow.setTg_listener(left_rignt -> {
                    if (left_rignt == 2) {
                        startActivity(new Intent(this, Login_Pay_Activity.class));
                    }
                });
            } else {
                // Both the category id and the group type go forward, so the next screen knows
                // which item of which group was chosen.
                startActivity(new Intent(this, CommitNeedActivity.class).putExtra("id", id).putExtra("type", type));
            }
        });
    }
    /**
     * Both requests run on every resume, not once in initData, so the grid and count reload
     * whenever the user comes back to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCate();
        getCOUNT();
    }
    /**
     * Posts get_views_num=1, after running the params through Tools.getSign, and keeps the parsed
     * body in countBeanBaseBean. Start and error are left to the default StringCallback handling.
     */
    private void getCOUNT() {
        HttpParams params = new HttpParams();
        params.put("get_views_num", "1");
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHECKCOUNT)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A TypeToken subclass keeps the full generic type
                        // BaseBean<MessageCountBean>, which Gson needs to build the nested data
                        // object.
                        Type type =new TypeToken<BaseBean<MessageCountBean>>(){}.getType();
                        countBeanBaseBean=GsonHelper.gson.fromJson(response.body(),type);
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
     * The back icon and chang_tv both just close the screen.
     */
    @OnClick({R.id.activity_title_include_left_iv,  R.id.chang_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
            case R.id.chang_tv:
                finish();
                break;
        }
    }

    @Override
    public int addContentView() {
        return R.layout.addneedactivity;
    }
    /**
     * Posts type=getAll to URLs.CATE, after running the params through Tools.getSign. One response
     * carries the lists for all groups, and the stored type picks which list is shown.
     */
    private void getCate() {
        HttpParams params = new HttpParams();
        params.put("type", "getAll");

        Tools.getSign(params);
        OkGo.<String>post(URLs.CATE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<CateBean>>() {
                        }.getType();
                        BaseBean<CateBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // A code of 1 is treated as success; any other code shows the server's
                        // message as a toast and leaves the grid unchanged.
                        if (baseBean.getCode() == 1) {
                            // The qualified name is required here because the local Type variable
                            // declared above shadows the activity's type field.
                            switch (AddNeedActivity.this.type) {
                                case 0:
                                    // Group 0 uses the online list.
                                    funNeedAdapter.setData(baseBean.getData().getOnline(),AddNeedActivity.this.type);
                                    break;
                                case 1:
                                    // Group 1 uses the underline list.
                                    funNeedAdapter.setData(baseBean.getData().getUnderline(),AddNeedActivity.this.type);
                                    break;
                                case 2:
                                    // Group 2 uses the online2 list.
                                    funNeedAdapter.setData(baseBean.getData().getOnline2(),AddNeedActivity.this.type);
                                    break;
                            }

                        } else {
                            UIhelper.ToastMessage(baseBean.getMsg());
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
