/*
 * Shows a full-screen popup anchored to the bottom that lists the given ServerBeam items and
 * closes from a cancel button. The constructor does all the work through init: it inflates the
 * layout, binds views, configures and shows the window, then wires the list and the button. The
 * list is filled only after the window is already on screen.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.match.R;
import com.tm.match.bean.activity.ServerBeam;
import com.tm.match.view.adapter.popwindows.ServerAdaprer;

import java.util.List;

public class User_Setting_Server_Popwindows extends PopupWindow {
    RecyclerView server_rv;
    TextView cancel_tv;
    public User_Setting_Server_Popwindows(Context context, View anchor, List<ServerBeam> beamList) {
        super(context);
        init(context, anchor,beamList);
    }
    void init(Context context, View anchor, List<ServerBeam> beamList) {
        View view = View.inflate(context, R.layout.popwindows_user_setting_server,null);
        ButterKnife.bind(this,view);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        view.startAnimation(anim);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置背景
        setBackgroundDrawable(new BitmapDrawable());
        //设置可以获取焦点
        setFocusable(true);
        //设置可以触摸弹出框以外的区域
        setOutsideTouchable(true);
        //设置popupwindow内容为布局
        setContentView(view);
        // Shown before the list views are wired. setContentView has to come first, because the
        // window displays whatever content view it holds at this point.
        showAtLocation(anchor, Gravity.BOTTOM, 0,0);

        server_rv=view.findViewById(R.id.server_rv);
        cancel_tv=view.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ServerAdaprer serverAdaprer=new ServerAdaprer();
        server_rv.setLayoutManager(new LinearLayoutManager(context));
        server_rv.setAdapter(serverAdaprer);
        // The adapter gets beamList exactly as passed in, so an empty list leaves the RecyclerView
        // with no rows.
        serverAdaprer.setList(beamList);
    }
}
