package com.tm.match.view.activity.user;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.view.popwindows.Main_Estimate_Popwindows;

/**
 * 意见反馈 (About_Activity's feedback row; no extras): the feedback box Main_Estimate_Popwindows,
 * which refuses an empty text or one holding a sensitive word. The app has no endpoint that takes
 * feedback, so a text it lets through is acknowledged on the device; closing the box closes this
 * screen.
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
                Toast.makeText(FeedBackActivity.this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void mainDis() {
                finish();
            }
        }));
    }
}
