/*
 * Asks the user whether to end a call, in a full-screen popup shown at the bottom of the given
 * view during construction. continue_tv simply closes the popup. chancel_tv instead forwards to
 * CallOnclickListener.Coose and leaves the window open, so whoever receives that call decides
 * whether to dismiss it.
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
  取消通话
* */
public class Cancel_Call_Popwindows extends PopupWindow {
    TextView chancel_tv;
    TextView continue_tv;
    /**
     * Assigned through setCallOnclickListener; it has to be set before chancel_tv is tapped
     * because the click handler calls it directly.
     */
    CallOnclickListener onclickListener;

    public void setCallOnclickListener(CallOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public Cancel_Call_Popwindows(Context context, View v) {
        super(context);
        init(context, v);
    }

    void init(Context context, View v) {
        View popView = View.inflate(context, R.layout.popwindows_cancel_call, null);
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
        chancel_tv = popView.findViewById(R.id.chancel_tv);
        continue_tv = popView.findViewById(R.id.continue_tv);
        continue_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        chancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss follows here, unlike the continue button, so the popup stays on
                // screen until the caller closes it.
                onclickListener.Coose();
            }
        });

    }

    public interface CallOnclickListener {
        void Coose();
    }

}
