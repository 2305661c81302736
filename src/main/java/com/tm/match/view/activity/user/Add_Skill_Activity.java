/*
 * Lets the user apply for either an online or an offline skill, but not both. initData hides the
 * title and calls getSkills, which posts a signed request and keeps the returned list in data.
 * Clicks on the two buttons read the first entry's type. An empty or missing list opens
 * Add_Qualifications_Activity with type 1 or 2, and so does a matching type; the other kind shows
 * a toast. While the last request has failed, those buttons retry the request instead.
 */
package com.tm.match.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.usercenter.QualificationBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Add_Skill_Activity extends BaseActivity {


    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;

    /**
     * Starts empty, so a click before the response arrives allows either kind. It is replaced by
     * the server list only on code 1.
     */
    private List<QualificationBean.DataBean> data = new ArrayList<>();

    /**
     * Set when the last getSkills request failed, so the skill buttons stay blocked until a retry.
     */
    private boolean skillsLoadFailed = false;

    @Override
    public int addContentView() {
        return R.layout.add_skill_activity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setVisibility(View.GONE);
        getSkills();
    }

    private void getSkills() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_SKILLS)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Cleared on any response that arrives, even one with a code other than 1,
                        // so the buttons work again with the old data.
                        skillsLoadFailed = false;
                        Type type = new TypeToken<QualificationBean>() {
                        }.getType();
                        QualificationBean base = GsonHelper.gson.fromJson(response.body(), type);
                        if (base.getCode() == 1) {
                            data = base.getData();
                        } else {
                            UIhelper.ToastMessage(base.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        skillsLoadFailed = true;
                        UIhelper.ToastMessage("获取技能信息失败,请稍后重试");
                    }
                });
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.online_tv, R.id.up_tv})
    public void onViewClicked(View view) {
        // The blocked click is not replayed. The user sees the toast, a new request starts, and
        // the button must be tapped again once it succeeds. Back still closes the screen.
        if (skillsLoadFailed && view.getId() != R.id.activity_title_include_left_iv) {
            UIhelper.ToastMessage("获取技能信息失败,请稍后重试");
            getSkills();
            return;
        }
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.online_tv:
                // Only the first entry is checked. Example: data holding one entry of type 2 makes
                // this tap show the toast, while up_tv opens the screen with type 2.
                if (data != null && data.size() > 0) {
                    if (data.get(0).getType() == 1)
                        startActivity(new Intent(this, Add_Qualifications_Activity.class)
                                .putExtra("type", 1));
                    else
                        Toast.makeText(this, "您已拥有线下技能,无法同时申请线上技能", Toast.LENGTH_SHORT).show();
                } else
                    startActivity(new Intent(this, Add_Qualifications_Activity.class)
                            .putExtra("type", 1));
                break;
            case R.id.up_tv:
                // Mirror of the online case: type 2, or an empty or null list, opens the screen
                // with type 2.
                if (data != null && data.size() > 0) {
                    if (data.get(0).getType() == 2)
                        startActivity(new Intent(this, Add_Qualifications_Activity.class)
                                .putExtra("type", 2));
                    else
                        Toast.makeText(this, "您已拥有线上技能,无法同时申请线下技能", Toast.LENGTH_SHORT).show();
                } else
                    startActivity(new Intent(this, Add_Qualifications_Activity.class)
                            .putExtra("type", 2));
                break;
        }
    }
}
