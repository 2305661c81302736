/*
 * Asks the user to confirm a switch to online or offline, with the wording chosen by i. Commit
 * passes i back to the listener and cancel passes 10, and each then dismisses the popup.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.match.R;

public class MainChangeTwoPopwindows extends PopupWindow {

    Mainlistener mainlistener;

    TextView commit_tv, cancle_tv, manchange_1_tv, manchange_2_tv;

    public MainChangeTwoPopwindows(Context context, View rootview, int i) {
        super(context);
        init(context, rootview, i);
    }

    void init(final Context mContext, View rootview, int i) {

        View outerView = View.inflate(mContext, R.layout.mainchangetwopopwindows, null);
        ButterKnife.bind(this, outerView);
        outerView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(outerView);
        showAtLocation(rootview, Gravity.BOTTOM, 0, 0);


        cancle_tv = outerView.findViewById(R.id.cancle_tv);
        commit_tv = outerView.findViewById(R.id.commit_tv);
        manchange_1_tv = outerView.findViewById(R.id.manchange_1_tv);
        manchange_2_tv = outerView.findViewById(R.id.manchange_2_tv);

        // Only i == 1 selects the online text. Any other value, such as 2, shows the offline text.
        // Each version warns which of the user's skills will be deleted.
        if (i == 1) {
            manchange_1_tv.setText("选择成为线上大神");
            manchange_2_tv.setText("确定后将删除你的线下技能");
        } else {
            manchange_1_tv.setText("选择成为线下大神");
            manchange_2_tv.setText("确定后将删除你的线上技能");
        }


        cancle_tv.setOnClickListener(v -> {
            // 10 is the cancel code. Commit passes i itself, so a caller can tell the two apart
            // only while i is not 10.
            mainlistener.checked(10);
            dismiss();
        });
        commit_tv.setOnClickListener(v -> {
            mainlistener.checked(i);
            dismiss();
        });

    }

    /**
     * Must be called before either button is tapped, because both click handlers call the
     * listener.
     */
    public void setMainlistener(Mainlistener mainlistener) {
        this.mainlistener = mainlistener;
    }

    public interface Mainlistener {
        void checked(int a);
    }
}
