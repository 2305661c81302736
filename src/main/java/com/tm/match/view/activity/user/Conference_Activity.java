package com.tm.match.view.activity.user;

import android.widget.TextView;

import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;

/**
 * The settings' 会议 row (paid users only; no extras). Nothing in the app says more of it than its
 * name, so it shows just its title and a line of text.
 */
public class Conference_Activity extends BaseActivity {
    @Override
    public int addContentView() {
        return R.layout.activity_conference;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("会议");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
    }
}
