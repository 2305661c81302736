/*
 * Shows a full-screen choice between online and offline, with two checkboxes kept mutually
 * exclusive and a commit button. Commit reports 2 for offline or 1 for online to the listener and
 * then dismisses. With neither box checked it shows a toast and stays open. It never calls
 * setFocusable or setOutsideTouchable, so both keep their PopupWindow defaults.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tm.match.R;

public class MainChangePopwindows extends PopupWindow {

    Mainlistener mainlistener;
    RelativeLayout main_v;
    TextView commit_tv;
    CheckBox online_checkBox, offline_checkBox;
    /**
     * Holds -1 until a box is checked. Each checkbox listener records 1 or 2, and commit sets it
     * again from the boxes before reporting.
     */
    private int check = -1;

    public MainChangePopwindows(Context context, View rootview) {
        super(context);
        init(context, rootview);
    }

    void init(final Context mContext, View rootview) {

        View outerView = View.inflate(mContext, R.layout.mainchangepopwindows, null);
        ButterKnife.bind(this, outerView);
        outerView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));

        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        setBackgroundDrawable(new BitmapDrawable());

        setContentView(outerView);
        showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

        commit_tv = outerView.findViewById(R.id.commit_tv);
        offline_checkBox = outerView.findViewById(R.id.offline_checkBox);
        main_v = outerView.findViewById(R.id.main_v);
        online_checkBox = outerView.findViewById(R.id.online_checkBox);


        // Reacts to every change, not only to touches. Checking offline calls
        // online.setChecked(false), whose listener sees false and does nothing.
        // offline.setChecked(true) changes nothing because the box is already checked, so no loop
        // occurs. Tapping a checked box to uncheck it leaves both boxes unchecked and leaves check
        // unchanged.
        offline_checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isChecked()) {
                online_checkBox.setChecked(false);
                offline_checkBox.setChecked(true);
                check = 2;
            }
        });

        online_checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    offline_checkBox.setChecked(false);
                    online_checkBox.setChecked(true);
                    check = 1;
                }
            }
        });

        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline is tested first, and the boxes' current state decides the result rather
                // than any earlier value of check.
                if (offline_checkBox.isChecked()) {
                    check = 2;
                    mainlistener.checked(check);
                    dismiss();
                } else if (online_checkBox.isChecked()) {
                    check = 1;
                    mainlistener.checked(check);
                    dismiss();
                } else {
                    Toast.makeText(mContext, "选择成为线上或线下大神", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    public void setMainlistener(Mainlistener mainlistener) {
        this.mainlistener = mainlistener;
    }

    public interface Mainlistener {
        void checked(int a);
    }
}
