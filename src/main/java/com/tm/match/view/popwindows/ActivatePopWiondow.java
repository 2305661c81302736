/*
 * Shows a full-screen popup with a code input, a send-code button that runs a 60-second countdown,
 * and two buttons that submit or close. Submitting passes the typed text to the registered
 * Tg_Listener and closes the popup, while the send button passes "2" to the same listener, so the
 * listener tells the two apart by value. The countdown loops between runnable and mHander: each
 * tick sends the current count and lowers it, and the handler relabels the button and reschedules
 * the runnable until the count reaches zero. The popup is already showing when the constructor
 * returns, so setTg_listener must come before any tap that uses it.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tm.match.R;
import com.tm.match.utils.Tools;

public class ActivatePopWiondow extends PopupWindow {
    EditText code_edt;
    TextView get_code_iv,confirm_tv;
    TextView add_friend_tv;
    Tg_Listener tg_listener;
    /**
     * Shared by runnable, which reads and lowers it each tick, and by the handler, which puts it
     * back to 60 when a countdown ends.
     */
    private int count = 60;//点击后计数器的起始值
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 0;
            Bundle bundle = new Bundle();
            // The value is sent before it is lowered, so the ticks carry 60, 59, … down to 0, and
            // the handler stops on 0.
            bundle.putInt("count", count--);
            msg.setData(bundle);
            // View changes are left to mHander; the runnable only packages the number.
            mHander.sendMessage(msg);
        }
    };
    public interface Tg_Listener {
        void Onclick(String sign);
    }
    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public ActivatePopWiondow(Context context,  View parent ) {
        super(context);
        init( context, parent);
    }

    /**
     * Builds and shows the popup in one pass; the child views are found after showAtLocation,
     * which works because setContentView has already attached the inflated view.
     */
    void init( final Context mContext, View parent ){
        final View view = View.inflate( mContext , R.layout.setlogpopwiondow, null);
        Animation anim = AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins);
        view.startAnimation(anim);

        setWidth( ViewGroup.LayoutParams.MATCH_PARENT );
        setHeight( ViewGroup.LayoutParams.MATCH_PARENT );
        setBackgroundDrawable( new BitmapDrawable() );
        setFocusable( true );
        setOutsideTouchable( true );
        setContentView( view );
        showAtLocation(parent, Gravity.BOTTOM,0,0);
        code_edt=view.findViewById(R.id.code_edt);
        get_code_iv=view.findViewById(R.id.get_code_iv);
        confirm_tv=view.findViewById(R.id.confirm_tv);
        add_friend_tv=view.findViewById(R.id.add_friend_tv);

        add_friend_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows a toast and leaves the popup open, so only non-empty text
                // reaches the listener.
                if(Tools.isEmpty(code_edt.getText().toString())){
                    Toast.makeText(mContext,"请输入验证码",Toast.LENGTH_SHORT).show();

                }
                else{
                    tg_listener.Onclick(code_edt.getText().toString());
                    dismiss();
                }



            }
        });
        get_code_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tg_listener.Onclick("2");
                // Disabling the button keeps a second countdown from starting while one runs; the
                // handler enables it again when the count hits 0.
                get_code_iv.setEnabled(false);
                // The first tick comes one second after the tap, so the label keeps its old text
                // for that second.
                mHander.postDelayed(runnable,1000);

            }
        });

        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();


            }
        });


    }
    /**
     * new Handler() binds to the Looper of the thread that builds the popup, so construction must
     * happen on a thread with a Looper, normally the main thread.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    int count = msg.getData().getInt("count");
                    // When the tick carries 0 the button is relabelled and enabled, and the field
                    // goes back to 60 so the next tap starts a fresh 60-second run.
                    if (count == 0) {
                        get_code_iv.setSelected(false);
                        get_code_iv.setText("重新发送");
                        get_code_iv.setEnabled(true);

                        ActivatePopWiondow.this.count = 60;
                    } else {
                        get_code_iv.setText(count + " 秒后重发");
                        // The next tick is posted through the button rather than mHander; both run
                        // on the main thread, and the runnable still reports back through mHander.
                        get_code_iv.postDelayed(runnable, 1000);
                    }
                    break;

                default:
                    break;
            }
        }
    };
}
