/*
 * Shows a full-screen guard purchase sheet as soon as it is constructed, with the chat partner's
 * avatar, nickname and the guard tiers in a list. The constructor wires the clicks.
 * setGuardBeanBaseBean then supplies the prices, avatar, name and the levels already owned. When a
 * row is tapped, its index goes into item and showOpen relabels the button. 开通 reports item to the
 * openGuard callback and then closes the sheet.
 */
package com.tm.match.view.popwindows;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.activity.GuardBean;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.view.adapter.popwindows.Guard_Popwindow_Adapter;

import java.util.List;

/**
 * 开通/续费守护，创建即显示：对方头像与昵称、三档守护（Guard_Popwindow_Adapter）。点一档选中它；
 * “开通”把选中档位（0-2）交给 openGuard 后关闭；已开通的档位（守护等级 = 档位 + 1）按钮显示“续费”。
 */
public class Conversation_Guard_Popwindows extends PopupWindow {
    TextView name_tv, open_tv;
    RecyclerView guard_rv;
    Guard_Popwindow_Adapter adapter;
    openGuard openGuard;
    /**
     * Guard levels the user already owns, counted from 1. This stays null until
     * setGuardBeanBaseBean runs, and showOpen treats null as owning no level.
     */
    List<Integer> levels;
    /**
     * Index of the selected row. It starts at 0, so the first tier counts as chosen before any
     * tap.
     */
    int item = 0;

    public Conversation_Guard_Popwindows(Activity context, View parent) {
        super(context);
        View popView = View.inflate(context, R.layout.conversation_guard_popwindows, null);
        popView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popView);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        name_tv = popView.findViewById(R.id.name_tv);
        open_tv = popView.findViewById(R.id.open_tv);
        guard_rv = popView.findViewById(R.id.guard_rv);
        popView.findViewById(R.id.pop_layout).setOnClickListener(v -> dismiss());
        adapter = new Guard_Popwindow_Adapter();
        // A tap updates the selection in two places: item here for the button, and setOnClockItem
        // in the adapter for the row highlight.
        adapter.setOnitemCheck(i -> {
            item = i;
            adapter.setOnClockItem(i);
            showOpen();
        });
        guard_rv.setLayoutManager(new MyLinearLayoutManager(context));
        open_tv.setOnClickListener(v -> {
            // setOpenGuard must be called before this button can be tapped, because the click
            // calls openGuard directly.
            openGuard.Onclick(item);
            dismiss();
        });
    }

    public void setGuardBeanBaseBean(GuardBean guardBean, String header_img, String name, List<Integer> levels) {
        this.levels = levels;
        adapter.setGuardBeanBaseBean(guardBean, levels);
        adapter.setUrl(header_img);
        // the rows show the prices, so the list is attached once they are given
        guard_rv.setAdapter(adapter);
        name_tv.setText(name);
        showOpen();
    }

    void showOpen() {
        // Turns the row index into a level by adding 1. With levels [2] and item 1,
        // levels.contains(2) is true, so the button reads 续费; with item 0 it reads 开通.
        open_tv.setText(levels != null && levels.contains(item + 1) ? "续费" : "开通");
    }

    public void setOpenGuard(openGuard openGuard) {
        this.openGuard = openGuard;
    }

    public interface openGuard {
        void Onclick(int position);
    }
}
