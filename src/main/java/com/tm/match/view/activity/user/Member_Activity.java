/*
 * Runs a membership centre with two tabs that share one buy button. The nobility flag, set by
 * showTab, decides what that button does. On start, getNoble fetches from RECHARGE with type
 * "noble" and gets expiry times, the diamond balance, the VIP plan and the noble ranks. It fills
 * the texts and selects the first rank. On the VIP tab, buying opens a payment popup and payVip
 * posts the chosen pay type. On the noble tab, buyNoble posts the selected noble_id and then
 * fetches again. Both buy paths read nobleBean, so they are blocked until getNoble has succeeded.
 */
package com.tm.match.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.tm.match.bean.usercenter.MemberNonle_Bean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.activity.Member_H_Adapter;
import com.tm.match.view.adapter.activity.Member_V_Adapter;
import com.tm.match.view.popwindows.Member_Pay_Popwindows;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 会员中心：会员页（套餐价格和到期时间，用 Member_Pay_Popwindows 选微信或支付宝后下单）和爵位页（爵位价格用钻石支付，
 * 按余额扣除；选中的爵位在 Member_V_Adapter 里列出特权）。标题栏右边“充值”去钻石充值。
 */
public class Member_Activity extends BaseActivity {
    @BindView(R.id.member_iv)
    ImageView memberIv;
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.member_layout)
    RelativeLayout memberLayout;
    @BindView(R.id.nobility_tv)
    TextView nobilityTv;
    @BindView(R.id.VIP_tv)
    TextView VIPTv;
    @BindView(R.id.member_rv_image)
    ImageView memberRvImage;
    @BindView(R.id.user_center_pBar)
    ProgressBar userCenterPBar;
    @BindView(R.id.level_layout)
    LinearLayout levelLayout;
    @BindView(R.id.describe_tv)
    TextView describeTv;
    @BindView(R.id.can_user_time_tv)
    TextView canUserTimeTv;
    @BindView(R.id.member_H_rv)
    RecyclerView memberHRv;
    @BindView(R.id.member_v_rv)
    RecyclerView memberVRv;
    @BindView(R.id.nobility_layout)
    LinearLayout nobility_layout;
    @BindView(R.id.vip_layout)
    LinearLayout vip_layout;
    @BindView(R.id.v_tv)
    TextView v_tv;
    @BindView(R.id.tq_tv)
    TextView tq_tv;
    @BindView(R.id.v_next_tv)
    TextView v_next_tv;
    @BindView(R.id.buy_tv)
    TextView buy_tv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activity_title_include_right_tv;
    @BindView(R.id.noble_time_tv)
    TextView noble_time_tv;
    @BindView(R.id.member_relayout)
    RelativeLayout member_relayout;

    Member_H_Adapter member_h_adapter;
    Member_V_Adapter member_v_adapter;
    /**
     * Last response from getNoble; null until it arrives, and replaced on each fetch, such as
     * after buying a rank.
     */
    BaseBean<MemberNonle_Bean> nobleBean;
    /** 当前是否在爵位页。 */
    private boolean nobility;
    /**
     * Id of the rank last picked through showNoble; 0 until one is picked.
     */
    private int noble_id;

    @Override
    public int addContentView() {
        return R.layout.activity_member;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("会员中心");
        activity_title_include_right_tv.setText("充值");
        memberHRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        member_h_adapter = new Member_H_Adapter();
        memberHRv.setAdapter(member_h_adapter);
        memberVRv.setLayoutManager(new GridLayoutManager(this, 2));
        member_v_adapter = new Member_V_Adapter();
        memberVRv.setAdapter(member_v_adapter);
        // Tapping a rank in the horizontal list selects it through showNoble.
        member_h_adapter.setItemOnclick((id, position) -> showNoble(id, position));
        // Opens on the VIP tab.
        showTab(false);
        getNoble();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.nobility_tv, R.id.VIP_tv, R.id.buy_tv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.nobility_tv:
                showTab(true);
                break;
            case R.id.VIP_tv:
                showTab(false);
                break;
            case R.id.buy_tv:
                // Without a successful getNoble there is no plan id or rank list to buy from, so
                // the tap is ignored.
                if (nobleBean == null || !nobleBean.isSuccess()) {
                    break;
                }
                if (nobility) {
                    buyNoble();
                } else {
                    Member_Pay_Popwindows member_pay_popwindows = new Member_Pay_Popwindows(this, memberLayout);
                    // The popup reports the chosen pay type; it is dismissed in payVip once the
                    // order response arrives.
                    member_pay_popwindows.setPay_signListener(i -> payVip(i, member_pay_popwindows));
                }
                break;
            case R.id.activity_title_include_right_tv:
                startActivity(new Intent(this, Top_Uping_Activity.class));
                break;
        }
    }

    /**
     * Shows one tab's layout and hides the other; the buy label and what onViewClicked does for
     * buy_tv both follow this flag.
     */
    private void showTab(boolean nobility) {
        this.nobility = nobility;
        vip_layout.setVisibility(nobility ? View.GONE : View.VISIBLE);
        nobility_layout.setVisibility(nobility ? View.VISIBLE : View.GONE);
        buy_tv.setText(nobility ? "开通爵位" : "立即开通");
    }

    /**
     * 选中一个爵位：高亮它，列出它的特权（爵位越高特权越多）。
     */
    private void showNoble(int id, int position) {
        noble_id = id;
        member_h_adapter.setH_int_click(position);
        List<Integer> codes = new ArrayList<>();
        // The privilege count is 5 + id, capped at 10. Id 2 lists codes 1 to 7, and id 5 or more
        // lists 1 to 10.
        for (int i = 1; i <= Math.min(10, 5 + id); i++) {
            codes.add(i);
        }
        // Shows the rank as id + 1, for example "3" for id 2.
        member_v_adapter.setSpeed("" + (id + 1));
        member_v_adapter.setIntegerList(codes, id);
        // Progress rises by 20 per id, so id 3 sets 60.
        userCenterPBar.setProgress(id * 20);
    }

    private static String date(long seconds) {
        // Server times are in seconds while Date takes milliseconds, so they are scaled by 1000;
        // the text uses the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    private void getNoble() {
        HttpParams params = new HttpParams();
        params.put("type", "noble");
        Tools.getSign(params);
        OkGo.<String>post(URLs.RECHARGE).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Member_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<MemberNonle_Bean>>() {
                }.getType();
                nobleBean = GsonHelper.gson.fromJson(response.body(), type);
                if (nobleBean.isSuccess()) {
                    MemberNonle_Bean data = nobleBean.getData();
                    // Current time in seconds to compare with the server's expiry values; an
                    // expiry at or before now shows as not opened.
                    long now = System.currentTimeMillis() / 1000;
                    canUserTimeTv.setText(data.getMember_time() > now ? "会员到期：" + date(data.getMember_time()) : "未开通会员");
                    noble_time_tv.setText(data.getNoble_time() > now ? "爵位到期：" + date(data.getNoble_time()) : "未开通爵位");
                    describeTv.setText("剩余钻石：" + data.getDiamond());
                    v_tv.setText(data.getVip().getName());
                    v_next_tv.setText("¥" + data.getVip().getPrice());
                    tq_tv.setText("开通会员，解锁平台所有功能和权限");
                    member_h_adapter.setRows(data.getRows());
                    // Selects the first rank only when the list is not empty, so get(0) never runs
                    // on an empty list.
                    if (data.getRows().size() > 0) {
                        showNoble(data.getRows().get(0).getNoble_id(), 0);
                    }
                } else {
                    UIhelper.ToastMessage(nobleBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Closes the loading dialog on failure too; nobleBean keeps its previous value.
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * 会员下单：i 为 1 支付宝，2 微信。
     */
    private void payVip(int i, Member_Pay_Popwindows popwindows) {
        HttpParams params = new HttpParams();
        params.put("type", "vip");
        // The plan id comes from the last successful getNoble.
        params.put("id", nobleBean.getData().getVip().getId());
        params.put("pay_type", i);
        Tools.getSign(params);
        OkGo.<String>post(URLs.RECHARGE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                UIhelper.ToastMessage(bean.getMsg());
                // The popup closes whatever the result, after the server's message is shown.
                popwindows.dismiss();
            }
        });
    }

    /**
     * 用钻石开通选中的爵位。
     */
    private void buyNoble() {
        HttpParams params = new HttpParams();
        // Only noble_id is sent, with no type field, unlike the other RECHARGE requests here.
        params.put("noble_id", noble_id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.RECHARGE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                UIhelper.ToastMessage(bean.getMsg());
                if (bean.isSuccess()) {
                    // Fetches again so the new expiry and the reduced diamond balance show.
                    getNoble();
                }
            }
        });
    }
}
