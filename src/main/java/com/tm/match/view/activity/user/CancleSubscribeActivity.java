/*
 * Lets the user cancel an invitation. Reasons load from SKILL_RECEIOT with type 3 into a
 * three-column grid. Confirming posts the same endpoint with status 3, the id from the launching
 * intent and the chosen reason joined to any extra text, then closes the screen on success. The
 * picked index lives in chick and the loaded list in reasons. The adapter callback, the loader and
 * cancel all share them, so cancel does nothing until the reasons have arrived.
 */
package com.tm.match.view.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.tm.match.R;
import com.tm.match.bean.activity.WaitBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.Evaluate_Adapter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 取消邀约：extra "id" 是我发出的邀约。选一个原因（Evaluate_Adapter，原因来自 SKILL_RECEIOT type 3），可以再补充几句，
 * 确定后提交取消。
 */
public class CancleSubscribeActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.cancle_rv)
    RecyclerView cancleRv;
    @BindView(R.id.cancle_edt)
    EditText cancleEdt;
    @BindView(R.id.edt_num_tv)
    TextView edtNumTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    Evaluate_Adapter adapter;
    List<WaitBean.DataDTO> reasons;
    /**
     * Index into reasons of the picked reason; it starts at 0, so the first reason is sent if the
     * user never taps one.
     */
    private int chick = 0;

    @Override
    public int addContentView() {
        return R.layout.activity_cancle_subscribe;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("取消邀约");
        cancleRv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new Evaluate_Adapter();
        cancleRv.setAdapter(adapter);
        // Updates the stored index and the adapter's highlight together, so what is shown matches
        // what cancel sends.
        adapter.setEvaluateListener(pos -> {
            chick = pos;
            adapter.setChick(pos);
        });
        cancleEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100, for example "12/100" after twelve
                // characters; this counter does not limit the input itself.
                edtNumTv.setText(s.length() + "/100");
            }
        });
        // Set here rather than through @OnClick, which covers only the back icon.
        confirmTv.setOnClickListener(v -> cancel());
        // Until this request succeeds, reasons stays null and confirming is ignored.
        getReasons();
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    private void getReasons() {
        HttpParams params = new HttpParams();
        params.put("type", 3);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_RECEIOT).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<List<WaitBean.DataDTO>>>() {
                }.getType();
                // The response is parsed as a list of WaitBean.DataDTO, whose getName supplies the
                // reason text.
                BaseBean<List<WaitBean.DataDTO>> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    reasons = bean.getData();
                    adapter.setTags(reasons);
                } else {
                    // On a failed response, reasons and the grid keep whatever they held before.
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }
        });
    }

    private void cancel() {
        // Stops a confirm made before the reasons loaded, or when the server returned none, which
        // would otherwise make reasons.get fail.
        if (reasons == null || reasons.isEmpty()) {
            return;
        }
        // Trimmed, so input made only of spaces counts as no extra text.
        String more = cancleEdt.getText().toString().trim();
        HttpParams params = new HttpParams();
        params.put("id", getIntent().getStringExtra("id"));
        params.put("status", 3);
        // With a reason named "Busy" and extra text "next week" this sends "Busy：next week" with a
        // full-width colon; empty extra text sends just "Busy".
        params.put("reason", reasons.get(chick).getName() + (Tools.isEmpty(more) ? "" : "：" + more));
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_RECEIOT).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                UIhelper.ToastMessage(bean.getMsg());
                // The server's message is shown in either case; on failure the screen stays open
                // so the user can try again.
                if (bean.isSuccess()) {
                    finish();
                }
            }
        });
    }
}
