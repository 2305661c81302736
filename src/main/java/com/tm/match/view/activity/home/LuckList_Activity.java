/*
 * Shows a ranking list fetched from the server with a fixed category, refreshed on open and on
 * pull-to-refresh. getRank posts a signed request and replaces the adapter's data with the list
 * nested inside the response. Load-more only ends its spinner, so the list always comes from a
 * single request. Both the back arrow and the back key close the screen.
 */
package com.tm.match.view.activity.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.tm.match.bean.activity.LuckBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.activity.LuckList_Adapter;

import java.lang.reflect.Type;

public class LuckList_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.family_msg_rv)
    RecyclerView familyMsgRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    LuckList_Adapter adapter;
    @Override
    public int addContentView() {
        return R.layout.activity_family_msg;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("手气榜");

        // Starts a new request and ends the refresh spinner after a 1000 ms delay, whether or not
        // the request has finished or succeeded.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            getRank();
            refreshFind.finishRefresh(1000);
        });
        // No further pages are requested; the load-more spinner is closed straight away.
        refreshFind.setOnLoadMoreListener(refreshLayout ->
                refreshFind.finishLoadMore()
        );

        adapter=new LuckList_Adapter();
        familyMsgRv.setLayoutManager(new MyLinearLayoutManager(this));
        familyMsgRv.setAdapter(adapter);
        getRank();
    }
    /**
     * The screen closes on every path; the "mic" check changes nothing, because finish follows
     * either way.
     */
    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                if (getIntent().hasExtra("mic")) {
                    finish();
                }
                finish();
                break;
        }
    }
    /**
     * Consumes the back key and closes the screen, whatever extras the intent carries.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getIntent().hasExtra("mic")) {
                finish();
            }
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The category parameter is always "2", and a failed request leaves the previously shown list
     * in place.
     */
    private void getRank(){
        HttpParams httpParams = new HttpParams();
        httpParams.put("cid","2");
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.RANKLIST)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        Type type = new TypeToken<BaseBean<LuckBean>>() {
                        }.getType();
                        BaseBean<LuckBean> notices = GsonHelper.gson.fromJson(response.body(), type);

                        if (notices.isSuccess()){
                            // The response wraps the row list one level deep: getData() returns
                            // the LuckBean, and its own getData() returns the rows.
                            adapter.setData(notices.getData().getData());
                        }else{
                            UIhelper.ToastMessage(notices.getMsg());
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

}
