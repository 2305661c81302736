/*
 * Shows a membership top-up prompt as a full-screen popup at the bottom of the given view,
 * labelling its action button from the stored is_member preference. Unlike the other popups here
 * it is neither focusable nor outside-touchable, so closing is left to its two buttons and the
 * back-key listener on pop_layout. Each button logs an analytics event, reports a choice code to
 * Tg_Listener and dismisses.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.match.R;
import com.tm.match.common.AppContext;
import com.tm.match.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

/*
  提示对话框
* */
public class CategoryPopWiondow extends PopupWindow {
    TextView add_friend_tv;
    TextView create_chat_tv;
    TextView cancle_tv;
    RelativeLayout pop_layout;
    Tg_Listener tg_listener;
    /*
     * 弹窗文字内容
     * */
    private String textString;

    public void setTextString(String string) {
        this.textString = string;
        create_chat_tv.setText(textString);
    }

    public CategoryPopWiondow(Context context, View v, int width) {
        super(context);
        init(context, v, width);
    }

    void init(final Context context, View v, int width) {
        View popView = View.inflate(context, R.layout.startimpopwiondow, null);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        popView.startAnimation(animation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(false);  //设置控件是否获取焦点
        this.setOutsideTouchable(false);
        this.setContentView(popView);
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        pop_layout = popView.findViewById(R.id.pop_layout);
        add_friend_tv = popView.findViewById(R.id.add_friend_tv);
        cancle_tv = popView.findViewById(R.id.cancle_tv);
        create_chat_tv = popView.findViewById(R.id.create_chat_tv);
        // Objects.equals tolerates a missing preference: a null value counts as not equal to "2"
        // and takes the else branch, which labels the button for opening a membership.
        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "2")) {//是会员
            // init runs inside the constructor, before setTextString can be called, so textString
            // has not been assigned yet at this check.
            if (Tools.isEmpty(textString)) {
                add_friend_tv.setText("立即续费");
            }
        } else {
            add_friend_tv.setText("立即开通");
        }
        pop_layout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Closes on the back key's down event only; returning false lets the event
                // continue to other handlers.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                return false;
            }
        });
        cancle_tv.setOnClickListener((v1) -> {
            MobclickAgent.onEvent(context, "memberTopupPopupClickNo");
            // Choice code 0 means the user declined; tg_listener must be set via setTg_listener
            // beforehand, since both handlers call it without a check.
            tg_listener.Onclick(0);
            dismiss();
        });
        add_friend_tv.setOnClickListener((v1) -> {
            MobclickAgent.onEvent(context, "memberTopupPopupClickYes");
            // Choice code 1 means the user accepted the renewal or opening offer.
            tg_listener.Onclick(1);
            dismiss();
        });

    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick(int type);
    }

}
