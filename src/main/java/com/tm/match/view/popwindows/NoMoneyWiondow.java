/*
 * Shows a full-screen notice on the startimoopwiondow layout, anchored at the bottom of a given
 * view, as soon as it is constructed. A message that Tools.isEmpty reports as non-empty replaces
 * the layout's text, and otherwise the layout's own text stays. The root layout and confirm_tv
 * only dismiss. add_friend_tv first calls Tg_Listener and then dismisses, so setTg_listener must
 * be called before that view is tapped.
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

import com.tm.match.R;
import com.tm.match.utils.Tools;

public class NoMoneyWiondow extends PopupWindow {
    RelativeLayout pop_layout;
    TextView add_friend_tv;
    TextView create_chat_tv;
    TextView confirm_tv;
    /**
     * This stays null until setTg_listener is called. Only the add_friend_tv tap uses it.
     */
    Tg_Listener tg_listener;

    public void setTg_listener(Tg_Listener tg_listener){
        this.tg_listener=tg_listener;
    }
    public interface Tg_Listener{
        void Onclick();
    }
    public NoMoneyWiondow(Context context, View view,String str) {
        super(context);
        init(context,view,str);
    }


    void init(Context context, View view,String str) {
        View v = View.inflate(context, R.layout.startimoopwiondow, null);
        v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(v);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

         pop_layout=v.findViewById(R.id.pop_layout);
        add_friend_tv=v.findViewById(R.id.add_friend_tv);
        create_chat_tv=v.findViewById(R.id.create_chat_tv);
        confirm_tv=v.findViewById(R.id.confirm_tv);

        // An empty or missing str keeps whatever message the shared layout defines.
        if(!Tools.isEmpty(str)){
            create_chat_tv.setText(str);
        }

        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();

            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();

            }
        });
        add_friend_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so the caller acts while the popup is still
                // showing.
                tg_listener.Onclick();
               dismiss();
            }
        });
    }
}
