/*
 * Shows the account settings screen. It displays the verification, phone and withdrawal-account
 * status, and it sends the preference switches to the server as one combined edit. initData fills
 * the status text from the "bean" extra and attaches the switch listeners, then starts three
 * independent signed requests: getUserInfo sets the switch states, getService caches the service
 * list in serverBeam, and getCashView fills the withdrawal text. A stored "is_pay" value of 0
 * blocks most rows and two switches behind a WalkPopWiondow, where choice 2 opens the payment
 * screen. Both the local quit and the confirmed account cancellation clear the stored token and
 * chat login, then return to MainActivity.
 */
package com.tm.match.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.RedMsgBean;
import com.tm.match.bean.activity.MicEvent;
import com.tm.match.bean.activity.ServerBeam;
import com.tm.match.bean.login.MessageEvent;
import com.tm.match.bean.login.UserInfo;
import com.tm.match.bean.usercenter.QuaSeting_Bean;
import com.tm.match.bean.usercenter.WithdrawBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseListBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.service.MyRed_Service;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.WebViewActivity;
import com.tm.match.view.activity.login.GirlTrueActivity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.activity.login.TwoTrueActivity;
import com.tm.match.view.fragment.main.Fragment_First;
import com.tm.match.view.fragment.main.fristchild.Fragment_Frist_Child;
import com.tm.match.view.popwindows.LogOutPopWiondow;
import com.tm.match.view.popwindows.User_Setting_Server_Popwindows;
import com.tm.match.view.popwindows.WalkPopWiondow;

import io.rong.imkit.RongIM;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class User_Setting_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.weichat_layout)
    RelativeLayout weichatLayout;
    @BindView(R.id.QQ_layout)
    RelativeLayout QQLayout;
    @BindView(R.id.user_setting_layout)
    RelativeLayout user_setting_layout;
    @BindView(R.id.phone_layout)
    RelativeLayout phoneLayout;
    @BindView(R.id.true_layout)
    RelativeLayout true_layout;
    @BindView(R.id.withdraw_layout)
    RelativeLayout withdrawLayout;
    @BindView(R.id.about_layout)
    RelativeLayout aboutLayout;
    @BindView(R.id.authentication_layout)
    RelativeLayout authenticationLayout;
    @BindView(R.id.conference_layout)
    RelativeLayout conferenceLayout;
    @BindView(R.id.server_layout)
    RelativeLayout serverLayout;
    @BindView(R.id.server_tv)
    TextView serverTv;
    @BindView(R.id.to_next_tv1)
    ImageView toNextTv1;
    @BindView(R.id.to_next_tv2)
    ImageView toNextTv2;
    @BindView(R.id.to_next_tv3)
    ImageView toNextTv3;
    @BindView(R.id.to_next_tvserver)
    ImageView toNextTvserver;
    @BindView(R.id.quit_tv)
    TextView quitTv;
    /**
     * Its opened state becomes the "invite" parameter of setEditSkill (1 when opened, 0 when
     * closed).
     */
    @BindView(R.id.invite_SwitchView)
    SwitchView inviteSwitchView;
    /**
     * setEditSkill never reads this switch, so toggling it only resends the other four flags.
     */
    @BindView(R.id.reception_SwitchView)
    SwitchView receptionSwitchView;
    /**
     * Its opened state becomes the "filter" parameter in setEditSkill.
     */
    @BindView(R.id.shielding_SwitchView)
    SwitchView shieldingSwitchView;
    /**
     * Its opened state becomes the "hall" parameter, and it can only change when "is_pay" is
     * non-zero.
     */
    @BindView(R.id.piazza_SwitchView)
    SwitchView piazzaSwitchView;
    /**
     * Inverted mapping: opened sends is_receive_msg 0 and closed sends 1, matching how getUserInfo
     * reads the value back.
     */
    @BindView(R.id.message_SwitchView)
    SwitchView message_SwitchView;
    /**
     * Its text comes from the sign of userInfo.getID() in initData.
     */
    @BindView(R.id.authentication_tv)
    TextView authenticationTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    /**
     * Its text comes from userInfo.getIs_real() in initData.
     */
    @BindView(R.id.true_tv)
    TextView true_tv;
    /**
     * Its text is set only by the getCashView response.
     */
    @BindView(R.id.withdraw_tv)
    TextView withdraw_tv;

    /**
     * Returns the layout resource for this screen, which supplies every id bound above.
     */
    @Override
    public int addContentView() {
        return R.layout.activity_user_setting;
    }
    /**
     * Sets the title to "Settings" and shows the locally known status. It then wires the switches
     * and starts the three loading requests, whose responses may arrive in any order.
     */
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("设置");
        // userInfo is assigned only here, from the Serializable extra. The getUserInfo response
        // goes to userInfoBaseBean and does not replace it, so the click cases always see the
        // launch-time values.
        if (getIntent().hasExtra("bean")) {
            userInfo=(UserInfo) getIntent().getSerializableExtra("bean");
            if(userInfo!=null){
                // A positive ID shows verified, -1 shows under review, and anything else shows not
                // verified. For example, ID 57 shows verified, while 0 or -3 show not verified.
                if (userInfo.getID()>0)authenticationTv.setText("已认证");
                else if (userInfo.getID()==-1)authenticationTv.setText("审核中");
                else authenticationTv.setText("未认证");
                phoneTv.setText(""+userInfo.getPhone());
                // is_real 0 shows rejected with a prompt to resubmit, 1 shows approved, and 2
                // shows under review. Any other value leaves the layout's default text.
                if(userInfo.getIs_real()==0){

                    true_tv.setText("审核驳回,请重新审核");
                }else if(userInfo.getIs_real()==1){
                    true_tv.setText("审核通过");
                }else if(userInfo.getIs_real()==2){
                    true_tv.setText("审核中");
                }
            }
        }
        // Each listener sets the opened state explicitly before calling setEditSkill. setEditSkill
        // builds its request from isOpened() on every switch, so the toggled switch must already
        // hold its new state or the old value would be sent.
        inviteSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                inviteSwitchView.setOpened(true);
                setEditSkill();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                inviteSwitchView.setOpened(false);
                setEditSkill();
            }
        });
        // Same pattern as the invite switch. The request it triggers does not include this
        // switch's own state.
        receptionSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                receptionSwitchView.setOpened(true);
                setEditSkill();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                receptionSwitchView.setOpened(false);
                setEditSkill();
            }
        });

        // Sets the opened state first so that setEditSkill sends the new value as "filter".
        shieldingSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                shieldingSwitchView.setOpened(true);
                setEditSkill();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                shieldingSwitchView.setOpened(false);
                setEditSkill();
            }
        });
        // Paid-only switch. When "is_pay" is 0 the handler returns before setOpened, so the opened
        // flag is not changed here and no request is sent. Only the pay prompt appears.
        piazzaSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The default of 0 means that a missing "is_pay" key is treated the same as
                // unpaid.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay",0)==0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(
                            (choice)->{
                                // Choice 2 from the popup is the only one acted on: it opens
                                // Login_Pay_Activity. Other choices just leave the popup's result
                                // unused.
                                if(choice==2)startActivity(new Intent(User_Setting_Activity.this, Login_Pay_Activity.class));
                            }
                    );
                    return;
                }
                piazzaSwitchView.setOpened(true);
                setEditSkill();
            }

            // Switching off is gated the same way as switching on, so an unpaid user cannot change
            // the hall flag in either direction.
            @Override
            public void toggleToOff(SwitchView view) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay",0)==0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(
                            (choice)->{
                                if(choice==2)startActivity(new Intent(User_Setting_Activity.this, Login_Pay_Activity.class));
                            }
                    );
                    return;
                }
                piazzaSwitchView.setOpened(false);
                setEditSkill();
            }
        });

        // Paid-only as well. Passing the gate records the new state, which setEditSkill sends
        // inverted as is_receive_msg.
        message_SwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay",0)==0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(
                            (choice)->{
                                if(choice==2)startActivity(new Intent(User_Setting_Activity.this, Login_Pay_Activity.class));
                            }
                    );
                    return;
                }
                message_SwitchView.setOpened(true);
                setEditSkill();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay",0)==0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(
                            (choice)->{
                                if(choice==2)startActivity(new Intent(User_Setting_Activity.this, Login_Pay_Activity.class));
                            }
                    );
                    return;
                }
                message_SwitchView.setOpened(false);
                setEditSkill();
            }
        });
        // The three requests run asynchronously. getUserInfo and getService need no earlier
        // response, and each handles its own result.
        getUserInfo();
        getService();
        getCashView();
    }
    /**
     * Posts a signed request with no extra parameters while showing the loading dialog. Success
     * takes no further action, and a failure response shows the server's message as a toast.
     */
    private void getCode(){
        HttpParams params = new HttpParams();

        Tools.getSign(params);
        OkGo.<String>post(URLs.GETCODE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean;
                        // The dialog is dismissed before parsing, so it is closed even if reading
                        // the body fails afterwards.
                        UIhelper.stopLoadingDialog();
                        // Parses into the raw BaseBean only to read the success flag and message;
                        // no data payload is read.
                        Type type = new TypeToken<BaseBean>() {}.getType();
                        baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {

                        } else {
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(User_Setting_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * One click handler for the ids listed in the annotation. The switch below picks the action by
     * view id, and an id with no matching case does nothing.
     */
    @OnClick({2131296551, 2131298650, 2131296645, 2131298499, 2131300020, 2131299999, 2131296333, 2131299180,
            2131296476, 2131297145, 2131298048, 2131299558, 2131299896, 2131299893})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv: {
                finish();
                break;
            }
            // Gated by "is_pay". After that, only a rejected status (is_real 0) goes on, so taps
            // while approved or under review do nothing.
            case R.id.true_layout: {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay",0)==0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(
                            (choice)->{
                                if(choice==2)startActivity(new Intent(User_Setting_Activity.this, Login_Pay_Activity.class));
                            }
                    );
                    return;
                }
                if (userInfo.getIs_real()!=0){
                    return;
                }
                // The stored "open_auto_check" value chooses the flow: "1" opens GirlTrueActivity,
                // and any other value opens TwoTrueActivity.
                if (Tools.getSharedPreferencesValues(getApplicationContext(), "open_auto_check").equals("1")){
                    //跳转认证
                    startActivity(new Intent(this, GirlTrueActivity.class));
                }else {
                    startActivity(new Intent(this, TwoTrueActivity.class));
                }

                break;
            }
            // Paid-only row that opens Conference_Activity with no extras.
            case R.id.conference_layout: {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay",0)==0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(
                            (choice)->{
                                if(choice==2)startActivity(new Intent(User_Setting_Activity.this, Login_Pay_Activity.class));
                            }
                    );
                    return;
                }
                startActivity(new Intent(this, Conference_Activity.class));
                break;
            }
            // Paid-only row. It also requires a positive ID, so an unverified user (ID 0) or one
            // under review (ID -1) only gets a toast asking them to verify identity first.
            case R.id.withdraw_layout: {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay",0)==0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(
                            (choice)->{
                                if(choice==2)startActivity(new Intent(User_Setting_Activity.this, Login_Pay_Activity.class));
                            }
                    );
                    return;
                }
                if (userInfo.getID()<=0){
                    Toast.makeText(this,"请先认证身份",Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(this, Withdraw_Activity.class));
                break;
            }
            // Open to all users; no pay gate applies.
            case R.id.about_layout: {
                startActivity(new Intent(this, About_Activity.class));
                break;
            }
            // Paid-only row. The launch-time phone number is passed as the "phone" extra to
            // Change_Phone_Activity.
            case R.id.phone_layout: {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay",0)==0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(
                            (choice)->{
                                if(choice==2)startActivity(new Intent(User_Setting_Activity.this, Login_Pay_Activity.class));
                            }
                    );
                    return;
                }
                startActivity(new Intent(this, Change_Phone_Activity.class).putExtra("phone", userInfo.getPhone()));
                break;
            }
            // Paid-only row. The breaks below skip navigation while under review (-1) or already
            // verified (>0), so only ID 0 or values below -1 reach Authentication_Activity, which
            // receives the ID as "id".
            case R.id.authentication_layout: {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay",0)==0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(
                            (choice)->{
                                if(choice==2)startActivity(new Intent(User_Setting_Activity.this, Login_Pay_Activity.class));
                            }
                    );
                    return;
                }
                if(userInfo.getID()==-1)break;
                if(userInfo.getID()>0)break;
                startActivity(new Intent(this, Authentication_Activity.class).putExtra("id", userInfo.getID()));
                break;
            }
            // Opens the service popup only after getService has stored a successful result with at
            // least one row. Before that, or after a failed load, the tap does nothing.
            case R.id.server_layout: {

                if(serverBeam!=null&&serverBeam.getRows().size()>0){
                    new User_Setting_Server_Popwindows(this, user_setting_layout, serverBeam.getRows());}
                break;
            }
            // Asks for confirmation first. Only the popup's confirm callback calls
            // getCancellation, which performs the server-side account cancellation.
            case R.id.logout_layout: {
                new LogOutPopWiondow(this, user_setting_layout,0).setTg_listener(
                        ()->{
                            getCancellation();
                        }
                );
                break;
            }
            // Shows a bundled asset page in WebViewActivity, passed through the "url" extra.
            case R.id.user_xieyi_layout: {
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "file:///android_asset/user_protocol.html"));

                break;
            }case R.id.user_sxieyi_layout: {
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "file:///android_asset/\u82b1\u5b63\u4f20\u5a92\u9690\u79c1\u653f\u7b56.html"));

                break;
            }

            // Local logout with no server call. It broadcasts a MicEvent with outroom "-2", resets
            // the member, year and sexType preferences, and clears the stored token.
            case R.id.quit_tv: {
                MicEvent micEvent = new MicEvent();
                micEvent.setOutroom("-2");
                EventBus.getDefault().post(micEvent);
                Tools.setSharedPreferencesValues(AppContext.applicationContext,"is_member", "0");
                Tools.setSharedPreferencesValues(AppContext.applicationContext,"is_year", "0");
                Tools.setSharedPreferencesValues(AppContext.applicationContext,"sexType", -1);
                Tools.setSharedPreferencesValues(AppContext.applicationContext,"token", "");
                // Replaces the common OkGo "token" header with an empty value, so later requests
                // do not send the old token.
                HttpHeaders headers = new HttpHeaders();
                headers.put("token","");
                OkGo.getInstance().addCommonHeaders(headers);
                RongIM.getInstance().logout();
                // Sets the static refresh flag on Fragment_Frist_Child and stops MyRed_Service
                // before going back to MainActivity.
                Fragment_Frist_Child.refresh=true;
                stopService(new Intent(this, MyRed_Service.class));
                // When "is_mkf" is non-zero, MainActivity.changNum and Fragment_First.FristNum are
                // reset to 0 before launch. Both branches start MainActivity and then finish this
                // screen.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_mkf",0) != 0) {
                    final Intent intent = new Intent(this, MainActivity.class);
                    MainActivity.changNum = 0;
                    Fragment_First.FristNum=0;
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                break;
            }
        }
    }

    /**
     * userInfo holds the launch-time user from the "bean" extra. serverBeam is filled only by a
     * successful getService and read by the server row.
     */
    UserInfo userInfo;
    BaseListBean<ServerBeam> serverBeam;
    /**
     * Posts the signed cancellation request without a loading dialog. On success it clears the
     * session and returns to MainActivity with changNum set to 1; on failure it shows the server
     * message.
     */
    private void getCancellation() {
        HttpParams params = new HttpParams();

        Tools.getSign(params);
        OkGo.<String>post(URLs.CANCELL)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean;

                        Type type = new TypeToken<BaseBean>() {}.getType();
                        baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            // This path differs from quit_tv: it does not reset sexType or the
                            // OkGo header. It also notifies MyRed_Service through EventBus instead
                            // of stopping it.
                            MicEvent micEvent = new MicEvent();
                            micEvent.setOutroom("-2");
                            EventBus.getDefault().post(micEvent);
                            RongIM.getInstance().logout();
                            Tools.setSharedPreferencesValues(AppContext.applicationContext,"is_member", "0");
                            Tools.setSharedPreferencesValues(AppContext.applicationContext,"is_year", "0");
                            Tools.setSharedPreferencesValues(AppContext.applicationContext,"token", "");
                            RongIM.getInstance().logout();
                            // A RedMsgBean with id 2 and redType 3 is posted only when
                            // MyRed_Service is running, as checked by its class name.
                            if(Tools.isServiceWork("com.tm.match.service.MyRed_Service",User_Setting_Activity.this)){
                                RedMsgBean redMsgBean = new RedMsgBean();
                                redMsgBean.setId(2);
                                redMsgBean.setRedType(3);
                                EventBus.getDefault().post(redMsgBean);
                            }
                            final Intent intent = new Intent(User_Setting_Activity.this, MainActivity.class);
                            MainActivity.changNum = 1;
                            startActivity(intent);
                            finish();
                        } else {
                            UIhelper.ToastMessage(baseBean.getMsg());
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
     * Each field holds the last parsed response for its request and is overwritten on every
     * success callback.
     */
    BaseBean<QuaSeting_Bean> quaSeting_bean;
    BaseBean<UserInfo> userInfoBaseBean;
    BaseBean<WithdrawBean> withdrawBeanBaseBean;

    /**
     * Loads the withdrawal account. Its status string picks the text: "1" shows the account, "2"
     * shows under review, "3" leaves the current text, and anything else shows not verified.
     */
    private void getCashView() {
        HttpParams params = new HttpParams();

        Tools.getSign(params);
        OkGo.<String>post(URLs.CASH_VIEW)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        Type type = new TypeToken<BaseBean<WithdrawBean>>() {
                        }.getType();
                        withdrawBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (withdrawBeanBaseBean.isSuccess()) {
                            // Example: an alipay status of "1" with account "a@b" shows "a@b". A
                            // status of "0" falls through to the final else and shows not
                            // verified.
                            if(withdrawBeanBaseBean.getData().getAlipay().getStatus().equals("1")) {
                                withdraw_tv.setText(""+withdrawBeanBaseBean.getData().getAlipay().getAccount());
                            }else if(withdrawBeanBaseBean.getData().getAlipay().getStatus().equals("2")){
                                withdraw_tv.setText("审核中 ");
                            }else if(withdrawBeanBaseBean.getData().getAlipay().getStatus().equals("3")){

                            }else{
                                withdraw_tv.setText("未认证");
                            }
                        } else {
                            // A failure response only shows the server message and leaves
                            // withdraw_tv unchanged.
                            UIhelper.ToastMessage(withdrawBeanBaseBean.getMsg());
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
     * Only calls the superclass; no result codes are handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }




    /**
     * EventBus subscriber on the main thread for MessageEvent. Its body does not act on the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }
    /**
     * Sends four flags from the current switch states in one signed post, with the loading dialog
     * shown. For example, invite opened, shielding closed, piazza opened and message opened sends
     * invite 1, filter 0, hall 1 and is_receive_msg 0.
     */
    private void setEditSkill() {
        HttpParams params = new HttpParams();
        if (inviteSwitchView.isOpened()) {
            invite = 1;
        } else {
            invite = 0;
        }
        if (shieldingSwitchView.isOpened()) {
            filter = 1;
        } else {
            filter = 0;
        }
        if (piazzaSwitchView.isOpened()) {
            hall = 1;
        } else {
            hall = 0;
        }
        // The inverted mapping mirrors getUserInfo, where is_receive_msg 0 opens the message
        // switch.
        if (message_SwitchView.isOpened()) {
            is_receive_msg = 0;
        } else {
            is_receive_msg = 1;
        }

        params.put("is_receive_msg", is_receive_msg);
        params.put("invite", invite);
        params.put("hall", hall);
        params.put("filter", filter);
        // Signing runs after all four parameters are added, so the signature step sees the full
        // parameter set.
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_EDITEXTRA)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<QuaSeting_Bean>>() {
                        }.getType();
                        // The parsed response is used only for its success flag. A failure shows
                        // the server message but does not revert the switch.
                        quaSeting_bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (quaSeting_bean.isSuccess()) {

                        } else {
                            UIhelper.ToastMessage(quaSeting_bean.getMsg());
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(User_Setting_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * These hold the values last sent by setEditSkill and are recomputed from the switches on
     * every call.
     */
    private int invite, hall, filter,is_receive_msg;

    /**
     * Reads the user's saved preferences into the switches, with the loading dialog shown. Only a
     * successful response changes any switch.
     */
    private void getUserInfo() {
        HttpParams params = new HttpParams();

        Tools.getSign(params);
        OkGo.<String>post(URLs.GETUSER_INFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<UserInfo>>() {
                        }.getType();
                        userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (userInfoBaseBean.isSuccess()) {
                            // invite, filter and hall only ever open their switch when the value
                            // is 1. A value of 0 leaves the switch in its current state.
                            if (userInfoBaseBean.getData().getInvite()==1) {
                                inviteSwitchView.setOpened(true);
                            }
                            if (userInfoBaseBean.getData().getFilter()==1) {
                                shieldingSwitchView.setOpened(true);
                            }
                            if (userInfoBaseBean.getData().getHall()==1) {
                                piazzaSwitchView.setOpened(true);
                            }
                            // The message switch is set in both directions: is_receive_msg 0 opens
                            // it, and any other value closes it.
                            if (userInfoBaseBean.getData().getIs_receive_msg()==0) {
                                message_SwitchView.setOpened(true);
                            }else{
                                message_SwitchView.setOpened(false);
                            }
                        } else {
                            UIhelper.ToastMessage(userInfoBaseBean.getMsg());
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(User_Setting_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
    /**
     * Loads the service list without a loading dialog. The body is parsed twice: first as a raw
     * BaseBean to check success, then as BaseListBean<ServerBeam> to keep the rows.
     */
    private void getService() {
        HttpParams params = new HttpParams();

        Tools.getSign(params);
        OkGo.<String>post(URLs.GET_SERVICE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean;
                        Type type = new TypeToken<BaseBean>() {}.getType();
                        baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // When the first parse reports failure, nothing is shown and serverBeam
                        // keeps its previous value, which is null on first load.
                        if (baseBean.isSuccess()) {
                            {
                                Type teacherType = new TypeToken<BaseListBean<ServerBeam>>() {
                                }.getType();
                                serverBeam = GsonHelper.gson.fromJson(response.body(), teacherType);
                            }
                            // Because of the check above, this second success check normally
                            // repeats it. A failure here still shows the list's message.
                            if (serverBeam.isSuccess()) {

                            } else {
                                UIhelper.ToastMessage(serverBeam.getMsg());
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
}
