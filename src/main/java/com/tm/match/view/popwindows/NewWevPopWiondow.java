/*
 * Shows a full-screen image popup on the newwevpopwiondow layout, anchored at the bottom of a
 * given view, as soon as it is constructed. Tapping either the root layout or the image dismisses
 * it. It has no listener and returns no result.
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
import android.widget.RelativeLayout;

import com.tm.match.R;

public class NewWevPopWiondow extends PopupWindow {
    RelativeLayout pop_layout;
    ImageView iv;
    public NewWevPopWiondow(Context context, View view) {
        super(context);
        init(context,view);
    }


    void init(Context context, View view) {
        View v = View.inflate(context, R.layout.newwevpopwiondow, null);
        v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(v);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

         // Lookups after showAtLocation still work because the views were inflated into v before
         // the window was shown.
         pop_layout=v.findViewById(R.id.pop_layout);
         iv=v.findViewById(R.id.iv);


        pop_layout.setOnClickListener(view1 -> {
            dismiss();

        });
        iv.setOnClickListener(view12 -> {
            dismiss();

        });
    }
}
