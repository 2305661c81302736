/*
 * Shows the list of users stored as followed. initData reads a saved id string from shared
 * preferences. If it is empty, a no-data toast appears; otherwise the ids are posted to the user
 * list endpoint and the parsed entries go to the adapter on success. Pull to refresh and load more
 * only end their animations and do not reload.
 */
package com.tm.match.view.activity.newActivity;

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
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.bean.AttentionBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.newActivity.adapter.AttentionAdapter;

import java.lang.reflect.Type;

public class AttentionActivity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.first_child_rv)
    RecyclerView first_child_rv;
    /**
     * Receives the user entries from getCate's success callback through setData.
     */
    AttentionAdapter adapter;

    @Override
    public int addContentView() {
        return R.layout.huatiactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("关注");

        refreshFind.setOnRefreshListener(refreshLayout -> {
            // Ends the refresh animation after 1000 ms; no request is made here.
            refreshFind.finishRefresh(1000);
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            refreshFind.finishLoadMore();
        });

        // The saved value is sent whole as the ids parameter, so its format must be what the
        // server expects.
        String attention =Tools. getSharedPreferencesValues(AttentionActivity.this, "attention");
        if (Tools.isEmpty(attention)){
            Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
        }else {
            getCate(attention);
        }

        adapter =new AttentionAdapter();

        first_child_rv.setLayoutManager(new MyLinearLayoutManager(this));
        first_child_rv.setAdapter(adapter);
    }

    private void getCate(String attention) {
        HttpParams params = new HttpParams();
        // trim removes only leading and trailing spaces; for example, " 12 " becomes "12".
        params.put("ids", attention.trim());

        String url = URLs.USERLIST;
        // Called on params before they are attached to the request below.
        Tools.getSign(params);
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<AttentionBean>() {
                        }.getType();
                        AttentionBean commonBean2 = GsonHelper.gson.fromJson(response.body(), type);
                        // A code of 1 means success. Any other code shows the server's msg as a
                        // toast and leaves the list unchanged.
                        if (commonBean2.getCode() == 1) {
                            adapter.setData(commonBean2.getData());
                        } else {
                            UIhelper.ToastMessage(commonBean2.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures only run the base handling, so the list stays empty and
                        // this class shows no message.
                        super.onError(response);
                    }
                });
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        // Only the back arrow is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }
}
