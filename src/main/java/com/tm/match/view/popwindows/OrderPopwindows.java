/*
 * Lets the user pick one reason from a comma-separated string and confirm it. init splits reasons
 * into resun, resets the static check list to one false per reason, and hands resun to
 * OrderPopwindowsAdapter. A tap on an item marks exactly that index true. On confirm, login_tv
 * passes the checked reason to EstimateListener and dismisses, or shows a toast asking for a
 * reason. Because check is static, it is shared by every instance and by any outside code that
 * reads it, and it is reset whenever a window with a usable reason string is built.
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.OrderPopwindowsAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderPopwindows extends PopupWindow {


    RelativeLayout pop_layout;
    TextView login_tv;
    RecyclerView order_rv;
    /**
     * Indices line up with resun. The list is cleared and refilled only when init accepts the
     * reasons string.
     */
    static public List<Boolean> check=new ArrayList<>();
    OrderPopwindowsAdapter adapter;

    public void setEstimateListener(EstimateListener timeListListener) {
        this.estimateListener = timeListListener;
    }

    public interface EstimateListener {
        void EstimateClick(String reason);
    }

    EstimateListener estimateListener;
    /**
     * This stays null when reasons fails the check below. In that case the confirm loop is
     * skipped.
     */
    String[] resun;
    public OrderPopwindows(Context context, View view, String reasons) {
        super(context);
        init(context,view,reasons);
    }
    void init(Context context, View view, String reasons) {
        View v = View.inflate(context, R.layout.orderpopwindows, null);
        v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(v);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        pop_layout=v.findViewById(R.id.pop_layout);
        login_tv=v.findViewById(R.id.login_tv);
        order_rv=v.findViewById(R.id.order_rv);
        order_rv.setLayoutManager(new LinearLayoutManager(context));
        // The reasons string must be non-empty and longer than 2 characters. For example, "a,b"
        // has length 3 and splits into two reasons. "ab" has length 2, so no adapter is set and
        // confirm always shows the toast.
        if(!Tools.isEmpty(reasons)&&reasons.length()>2){
            resun=reasons.split(",");
            check.clear();
            for(int i=0;i<resun.length;i++){
                check.add(false);
            }
            adapter=new OrderPopwindowsAdapter(resun);
            order_rv.setAdapter(adapter);

            // single choice: only the tapped reason stays checked
            adapter.setOrderPopListener(i -> {

                // With three reasons, tapping index 1 leaves check as false, true, false.
                for(int x=0;x<resun.length;x++){
                    if(i==x){
                        check.set(x,true);
                    }else{
                        check.set(x,false);
                    }
                }
                adapter.notifyDataSetChanged();



            });

        }

        pop_layout.setOnClickListener(v1 -> {
            dismiss();

        });
        login_tv.setOnClickListener(v2 -> {





            // The loop keeps the last checked reason. With the single-choice handler, at most one
            // entry is true.
            String s_ress="";
            if(resun!=null){
                for(int i=0;i<resun.length;i++){
                    if(check.get(i)){

                        s_ress=resun[i];
                    }


                }
            }
            // Only a picked reason longer than one character counts as a choice. A one-character
            // reason such as "A" falls to the toast.
            if(s_ress.length()>1){
                // estimateListener must be set through setEstimateListener before confirm is
                // tapped.
                estimateListener.EstimateClick(s_ress);
                dismiss();

            }else{
                Toast.makeText(context, "请选择拒绝原因", Toast.LENGTH_SHORT).show();
            }


        });












    }

}
