/*
 * A two-pane picker. It posts a signed request for the job list, shows the categories in the left
 * list and shows the items of the chosen category in the right list. Picking an item returns its
 * classname and id to the caller with result code 111 and closes the activity. professionBean is
 * the shared state: the network callback writes it and the left click handler reads it. A loading
 * dialog is shown when the request starts and dismissed on success, on a non-success code or on
 * error.
 */
package com.tm.match.view.activity.user;

import android.content.Intent;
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
import com.tm.match.R;
import com.tm.match.bean.login.ProfessionBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.activity.Profession_Left_Adapter;
import com.tm.match.view.adapter.activity.Profession_Right_Adapter;

import java.lang.reflect.Type;

public class Profession_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.profession_left_rv)
    RecyclerView professionLeftRv;
    @BindView(R.id.profession_right_rv)
    RecyclerView professionRightRv;

    Profession_Left_Adapter left_adapter;
    ProfessionBean professionBean;
    Profession_Right_Adapter right_adapter;

    @Override
    public int addContentView() {
        return R.layout.activity_profession;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("选择职业");
        left_adapter = new Profession_Left_Adapter();
        professionLeftRv.setLayoutManager(new MyLinearLayoutManager(this));
        professionLeftRv.setAdapter(left_adapter);
        // position indexes professionBean.getData(), the same list given to left_adapter, so a tap
        // on row 2 shows the items of category 2 on the right.
        left_adapter.setItemOnclick(new Profession_Left_Adapter.ItemOnclick() {
            @Override
            public void onCLick(int position) {
                left_adapter.setItem(position);
                // Without a parsed response there is no data to index, so the tap only reaches
                // setItem on the left adapter.
                if (professionBean != null)
                    right_adapter.setItems(professionBean.getData().get(position).getItems());
            }
        });
        right_adapter = new Profession_Right_Adapter();
        professionRightRv.setLayoutManager(new MyLinearLayoutManager(this));
        professionRightRv.setAdapter(right_adapter);
        // The caller receives result code 111 with the extras "classname" and "id" and must check
        // for that code in its result handling.
        right_adapter.setRightInterface(new Profession_Right_Adapter.RightInterface() {
            @Override
            public void onclick(String classname, String id) {
                Intent intent = new Intent();
                intent.putExtra("classname", classname);
                intent.putExtra("id", id);
                setResult(111, intent);
                finish();
            }
        });
        // The request is sent last because its callback writes to both adapters, which must
        // already exist.
        geJobList();
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    private void geJobList() {
        HttpParams httpParams = new HttpParams();
        // The parameters go through Tools.getSign before the request is built, so any signing it
        // adds is part of the post.
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.JOB_LIST).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<ProfessionBean>() {
                }.getType();
                // professionBean is replaced by whatever parses from the body, and getCode() == 1
                // is treated as success.
                professionBean = GsonHelper.gson.fromJson(response.body(), type);
                if (professionBean.getCode() == 1) {
                    left_adapter.setData(professionBean.getData());
                    // The size check keeps get(0) from failing on an empty list. With three
                    // categories, the right list starts out showing category 0's items.
                    if (professionBean.getData().size() > 0) {
                        right_adapter.setItems(professionBean.getData().get(0).getItems());
                    }
                    UIhelper.stopLoadingDialog();
                } else {
                    // On any other code the lists keep their previous contents and only the dialog
                    // is dismissed.
                    UIhelper.stopLoadingDialog();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog is tied to this activity, and each of the three outcomes below stops
                // it.
                UIhelper.showLoadingDialog(Profession_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request leaves professionBean unchanged and the lists unfilled.
                UIhelper.stopLoadingDialog();
            }
        });
    }
}
