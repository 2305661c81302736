/*
 * Shows a full-screen popup with a fixed rule title and a vertical list of the given strings, and
 * closes when sig_in_tv is tapped. Construction does all the work: init inflates the layout, sets
 * size, background and touch behaviour, and shows the window at the bottom of the parent's window.
 * It then binds the list to a MinePopAdapter.
 */
package com.tm.match.view.popwindows;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.match.R;
import com.tm.match.view.adapter.MinePopAdapter;

import java.util.List;

public class ShaerPopWindows extends PopupWindow {

    Context mContext;
    MinePopAdapter adapter;

    public ShaerPopWindows(Context context, View parent, List<String> list) {
        super(context);
        this.mContext = context;
        init(context, parent, list);
    }


    @SuppressLint("WrongViewCast")
    void init(Context context, View parent, List<String> list) {
        View view = View.inflate(context, R.layout.minepopwindows, null);
        ButterKnife.bind(ShaerPopWindows.this, view);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // The window is shown before its views are looked up and filled, so the title and list
        // appear inside an already visible popup.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        TextView sig_in_tv = view.findViewById(R.id.sig_in_tv);

        TextView title_tv = view.findViewById(R.id.title_tv);
        RecyclerView mine_rv = view.findViewById(R.id.mine_rv);
        sig_in_tv.setOnClickListener(view1 -> {
            dismiss();
        });

        adapter = new MinePopAdapter(list);
        title_tv.setText("邀请规则");
        // The list is handed to MinePopAdapter and laid out by a LinearLayoutManager, which stacks
        // the items top to bottom.
        mine_rv.setLayoutManager(new LinearLayoutManager(context));
        mine_rv.setAdapter(adapter);

    }


}
