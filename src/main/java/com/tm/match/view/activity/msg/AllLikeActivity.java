/*
 * Shows a three-column grid of users and lets the user follow them. The grid is built from a list
 * passed in the launching intent under "data". When the int extra "type" is 1 it is read as a
 * MeLikeBean page; otherwise it is read as a LikeMeBean page. Taps on the LikeMeBean grid are
 * gated by the stored "is_pay" and "is_member" preference values, which decide whether a popup, a
 * profile screen or a follow request comes next. PullFollow posts the follow request, marks the
 * tapped row's type as 1 on success and redraws the grid.
 */
package com.tm.match.view.activity.msg;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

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
import com.tm.match.bean.LikeMeBean;
import com.tm.match.bean.MeLikeBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.HeartBRechargeActivity;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.adapter.AllLikeAdapter;
import com.tm.match.view.popwindows.CategoryPopWiondow;
import com.tm.match.view.popwindows.WalkPopWiondow;

import java.lang.reflect.Type;
import java.util.Objects;

public class AllLikeActivity extends BaseActivity {
    @BindView(R.id.alllike_layout)
    LinearLayout alllike_layout;
    @BindView(R.id.alllike_rv)
    RecyclerView alllike_rv;
    AllLikeAdapter adapter;
    /**
     * Filled only when "type" is not 1; its rows back the grid and the follow request in that
     * mode.
     */
    LikeMeBean.DataDTO dato;
    /**
     * Filled only when "type" is 1; in that mode the grid and PullFollow index into its rows.
     */
    MeLikeBean.DataDTO mdata;
    /**
     * Read in initData and again in PullFollow to pick which of the two data objects a grid
     * position refers to.
     */
    int type = 0;

    @Override
    public void initData() {
        darkImmerseFontColor();
        // Both modes read the same "data" key; only the cast differs, so the caller must pass the
        // bean type that matches "type".
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            mdata = (MeLikeBean.DataDTO) getIntent().getSerializableExtra("data");
        } else {
            dato = (LikeMeBean.DataDTO) getIntent().getSerializableExtra("data");
        }

        alllike_rv.setLayoutManager(new GridLayoutManager(this, 3));
        // A non-null dato means "type" was not 1 and a LikeMeBean list arrived; any other case
        // takes the MeLikeBean branch below.
        if (dato != null) {
            adapter = new AllLikeAdapter(dato.getRows(), type, null);
            alllike_rv.setAdapter(adapter);
            adapter.setAllListener(new AllLikeAdapter.AllListener() {
                @Override
                public void Onclick(int position) {
                    // A stored "is_pay" of 0, the default when nothing is stored, shows
                    // WalkPopWiondow; only popup choice 2 opens the pay/login screen.
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                        new WalkPopWiondow(AllLikeActivity.this, alllike_layout).setTg_listener(choice -> {
                            if (choice == 2) {
                                startActivity(new Intent(AllLikeActivity.this, Login_Pay_Activity.class));
                            }
                        });
                    } else if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                        PullFollow(position);
                    } else {
                        new CategoryPopWiondow(AllLikeActivity.this, alllike_layout, 3).setTg_listener(choice -> {
                            if (choice == 1) {
                                startActivity(new Intent(AllLikeActivity.this, HeartBRechargeActivity.class)
                                        .putExtra("type", "type"));
                            }
                        });
                    }
                }

                @Override
                public void StartOnclick(int position) {
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                        new WalkPopWiondow(AllLikeActivity.this, alllike_layout).setTg_listener(choice -> {
                            if (choice == 2) {
                                startActivity(new Intent(AllLikeActivity.this, Login_Pay_Activity.class));
                            }
                        });
                    } else {
                        startActivity(new Intent(AllLikeActivity.this, UserInfoActivity.class)
                                .putExtra("user_id", dato.getRows().get(position).getUser_id()));
                    }
                }
            });
        } else {
            // In MeLikeBean mode a tap follows straight away with no preference checks, and the
            // secondary tap does nothing.
            adapter = new AllLikeAdapter(null, type, mdata.getRows());
            alllike_rv.setAdapter(adapter);
            adapter.setAllListener(new AllLikeAdapter.AllListener() {
                @Override
                public void Onclick(int position) {
                    PullFollow(position);
                }

                @Override
                public void StartOnclick(int position) {
                }
            });
        }
    }

    /**
     * 关注
     */
    private void PullFollow(int position) {
        HttpParams params = new HttpParams();
        // The followed id comes from whichever data object matches "type", at the tapped grid
        // position.
        params.put("id", type == 1 ? mdata.getRows().get(position).getUser_id() : dato.getRows().get(position).getUser_id());
        Tools.getSign(params);
        OkGo.<String>post(URLs.FOLLOW)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // Only a successful reply changes local state: the row's type becomes 1
                        // and the whole grid is redrawn. A failed reply leaves the grid unchanged.
                        if (baseBean.isSuccess()) {
                            if (AllLikeActivity.this.type == 1) mdata.getRows().get(position).setType(1); else dato.getRows().get(position).setType(1);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public int addContentView() {
        return R.layout.alllikeactivity;
    }
}
