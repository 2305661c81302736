/*
 * Entry screen that offers login or registration. Each button first checks network access and
 * shows a toast instead of navigating when there is none. Login opens Login_Activity, and
 * registration opens Change_Sex_Activity. The screen closes when it receives the "finishChange"
 * string event on the main thread.
 */
package com.tm.match.view.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.utils.Tools;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Change_Login_Activity extends BaseActivity {
    @BindView(R.id.change_login_iv)
    ImageView change_login_iv;

    @Override
    public void initData() {
        darkImmerseFontColor();
    }

    @Override
    public int addContentView() {
        return R.layout.changelogin_activity;
    }

    /**
     * String events other than "finishChange" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if(event.equals("finishChange")){
            finish();
        }
    }

    @OnClick({R.id.login_tv, R.id.register_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv:
                if(!Tools.isNetWorkAvailable(this)){
                    Toast.makeText(this,"请打开网络链接",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Starts the next screen without finishing this one; it stays in the back stack
                // until the "finishChange" event closes it.
                startActivity(new Intent(this, Login_Activity.class));
                break;
            case R.id.register_tv:
                if(!Tools.isNetWorkAvailable(this)){
                    Toast.makeText(this,"请打开网络链接",Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(this, Change_Sex_Activity.class));
                break;
        }
    }
}
