/*
 * Lets the user choose exactly four labels from a server list and returns them to the caller.
 * getTags fetches the labels, gives them to the adapter and resets labelboolean to one false flag
 * per label. Tapping the right title text reads those flags, joins the labels whose flag is true
 * with commas and, when there are four, returns them under "tag" with result code 1451. The back
 * icon closes the screen without setting a result.
 */
package com.tm.match.view.activity.msg;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.activity.LabelBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.activity.LabelAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LabelActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.label_rv)
    RecyclerView labelRv;
    LabelAdapter adapter;
    /**
     * Holds the last decoded reply; it stays null until getTags parses one, and the done handler
     * treats null or a code other than 1 as no labels.
     */
    LabelBean baseBean;
    /**
     * Static and public, so it outlives this activity and is visible to other classes; flag i
     * belongs to label i of baseBean.getData(), and the list is recreated only when getTags gets
     * code 1.
     */
    public static List<Boolean> labelboolean;

    @Override
    public int addContentView() {
        return R.layout.activity_label;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("标签");
        labelRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new LabelAdapter();
        labelRv.setAdapter(adapter);
        activityTitleIncludeRightTv.setText("完成");
        // The position callback does nothing here; the done handler reads selection only from
        // labelboolean.
        adapter.setLabeladapter(new LabelAdapter.LabelInterFace() {
            @Override
            public void Onclick(int position) {
            }
        });
        getTags();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                int index = 0;
                String tag = "";
                // The guards in the loop condition make a tap before a successful load count zero
                // labels, which then fails the four-label check.
                for (int i = 0; baseBean != null && baseBean.getCode() == 1 && i < labelboolean.size(); i++) {
                    if (labelboolean.get(i)) {
                        index++;
                        tag = tag + baseBean.getData().get(i) + ",";
                    }
                }
                // Exactly four is required: with three flags set, index is 3, so a toast is shown
                // and the screen stays open.
                if (index != 4) {
                    Toast.makeText(this, "请选择4个标签", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // Example: with labels a, b, c and d selected, tag is "a,b,c,d,", and substring
                // drops the trailing comma to return "a,b,c,d". Index 4 guarantees tag is not
                // empty here.
                intent.putExtra("tag", tag.substring(0, tag.length() - 1));
                // The caller must check for result code 1451 rather than RESULT_OK.
                setResult(1451, intent);
                finish();
                break;
        }
    }

    private void getTags() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(URLs.GET_TAGS).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<LabelBean>() {
                }.getType();
                baseBean = GsonHelper.gson.fromJson(response.body(), type);
                // Code 1 marks success; any other code only toasts the server message and leaves
                // labelboolean as it was.
                if (baseBean.getCode() == 1) {
                    labelboolean = new ArrayList<>();
                    adapter.setData(baseBean.getData());
                    // One false flag is added per label, so the flag list always matches the label
                    // list set on the adapter in length.
                    for (int i = 0; i < baseBean.getData().size(); i++) {
                        labelboolean.add(false);
                    }
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(LabelActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

}
