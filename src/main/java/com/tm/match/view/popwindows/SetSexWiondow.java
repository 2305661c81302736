/*
 * Shows a full-screen popup anchored to the bottom as soon as it is constructed, with a background
 * chosen from the sex argument, and reports a tap on add_friend_tv to a listener. The constructor
 * runs init, which inflates the layout, configures and shows the window, and then wires the two
 * buttons. The listener is registered afterwards through setTg_listener, so it must be set before
 * the user can tap.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.match.R;

public class SetSexWiondow extends PopupWindow {
    TextView confirm_tv, add_friend_tv, get_code_iv;
    RelativeLayout sex_layout;
    Tg_Listener tg_listener;

    public SetSexWiondow(Context context, View parent, int sex) {
        super(context);
        init(context, parent, sex);
    }


    void init(Context context, View parent, int sex) {
        View view = View.inflate(context, R.layout.setsexwiondow, null);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background, together with outside-touchable and focusable, lets a tap outside
        // the content or the back key dismiss the window.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        confirm_tv = view.findViewById(R.id.confirm_tv);
        add_friend_tv = view.findViewById(R.id.add_friend_tv);
        sex_layout = view.findViewById(R.id.sex_layout);
        get_code_iv = view.findViewById(R.id.get_code_iv);

        // Only the value 1 selects the first background; 0, 2 or any other value falls through to
        // the second.
        if (sex == 1) {
            sex_layout.setBackground(context.getResources().getDrawable(R.mipmap.woshinanshengjuxingkuang));
        } else {
            sex_layout.setBackground(context.getResources().getDrawable(R.mipmap.woshinvshengjuxignkuang));
        }
        // Passes the fixed type "1" to the listener and then closes; confirm_tv only closes.
        add_friend_tv.setOnClickListener(view1 -> {
            tg_listener.Onclick("1");
            dismiss();
        });

        confirm_tv.setOnClickListener(view12 -> {
            dismiss();
        });
    }

    public interface Tg_Listener {
        void Onclick(String type);
    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }
}
