/*
 * Shows a screen of choices that each open AddNeedActivity with a different "type" extra: 2 for
 * game_tv, 0 for online_tv and 1 for up_tv. The up_tv path is gated by two stored flags. While
 * "is_pay" reads 0, a WalkPopWiondow is built, and its status 2 opens the pay/login screen.
 * Otherwise a user whose "is_member" is not "1" gets a CategoryPopWiondow, whose status 1 opens
 * recharge. Only members go straight to AddNeedActivity.
 */
package com.tm.match.view.activity.user;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.match.R;
import com.tm.match.common.AppContext;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.AddNeedActivity;
import com.tm.match.view.activity.home.HeartBRechargeActivity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.popwindows.CategoryPopWiondow;
import com.tm.match.view.popwindows.WalkPopWiondow;

import java.util.Objects;

public class ChangeSendActivity extends BaseActivity {
    /**
     * Anchor view handed to both popup windows.
     */
    @BindView(R.id.changesend_layout)
    ConstraintLayout changesend_layout;
    @Override
    public int addContentView() {

        return R.layout.changesendactivity;
    }

    @Override
    public void initData() {
        // Only sets status bar styling; this screen loads no data.
        darkImmerseFontColor();
    }

    /**
     * One handler serves four ids, and the switch below must list the same ids.
     */
    @OnClick({R.id.activity_title_include_left_iv,R.id.game_tv,R.id.up_tv,R.id.online_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv://返回键
                finish();
                break;
            case R.id.game_tv:
                startActivity(new Intent(this, AddNeedActivity.class).putExtra("type", 2));

                break;
            case R.id.up_tv:
                // With the default of 0, a missing "is_pay" key is treated as the unpaid case.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext,
                        "is_pay", 0) == 0) {
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(this, changesend_layout);
                    // Statuses other than 2 match no case and do nothing.
                    walkPopWiondow.setTg_listener(new WalkPopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick(int statu) {

                            switch (statu) {

                                case 2:
                                    startActivity(new Intent(ChangeSendActivity.this, Login_Pay_Activity.class));
                                    break;

                            }
                        }
                    });
                } else {
                    // 非会员先弹出充值提示
                    if (!Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"),"1")) {
                        // Reached when the stored "is_member" value is not "1". Objects.equals
                        // also accepts a null value, so a missing value counts as not a member.
                        CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(this, changesend_layout,3);
                        categoryPopWiondow.setTg_listener(new CategoryPopWiondow.Tg_Listener() {
                            @Override
                            public void Onclick(int statu) {
                                switch (statu) {

                                    case 1:
                                        // The "type" extra here is the literal string "type",
                                        // unlike the int extras passed to AddNeedActivity.
                                        startActivity(new Intent(ChangeSendActivity.this, HeartBRechargeActivity.class).putExtra("type","type"));
                                        break;

                                }
                            }
                        });
                    } else {
                        // Members skip the popup and open the form directly with type 1.
                        startActivity(new Intent(ChangeSendActivity.this,AddNeedActivity.class).putExtra("type",1));
                    }
                }
                break;
            case R.id.online_tv:
                startActivity(new Intent(this, AddNeedActivity.class).putExtra("type", 0));

                break;

        }
    }
}
