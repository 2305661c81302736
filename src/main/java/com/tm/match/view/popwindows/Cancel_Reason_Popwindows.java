/*
 * Lets the user pick a reason for cancelling a match from a list and then submit. Construction
 * shows the full-screen popup at the bottom of the given view, then wires a RecyclerView with
 * MyLinearLayoutManager and a freshly created Cancel_Reason_Adapter. The commit button notifies
 * ClossActivity.Closs and dismisses. This class reads nothing back from the adapter, so it does
 * not pass on any selected reason itself.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.match.R;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.view.adapter.popwindows.Cancel_Reason_Adapter;

/*
  取消匹配选择原因
* */
public class Cancel_Reason_Popwindows extends PopupWindow {
    RecyclerView cancel_reason_rv;
    TextView commit_tv;
    /**
     * Created inside init with no arguments; nothing in this class hands data to it or reads from
     * it after setAdapter.
     */
    Cancel_Reason_Adapter adapter;
    /**
     * Needs to be set with setClossActivity before commit_tv is tapped, as the click handler calls
     * Closs directly.
     */
    ClossActivity clossActivity;

    public void setClossActivity(ClossActivity clossActivity) {
        this.clossActivity = clossActivity;
    }

    public Cancel_Reason_Popwindows(Context context, View v) {
        super(context);
        init(context, v);
    }

    void init(Context context, View v) {
        View popView = View.inflate(context, R.layout.popwindows_cancel_reason, null);
        ButterKnife.bind(this, popView);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        popView.startAnimation(animation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);  //设置控件是否获取焦点
        this.setOutsideTouchable(true);
        this.setContentView(popView);
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        commit_tv = popView.findViewById(R.id.commit_tv);
        cancel_reason_rv = popView.findViewById(R.id.cancel_reason_rv);
        cancel_reason_rv.setLayoutManager(new MyLinearLayoutManager(context));
        adapter = new Cancel_Reason_Adapter();
        cancel_reason_rv.setAdapter(adapter);
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clossActivity.Closs();
                // Closs is called before dismiss, so the listener runs while the popup is still
                // showing.
                dismiss();
            }
        });

    }

    public interface ClossActivity {
        void Closs();
    }

}
