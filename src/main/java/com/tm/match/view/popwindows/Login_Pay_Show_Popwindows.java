/*
 * Builds a popup that holds a vertical list of the given strings, measures it, and shows it
 * directly above the button view at that view's screen position. showUp subtracts the height
 * measured in init from the button's top, so it relies on init having measured first. Tapping the
 * change_laoyt view dismisses the popup.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.match.R;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.view.adapter.popwindows.Login_Pay_Show_PopwindowsAdapter;

import java.util.List;

public class Login_Pay_Show_Popwindows extends PopupWindow {

    RecyclerView login_pay_rv;
    Login_Pay_Show_PopwindowsAdapter adapter;
    RelativeLayout change_laoyt;
    /**
     * Content height in pixels, set once in init. showUp reads it, and nothing in this class
     * updates it afterwards.
     */
    private int popupHeight;
    private int popupWidth;

    public Login_Pay_Show_Popwindows(Context context, View rootview, View buttonView, List<String> strings) {
        super(context);
        init(context, rootview, buttonView, strings);
    }

    void init(final Context mContext, View rootview, View buttonView, List<String> strings) {

        final View outerView = View.inflate(mContext, R.layout.popwindows_change_userinfo_sex, null);
        ButterKnife.bind(this, outerView);
        outerView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));


        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(outerView);


        login_pay_rv = outerView.findViewById(R.id.login_pay_rv);
        change_laoyt = outerView.findViewById(R.id.change_laoyt);

        MyLinearLayoutManager manager = new MyLinearLayoutManager(mContext);
        login_pay_rv.setLayoutManager(manager);
        adapter = new Login_Pay_Show_PopwindowsAdapter(strings);
        login_pay_rv.setAdapter(adapter);

        // The content, with its rows, is measured before showing so popupHeight is known when showUp
        // computes the y position. Without it the height would be 0 and the popup would start at the
        // button's top edge.
        outerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight = outerView.getMeasuredHeight();
        popupWidth = outerView.getMeasuredWidth();
        showUp(buttonView);

        change_laoyt.setOnClickListener(v -> {
            dismiss();
        });

    }

    /**
     * Converts the button's on-screen top-left corner into the popup's top-left corner. Example: a
     * button at (40, 1200) with popupHeight 300 places the popup at (40, 900), so the popup's
     * bottom edge meets the button's top. Gravity 0 means no gravity, so the coordinates count
     * from the screen's top-left.
     */
    public void showUp(View buttonView) {
        int[] location = new int[2];
        buttonView.getLocationOnScreen(location);
        // place the popup directly above the given view
        showAtLocation(buttonView, 0, location[0], location[1] - popupHeight);
    }

}
