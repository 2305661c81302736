package com.tm.match.view.activity.user;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tm.match.R;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.popwindows.Main_Estimate_Popwindows;

/**
 * 意见反馈 (About_Activity's feedback row; no extras): the feedback box Main_Estimate_Popwindows,
 * which refuses an empty text or one holding a sensitive word. A text it lets through is sent to
 * FEEDBACK; the thanks (or the server's message) show and this screen closes, as closing the box does.
 */
public class FeedBackActivity extends BaseActivity {
    LinearLayout feedback_layout;

    @Override
    public int addContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("意见反馈");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        feedback_layout = findViewById(R.id.feedback_layout);
        feedback_layout.post(() -> new Main_Estimate_Popwindows(this, feedback_layout).setEstimateListener(new Main_Estimate_Popwindows.EstimateListener() {
            @Override
            public void EstimateClick(String value) {
                HttpParams params = new HttpParams();
                params.put("content", value);
                Tools.getSign(params);
                OkGo.<String>post(URLs.FEEDBACK).params(params).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                        Toast.makeText(FeedBackActivity.this, bean.isSuccess() ? "感谢您的反馈" : bean.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }

            @Override
            public void mainDis() {
                finish();
            }
        }));
    }
}
