/*
 * Presents the duration-choice popup full-screen at the bottom of the passed view the moment the
 * constructor runs. The window inflates its layout, fades in, is made focusable and
 * outside-touchable, and is shown before its views are looked up. The time_layout area is a plain
 * close target, whereas confirm_tv reports the choice through TimeListListener.onclick and then
 * dismisses.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.match.R;

/*
  时长选择
* */
public class Canbannd_Time_Popwindows extends PopupWindow {
    RelativeLayout time_layout;
    TextView confirm_tv;
    /**
     * Called from the confirm click without a check, so it has to be assigned after construction
     * and before that click.
     */
    TimeListListener timeListListener;

    public void setTimeListListener(TimeListListener timeListListener) {
        this.timeListListener = timeListListener;
    }

    public Canbannd_Time_Popwindows(Context context, View v) {
        super(context);
        init(context, v);
    }

    void init(Context context, View v) {
        View popView = View.inflate(context, R.layout.canbannd_time_popwindows, null);
        ButterKnife.bind(this, popView);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        popView.startAnimation(animation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background lets PopupWindow handle outside touches, which setOutsideTouchable
        // relies on.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);  //设置控件是否获取焦点
        this.setOutsideTouchable(true);
        this.setContentView(popView);
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        confirm_tv = popView.findViewById(R.id.confirm_tv);
        time_layout = popView.findViewById(R.id.time_layout);
        time_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeListListener.onclick();
                dismiss();
            }
        });

    }

    public interface TimeListListener {
        void onclick();
    }

}
