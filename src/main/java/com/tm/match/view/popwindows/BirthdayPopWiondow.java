/*
 * Shows a full-screen popup with a wheel of height labels and hands the chosen label to the
 * registered Tg_Listener on confirm. The wheel holds 23 entries: a below-160cm label, 160cm
 * through 180cm in 1 cm steps, and an above-180cm label. Each selection the wheel reports is
 * stored in minute, which the confirm button passes to the listener before closing; tapping
 * pop_layout or cancel closes without calling it. The popup is shown during construction, so the
 * listener must be set before confirm can be tapped.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.match.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class BirthdayPopWiondow extends PopupWindow {
    RelativeLayout pop_layout;
    Tg_Listener tg_listener;
    TextView cancle_tv;
    TextView ok_tv;
    TextView title_tv;
    WheelView minit_view;
    List<String> minitstrings;
    /**
     * Holds the last label the wheel reported; it stays null until the wheel reports a selection.
     */
    String minute;
    public interface Tg_Listener {
        void Onclick(String sign);
    }
    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public BirthdayPopWiondow(Context context,  View parent ) {
        super(context);
        init( context, parent);
    }

    void init( final Context mContext, View parent ){
        final View view = View.inflate( mContext , R.layout.birthdaypopwiondow, null);
        Animation anim = AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins);
        view.startAnimation(anim);

        setWidth( ViewGroup.LayoutParams.MATCH_PARENT );
        setHeight( ViewGroup.LayoutParams.MATCH_PARENT );
        setBackgroundDrawable( new BitmapDrawable() );
        setFocusable( true );
        setOutsideTouchable( true );
        setContentView( view );
        showAtLocation(parent, Gravity.BOTTOM,0,0);
        pop_layout=view.findViewById(R.id.pop_layout);
        cancle_tv=view.findViewById(R.id.cancle_tv);
        title_tv=view.findViewById(R.id.title_tv);
        ok_tv=view.findViewById(R.id.ok_tv);
        minit_view =view.findViewById(R.id.daty_view);
        // Sets the title in code, replacing whatever text the layout gives title_tv.
        title_tv.setText("请选择身高");
        // Tapping pop_layout closes the popup without notifying the listener.
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });


        //  装载适配器
        minit_view .setWheelAdapter(new ArrayWheelAdapter(mContext));
        //  设置风格
        minit_view.setSkin(WheelView.Skin.None);
        // The style sets a background colour, a colour for the selected row and draws that row's
        // text 1.5 times larger.
        WheelView.WheelViewStyle style = new  WheelView.WheelViewStyle();
        style.backgroundColor =   Color.parseColor("#ffffff");
        style.selectedTextColor = Color.parseColor("#FF9727");
        style.selectedTextZoom = 1.5f;
        minit_view .setStyle(style);
        minitstrings = new ArrayList<String>();
        minitstrings.add("160cm以下");
        minitstrings.add("160cm");
        minitstrings.add("161cm");
        minitstrings.add("162cm");
        minitstrings.add("163cm");
        minitstrings.add("164cm");
        minitstrings.add("165cm");
        minitstrings.add("166cm");
        minitstrings.add("167cm");
        minitstrings.add("168cm");
        minitstrings.add("169cm");
        minitstrings.add("170cm");
        minitstrings.add("171cm");
        minitstrings.add("172cm");
        minitstrings.add("173cm");
        minitstrings.add("174cm");
        minitstrings.add("175cm");
        minitstrings.add("176cm");
        minitstrings.add("177cm");
        minitstrings.add("178cm");
        minitstrings.add("179cm");
        minitstrings.add("180cm");
        minitstrings.add("180cm以上");
        minit_view .setWheelData(minitstrings);
        // Five rows of the wheel are visible at once.
        minit_view .setWheelSize(5);
        // Index 4 starts the wheel on "163cm": 0 is the below-160cm label, then 1 to 3 are 160cm
        // to 162cm.
        minit_view .setSelection(4);
        minit_view .setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // The position indexes minitstrings, the same list given to setWheelData, so
                // position 0 yields the below-160cm label and 22 the above-180cm one.
                minute=minitstrings.get(position);
            }
        });
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes minute as it stands, so the listener receives the most recent label the
                // wheel reported.
                tg_listener.Onclick(minute);
                dismiss();


            }
        });
        // Cancel closes the popup without touching minute or the listener.
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }

}
