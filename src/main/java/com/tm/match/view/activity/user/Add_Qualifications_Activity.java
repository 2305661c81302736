/*
 * Shows the categories a user can pick from to add a skill, in one or two two-column grids, and
 * sends each pick to the detail screen, to a recharge popup or back to a caller. initData reads
 * the "type" extra and uses it to set the title, the game section and the add label. It then
 * builds both adapters with their click listeners and calls getCate. On code 1, getCate fills both
 * grids for type 1, or only the first grid with the offline list for any other type. The type
 * field is shared by the listeners and the callback.
 */
package com.tm.match.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.tm.match.bean.home.CateBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.HeartBRechargeActivity;
import com.tm.match.view.adapter.activity.Add_Qualifications_Adapter;
import com.tm.match.view.popwindows.CategoryPopWiondow;

import java.lang.reflect.Type;
import java.util.Objects;

public class Add_Qualifications_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.qualification_rv)
    RecyclerView qualification_rv;
    @BindView(R.id.add_qualifications_layout)
    LinearLayout add_qualifications_layout;
    @BindView(R.id.game_rv)
    RecyclerView game_rv;
    @BindView(R.id.game_layout)
    LinearLayout game_layout;
    @BindView(R.id.game_layout1)
    LinearLayout game_layout1;
    @BindView(R.id.online_layout)
    LinearLayout online_layout;
    @BindView(R.id.add_tv)
    TextView add_tv;

    /**
     * Stays -1 when no "type" extra arrives. Only 1 selects the online layout and lists, 2 turns
     * on the membership check, and any other value gets the offline list and opens the detail
     * screen directly.
     */
    private int type = -1;

    @Override
    public int addContentView() {
        return R.layout.activity_add_qualifications;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        if (getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", -1);
            // Any type other than 1 gets the offline title and add label, and the game section
            // shows only for type 1.
            activityTitleIncludeCenterTv.setText(type == 1 ? "线上技能" : "线下技能");
            game_layout.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            add_tv.setText(type == 1 ? "暖心服务" : "兴趣约玩");
        }
        qualification_rv.setLayoutManager(new GridLayoutManager(this, 2));
        funAdapter = new Add_Qualifications_Adapter();
        qualification_rv.setAdapter(funAdapter);
        game_rv.setLayoutManager(new GridLayoutManager(this, 2));
        gameAdapter = new Add_Qualifications_Adapter();
        game_rv.setAdapter(gameAdapter);
        // Picks in the game grid open the detail screen with the category id, with no membership
        // or caller check.
        gameAdapter.setAddListener((id, name, type1) -> startActivity(new Intent(this, Add_Detail_Acticity.class)
                .putExtra("id", id)));
        funAdapter.setAddListener((id, name, type1) -> {
            // When the caller passed an "id" extra, the screen acts as a picker. The result code
            // is that int extra (-1 if it can't be read as an int), the chosen id and name go back
            // as strings, and the screen closes before any other branch runs.
            if (getIntent().hasExtra("id")) { setResult(getIntent().getIntExtra("id", -1), new Intent().putExtra("id", "" + id).putExtra("name", "" + name)); finish(); return; }
            if (type == 2) {
                // For type 2, members (stored flag "1") go straight to the detail screen. For
                // others the stored sex, defaulting to 1, decides: any value but 1 also goes
                // through, while 1 opens the popup in mode 3, where only choice 1 leads to the
                // recharge screen.
                if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1"))
                    startActivity(new Intent(this, Add_Detail_Acticity.class)
                            .putExtra("id", id));
                else {
                    int sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1);
                    if (sex != 1)
                        startActivity(new Intent(this, Add_Detail_Acticity.class)
                                .putExtra("id", id));
                    else
                        new CategoryPopWiondow(this, add_qualifications_layout, 3).setTg_listener(choice -> {
                            if (choice == 1)
                                startActivity(new Intent(this, HeartBRechargeActivity.class)
                                        .putExtra("type", "type"));
                        });
                }
            } else
                startActivity(new Intent(this, Add_Detail_Acticity.class)
                        .putExtra("id", id));
        });
        // Called last because onSuccess writes into funAdapter and gameAdapter, which must exist
        // by then.
        getCate();
    }

    Add_Qualifications_Adapter funAdapter, gameAdapter;

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    private void getCate() {
        HttpParams params = new HttpParams();
        params.put("type", "getAll");
        // Signing runs after every field is put, so it sees the full parameter set.
        Tools.getSign(params);
        OkGo.<String>post(URLs.CATE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Type type1 = new TypeToken<BaseBean<CateBean>>() {
                        }.getType();
                        BaseBean<CateBean> base = GsonHelper.gson.fromJson(response.body(), type1);
                        // Only code 1 fills the grids; any other code just shows the server
                        // message. Example: type 2 with code 1 sends the underline list to
                        // funAdapter and leaves gameAdapter empty.
                        if (base.getCode() == 1) {
                            if (Add_Qualifications_Activity.this.type == 1) {
                                funAdapter.setData(base.getData().getOnline());
                                gameAdapter.setData(base.getData().getOnline2());
                            } else
                                funAdapter.setData(base.getData().getUnderline());
                        } else
                            UIhelper.ToastMessage(base.getMsg());
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request adds nothing beyond the base handling, so the grids
                        // stay empty.
                        super.onError(response);

                    }
                });
    }

}
