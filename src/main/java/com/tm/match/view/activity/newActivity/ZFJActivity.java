/*
 * Screen for writing a short post, with a titled header, a "publish" action and a text box. The
 * publish tap shows a success toast and closes the screen. The typed text is not read or sent
 * anywhere. A watcher on the text box warns each time the text grows past 300 characters.
 */
package com.tm.match.view.activity.newActivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;

public class ZFJActivity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.evalute_edt)
    EditText evalute_edt;

    @Override
    public int addContentView() {
        return R.layout.zfj_activity;
    }


    @Override
    public void initData() {
        darkImmerseFontColor();
        // Header title and the right-hand publish label are set in code, not in the layout.
        activityTitleIncludeCenterTv.setText("折个纸飞机");
        activityTitleIncludeRightTv.setText("发布");
        activityTitleIncludeRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a toast followed by finish; the EditText content is not used here.
                Toast.makeText(ZFJActivity.this, "发布成功！", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        evalute_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Warns only and leaves the text as it is; each further edit above 300 characters
                // shows the toast again.
                if (editable.toString().length() > 300) {
                    Toast.makeText(ZFJActivity.this, "字数不能超过300", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
