/*
 * Shows a full-screen popup anchored at the bottom of a given view, with a title chosen by a
 * numeric type and the given strings listed in a vertical RecyclerView through MinePopAdapter. The
 * constructor stores the context and calls init, so the window is already on screen when
 * construction returns. A tap on sig_in_tv dismisses it.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.match.R;
import com.tm.match.view.adapter.MinePopAdapter;

import java.util.List;

public class MinePopwindows extends PopupWindow {
    Context mContext;
    MinePopAdapter adapter;
    public MinePopwindows(Context context, View view, List<String> list,int type) {
        super(context);
        this.mContext = context;
        init(context,view,list,type);
    }


    /**
     * The window is shown before the child views are looked up and the adapter is attached, so the
     * list fills in after the popup is already visible.
     */
    void init(Context context, View view, List<String> list,int type) {
        View v = View.inflate(context, R.layout.minepopwindows, null);
        ButterKnife.bind(this, v);
        v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background drawable is what lets a PopupWindow respond to outside touches and
        // the back key on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(v);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        TextView sig_in_tv=v.findViewById(R.id.sig_in_tv);
        TextView title_tv=v.findViewById(R.id.title_tv);
        RecyclerView mine_rv=v.findViewById(R.id.mine_rv);
        sig_in_tv.setOnClickListener(v1 -> {
            dismiss();
        });
        adapter=new MinePopAdapter(list);
        // Types 1, 2 and 3 each pick one of three titles. Any other value leaves the title text
        // from the layout.
        switch(type){
            case 1:
                title_tv.setText("余额说明");
                break;
            case 2:
                title_tv.setText("心币说明");
                break;
            case 3:
                title_tv.setText("可提现说明");
                break;
        }

        mine_rv.setLayoutManager(new LinearLayoutManager(context));
        mine_rv.setAdapter(adapter);
    }
}
