/*
 * Full-screen popup offering four alternative login choices, each reported to OhterLoginOnclick as
 * a numeric code. ButterKnife.bind in init uses the companion binding class to fill the image
 * fields and route taps on the four icons to onViewClicked. The window is shown from the
 * constructor, so setOhterLoginOnclick must be called before any icon can be tapped.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tm.match.R;

/**
 * 其他登录方式选择框
 */
public class Main_Ohter_Login_PopWindows extends PopupWindow {
    Context context;

    public void setOhterLoginOnclick(OhterLoginOnclick ohterLoginOnclick) {
        this.ohterLoginOnclick = ohterLoginOnclick;
    }

    OhterLoginOnclick ohterLoginOnclick;
    @BindView(R.id.weichat_iv)
    ImageView weichatIv;
    @BindView(R.id.qq_iv)
    ImageView qqIv;
    @BindView(R.id.wb_iv)
    ImageView wbIv;
    @BindView(R.id.phone_iv)
    ImageView phoneIv;
    @BindView(R.id.main_v)
    View main_v;

    public Main_Ohter_Login_PopWindows(Context mContext, View parent) {
        super(mContext);
        context = mContext;
        init(mContext, parent);

    }


    void init(Context mContext, View parent) {

        View popView = View.inflate(mContext, R.layout.popwindows_main_other_login, null);
        // Binding runs on the freshly inflated view, before it becomes the content view, so fields
        // and click routing exist by the time the window is shown.
        ButterKnife.bind(this, popView);
        popView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popView);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The annotation lists the four ids whose taps the binding class forwards here.
     */
    @OnClick({R.id.weichat_iv, R.id.qq_iv, R.id.wb_iv, R.id.phone_iv})
    public void onViewClicked(View view) {
        // The codes map as follows: WeChat icon 1, QQ icon 2, wb icon 3, phone icon 4. No branch
        // dismisses the window, so closing it after a choice is left to the listener's owner.
        switch (view.getId()) {
            case R.id.weichat_iv:
                ohterLoginOnclick.onclick(1);
                break;
            case R.id.qq_iv:
                ohterLoginOnclick.onclick(2);
                break;
            case R.id.wb_iv:
                ohterLoginOnclick.onclick(3);
                break;
            case R.id.phone_iv:
                ohterLoginOnclick.onclick(4);
                break;
        }
    }

    public interface OhterLoginOnclick {
        void onclick(int scode);
    }
}
