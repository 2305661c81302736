package com.tm.match.logic.main.aActivity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tm.match.R;
import com.tm.match.chatroom.MyConversationListFragment;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.view.activity.login.Change_Login_Activity;
import com.tm.match.view.activity.login.Login_Activity;
import com.tm.match.view.fragment.main.chatchild.Fragment_ChatRoom_Star_Show;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * 主界面：底部一排标签，上方显示所选标签的页面。
 * changNum 为打开时选中的标签号（0 首页，1 接单大厅 …）；返回主界面的页面先设置它，再带 extra "add" 打开。
 * 未登录（退出登录后）转到登录入口。
 */
public class MainActivity extends BaseActivity {
    public static int changNum = 0;

    /**
     * 标签：num 为 changNum 对应的标签号，title 为底部文字，page 生成页面。
     */
    public static class Tab {
        final int num;
        final String title;
        final Supplier<Fragment> page;

        public Tab(int num, String title, Supplier<Fragment> page) {
            this.num = num;
            this.title = title;
            this.page = page;
        }
    }

    /**
     * 全部标签，按底部顺序。加一个标签 = 在这里加一行。
     */
    public static List<Tab> tabs() {
        List<Tab> tabs = new ArrayList<>();
        tabs.add(new Tab(0, "首页", () -> com.tm.match.view.activity.newActivity.HomeFragment.newInstance("main")));

        tabs.add(new Tab(1, "接单大厅", () -> com.tm.match.view.fragment.main.OrderParentFragment.newInstance("main")));

        tabs.add(new Tab(2, "动态", () -> com.tm.match.view.fragment.main.order.DtParentFragment.newInstance("main")));

        tabs.add(new Tab(3, "消息", MyConversationListFragment::new));

        tabs.add(new Tab(4, "纸飞机", () -> com.tm.match.view.activity.newActivity.Fly_Fragment.newInstance("main")));

        tabs.add(new Tab(5, "我的", () -> com.tm.match.view.activity.newActivity.Fragment_Mine_New.newInstance("main")));

        tabs.add(new Tab(6, "发现", () -> com.tm.match.view.fragment.main.Fragment_First.newInstance("main")));

        tabs.add(new Tab(7, "排行榜", () -> Fragment_ChatRoom_Star_Show.newInstance("main")));

        tabs.add(new Tab(8, "圈子", () -> com.tm.match.view.fragment.main.order.PrivacyFragment.newInstance("main")));

        tabs.add(new Tab(9, "组局", () -> com.tm.match.view.fragment.main.order.GroupBureauFragment.newInstance("main")));

        return tabs;
    }

    LinearLayout main_tab_layout;
    private final List<Tab> tabs = tabs();
    private final List<TextView> titles = new ArrayList<>();
    private final List<Fragment> pages = new ArrayList<>();
    private int current = -1;

    @Override
    public int addContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        if (!Login_Activity.isLogin(this)) {
            startActivity(new Intent(this, Change_Login_Activity.class));
            finish();
            return;
        }
        darkImmerseFontColor();
        main_tab_layout = findViewById(R.id.main_tab_layout);
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView title = new TextView(this);
            title.setText(tabs.get(i).title);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 24, 0, 24);
            title.setOnClickListener(v -> showTab(index));
            main_tab_layout.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            titles.add(title);
            pages.add(getSupportFragmentManager().findFragmentByTag("tab" + tabs.get(i).num));
        }
        showTab(indexOf(changNum));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!tabs.isEmpty() && !titles.isEmpty()) {
            showTab(indexOf(changNum));
        }
    }

    private int indexOf(int num) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).num == num) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 显示第 index 个标签的页面（第一次显示时生成），并把 changNum 记为它的标签号。
     */
    void showTab(int index) {
        if (index < 0 || index >= tabs.size() || index == current) {
            return;
        }
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.size(); i++) {
            if (i != index && pages.get(i) != null) {
                ft.hide(pages.get(i));
            }
        }
        Fragment page = pages.get(index);
        if (page == null) {
            page = tabs.get(index).page.get();
            pages.set(index, page);
            ft.add(R.id.main_fragment_layout, page, "tab" + tabs.get(index).num);
        } else {
            ft.show(page);
        }
        ft.commitNow();
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setTextColor(i == index ? 0xFFFFB300 : 0xFF666666);
            titles.get(i).setSelected(i == index);
        }
        current = index;
        changNum = tabs.get(index).num;
    }
}
