/*
 * Shows another user's profile and lets the viewer follow them or unlock their WeChat or QQ.
 * initData reads the target id and calls getUserInfo once; showUser draws the parsed reply, which
 * is kept in userInfoBean. follow and contact both do nothing until that first reply has arrived.
 * Unlocking goes through a popup whose confirm calls getUserInfo again with "wx" or "qq", so a
 * successful unlock redraws the whole profile and closes the popup.
 */
package com.tm.match.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.activity.UserInfoBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.activity.Interest_Adapter;
import com.tm.match.view.popwindows.NoMoneyQQPopWiondow;

import java.lang.reflect.Type;

/**
 * 个人主页：头像、昵称、性别年龄、签名、兴趣标签（USERINFO），关注（FOLLOW），
 * 解锁微信 / QQ（NoMoneyQQPopWiondow，优先用解锁券，否则扣钻石）。
 * extra "user_id" 为对方 id；从聊天室打开时另带 "mic"。
 */
public class UserInfoActivity extends BaseActivity {
    ImageView activity_title_include_left_iv;
    TextView activity_title_include_center_tv;
    ImageView head_iv;
    TextView name_tv;
    TextView age_tv;
    TextView sign_tv;
    RecyclerView interest_rv;
    TextView follow_tv;
    TextView wx_tv;
    TextView qq_tv;

    /**
     * Target user's id from the "user_id" extra, sent as "id" in both the profile request and the
     * follow request.
     */
    String user_id;
    /**
     * Last successful profile reply. It stays null until the first load succeeds, which the null
     * checks in contact and follow rely on. follow also edits its follow flag in place.
     */
    BaseBean<UserInfoBean> userInfoBean;
    /**
     * The most recent unlock popup, kept so the unlock reply can dismiss it.
     */
    NoMoneyQQPopWiondow noMoneyQQPopWiondow;

    @Override
    public int addContentView() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        user_id = getIntent().getStringExtra("user_id");
        activity_title_include_left_iv = findViewById(R.id.activity_title_include_left_iv);
        activity_title_include_center_tv = findViewById(R.id.activity_title_include_center_tv);
        head_iv = findViewById(R.id.head_iv);
        name_tv = findViewById(R.id.name_tv);
        age_tv = findViewById(R.id.age_tv);
        sign_tv = findViewById(R.id.sign_tv);
        interest_rv = findViewById(R.id.interest_rv);
        follow_tv = findViewById(R.id.follow_tv);
        wx_tv = findViewById(R.id.wx_tv);
        qq_tv = findViewById(R.id.qq_tv);
        activity_title_include_center_tv.setText("个人主页");
        interest_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        activity_title_include_left_iv.setOnClickListener(v -> finish());
        follow_tv.setOnClickListener(v -> follow());
        wx_tv.setOnClickListener(v -> contact("wx"));
        qq_tv.setOnClickListener(v -> contact("qq"));
        // Passing null loads the profile without asking to unlock anything.
        getUserInfo(null);
    }

    /**
     * 读取资料；unlock 为 "wx" / "qq" 时同时解锁该联系方式。
     */
    private void getUserInfo(String unlock) {
        HttpParams params = new HttpParams();
        params.put("id", user_id);
        // The unlock key is added only for an unlock, so a plain load sends just the id.
        if (unlock != null) {
            params.put("unlock", unlock);
        }
        Tools.getSign(params);
        OkGo.<String>post(URLs.USERINFO).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opened here is closed in both onSuccess and onError.
                UIhelper.showLoadingDialog(UserInfoActivity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<UserInfoBean>>() {
                }.getType();
                BaseBean<UserInfoBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    // Only a successful reply replaces the cached profile. A failed reload keeps
                    // the previous one and shows the server's message.
                    userInfoBean = bean;
                    showUser(bean.getData());
                    // The popup is closed only for an unlock request and only if one was opened; a
                    // plain load leaves it alone.
                    if (unlock != null && noMoneyQQPopWiondow != null) {
                        noMoneyQQPopWiondow.dismiss();
                    }
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    private void showUser(UserInfoBean data) {
        ImageLoaderUtil.getInstance().loadCircleImage(this, data.getHeader_img(), head_iv);
        name_tv.setText(data.getNick_name());
        // Sex 2 shows 女 and any other value shows 男. For example, sex 2 with age 23 gives "女 ·
        // 23岁".
        age_tv.setText((data.getSex() == 2 ? "女" : "男") + " · " + data.getAge() + "岁");
        sign_tv.setText(Tools.isEmpty(data.getSign()) ? "这个人很懒，什么都没写" : data.getSign());
        // Tags arrive as one comma-separated string: "music,travel" becomes two chips, and an
        // empty value gives none. Every redraw sets a new adapter.
        interest_rv.setAdapter(new Interest_Adapter(Tools.isEmpty(data.getTag()) ? new String[0] : data.getTag().split(",")));
        follow_tv.setText(data.getIs_follow() == 1 ? "已关注" : "+ 关注");
        // An empty contact field means that contact is still locked, so the button offers the
        // unlock. Once the field is filled, the button shows the value and contact() stops opening
        // the popup.
        wx_tv.setText(Tools.isEmpty(data.getWx()) ? "解锁微信" : "微信：" + data.getWx());
        qq_tv.setText(Tools.isEmpty(data.getQq()) ? "解锁QQ" : "QQ：" + data.getQq());
    }

    /**
     * 未解锁时弹出解锁窗口，点解锁即请求解锁。
     */
    private void contact(String showType) {
        // Without a loaded profile there is no price or balance to show, so the tap is ignored.
        if (userInfoBean == null) {
            return;
        }
        UserInfoBean data = userInfoBean.getData();
        // A contact that is already unlocked returns here without opening a popup.
        if (!Tools.isEmpty(showType.equals("wx") ? data.getWx() : data.getQq())) {
            return;
        }
        // The popup anchors on the tapped button and gets the unlock price, the viewer's coupons
        // and the balance from the last reply.
        noMoneyQQPopWiondow = new NoMoneyQQPopWiondow(this, showType.equals("wx") ? wx_tv : qq_tv, showType,
                data.getUnlock_money(), data.getCoupons(), data.getBalance());
        // Confirming requests the profile again with the chosen contact type, and the popup stays
        // open until that reply succeeds.
        noMoneyQQPopWiondow.setTg_listener(type -> getUserInfo(showType));
    }

    private void follow() {
        // When the viewer already follows this user, no request is sent, so repeated taps do
        // nothing.
        if (userInfoBean == null || userInfoBean.getData().getIs_follow() == 1) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("id", user_id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.FOLLOW).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                if (bean.isSuccess()) {
                    // The cached flag is set as well, so the guard above blocks a second follow
                    // without a reload.
                    userInfoBean.getData().setIs_follow(1);
                    follow_tv.setText("已关注");
                }
                // The server's message is shown whether or not the follow worked.
                UIhelper.ToastMessage(bean.getMsg());
            }
        });
    }
}
