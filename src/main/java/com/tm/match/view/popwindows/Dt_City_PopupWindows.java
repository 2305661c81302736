/*
 * Builds a drop-down sex filter for the nationwide feed from the shared sex-filter layout. The
 * constructor only configures the window, so the caller has to show it. Each of the three options
 * reports a fixed code through popOnClick.
 */
package com.tm.match.view.popwindows;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tm.match.R;

/**
 * 动态“全国”的性别筛选，下拉显示（由调用方 showAsDropDown）：全部 1、男生 2、女生 3，
 * 点选回调 PopOnClick.Onclick(viewId)，关闭由调用方决定；点空白处关闭。
 */
public class Dt_City_PopupWindows extends PopupWindow {
    PopOnClick popOnClick;

    public interface PopOnClick {
        void Onclick(int viewId);
    }

    public void setPopOnClick(PopOnClick popOnClick) {
        this.popOnClick = popOnClick;
    }

    public Dt_City_PopupWindows(Activity context) {
        super(context);
        View view = View.inflate(context, R.layout.dt_sex_popupwindows, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A half-transparent black background dims the content below the drop-down.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // setPopOnClick must run before the first tap, since these clicks call the listener
        // directly.
        view.findViewById(R.id.all_tv).setOnClickListener(v -> popOnClick.Onclick(1));
        view.findViewById(R.id.man_tv).setOnClickListener(v -> popOnClick.Onclick(2));
        view.findViewById(R.id.woman_tv).setOnClickListener(v -> popOnClick.Onclick(3));
        view.findViewById(R.id.blank_view).setOnClickListener(v -> dismiss());
    }
}
