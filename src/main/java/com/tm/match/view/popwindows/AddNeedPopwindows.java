/*
 * Shows a full-screen popup with one action that calls the registered Report_Listener and then
 * closes the popup. The popup is displayed during construction, so setReport_listener must be
 * called before the user can tap the action.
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

public class AddNeedPopwindows extends PopupWindow {
    TextView add_friend_tv;
    Report_Listener report_listener;
    public interface Report_Listener {
        void Onclick();
    }
    public void setReport_listener(Report_Listener report_listener) {
        this.report_listener = report_listener;
    }
    public AddNeedPopwindows(Context context,  View parent ) {
        super(context);
        init( context,  parent);
    }

    void init( final Context mContext,  View parent ){
        final View view = View.inflate(mContext , R.layout.addneedpopwindows, null);
        // The popup itself is the binding target, but the action view is still looked up by hand
        // below.
        ButterKnife.bind(this,view);
        Animation anim = AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins);
        view.startAnimation(anim);

        setWidth( ViewGroup.LayoutParams.MATCH_PARENT );
        setHeight( ViewGroup.LayoutParams.MATCH_PARENT );
        setBackgroundDrawable( new BitmapDrawable() );
        setFocusable( true );
        setOutsideTouchable( true );
        setContentView( view );
        showAtLocation(parent, Gravity.BOTTOM,0,0);
        add_friend_tv=view.findViewById(R.id.add_friend_tv);
        add_friend_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, while the popup is still showing, and it is
                // called directly, so one must be set before this tap.
                report_listener.Onclick();
                dismiss();
            }
        });

    }
}
