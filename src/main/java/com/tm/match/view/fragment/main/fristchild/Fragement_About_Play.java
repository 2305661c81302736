/*
 * Shows a two-column grid of offline-play categories loaded from the server, and routes a tap on a
 * category either to login, to a payment popup, or to the list screen for that skill. The host
 * activity is captured in onAttach and used as the Context throughout. initAllMembersView builds
 * the grid and adapter, installs the tap handler, and then calls getCate. The getCate callback
 * fills the shared cateBean field and the adapter. The tap handler later reads cateBean by adapter
 * position, so the adapter rows and cateBean's underline list must stay in the same order.
 */
package com.tm.match.view.fragment.main.fristchild;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.Frist_Child_List_Activity;
import com.tm.match.view.activity.login.Login_Activity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.adapter.fragment.Fragement_About_Adapter;
import com.tm.match.view.popwindows.WalkPopWiondow;

import java.lang.reflect.Type;

public class Fragement_About_Play extends BaseFragment {
    @BindView(R.id.about_play_rv)
    RecyclerView aboutPlayRv;
    /**
     * Besides being bound from the layout, this view is the one handed to the WalkPopWiondow
     * constructor.
     */
    @BindView(R.id.refresh_find)
    NestedScrollView refreshFind;
    @BindView(R.id.class_2)
    TextView class_2;
    @BindView(R.id.class_1)
    TextView class_1;

    Fragement_About_Adapter about_adapter;
    /**
     * Last parsed category response, assigned in the getCate success callback; the tap handler
     * indexes its underline list with the adapter position.
     */
    BaseBean<CateBean> cateBean;

    /**
     * Host activity, set in onAttach; serves as the Context for the layout manager, the popup and
     * every Intent this fragment builds.
     */
    Activity activity;

    @Override
    public int getContentViewId() {
        return R.layout.fragement_about_play;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; any other Context type throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    /**
     * Stores the given type in the arguments bundle under the key "from"; no method in this class
     * reads that argument back.
     */
    public static Fragement_About_Play newInstance(String type) {
        Fragement_About_Play fragment = new Fragement_About_Play();
        Bundle bundle = new Bundle();
        bundle.putString("from", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Hides the second heading and gives the first one a fixed title.
        class_2.setVisibility(View.GONE);
        class_1.setText("线下约玩·5分钟敲定");
        GridLayoutManager mlayout = new GridLayoutManager(activity, 2);
        aboutPlayRv.setLayoutManager(mlayout);
        about_adapter = new Fragement_About_Adapter(this);
        aboutPlayRv.setAdapter(about_adapter);
        // Tap flow: not logged in goes to login; logged in with the "is_pay" flag at 0 shows the
        // payment popup; otherwise the tap counts a click and opens the skill list.
        about_adapter.setWarmListener(new Fragement_About_Adapter.WarmListener() {
            @Override
            public void Onclick(int position) {
                if (Login_Activity.isLogin(activity)) {
                    // The default of 0 means a missing "is_pay" entry is treated the same as an
                    // explicit 0, so the popup is shown.
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                        WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, refreshFind);
                        // Only popup result 2 opens the payment screen; any other value is
                        // ignored.
                        walkPopWiondow.setTg_listener(type -> {
                            if (type == 2) {
                                activity.startActivity(new Intent(activity, Login_Pay_Activity.class));
                            }
                        });
                    } else {
                        if (Login_Activity.checkLogin(activity)) {
                            // Returns without doing anything if the response carried no data;
                            // otherwise position is used directly as an index into the underline
                            // list that getCate gave to the adapter.
                            if (cateBean.getData() == null) {
                                return;
                            }
                            // Counts the click in the background; the list screen opens without
                            // waiting for this request.
                            addSkillClickNum(cateBean.getData().getUnderline().get(position).getSkill_id());

                            // The skill id is sent as a string, built through string
                            // concatenation, and "type" is fixed at "2", the same value getCate
                            // gives the adapter.
                            startActivity(new Intent(activity, Frist_Child_List_Activity.class)
                                    .putExtra("id", cateBean.getData().getUnderline().get(position).getSkill_id() + "")
                                    .putExtra("type", "2")
                                    .putExtra("name", cateBean.getData().getUnderline().get(position).getSkill_name()));
                        }
                    }
                } else {
                    // Called only for its effect here; the boolean it returns is ignored.
                    Login_Activity.checkLogin(activity);
                }
            }
        });
        // Runs after the adapter is attached, because the success callback pushes data straight
        // into about_adapter.
        getCate();
    }

    /**
     * 技能点击叠加
     */
    private void addSkillClickNum(int skillId) {
        // Posts the skill id to the click-count endpoint. The response is discarded: onSuccess is
        // empty and errors go only to the superclass handler.
        HttpParams params = new HttpParams();
        params.put("id", skillId, new boolean[0]);
        Tools.getSign(params);
        OkGo.<String>post(URLs.addSkillClickNum).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Requests every category with type "getAll". On code 1 it caches the raw JSON in shared
     * preferences under "AllCate", then feeds the underline list to the adapter. On any other code
     * it shows the server's message in a toast and leaves the adapter unchanged.
     */
    private void getCate() {
        HttpParams params = new HttpParams();
        params.put("type", "getAll", new boolean[0]);
        Tools.getSign(params);
        OkGo.<String>post(URLs.CATE).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // A TypeToken subclass is needed to keep the generic parameter CateBean, which a
                // plain class literal would lose to erasure.
                Type arrayType = new TypeToken<BaseBean<CateBean>>() {
                }.getType();
                cateBean = GsonHelper.gson.fromJson(response.body(), arrayType);

                if (cateBean.getCode() == 1) {
                    // Stores the unparsed response body, not the cateBean object.
                    Tools.setSharedPreferencesValues(activity, "AllCate", response.body());
                    about_adapter.setData(cateBean.getData().getUnderline());
                    about_adapter.setType("2");
                } else {
                    UIhelper.ToastMessage(cateBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
