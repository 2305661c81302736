/*
 * First registration step: the user picks a sex and sees example tags for it before going on.
 * initData starts getExample, which stores the server response in baseBean. Tapping the male or
 * female icon updates icons and colours, sets sex and calls Change to fill the tag views from that
 * response. The next button opens SetSexWiondow with the current sex, and its listener starts
 * Register_Activity with sex as the "sex" extra. Back finishes the screen, and the underlined link
 * opens Login_Activity.
 */
package com.tm.match.view.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.activity.True_Bean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.popwindows.SetSexWiondow;

import java.lang.reflect.Type;

public class Change_Sex_Activity extends BaseActivity {
    @BindView(R.id.nv_iv)
    ImageView nv_iv;
    @BindView(R.id.nan_iv)
    ImageView nan_iv;
    @BindView(R.id.TextView_Change_Sex_nv)
    TextView TextView_Change_Sex_nv;
    @BindView(R.id.TextView_Change_Sex_nan)
    TextView TextView_Change_Sex_nan;
    @BindView(R.id.sex_iv)
    ImageView sex_iv;
    @BindView(R.id.sex_1_tv)
    TextView sex1Tv;
    @BindView(R.id.sex_2_tv)
    TextView sex2Tv;
    @BindView(R.id.sex_3_tv)
    TextView sex3Tv;
    @BindView(R.id.sex_4_tv)
    TextView sex4Tv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.go_login_tv)
    TextView go_login_tv;
    @BindView(R.id.change_sex_layout)
    RelativeLayout change_sex_layout;

    // 1 == nan      2 == nv
    private int sex = 1;
    /**
     * Response from getExample. It is null until the response arrives, which Change checks, and it
     * is kept even when isSuccess is false.
     */
    BaseBean<True_Bean> baseBean;

    @Override
    public void initData() {
        darkImmerseFontColor();
        getExample();
        // Underlines the login link text.
        go_login_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public int addContentView() {
        return R.layout.change_sex_activity;
    }

    @OnClick({R.id.ImageView_Change_Sex_fanhui, R.id.go_login_tv, R.id.nan_iv, R.id.nv_iv, R.id.login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ImageView_Change_Sex_fanhui:
                finish();
                break;
            case R.id.go_login_tv:
                startActivity(new Intent(this, Login_Activity.class));
                break;
            case R.id.login_tv:
                // The lambda reads the sex field when it runs, so Register_Activity gets the sex
                // selected at that moment; if no icon was tapped, that is the initial 1.
                new SetSexWiondow(this, change_sex_layout, sex).setTg_listener(listener ->
                        startActivity(new Intent(this, Register_Activity.class).putExtra("sex", sex))
                );
                break;
            case R.id.nan_iv:
                // Male selected: highlight its text and icon, dim the female ones, then refill the
                // tags for sex 1.
                TextView_Change_Sex_nan.setTextColor(getResources().getColor(R.color.sex_nan_color_select));
                nan_iv.setImageResource(R.mipmap.nan_selected);
                nv_iv.setImageResource(R.mipmap.nv_false);
                TextView_Change_Sex_nv.setTextColor(getResources().getColor(R.color.sex_nv_color));
                sex = 1;
                sex_iv.setImageResource(R.mipmap.nvshen_1_a);
                Change();
                break;
            case R.id.nv_iv:
                // Female selected: the mirror of the male branch, with sex 2.
                TextView_Change_Sex_nan.setTextColor(getResources().getColor(R.color.sex_nan_color));
                nan_iv.setImageResource(R.mipmap.nan_false);
                nv_iv.setImageResource(R.mipmap.nv_selected);
                TextView_Change_Sex_nv.setTextColor(getResources().getColor(R.color.sex_nv_color_select));
                sex = 2;
                sex_iv.setImageResource(R.mipmap.nvshen_1_a);
                Change();
                break;
        }
    }

    /**
     * Fills up to four tag views from the list for the current sex. Views past the list size are
     * hidden. With 2 tags, sex1Tv and sex2Tv get text and sex3Tv and sex4Tv become GONE. All four
     * are made VISIBLE first, so a later call with more tags shows them again. It returns without
     * change until data has loaded.
     */
    void Change() {
        // Tags appear only after a sex icon tap, because getExample's success path does not call
        // Change. A tap before the response arrives changes the icons but leaves the tags as they
        // were.
        if (baseBean == null || baseBean.getData() == null) {
            return;
        }
        sex1Tv.setVisibility(View.VISIBLE);
        sex2Tv.setVisibility(View.VISIBLE);
        sex3Tv.setVisibility(View.VISIBLE);
        sex4Tv.setVisibility(View.VISIBLE);
        // sex 1 reads getBoy_tags and any other value reads getGirl_tags. Each failed size check
        // hides its own view and every later one, so with 0 tags the first else hides all four.
        // The later elses then hide some views again, which has no further effect.
        if (sex == 1) {
            if (baseBean.getData().getBoy_tags().size() > 0) {
                sex1Tv.setText(baseBean.getData().getBoy_tags().get(0));
            } else {
                sex1Tv.setVisibility(View.GONE);
                sex2Tv.setVisibility(View.GONE);
                sex3Tv.setVisibility(View.GONE);
                sex4Tv.setVisibility(View.GONE);
            }
            if (baseBean.getData().getBoy_tags().size() > 1) {
                sex2Tv.setText(baseBean.getData().getBoy_tags().get(1));
            } else {
                sex2Tv.setVisibility(View.GONE);
                sex3Tv.setVisibility(View.GONE);
                sex4Tv.setVisibility(View.GONE);
            }
            if (baseBean.getData().getBoy_tags().size() > 2) {
                sex3Tv.setText(baseBean.getData().getBoy_tags().get(2));
            } else {
                sex3Tv.setVisibility(View.GONE);
                sex4Tv.setVisibility(View.GONE);
            }
            if (baseBean.getData().getBoy_tags().size() > 3) {
                sex4Tv.setText(baseBean.getData().getBoy_tags().get(3));
            } else {
                sex4Tv.setVisibility(View.GONE);
            }
        } else {
            // The same steps on the girl tag list.
            if (baseBean.getData().getGirl_tags().size() > 0) {
                sex1Tv.setText(baseBean.getData().getGirl_tags().get(0));
            } else {
                sex1Tv.setVisibility(View.GONE);
                sex2Tv.setVisibility(View.GONE);
                sex3Tv.setVisibility(View.GONE);
                sex4Tv.setVisibility(View.GONE);
            }
            if (baseBean.getData().getGirl_tags().size() > 1) {
                sex2Tv.setText(baseBean.getData().getGirl_tags().get(1));
            } else {
                sex2Tv.setVisibility(View.GONE);
                sex3Tv.setVisibility(View.GONE);
                sex4Tv.setVisibility(View.GONE);
            }
            if (baseBean.getData().getGirl_tags().size() > 2) {
                sex3Tv.setText(baseBean.getData().getGirl_tags().get(2));
            } else {
                sex3Tv.setVisibility(View.GONE);
                sex4Tv.setVisibility(View.GONE);
            }
            if (baseBean.getData().getGirl_tags().size() > 3) {
                sex4Tv.setText(baseBean.getData().getGirl_tags().get(3));
            } else {
                sex4Tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts only the signed, otherwise empty parameter set to URLs.GETEXAMPLE and shows a loading
     * dialog while the request runs.
     */
    private void getExample() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETEXAMPLE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Change_Sex_Activity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<True_Bean>>() {
                        }.getType();
                        // Stored before the success check, so a failed response still replaces any
                        // earlier one.
                        baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // Only failures show the server message; success is silent.
                        if (!baseBean.isSuccess()) {
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On error, baseBean keeps its previous value, which is null if nothing
                        // has loaded yet.
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}
