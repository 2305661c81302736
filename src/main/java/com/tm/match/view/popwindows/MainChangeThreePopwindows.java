/*
 * Shows a full-screen popup listing entries read from the shared preference "join_coin_str", split
 * on spaces and passed to MainThreeAdapter. The add_friend_tv button sets Fragment_First.FristNum
 * to 0, starts MainActivity and dismisses the popup.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.match.R;
import com.tm.match.common.AppContext;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.popwindows.MainThreeAdapter;
import com.tm.match.view.fragment.main.Fragment_First;

public class MainChangeThreePopwindows extends PopupWindow {

    RecyclerView man_rv;

    TextView add_friend_tv;

    MainThreeAdapter adapter;

    public MainChangeThreePopwindows(Context context, View rootview) {
        super(context);
        init(context, rootview);
    }

    void init(final Context mContext, View rootview) {

        View outerView = View.inflate(mContext, R.layout.mainchangethreepopwindows, null);
        ButterKnife.bind(this, outerView);
        outerView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));

        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(outerView);
        showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

        add_friend_tv = outerView.findViewById(R.id.add_friend_tv);
        man_rv = outerView.findViewById(R.id.man_rv);

        String join_coin_str = Tools.getSharedPreferencesValues(AppContext.applicationContext, "join_coin_str");
        // When the preference is missing or empty, the list gets no layout manager or adapter and
        // shows nothing.
        if (!Tools.isEmpty(join_coin_str)){
            // Splitting on a single space keeps empty items in the middle. For example, "a b  c"
            // gives four items: a, b, an empty string and c. Trailing empty items are dropped.
            String[] split = join_coin_str.split(" ");

            MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(mContext);
            man_rv.setLayoutManager(myLinearLayoutManager);
            adapter = new MainThreeAdapter(split);
            man_rv.setAdapter(adapter);
        }



        add_friend_tv.setOnClickListener(v -> {
            // The static field is set before the activity starts, and the popup is dismissed last.
            Fragment_First.FristNum = 0;
            // Uses a plain Intent with no flags, so how MainActivity opens depends on its launch
            // mode and on the context's task.
            mContext.startActivity(new Intent(mContext, MainActivity.class));
            dismiss();
        });

    }


}
