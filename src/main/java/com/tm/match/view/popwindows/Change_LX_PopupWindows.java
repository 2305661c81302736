/*
 * Edits a QQ number or WeChat ID in a full-screen popup shown at the bottom of the given view
 * during construction. The type argument picks the variant: 2 means WeChat with free text input
 * and the WeChat icon, and any other value means QQ with numeric input and the QQ icon. A
 * non-empty value prefills the field. Neither button closes the window itself; both defer to
 * PopOnClick.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.match.R;
import com.tm.match.utils.Tools;

/*
  修改QQ或微信号
* */
public class Change_LX_PopupWindows extends PopupWindow {
    ImageView type_icon;
    EditText qq_edt;
    TextView cancel_tv;
    TextView confirm_tv;
    /**
     * Must be assigned via setPopOnClick before either button is tapped, since both handlers call
     * it without a null check.
     */
    PopOnClick popOnClick;

    public void setPopOnClick(PopOnClick popOnClick) {
        this.popOnClick = popOnClick;
    }

    public Change_LX_PopupWindows(Context context, View v, String value, int type) {
        super(context);
        init(context, v, value, type);
    }

    void init(Context context, View v, String value, int type) {
        View popView = View.inflate(context, R.layout.changelx_popupwindows, null);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        popView.startAnimation(animation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);  //设置控件是否获取焦点
        this.setOutsideTouchable(true);
        this.setContentView(popView);
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        type_icon = popView.findViewById(R.id.type_icon);
        qq_edt = popView.findViewById(R.id.qq_edt);
        cancel_tv = popView.findViewById(R.id.cancel_tv);
        confirm_tv = popView.findViewById(R.id.confirm_tv);
        // For example, type 2 gives TYPE_CLASS_TEXT with the WeChat hint, while type 1 or 0 gives
        // TYPE_CLASS_NUMBER with the QQ hint.
        if (type == 2) {
            qq_edt.setInputType(InputType.TYPE_CLASS_TEXT);
            qq_edt.setHint("请输入微信号");
        } else {
            qq_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
            qq_edt.setHint("请输入QQ号");
        }
        if (!Tools.isEmpty(value)) {
            qq_edt.setText(value);
        }
        if (type == 2) {
            type_icon.setImageResource(R.mipmap.lx_wx_icon);
        } else {
            type_icon.setImageResource(R.mipmap.lx_qq_icon);
        }
        cancel_tv.setOnClickListener((v1) -> {
            // Cancel only reports Dismiss; the popup closes only if the caller dismisses it.
            popOnClick.Dismiss();
        });
        confirm_tv.setOnClickListener((v1) -> {
            // The text is read at tap time, so the user's edits are passed on together with the
            // original type, and the popup stays open until the caller dismisses it.
            popOnClick.Onclick(qq_edt.getText().toString(), type);
        });
    }

    public interface PopOnClick {
        void Onclick(String value, int type);

        void Dismiss();
    }
}
