/*
 * Lets the user pick a skill filter and returns it to the caller. Three fixed buttons and three
 * four-column skill grids all end in pick, which sets result code 11112 with "id" and "name"
 * extras and closes the screen. The grids start empty. getCate fetches every category in one
 * request and fills the online, game and offline adapters from the response.
 */
package com.tm.match.view.activity.home;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tm.match.R;
import com.tm.match.bean.home.CateBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.activity.Skill_Adapter;

import java.lang.reflect.Type;

/**
 * 选择技能（接单大厅的筛选）：“全部 / 线上 / 线下”或某个技能。结果码 11112，extra "id"（技能 id；选类别时为
 * "id"）与 "name"（技能名或类别名）。
 */
public class SkillListActivity extends BaseActivity {
    /**
     * The adapters are built together with the activity, so list can attach them before getCate's
     * callback fills them.
     */
    final Skill_Adapter onlineAdapter = new Skill_Adapter();
    final Skill_Adapter gameAdapter = new Skill_Adapter();
    final Skill_Adapter offlineAdapter = new Skill_Adapter();

    @Override
    public int addContentView() {
        return R.layout.activity_skill_list;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("选择技能");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        findViewById(R.id.all_tv).setOnClickListener(v -> pick("id", "全部"));
        findViewById(R.id.online_tv).setOnClickListener(v -> pick("id", "线上"));
        findViewById(R.id.offline_tv).setOnClickListener(v -> pick("id", "线下"));
        // Each grid gets the same click handling, so a tap in any of them returns the result the
        // same way.
        list(R.id.skill_online_rv, onlineAdapter);
        list(R.id.skill_game_rv, gameAdapter);
        list(R.id.skill_offline_rv, offlineAdapter);
        getCate();
    }

    private void list(int id, Skill_Adapter adapter) {
        RecyclerView rv = findViewById(id);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setAdapter(adapter);
        // The isGame flag from the adapter is ignored, so game skills return exactly like the
        // others.
        adapter.setAddListener((skill_id, skill_name, isGame) -> pick(skill_id, skill_name));
    }

    private void pick(String id, String name) {
        // A caller must check for code 11112. Pressing back or the title arrow finishes without
        // setting a result.
        setResult(11112, new Intent().putExtra("id", id).putExtra("name", name));
        finish();
    }

    private void getCate() {
        HttpParams params = new HttpParams();
        // "getAll" asks for every category at once; the reply holds the three lists read below.
        params.put("type", "getAll");
        Tools.getSign(params);
        OkGo.<String>post(URLs.CATE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<CateBean>>() {
                }.getType();
                BaseBean<CateBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    // Each list goes to its own adapter through a different setter: online to
                    // setData, online2 to setGame, and underline to setFun.
                    onlineAdapter.setData(bean.getData().getOnline());
                    gameAdapter.setGame(bean.getData().getOnline2());
                    offlineAdapter.setFun(bean.getData().getUnderline());
                } else {
                    // On failure the grids stay empty and the server's message is shown.
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }
        });
    }
}
