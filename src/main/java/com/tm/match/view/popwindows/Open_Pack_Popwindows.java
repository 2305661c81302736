/*
 * Shows a full-screen result after a box is opened, with the won OpenPackBean items listed in a
 * vertical RecyclerView through Open_Pack_Adapter. The constructor calls init, which shows the
 * window anchored at the bottom of the given view and then builds a greeting from the Nick_name
 * preference and a line chosen by box_type. Tapping the root pack_layout dismisses it.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.match.R;
import com.tm.match.bean.activity.OpenPackBean;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.popwindows.Open_Pack_Adapter;

import java.util.List;

public class Open_Pack_Popwindows extends PopupWindow {

    RelativeLayout pack_layout;

    /**
     * These views are found in init after the window is shown and are filled in right away.
     */
    TextView back_tv,back_num_tv;
    RecyclerView open_rv;

    List<OpenPackBean> list;

    Open_Pack_Adapter open_pack_adapter;

    public void setTimeListListener(TimeListListener timeListListener) {
        this.timeListListener = timeListListener;
    }

    public interface TimeListListener {
        void onclick(int state);
    }
    TimeListListener timeListListener;
    public Open_Pack_Popwindows(Context context, View view, List<OpenPackBean> list_pack, int box_type) {
        super(context);
        init(context,view,list_pack,box_type);

    }

    void init(Context context, View view, List<OpenPackBean> list_pack,int box_type) {
        View v = View.inflate(context, R.layout.open_pack_popwindows, null);
        ButterKnife.bind(this, v);
        v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(v);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        pack_layout=v.findViewById(R.id.pack_layout);
        back_num_tv=v.findViewById(R.id.back_num_tv);
        back_tv=v.findViewById(R.id.back_tv);
        open_rv=v.findViewById(R.id.open_rv);

        // The greeting uses the Nick_name value stored in shared preferences for the given
        // context.
        back_num_tv.setText("恭喜"+Tools.getSharedPreferencesValues(context,"Nick_name"));
        // box_type 4, 5 and 6 pick the copper, silver and gold box lines. Any other value leaves
        // the layout's default text.
        if(box_type==4){
            back_tv.setText("你在开启铜宝箱中获得了");
        }else if(box_type==5){
            back_tv.setText("你在开启银宝箱中获得了");
        }else if(box_type==6){
            back_tv.setText("你在开启金宝箱中获得了");
        }

        open_pack_adapter=new Open_Pack_Adapter();
        // The adapter receives the caller's list through setList before it is attached to the
        // RecyclerView.
        open_pack_adapter.setList(list_pack);
        open_rv.setLayoutManager(new LinearLayoutManager(context));
        open_rv.setAdapter(open_pack_adapter);
        // pack_layout is the only view given a click handler, so it is the only in-window way to
        // close the popup.
        pack_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

    }
}
