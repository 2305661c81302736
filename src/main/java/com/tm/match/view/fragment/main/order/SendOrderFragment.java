/*
 * Runs the order-sending screen: a sliding tab strip over a ViewPager of NationwideFragment pages,
 * plus buttons to filter by skill, sort, and publish. On creation it reads the cached sex
 * preference to show or hide controls, builds the tabs, then posts a signed request for the user
 * profile and copies its fields into shared preferences. The publish and sort buttons branch on
 * the loaded profile and the payment and real-name flags, either showing a popup or posting an
 * invited-needs request whose result picks the next activity. A skill chosen in SkillListActivity
 * comes back through onActivityResult, is kept in static filter fields, and refreshes the current
 * page.
 */
package com.tm.match.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.activity.NeedBean;
import com.tm.match.bean.login.UserInfo;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.base.BaseListBean;
import com.tm.match.common.utils.DateUtil;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.PublishNeedActivity;
import com.tm.match.view.activity.home.SkillListActivity;
import com.tm.match.view.activity.login.GirlTrueActivity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.activity.login.TwoTrueActivity;
import com.tm.match.view.activity.user.ChangeSendActivity;
import com.tm.match.view.activity.user.PubushDynamicActivity;
import com.tm.match.view.popwindows.TrueRePopWiondow;
import com.tm.match.view.popwindows.WalkPopWiondow;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SendOrderFragment extends BaseFragment {

    @BindView(R.id.send_slide_tl)
    SlidingTabLayout SlideTl;
    @BindView(R.id.send_vp)
    ViewPager orderVp;
    @BindView(R.id.order_parent_layout)
    RelativeLayout orderParentLayout;
    @BindView(R.id.skill_name_tv)
    TextView skill_name_tv;
    @BindView(R.id.ImageView_xq_fabudongtai)
    ImageView ImageView_xq_fabudongtai;
    @BindView(R.id.sort_tv)
    TextView sort_tv;

    /**
     * Tab titles, whose order must match mFragments; initTab reads the first entry, so it must be
     * filled before initTab runs.
     */
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the visible page, kept in sync by both the tab and page listeners and used by
     * onActivityResult to pick which page to refresh.
     */
    private int position = 0;
    /**
     * Static, so the chosen skill id, skill type and sort label outlive this instance and are
     * readable from other classes without a reference to it.
     */
    public static  String semd_SKill_Id = "";
    public static  String skill_type = "";
    public static String sort = "当前时间排序";
    BaseListBean<NeedBean> needistBean;
    /**
     * Stays null until getUserInfo succeeds, so the publish click handler checks for null and
     * falls back to the cached sex field.
     */
    BaseBean<UserInfo> userInfoBaseBean;
    Activity activity;
    /**
     * The initial 1 is replaced in initAllMembersView by the stored preference, which defaults to
     * 2 when unset.
     */
    private int sex = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached host activity, used as the context for every intent, popup and preference write
        // in the callbacks below.
        activity = (Activity) context;
    }

    @Override
    public int getContentViewId() {
        return R.layout.sendorderfragment;
    }

    public static SendOrderFragment newInstance(String from) {
        SendOrderFragment fragment = new SendOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        names.add("全国");
        // This is the value getUserInfo saved on an earlier run; the fresh profile request starts
        // only after these visibility choices, so a changed sex shows up next time the view is
        // built.
        sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);
        if (sex == 2) {
            sort_tv.setVisibility(View.GONE);
        } else {
            sort_tv.setVisibility(View.VISIBLE);
        }

        // initTab must run after names is filled.
        initTab();
        getUserInfo();
        try {
            if (sex == 1) {
                ImageView_xq_fabudongtai.setVisibility(View.VISIBLE);
            } else {
                ImageView_xq_fabudongtai.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.screen_tv, R.id.sort_tv, R.id.ImageView_xq_fabudongtai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.screen_tv: //选择技能
                // The picker is started with 11112, and onActivityResult tests the result code for
                // that same number.
                startActivityForResult(new Intent(activity, SkillListActivity.class), 11112);
                break;
            case R.id.sort_tv: //排序
                // An unset is_pay reads as 0, so unpaid users get the popup; only popup type 2
                // opens the payment screen, other types close without action.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    WalkPopWiondow popWiondow = new WalkPopWiondow(activity, orderParentLayout);
                    popWiondow.setTg_listener(new WalkPopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick(int type) {
                            if (type == 2) {
                                startActivity(new Intent(activity, Login_Pay_Activity.class));
                            }
                        }
                    });
                } else {
                    // Paid users whose cached sex is 1 go to getInvite; other paid users get no
                    // action from this button.
                    if (sex == 1) {
                        getInvite();
                    }
                }
                break;
            case R.id.ImageView_xq_fabudongtai://发布动态 或者 请求

                // A loaded profile with sex 2 and is_real not 1, for example is_real 0, gets the
                // verification popup instead of publishing; open_auto_check equal to "1" chooses
                // GirlTrueActivity, any other value TwoTrueActivity.
                if (userInfoBaseBean != null && userInfoBaseBean.getData().getSex() == 2
                        && userInfoBaseBean.getData().getIs_real() != 1) {
                    TrueRePopWiondow popWiondow = new TrueRePopWiondow(activity, orderParentLayout
                            , userInfoBaseBean.getData().getIs_real(), "");
                    popWiondow.setTg_listener(new TrueRePopWiondow.TrueRePopWiondowListener() {
                        @Override
                        public void goTruePersion(int which) {
                            //判断是否自动审核
                            if (Tools.getSharedPreferencesValues(activity, "open_auto_check").equals("1")) {
                                startActivity(new Intent(activity, GirlTrueActivity.class));
                            } else {
                                startActivity(new Intent(activity, TwoTrueActivity.class));
                            }
                        }
                    });
                } else {
                    // Prefers the freshly loaded sex and uses the cached field only while the
                    // profile has not arrived yet.
                    if ((userInfoBaseBean != null ? userInfoBaseBean.getData().getSex() : sex) == 1) {
                        getInvite();
                    } else {
                        startActivity(new Intent(activity, PubushDynamicActivity.class));
                    }
                }
                break;

        }
    }


    /**
     * Signs the empty parameter set, posts it to the profile endpoint, and on a successful parse
     * stores profile fields in shared preferences for other screens and later launches; failures
     * only reach the default error handling.
     */
    private void getUserInfo() {

        HttpParams params = new HttpParams();
        Tools.getSign(params);
        PostRequest<String> postRequest = OkGo.<String>post(URLs.GETUSER_INFO).params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onSuccess(Response<String> response) {
                //解析数据
                Type type = new TypeToken<BaseBean<UserInfo>>() {
                }.getType();
                userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                // Every read below assumes getData and getConfig are non-null whenever isSuccess
                // is true.
                if (userInfoBaseBean != null && userInfoBaseBean.isSuccess()) {
                    userInfoBaseBean.getData();
                    int useSex = userInfoBaseBean.getData().getSex();
                    int rel = userInfoBaseBean.getData().getIs_real();
                    if (rel == 1) {
                        useSex = userInfoBaseBean.getData().getSex();
                    }

                    // Coin_sort 5 adds both free counters, so free_nums 3 and free_num 2 store
                    // Free_nums 5; any other coin_sort stores free_nums alone.
                    int time = userInfoBaseBean.getData().getCoin_sort();
                    if (time == 5) {
                        time = userInfoBaseBean.getData().getFree_nums() + userInfoBaseBean.getData().getFree_num();
                    } else {
                        time = userInfoBaseBean.getData().getFree_nums();
                    }
                    Tools.setSharedPreferencesValues(activity, "Free_nums", time);

                    Tools.setSharedPreferencesValues(activity, "Share", userInfoBaseBean.getData().getShare());
                    Tools.setSharedPreferencesValues(activity, "Nick_name", userInfoBaseBean.getData().getNick_name());
                    Tools.setSharedPreferencesValues(activity, "Age", userInfoBaseBean.getData().getAge());
                    Tools.setSharedPreferencesValues(activity, "sex", userInfoBaseBean.getData().getSex());
                    Tools.setSharedPreferencesValues(activity, "Job", userInfoBaseBean.getData().getJob());
                    Tools.setSharedPreferencesValues(activity, "unlock_money", userInfoBaseBean.getData().getConfig().getUnlock_money());
                    Tools.setSharedPreferencesValues(activity, "unlock_money_line", userInfoBaseBean.getData().getConfig().getUnlock_money_line());
                    Tools.setSharedPreferencesValues(activity, "Wish_object", userInfoBaseBean.getData().getWish_object());
                    Tools.setSharedPreferencesValues(activity, "is_real", userInfoBaseBean.getData().getIs_real());
                    Tools.setSharedPreferencesValues(activity, "header_img", userInfoBaseBean.getData().getHeader_img());//头像

                    if (userInfoBaseBean.getData().getSex() == 1) {
                        Drawable nan = activity.getResources().getDrawable(R.mipmap.nan);
                        nan.setBounds(0, 0, nan.getIntrinsicWidth(), nan.getMinimumHeight());
                    } else {
                        Drawable nv = activity.getResources().getDrawable(R.mipmap.nv);
                        nv.setBounds(0, 0, nv.getIntrinsicWidth(), nv.getMinimumHeight());

                    }

                    userInfoBaseBean.getData().getHaveSignPower();

                    // The current time is formatted to a string and converted back by DateUtil;
                    // that result divided by 1000 is compared with member_time.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    String dateStr = sdf.format(date);

                    // Member_time 0 stores is_member "0"; otherwise a current value below
                    // member_time stores "1", and an equal or later one stores "2".
                    if (userInfoBaseBean != null && userInfoBaseBean.getData().getMember_time() == 0) {
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "0");
                    } else {
                        if (DateUtil.dateToTimeStamp(dateStr) / 1000 < userInfoBaseBean.getData().getMember_time()) {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "1");
                        } else {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "2");
                        }
                    }

                    // Concatenating with an empty string stores these values as strings rather
                    // than numbers.
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "lat", userInfoBaseBean.getData().getLat() + "");
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "log", userInfoBaseBean.getData().getLog() + "");
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "uid", userInfoBaseBean.getData().getUuid() + "");
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Signs and posts to the invited-needs endpoint; any existing rows open PublishNeedActivity,
     * an empty list opens ChangeSendActivity, and a failed response shows the server message as a
     * toast.
     */
    private void getInvite() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        PostRequest<String> postRequest = OkGo.<String>post(URLs.MYINVITED).params(params);
        postRequest.execute(new StringCallback() {


            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Closes any loading dialog on both success and error so a spinner cannot stay on
                // screen.
                UIhelper.stopLoadingDialog();
                //解析数据
                Type type = new TypeToken<BaseListBean<NeedBean>>() {
                }.getType();
                needistBean = GsonHelper.gson.fromJson(response.body(), type);
                // The body is parsed and used without a null check, so this relies on the server
                // always returning valid JSON.
                if (needistBean.isSuccess()) {

                    if (needistBean.getRows().size() > 0) {
                        startActivity(new Intent(activity, PublishNeedActivity.class));
                    } else {
                        startActivity(new Intent(activity, ChangeSendActivity.class));
                    }

                } else {
                    UIhelper.ToastMessage(needistBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is tested here, not the request code, so any child returning 11112
        // drives this branch.
        if (resultCode == 11112) {
            // An id extra equal to the literal "id" marks a category choice made by name rather
            // than a single skill, so the specific skill id is cleared.
            if (data.getStringExtra("id").equals("id")) {

                semd_SKill_Id = "";
                // A name other than these three leaves skill_type and the label unchanged, though
                // the skill id was already cleared above.
                switch (data.getStringExtra("name")) {
                    case "全部":
                        skill_type = "";
                        skill_name_tv.setText("(全部技能)");
                        break;
                    case "线上":
                        skill_type = "1";
                        skill_name_tv.setText("(暖心服务)");
                        break;
                    case "线下":
                        skill_type = "2";
                        skill_name_tv.setText("(兴趣约玩)");
                        break;
                }
            } else {
                // A specific skill clears the category type, so only one of the two filters is
                // active at a time.
                skill_type = "";
                semd_SKill_Id = "" + data.getStringExtra("id");
                skill_name_tv.setText("(" + data.getStringExtra("name") + ")");
            }
            ((NationwideFragment) mFragments.get(position)).Refreshs();

        }


    }

    /**
     * Builds one NationwideFragment for the first title only, attaches the pager to the tab strip,
     * and keeps position in step with the visible page.
     */
    private void initTab() {

        // Converts a copy of names into the title array the tab layout needs; mFragments must hold
        // a fragment at every title index, since both listeners cast mFragments.get(position).
        String[] arr = getArr(new ArrayList<>(names));
        mFragments.add(NationwideFragment.newInstance(names.get(0)));
        SlideTl.setViewPager(orderVp, arr, getChildFragmentManager(), mFragments);

        // Tab taps and swipes both update position and refresh the page, so the filter refresh in
        // onActivityResult always targets the page the user sees.
        SlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                SendOrderFragment.this.position = position;
                ((NationwideFragment) mFragments.get(position)).Refresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        orderVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                SendOrderFragment.this.position = position;
                ((NationwideFragment) mFragments.get(position)).Refresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Copies the list into an array of equal length in the same order; an empty list gives an
     * empty array.
     */
    public static String[] getArr(List<String> list) {
        String[] arr = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i);
        }

        return arr;
    }


}
