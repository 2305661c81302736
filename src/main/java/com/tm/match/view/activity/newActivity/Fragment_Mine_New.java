/*
 * Drives the user profile page. It fetches the signed-in user's profile and a support contact list
 * from the server, shows the avatar, nickname and a followed-item count, and sends taps on the
 * page's entries to other screens. onAttach stores the host Activity, which later calls use as
 * their Context. onResume recounts the followed items from shared preferences, reloads the
 * profile, and requests the support list until one successful response has been stored. Both
 * responses land in fields that the click handler reads, so the settings and help entries do
 * nothing until their request has succeeded.
 */
package com.tm.match.view.activity.newActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.activity.ServerBeam;
import com.tm.match.bean.login.UserInfo;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.base.BaseListBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.WebViewActivity;
import com.tm.match.view.activity.login.Login_Activity;
import com.tm.match.view.activity.msg.Contacts_Activity;
import com.tm.match.view.activity.user.UserSetting_activity;
import com.tm.match.view.activity.user.User_Setting_Activity;
import com.tm.match.view.popwindows.User_Setting_Server_Popwindows;

import java.lang.reflect.Type;

public class Fragment_Mine_New extends BaseFragment {


    /**
     * Fragment_Mine_New_ViewBinding assigns these views and sets them back to null on unbind, so
     * they can be used only while the layout is bound.
     */
    @BindView(R.id.u_head_image)
    ImageView u_head_image;
    @BindView(R.id.name_tv)
    TextView name_tv;

    @BindView(R.id.u_center_layout)
    LinearLayout u_center_layout;
    @BindView(R.id.attention_Tv)
    TextView attention_Tv;
    /**
     * Set in onAttach and used for intents, Glide and preferences; it is null before the fragment
     * is attached, and the cast fails if the attaching Context is not an Activity.
     */
    Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Puts the caller's value into the fragment arguments under "from", so it survives when the
     * framework recreates the fragment.
     */
    public static Fragment_Mine_New newInstance(String from) {
        Fragment_Mine_New newFragment = new Fragment_Mine_New();
        Bundle args = new Bundle();
        args.putString("from", from);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The profile is requested here only for a logged-in user; onResume requests it again
        // without checking login.
        if (Login_Activity.isLogin(activity)) {
            getUserInfo();
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_home_fragment3;
    }

    /**
     * The binding class wires each listed id to this method, and the switch picks the destination
     * by the clicked view's id.
     */
    @OnClick({R.id.attention_layout, R.id.blank_layout, R.id.huati_layout, R.id.jion_huati_layout, R.id.u_help_layout, R.id.u_set_layout, R.id.user_xieyi_tv, R.id.u_head_image1, R.id.user_sxieyi_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.u_head_image1:
                startActivity(new Intent(activity, UserSetting_activity.class));
                break;

            case R.id.u_set_layout:
                // The settings screen receives the whole profile object as the "bean" extra, so
                // the tap is ignored until getUserInfo has stored a profile that has data.
                if (userInfoBaseBean != null && userInfoBaseBean.getData()!=null){
                    activity.startActivity(new Intent(activity, User_Setting_Activity.class).putExtra("bean", userInfoBaseBean.getData()));
                }
                break;

            case R.id.u_help_layout:
                // The help popup needs at least one support row; any exception while building it
                // is caught and dropped, leaving the tap with no visible effect.
                try {
                    if (serverBeam != null && serverBeam.getRows() != null && serverBeam.getRows().size() > 0) {
                        new User_Setting_Server_Popwindows(activity, u_center_layout, serverBeam.getRows());
                    }
                }catch (Exception e){

                }

                break;
            case R.id.attention_layout:
                activity.startActivity(new Intent(activity, AttentionActivity.class));
                break;
            case R.id.huati_layout:
                // Both topic entries open the same activity and differ only in the title extra.
                activity.startActivity(new Intent(activity, HuaTiActivity.class).putExtra("title", "发布的话题"));
                break;
            case R.id.jion_huati_layout:
                activity.startActivity(new Intent(activity, HuaTiActivity.class).putExtra("title", "参与的话题"));
                break;
            case R.id.blank_layout:
                activity.startActivity(new Intent(activity, Contacts_Activity.class));
                break;

            case R.id.user_xieyi_tv:
                // Both policy pages are loaded from the app's bundled assets through the web view
                // screen.
                startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", "file:///android_asset/" + "user_protocol.html"));
                break;
            case R.id.user_sxieyi_tv:
                startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", "file:///android_asset/" + "花季传媒隐私政策.html"));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The "attention" preference holds a comma-separated list and the shown count is the
        // number of split pieces: "a,b,c" gives 3, "a,b," gives 2 because split drops trailing
        // empty pieces, a non-empty value without a comma counts as 1 and an empty one as 0.
        String have_HUATI = Tools.getSharedPreferencesValues(activity, "attention");
        if (!Tools.isEmpty(have_HUATI)) {
            if (have_HUATI.contains(",")) {
                attention_Tv.setText(have_HUATI.trim().split(",").length + "");
            } else {
                attention_Tv.setText("1");
            }

        } else {

            attention_Tv.setText("0");
        }
        // The profile is fetched again on every resume so changes made on other screens appear,
        // while the support list is fetched only while serverBeam is still null.
        getUserInfo();
        if (serverBeam == null) {
            getService();
        }
    }

    /**
     * Holds the last parsed profile body; every response replaces it, including one whose success
     * flag is false, and the settings click reads it.
     */
    BaseBean<UserInfo> userInfoBaseBean;

    private void getUserInfo() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETUSER_INFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The TypeToken keeps the generic UserInfo type so Gson can fill the data
                        // field with the right class.
                        Type type_jsondeal = new TypeToken<BaseBean<UserInfo>>() {
                        }.getType();
                        userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type_jsondeal);
                        if (userInfoBaseBean != null && userInfoBaseBean.isSuccess() && userInfoBaseBean.getData() != null) {
                            if (userInfoBaseBean.getData() != null) {
                                Glide.with(activity).load(userInfoBaseBean.getData().getHeader_img()).into(u_head_image);
                            }

                            // With getCoin_sort equal to 5, Free_nums stores getFree_nums plus
                            // getFree_num, otherwise getFree_nums alone; for 3 and 2 that gives 5
                            // with sort 5 and 3 with any other sort.
                            Tools.setSharedPreferencesValues(activity, "Free_nums", userInfoBaseBean.getData().getCoin_sort() == 5?userInfoBaseBean.getData().getFree_nums()+userInfoBaseBean.getData().getFree_num():userInfoBaseBean.getData().getFree_nums());
                            Tools.setSharedPreferencesValues(activity, "Share", userInfoBaseBean.getData().getShare());
                            Tools.setSharedPreferencesValues(activity, "Nick_name", userInfoBaseBean.getData().getNick_name());
                            // The unlock values are written only when the response has a config
                            // object; otherwise the values stored earlier stay in place.
                            if (userInfoBaseBean.getData().getConfig() != null) {
                                Tools.setSharedPreferencesValues(activity, "unlock_money", userInfoBaseBean.getData().getConfig().getUnlock_money());
                                Tools.setSharedPreferencesValues(activity, "unlock_money_line", userInfoBaseBean.getData().getConfig().getUnlock_money_line());
                            }
                            // Concatenating with an empty string turns a null nickname into the
                            // text "null" instead of throwing.
                            name_tv.setText(userInfoBaseBean.getData().getNick_name() + "");
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request falls through to the default handler and leaves
                        // userInfoBaseBean and the views as they were.
                        super.onError(response);
                    }
                });
    }

    /**
     * Support contact rows; stays null until a response with a success flag arrives, which is what
     * makes onResume call getService again.
     */
    BaseListBean<ServerBeam> serverBeam;

    private void getService() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GET_SERVICE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed twice: first as a plain BaseBean to read the success
                        // flag, then, only on success, as a list of ServerBeam rows.
                        Type type_jsondeal = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type_jsondeal);
                        if (bean != null && bean.isSuccess()) {
                            Type type = new TypeToken<BaseListBean<ServerBeam>>() {
                            }.getType();
                            serverBeam = GsonHelper.gson.fromJson(response.body(), type);
                            serverBeam.isSuccess();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


}
