/*
 * Shows the given text in a popup across the top of the parent view's window, immediately from the
 * constructor, with no animation or click handling.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.match.R;

/**
 * 顶部提示框
 */
public class MgsPopwindows extends PopupWindow {

    LinearLayout tg_p_layout;
    TextView content_tv;

    public MgsPopwindows(Context context, View parent, String content) {
        super(context);
        init(context, parent, content);
    }


    void init(Context mContext, View parent, String content) {

        View popView = View.inflate(mContext, R.layout.mgspopwindows, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height of 70 is in pixels, because PopupWindow.setHeight takes pixels, so the
        // on-screen size varies with screen density.
        setHeight(70);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popView);
        showAtLocation(parent, Gravity.TOP, 0, 0);
        tg_p_layout = popView.findViewById(R.id.tg_p_layout);
        content_tv = popView.findViewById(R.id.content_tv);
        // Appending "" turns a null content into the visible text "null" rather than passing null
        // to setText.
        content_tv.setText(content + "");

    }


}
