/*
 * Runs a task centre screen: it loads the user's verification state, reloads a cash balance, a
 * task list, a day list and a seven-slot sign-in strip from the server each time the screen
 * resumes, and lets the user claim rewards, sign in or open the wallet. getUserInfo fills is_real
 * and userInfoBaseBean, getTasks replaces taskBeans and daybean and redraws the strip, and
 * getReward and SIGN send one action each, then update the lists in place or call getTasks again.
 * The two adapter listeners use is_real and the list position together, so a tap acts on the entry
 * at that index in whichever list was last stored. getTasks and getReward use the adapters that
 * initData creates.
 */
package com.tm.match.view.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.tm.match.bean.TaskBean;
import com.tm.match.bean.activity.SignViewBean;
import com.tm.match.bean.login.UserInfo;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.login.GirlTrueActivity;
import com.tm.match.view.activity.login.TwoTrueActivity;
import com.tm.match.view.adapter.TaskAdapter;
import com.tm.match.view.adapter.TaskAdapter1;
import com.tm.match.view.fragment.main.usermanagement.NoPayOrderFragment;
import com.tm.match.view.popwindows.Task_Popwindows;
import com.tm.match.view.popwindows.TrueRePopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TaskCenterActivity extends BaseActivity {

    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.task_rv)
    RecyclerView task_rv;
    @BindView(R.id.renwu_rv)
    RecyclerView renwu_rv;
    @BindView(R.id.task_layout)
    RelativeLayout task_layout;
    @BindView(R.id.task_tv)
    TextView task_tv;
    @BindView(R.id.data_tv)
    TextView data_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.all_price_tv)
    TextView all_price_tv;
    /**
     * Slot 1 of the seven-slot sign-in strip: getTasks writes red_tv1's amount and background,
     * state_tv1's text, daty_1_tv's label and colour, and the visibility of bc_v1. Slots 2 to 7
     * below follow the same pattern with their own number.
     */
    @BindView(R.id.task_circle_1)
    LinearLayout task_circle_1;
    @BindView(R.id.bc_v1)
    View bc_v1;
    @BindView(R.id.daty_1_tv)
    TextView daty_1_tv;
    @BindView(R.id.red_tv1)
    TextView red_tv1;
    @BindView(R.id.state_tv1)
    TextView state_tv1;

    @BindView(R.id.task_circle_2)
    LinearLayout task_circle_2;
    @BindView(R.id.bc_v2)
    View bc_v2;
    @BindView(R.id.daty_2_tv)
    TextView daty_2_tv;
    @BindView(R.id.red_tv2)
    TextView red_tv2;
    @BindView(R.id.state_tv2)
    TextView state_tv2;

    @BindView(R.id.task_circle_3)
    LinearLayout task_circle_3;
    @BindView(R.id.bc_v3)
    View bc_v3;
    @BindView(R.id.daty_3_tv)
    TextView daty_3_tv;
    @BindView(R.id.red_tv3)
    TextView red_tv3;
    @BindView(R.id.state_tv3)
    TextView state_tv3;

    @BindView(R.id.task_circle_4)
    LinearLayout task_circle_4;
    @BindView(R.id.bc_v4)
    View bc_v4;
    @BindView(R.id.daty_4_tv)
    TextView daty_4_tv;
    @BindView(R.id.red_tv4)
    TextView red_tv4;
    @BindView(R.id.state_tv4)
    TextView state_tv4;

    @BindView(R.id.task_circle_5)
    LinearLayout task_circle_5;
    @BindView(R.id.bc_v5)
    View bc_v5;
    @BindView(R.id.daty_5_tv)
    TextView daty_5_tv;
    @BindView(R.id.red_tv5)
    TextView red_tv5;
    @BindView(R.id.state_tv5)
    TextView state_tv5;

    @BindView(R.id.task_circle_6)
    LinearLayout task_circle_6;
    @BindView(R.id.bc_v6)
    View bc_v6;
    @BindView(R.id.daty_6_tv)
    TextView daty_6_tv;
    @BindView(R.id.red_tv6)
    TextView red_tv6;
    @BindView(R.id.state_tv6)
    TextView state_tv6;

    @BindView(R.id.task_circle_7)
    LinearLayout task_circle_7;
    @BindView(R.id.bc_v7)
    View bc_v7;
    @BindView(R.id.daty_7_tv)
    TextView daty_7_tv;
    @BindView(R.id.red_tv7)
    TextView red_tv7;
    @BindView(R.id.state_tv7)
    TextView state_tv7;

    /**
     * Rows of the upper list. The adapter is built on this list, and getTasks later replaces the
     * field with the server's list and hands it to the adapter, so a tap's position indexes the
     * same list the adapter shows.
     */
    private List<TaskBean.TasksDTO> taskBeans = new ArrayList<>();
    /**
     * Rows of the day list, kept in step with taskAdapter1 in the same way as taskBeans. getReward
     * with types 2 reads and changes entries here.
     */
    private List<TaskBean.DaysDTO> daybean = new ArrayList<>();
    TaskAdapter taskAdapter;
    TaskAdapter1 taskAdapter1;
    /**
     * Only the value 1 lets a tap in either list claim or open a task; any other value, including
     * the default -1, shows TrueRePopWiondow instead. It starts from the intent and is overwritten
     * when getUserInfo succeeds.
     */
    private int is_real = -1;
    /**
     * Last parsed user info response. It stays null until getUserInfo gets a response, and the
     * tixian_tv click checks it before using its ID.
     */
    BaseBean<UserInfo> userInfoBaseBean;
    BaseBean<String> baseBean;

    @Override
    public int addContentView() {
        return R.layout.taskcenteractivity;
    }

    @Override
    public void initData() {

        darkImmerseFontColor();
        // The caller's extra decides taps until the asynchronous getUserInfo answer arrives; with
        // no extra the default -1 blocks claims until then.
        is_real = getIntent().getIntExtra("is_real", -1);
        task_rv.setLayoutManager(new LinearLayoutManager(this));
        renwu_rv.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start on the empty lists above, so the lists show no rows until getTasks
        // supplies server data through setBeanList.
        taskAdapter1 = new TaskAdapter1(daybean);
        renwu_rv.setAdapter(taskAdapter1);
        taskAdapter = new TaskAdapter(taskBeans);
        task_rv.setAdapter(taskAdapter);
        // Asynchronous: it returns at once, and is_real changes only later, inside the success
        // callback.
        getUserInfo();

        // Tap handler for the upper list: position indexes taskBeans.
        taskAdapter.setTaskAdapterListener(new TaskAdapter.TaskAdapterListener() {
            @Override
            public void showPop(int position) {
                // An unverified user gets TrueRePopWiondow; its goTruePersion callback opens one
                // of two verification screens.
                if (is_real != 1) {
                    new TrueRePopWiondow(TaskCenterActivity.this, task_layout, 1, "").setTg_listener(new TrueRePopWiondow.TrueRePopWiondowListener() {
                        @Override
                        public void goTruePersion(int position) {
                            // The stored "open_auto_check" value picks the screen: exactly "1"
                            // opens GirlTrueActivity, any other string opens TwoTrueActivity. The
                            // same choice is made in the day list handler and in the sign-in
                            // click.
                            if (Tools.getSharedPreferencesValues(getApplicationContext(), "open_auto_check").equals("1")) {
                                startActivity(new Intent(TaskCenterActivity.this, GirlTrueActivity.class));
                            } else {
                                startActivity(new Intent(TaskCenterActivity.this, TwoTrueActivity.class));
                            }
                        }
                    });
                } else {
                    // Status 0 claims the reward and -1 opens a screen; any other status, such as
                    // the 1 that getReward sets after a claim, makes the tap do nothing.
                    switch (taskBeans.get(position).getStatus()) {
                        case 0:
                            getReward(position, 1);
                            break;
                        case -1:
                            // Task id 4 opens HasPutaway_Activity; every other id with status -1
                            // opens UserSetting_activity.
                            if (taskBeans.get(position).getId() != 4) {
                                startActivity(new Intent(TaskCenterActivity.this, UserSetting_activity.class));
                            } else {
                                startActivity(new Intent(TaskCenterActivity.this, HasPutaway_Activity.class));

                            }
                            break;
                    }

                }
            }
        });


        // Tap handler for the day list, the same as the one above but indexing daybean and passing
        // types 2 to getReward.
        taskAdapter1.setTaskAdapterListener(new TaskAdapter1.TaskAdapterListener() {
            @Override
            public void showPop(int position) {
                if (is_real != 1) {
                    new TrueRePopWiondow(TaskCenterActivity.this, task_layout, 1, "").setTg_listener(new TrueRePopWiondow.TrueRePopWiondowListener() {
                        @Override
                        public void goTruePersion(int position) {
                            if (Tools.getSharedPreferencesValues(getApplicationContext(), "open_auto_check").equals("1")) {
                                startActivity(new Intent(TaskCenterActivity.this, GirlTrueActivity.class));
                            } else {
                                startActivity(new Intent(TaskCenterActivity.this, TwoTrueActivity.class));
                            }
                        }
                    });
                } else {
                    switch (daybean.get(position).getStatus()) {
                        case 0:
                            getReward(position, 2);
                            break;
                        case -1:
                            // Only ids 6 and 7 lead anywhere: 6 opens PubushDynamicActivity, 7
                            // opens MainActivity. A status -1 entry with any other id does
                            // nothing.
                            if (daybean.get(position).getId() == 6) {
                                startActivity(new Intent(TaskCenterActivity.this, PubushDynamicActivity.class));
                            } else if (daybean.get(position).getId() == 7) {
                                // These two static fields are set to 1 and 0 before MainActivity
                                // is started, so they are in place when that screen starts.
                                MainActivity.changNum = 1;
                                NoPayOrderFragment.index = 0;
                                startActivity(new Intent(TaskCenterActivity.this, MainActivity.class));
                            }
                            break;
                    }
                }
            }
        });

    }

    /**
     * Posts the signed parameters to URLs.GETUSER_INFO and, on a successful response, copies
     * is_real from the returned user data. The body is parsed into BaseBean<UserInfo> through a
     * TypeToken so Gson keeps the generic type.
     */
    private void getUserInfo() {
        HttpParams params = new HttpParams();
        // Called after the params object is built, so whatever it adds is sent with the request.
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETUSER_INFO).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<UserInfo>>() {
                }.getType();
                // The parsed bean is stored even when isSuccess is false; the tixian_tv click
                // checks isSuccess and getData itself.
                userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                // On a null parse or a failed response is_real keeps its earlier value, from the
                // intent or an earlier call.
                if (userInfoBaseBean != null && userInfoBaseBean.isSuccess()) {
                    is_real = userInfoBaseBean.getData().getIs_real();

                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            // Errors go only to the library default; no field changes, so is_real and
            // userInfoBaseBean keep their previous values.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Reloading here refreshes the balance, both lists and the strip each time the user comes
     * back, for example after finishing a task in a screen launched from a tap.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getTasks();
    }

    /**
     * One handler for the back arrow, all seven strip amounts and the wallet text; all seven
     * red_tv views share the same sign-in path, whichever slot is tapped.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.red_tv1, R.id.red_tv2, R.id.red_tv3, R.id.red_tv4,
            R.id.red_tv5, R.id.red_tv6, R.id.red_tv7, R.id.tixian_tv
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {

            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.red_tv1:
            case R.id.red_tv2:
            case R.id.red_tv3:
            case R.id.red_tv4:
            case R.id.red_tv5:
            case R.id.red_tv6:
            case R.id.red_tv7:

                // Reads stored preferences, not the is_real field. Sign-in goes ahead when stored
                // "is_real" is 1 or stored "sex" is anything but 2 (default 1); for example sex 1
                // with is_real 0 signs in, while sex 2 with is_real 0 shows the popup.
                if (Tools.getSharedPreferencesValues(TaskCenterActivity.this, "is_real", 0) == 1 || Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) != 2) {
                    SIGN();//签到
                } else {
                    // The popup gets the stored is_real value and the text "发布动态", unlike the list
                    // handlers, which pass 1 and an empty string.
                    new TrueRePopWiondow(TaskCenterActivity.this, task_layout, Tools.getSharedPreferencesValues(TaskCenterActivity.this, "is_real", 0), "发布动态").setTg_listener(new TrueRePopWiondow.TrueRePopWiondowListener() {
                        @Override
                        public void goTruePersion(int position) {
                            if (Tools.getSharedPreferencesValues(TaskCenterActivity.this, "open_auto_check").equals("1")) {
                                startActivity(new Intent(TaskCenterActivity.this, GirlTrueActivity.class));
                            } else {
                                startActivity(new Intent(TaskCenterActivity.this, TwoTrueActivity.class));
                            }
                        }
                    });
                }

                break;
            case R.id.tixian_tv:
                // The ID comes from the user info loaded by getUserInfo and is passed as a String
                // extra. If that info is not loaded yet, it is requested again.
                if (userInfoBaseBean == null || !userInfoBaseBean.isSuccess() || userInfoBaseBean.getData() == null) {
                    getUserInfo();
                    break;
                }
                // The ID is turned into a String by concatenation with "", so the extra is a
                // String even though getID's value is not.
                startActivity(new Intent(this, Wallet_Activity.class).putExtra("id", "" + userInfoBaseBean.getData().getID()));
                break;
        }
    }

    /**
     * Posts a sign-in request with type 3 to URLs.SIGN. On success it shows "签到成功" and calls
     * getTasks so the strip and balance show the new day; on failure it shows the server's
     * message.
     */
    public void SIGN() {
        HttpParams params = new HttpParams();
        params.put("type", 3);
        // Signed after "type" is put, so the type is among the params it sees.
        Tools.getSign(params);
        OkGo.<String>post(URLs.SIGN).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<SignViewBean>>() {
                }.getType();
                // Parsed as BaseBean<SignViewBean>, but only isSuccess and getMsg are read; the
                // payload itself is not used.
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {

                    Toast.makeText(TaskCenterActivity.this, "签到成功", Toast.LENGTH_SHORT).show();
                    getTasks();
                } else {
                    Toast.makeText(TaskCenterActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Posts the signed parameters to URLs.cashTasks and, on success, writes the balance,
     * withdrawal text, both lists, the signed-day count, the seven slot amounts, the reward total
     * and the strip state. On failure or a null parse the screen keeps what it last showed.
     */
    private void getTasks() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.cashTasks).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<TaskBean>>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean != null && bean.isSuccess()) {
                    // Every value shown here comes from the same TaskBean, cast from the raw
                    // BaseBean on each use.
                    price_tv.setText("¥" + ((TaskBean) bean.getData()).getBalance());
                    // Builds "满<money>元即可提现，当日到账" from the server's money value; a money of 50
                    // gives "满50元即可提现，当日到账".
                    task_tv.setText("满" + ((TaskBean) bean.getData()).getMoney() + "元即可提现，当日到账");
                    // The fields are replaced before the adapters are told, so a tap after this
                    // refresh and getReward both index the same lists the adapters now hold.
                    taskBeans = ((TaskBean) bean.getData()).getTasks();
                    daybean = ((TaskBean) bean.getData()).getDays();
                    taskAdapter.setBeanList(taskBeans);
                    taskAdapter.notifyDataSetChanged();
                    taskAdapter1.setBeanList(((TaskBean) bean.getData()).getDays());
                    taskAdapter1.notifyDataSetChanged();
                    // own_days is an integer; concatenating "" turns it into text for data_tv.
                    data_tv.setText(((TaskBean) bean.getData()).getOwn_days() + "");
                    // Slot amounts come from getConfigs: cashSign1 to cashSign7 go to red_tv1 to
                    // red_tv7 in order, each prefixed with "¥".
                    red_tv1.setText("¥" + ((TaskBean) bean.getData()).getConfigs().getCashSign1());
                    red_tv2.setText("¥" + ((TaskBean) bean.getData()).getConfigs().getCashSign2());
                    red_tv3.setText("¥" + ((TaskBean) bean.getData()).getConfigs().getCashSign3());
                    red_tv4.setText("¥" + ((TaskBean) bean.getData()).getConfigs().getCashSign4());
                    red_tv5.setText("¥" + ((TaskBean) bean.getData()).getConfigs().getCashSign5());
                    red_tv6.setText("¥" + ((TaskBean) bean.getData()).getConfigs().getCashSign6());
                    red_tv7.setText("¥" + ((TaskBean) bean.getData()).getConfigs().getCashSign7());
                    // Adds each task's amount string as a double. Amounts "1.5" and "2" give 3.5
                    // and "领3.5元现金红包"; "1" and "2" give 3.0, which prints as "领3.0元现金红包" because a
                    // double is concatenated. An empty task list gives 0.0.
                    double d = 0;
                    for (int i = 0; i < taskBeans.size(); i++) {
                        d += Double.parseDouble(taskBeans.get(i).getAmount());
                    }
                    all_price_tv.setText("领" + d + "元现金红包");
                    // own_days (0 to 7) is how many slots are already claimed. For k from 1 to 6,
                    // slots 1..k get yilignquhongbao, empty state text and a hidden bc_v, and
                    // isSign decides "today": when it is 1, slot k is labelled "今天"; otherwise
                    // slot k+1 gets xuanzhongdhongbao, "点击领取" and the "今天" label. Values outside
                    // 0..7 change nothing, and no branch resets a slot to its layout look.
                    switch (((TaskBean) bean.getData()).getOwn_days()) {
                        // Nothing claimed yet: slot 1 is the one to tap, whatever isSign is.
                        case 0:
                            daty_1_tv.setText("今天");
                            daty_1_tv.setTextColor(Color.parseColor("#333333"));
                            red_tv1.setBackground(getResources().getDrawable(R.mipmap.xuanzhongdhongbao));
                            state_tv1.setText("点击领取");
                            bc_v1.setVisibility(View.INVISIBLE);
                            break;
                        // One day claimed. With isSign 1, slot 1 is labelled today; otherwise slot
                        // 2 becomes the tappable "今天" slot, and slots 1 and 2 get the #333333
                        // colour.
                        case 1:

                            red_tv1.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            state_tv1.setText("");
                            bc_v1.setVisibility(View.INVISIBLE);
                            if (((TaskBean) bean.getData()).getIsSign() == 1) {
                                daty_1_tv.setText("今天");
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                            } else {
                                red_tv2.setBackground(getResources().getDrawable(R.mipmap.xuanzhongdhongbao));
                                state_tv2.setText("点击领取");
                                bc_v2.setVisibility(View.INVISIBLE);
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setText("今天");
                            }

                            break;
                        // Two days claimed: slots 1 and 2 are marked claimed after the isSign
                        // branch, and either slot 2 is today (isSign 1) or slot 3 is offered for
                        // claiming.
                        case 2:

                            if (((TaskBean) bean.getData()).getIsSign() == 1) {
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setText("今天");
                            } else {
                                red_tv3.setBackground(getResources().getDrawable(R.mipmap.xuanzhongdhongbao));
                                state_tv3.setText("点击领取");
                                bc_v3.setVisibility(View.INVISIBLE);
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setText("今天");
                            }

                            red_tv1.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv2.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            state_tv1.setText("");
                            state_tv2.setText("");
                            bc_v1.setVisibility(View.INVISIBLE);
                            bc_v2.setVisibility(View.INVISIBLE);
                            break;
                        // Three days claimed. For example, own_days 3 with isSign 0 marks slots 1
                        // to 3 claimed, colours day labels 1 to 4 and makes slot 4 the "点击领取" slot
                        // labelled "今天".
                        case 3:

                            if (((TaskBean) bean.getData()).getIsSign() == 1) {
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setText("今天");
                            } else {
                                red_tv4.setBackground(getResources().getDrawable(R.mipmap.xuanzhongdhongbao));
                                state_tv4.setText("点击领取");
                                bc_v4.setVisibility(View.INVISIBLE);
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setTextColor(Color.parseColor("#333333"));
                                daty_4_tv.setTextColor(Color.parseColor("#333333"));
                                daty_4_tv.setText("今天");
                            }
                            red_tv1.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv2.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv3.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));

                            state_tv1.setText("");
                            state_tv2.setText("");
                            state_tv3.setText("");
                            bc_v1.setVisibility(View.INVISIBLE);
                            bc_v2.setVisibility(View.INVISIBLE);
                            bc_v3.setVisibility(View.INVISIBLE);
                            break;
                        // Four days claimed: slots 1 to 4 marked claimed, and either slot 4 is
                        // today or slot 5 is offered.
                        case 4:

                            if (((TaskBean) bean.getData()).getIsSign() == 1) {
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setTextColor(Color.parseColor("#333333"));
                                daty_4_tv.setTextColor(Color.parseColor("#333333"));
                                daty_4_tv.setText("今天");
                            } else {
                                red_tv5.setBackground(getResources().getDrawable(R.mipmap.xuanzhongdhongbao));
                                state_tv5.setText("点击领取");
                                bc_v5.setVisibility(View.INVISIBLE);
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setTextColor(Color.parseColor("#333333"));
                                daty_4_tv.setTextColor(Color.parseColor("#333333"));
                                daty_5_tv.setTextColor(Color.parseColor("#333333"));
                                daty_5_tv.setText("今天");
                            }
                            red_tv1.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv2.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv3.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv4.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            state_tv1.setText("");
                            state_tv2.setText("");
                            state_tv3.setText("");
                            state_tv4.setText("");
                            bc_v1.setVisibility(View.INVISIBLE);
                            bc_v2.setVisibility(View.INVISIBLE);
                            bc_v3.setVisibility(View.INVISIBLE);
                            bc_v4.setVisibility(View.INVISIBLE);
                            break;
                        // Five days claimed: slots 1 to 5 marked claimed, and either slot 5 is
                        // today or slot 6 is offered.
                        case 5:

                            if (((TaskBean) bean.getData()).getIsSign() == 1) {
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setTextColor(Color.parseColor("#333333"));
                                daty_4_tv.setTextColor(Color.parseColor("#333333"));
                                daty_5_tv.setTextColor(Color.parseColor("#333333"));
                                daty_5_tv.setText("今天");
                            } else {
                                red_tv6.setBackground(getResources().getDrawable(R.mipmap.xuanzhongdhongbao));
                                state_tv6.setText("点击领取");
                                bc_v6.setVisibility(View.INVISIBLE);
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setTextColor(Color.parseColor("#333333"));
                                daty_4_tv.setTextColor(Color.parseColor("#333333"));
                                daty_5_tv.setTextColor(Color.parseColor("#333333"));
                                daty_6_tv.setTextColor(Color.parseColor("#333333"));
                                daty_6_tv.setText("今天");
                            }

                            red_tv1.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv2.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv3.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv4.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv5.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            state_tv1.setText("");
                            state_tv2.setText("");
                            state_tv3.setText("");
                            state_tv4.setText("");
                            state_tv5.setText("");
                            bc_v1.setVisibility(View.INVISIBLE);
                            bc_v2.setVisibility(View.INVISIBLE);
                            bc_v3.setVisibility(View.INVISIBLE);
                            bc_v4.setVisibility(View.INVISIBLE);
                            bc_v5.setVisibility(View.INVISIBLE);
                            break;
                        // Six days claimed: slots 1 to 6 marked claimed, and either slot 6 is
                        // today or slot 7, the last one, is offered.
                        case 6:

                            if (((TaskBean) bean.getData()).getIsSign() == 1) {
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setTextColor(Color.parseColor("#333333"));
                                daty_4_tv.setTextColor(Color.parseColor("#333333"));
                                daty_5_tv.setTextColor(Color.parseColor("#333333"));
                                daty_6_tv.setTextColor(Color.parseColor("#333333"));
                                daty_6_tv.setText("今天");
                            } else {
                                red_tv7.setBackground(getResources().getDrawable(R.mipmap.xuanzhongdhongbao));
                                state_tv7.setText("点击领取");
                                bc_v7.setVisibility(View.INVISIBLE);
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setTextColor(Color.parseColor("#333333"));
                                daty_4_tv.setTextColor(Color.parseColor("#333333"));
                                daty_5_tv.setTextColor(Color.parseColor("#333333"));
                                daty_6_tv.setTextColor(Color.parseColor("#333333"));
                                daty_7_tv.setTextColor(Color.parseColor("#333333"));
                                daty_7_tv.setText("今天");
                            }

                            red_tv1.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv2.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv3.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv4.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv5.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv6.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            state_tv1.setText("");
                            state_tv2.setText("");
                            state_tv3.setText("");
                            state_tv4.setText("");
                            state_tv5.setText("");
                            state_tv6.setText("");
                            bc_v1.setVisibility(View.INVISIBLE);
                            bc_v2.setVisibility(View.INVISIBLE);
                            bc_v3.setVisibility(View.INVISIBLE);
                            bc_v4.setVisibility(View.INVISIBLE);
                            bc_v5.setVisibility(View.INVISIBLE);
                            bc_v6.setVisibility(View.INVISIBLE);

                            break;
                        // All seven claimed: every slot is marked claimed and coloured, and no
                        // slot is offered; slot 7 is labelled "今天" only when isSign is 1.
                        case 7:

                            daty_1_tv.setTextColor(Color.parseColor("#333333"));
                            daty_2_tv.setTextColor(Color.parseColor("#333333"));
                            daty_3_tv.setTextColor(Color.parseColor("#333333"));
                            daty_4_tv.setTextColor(Color.parseColor("#333333"));
                            daty_5_tv.setTextColor(Color.parseColor("#333333"));
                            daty_6_tv.setTextColor(Color.parseColor("#333333"));
                            daty_7_tv.setTextColor(Color.parseColor("#333333"));
                            if (((TaskBean) bean.getData()).getIsSign() == 1) {
                                daty_7_tv.setText("今天");
                            }
                            red_tv1.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv2.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv3.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv4.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv5.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv6.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv7.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            state_tv1.setText("");
                            state_tv2.setText("");
                            state_tv3.setText("");
                            state_tv4.setText("");
                            state_tv5.setText("");
                            state_tv6.setText("");
                            state_tv7.setText("");
                            bc_v1.setVisibility(View.INVISIBLE);
                            bc_v2.setVisibility(View.INVISIBLE);
                            bc_v3.setVisibility(View.INVISIBLE);
                            bc_v4.setVisibility(View.INVISIBLE);
                            bc_v5.setVisibility(View.INVISIBLE);
                            bc_v6.setVisibility(View.INVISIBLE);
                            bc_v7.setVisibility(View.INVISIBLE);
                            break;
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Claims one reward. types 1 takes id and record_id from taskBeans, any other value takes them
     * from daybean; both lists hold the position from the tap.
     */
    private void getReward(int position, int types) {
        HttpParams params = new HttpParams();
        // The ternary is evaluated separately for id and record_id, but both use the same types,
        // so they always come from the same entry.
        params.put("id", types == 1 ? taskBeans.get(position).getId() : daybean.get(position).getId());
        params.put("record_id", types == 1 ? taskBeans.get(position).getRecord_id() : daybean.get(position).getRecord_id());
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETREWARD).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                // On success the change is made locally, with no call to getTasks: the amount
                // popup shows, status becomes 1 and the matching adapter redraws. Status 1 has no
                // case in the tap handlers, so a second tap on that row does nothing. A failed
                // response changes nothing and shows no message.
                if (bean.isSuccess()) {
                    if (types == 1) {
                        // Task_Popwindows gets the amount string of the claimed entry, from the
                        // same list that supplied the id.
                        new Task_Popwindows(TaskCenterActivity.this, task_layout, taskBeans.get(position).getAmount());
                        taskBeans.get(position).setStatus(1);
                        taskAdapter.notifyDataSetChanged();

                    } else {
                        new Task_Popwindows(TaskCenterActivity.this, task_layout, daybean.get(position).getAmount());
                        daybean.get(position).setStatus(1);
                        taskAdapter1.notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            // Errors go only to the library default, so the entry keeps status 0 and can be tapped
            // again.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

}
