/*
 * Shows a full-screen confirmation popup at the bottom of the root view as soon as it is
 * constructed. The clean button notifies the listener and then dismisses, while cancel only
 * dismisses.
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

public class LookCleanPopwindows extends PopupWindow {

    RelativeLayout pop_layout;
    TextView cancel_tv, clean_tv;
    /**
     * Must be set through setSurveyPopListener before the clean button is tapped. The cancel path
     * never reads it.
     */
    SurveyPopListener surveyPopListener;


    public LookCleanPopwindows(Context context, View rootview) {
        super(context);
        init(context, rootview);
    }

    void init(Context mContext, View rootview) {
        View outer = View.inflate(mContext, R.layout.lookcleanpopwindows, null);
        outer.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(outer);
        showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

        pop_layout = outer.findViewById(R.id.pop_layout);
        cancel_tv = outer.findViewById(R.id.cancel_tv);
        clean_tv = outer.findViewById(R.id.clean_tv);


        clean_tv.setOnClickListener(v -> {
            // The callback runs before dismiss, so the listener acts while the popup is still
            // showing.
            surveyPopListener.Onclick();
            this.dismiss();
        });

        cancel_tv.setOnClickListener(v -> {
            this.dismiss();
        });
    }

    public void setSurveyPopListener(SurveyPopListener surveyPopListener) {
        this.surveyPopListener = surveyPopListener;
    }

    public interface SurveyPopListener {
        /**
         * Takes no arguments, because a tap on clean is the only event reported.
         */
        void Onclick();
    }
}
