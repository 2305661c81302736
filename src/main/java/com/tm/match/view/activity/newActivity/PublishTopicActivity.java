/*
 * Lets the user write content for the topic named in the extra. The right title button runs the
 * whole flow: it checks the text is not blank, merges the topic name into the comma list under
 * "join_huati", shows a toast and closes. The typed text is used only for the blank check.
 */
package com.tm.match.view.activity.newActivity;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tm.match.R;
import com.tm.match.common.AppContext;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.utils.Tools;

/**
 * 参与话题：给 extra "title" 的话题写一段内容。话题的帖子只留在本机：发布后把话题名记进 "join_huati"
 * （逗号分隔，“参与的话题”列出它们），提示等待审核并关闭。
 */
public class PublishTopicActivity extends BaseActivity {
    EditText content_edt;
    String title;

    @Override
    public int addContentView() {
        return R.layout.publishtopicactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("参与话题");
        ((TextView) findViewById(R.id.topic_tv)).setText("# “" + title + "”");
        content_edt = findViewById(R.id.content_edt);
        TextView right = findViewById(R.id.activity_title_include_right_tv);
        right.setText("发布");
        // The publish button is tinted with its own colour, set here.
        right.setTextColor(Color.parseColor("#FFB300"));
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        right.setOnClickListener(v -> {
            // Text that is only whitespace counts as empty and keeps the screen open.
            if (Tools.isEmpty(content_edt.getText().toString().trim())) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            String joined = Tools.getSharedPreferencesValues(AppContext.applicationContext, "join_huati");
            // The first topic is stored alone, and later ones are appended after a comma unless
            // already present. For example, "a" plus "b" gives "a,b", and publishing "a" again
            // leaves it unchanged.
            if (Tools.isEmpty(joined)) {
                Tools.setSharedPreferencesValues(AppContext.applicationContext, "join_huati", title);
            } else if (!java.util.Arrays.asList(joined.split(",")).contains(title)) {
                Tools.setSharedPreferencesValues(AppContext.applicationContext, "join_huati", joined + "," + title);
            }
            Toast.makeText(this, "发布成功,请等待审核中", Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
