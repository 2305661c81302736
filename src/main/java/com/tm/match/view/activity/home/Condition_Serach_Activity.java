/*
 * Lets the user pick a sex filter and optional age bounds, then posts them to the SEARCH endpoint
 * and shows the matches in a list or in an empty-state view. All three sex labels go through
 * showSex, which stores the choice in the sex field that getSearch later reads, so the filter sent
 * is the last label tapped. A loading dialog opens when the request starts and closes on both
 * success and error.
 */
package com.tm.match.view.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.activity.Add_Friennd_Bean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.activity.Search_Add_Friend_Adapter;

import java.lang.reflect.Type;

/**
 * 条件搜索：按性别（不限 / 男 / 女）和年龄范围找人（SEARCH），点结果打开其主页。
 */
public class Condition_Serach_Activity extends BaseActivity {
    ImageView activity_title_include_left_iv;
    TextView activity_title_include_center_tv;
    TextView sex_all_tv;
    TextView sex_man_tv;
    TextView sex_woman_tv;
    EditText min_age_edt;
    EditText max_age_edt;
    TextView search_tv;
    RecyclerView search_rv;
    View invite_no_layout;

    /** 0 不限，1 男，2 女。 */
    private int sex = 0;
    /**
     * Created once in initData and reused; each successful search replaces its whole list through
     * setList.
     */
    private Search_Add_Friend_Adapter adapter;

    @Override
    public int addContentView() {
        return R.layout.activity_condition_serach;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activity_title_include_left_iv = findViewById(R.id.activity_title_include_left_iv);
        activity_title_include_center_tv = findViewById(R.id.activity_title_include_center_tv);
        sex_all_tv = findViewById(R.id.sex_all_tv);
        sex_man_tv = findViewById(R.id.sex_man_tv);
        sex_woman_tv = findViewById(R.id.sex_woman_tv);
        min_age_edt = findViewById(R.id.min_age_edt);
        max_age_edt = findViewById(R.id.max_age_edt);
        search_tv = findViewById(R.id.search_tv);
        search_rv = findViewById(R.id.search_rv);
        invite_no_layout = findViewById(R.id.invite_no_layout);
        activity_title_include_center_tv.setText("条件搜索");
        activity_title_include_left_iv.setOnClickListener(v -> finish());
        sex_all_tv.setOnClickListener(v -> showSex(0));
        sex_man_tv.setOnClickListener(v -> showSex(1));
        sex_woman_tv.setOnClickListener(v -> showSex(2));
        search_tv.setOnClickListener(v -> getSearch());
        search_rv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new Search_Add_Friend_Adapter();
        search_rv.setAdapter(adapter);
        // Runs after the listeners are set, so the screen starts with the unrestricted option
        // highlighted and sex equal to 0, matching the field's initial value.
        showSex(0);
    }

    /**
     * Stores the choice and recolors all three labels, giving the chosen one the selected color
     * and the other two the unselected color, so one label is highlighted at a time; e.g.
     * showSex(2) colors only the third label.
     */
    private void showSex(int sex) {
        this.sex = sex;
        sex_all_tv.setTextColor(sex == 0 ? 0xFFFFB300 : 0xFF666666);
        sex_man_tv.setTextColor(sex == 1 ? 0xFFFFB300 : 0xFF666666);
        sex_woman_tv.setTextColor(sex == 2 ? 0xFFFFB300 : 0xFF666666);
    }

    private void getSearch() {
        String min = min_age_edt.getText().toString().trim();
        String max = max_age_edt.getText().toString().trim();
        HttpParams params = new HttpParams();
        params.put("sex", sex);
        // Blank boxes are left out of the request instead of being sent as empty values; e.g. min
        // "18" and max "" sends sex and min_age=18 only.
        if (!Tools.isEmpty(min)) {
            params.put("min_age", min);
        }
        if (!Tools.isEmpty(max)) {
            params.put("max_age", max);
        }
        Tools.getSign(params);
        OkGo.<String>post(URLs.SEARCH).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Condition_Serach_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<Add_Friennd_Bean>>() {
                }.getType();
                BaseBean<Add_Friennd_Bean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    // Emptiness is judged on the inner data list, and setList still runs on an
                    // empty result, so results from an earlier search are cleared while the
                    // empty-state view shows.
                    boolean found = bean.getData().getData().size() > 0;
                    search_rv.setVisibility(found ? View.VISIBLE : View.GONE);
                    invite_no_layout.setVisibility(found ? View.GONE : View.VISIBLE);
                    adapter.setList(bean.getData().getData());
                } else {
                    // When the search is rejected, the previous results stay on screen and only
                    // the server message is shown.
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Closes the dialog opened in onStart so a network failure does not leave it on
                // screen; the list is not touched.
                UIhelper.stopLoadingDialog();
            }
        });
    }
}
