/*
 * Confirms cancelling a match in a full-screen bottom popup that appears as soon as it is
 * constructed. setContent replaces the message shown in chancel_tv and works only after init has
 * looked that view up, which the constructor guarantees. confirm_tv calls
 * CancleInterface.cancleOnclick and then closes the popup; cancel_tv just closes it.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.match.R;

/*
  确定取消匹配
* */
public class Cancel_Decided_Popwindows extends PopupWindow {
    TextView cancel_tv;
    TextView chancel_tv;
    TextView confirm_tv;
    /**
     * Set through setCancleInterface; the confirm handler calls it without a null check, so it is
     * needed before confirm_tv is tapped.
     */
    CancleInterface cancleInterface;

    public void setCancleInterface(CancleInterface cancleInterface) {
        this.cancleInterface = cancleInterface;
    }

    public void setContent(String content) {
        // chancel_tv holds the message text here, not a button; this class gives it no click
        // listener.
        chancel_tv.setText(content);
    }

    public Cancel_Decided_Popwindows(Context context, View v) {
        super(context);
        init(context, v);
    }

    void init(Context context, View v) {
        View popView = View.inflate(context, R.layout.popwindows_cancel, null);
        ButterKnife.bind(this, popView);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        popView.startAnimation(animation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);  //设置控件是否获取焦点
        this.setOutsideTouchable(true);
        this.setContentView(popView);
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        cancel_tv = popView.findViewById(R.id.cancel_tv);
        chancel_tv = popView.findViewById(R.id.chancel_tv);
        confirm_tv = popView.findViewById(R.id.confirm_tv);
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first and the popup is closed afterwards, whatever the
                // callback does.
                cancleInterface.cancleOnclick();
                dismiss();
            }
        });

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface CancleInterface {
        void cancleOnclick();
    }

}
