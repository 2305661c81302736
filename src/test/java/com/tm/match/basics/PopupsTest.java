/*
 * Robolectric tests of pop-up windows shown over a Change_Login_Activity screen and driven through
 * TestApi.click. They cover a pay gate, the member upsell with its open or renew wording,
 * plain-text, HTML and image notices, and a treasure box opened from an EventBus post. A popup is
 * reached through its own object or, when app code creates it, as the application's latest popup
 * window. The picked list gathers what each button reported to its listener.
 */
package com.tm.match.basics;

import static com.tm.match.TestApi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.bean.activity.BoxBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.HeartBRechargeActivity;
import com.tm.match.view.activity.login.Change_Login_Activity;
import com.tm.match.view.popwindows.CategoryPopWiondow;
import com.tm.match.view.popwindows.MgsPopwindows;
import com.tm.match.view.popwindows.NeedChangePopwindows;
import com.tm.match.view.popwindows.NewWevPopWiondow;
import com.tm.match.view.popwindows.WalkPopWiondow;
import com.tm.match.view.popwindows.Web_Popwindows;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The shared pop-ups, shown on a screen of the app: the pay gate, the member upsell, the notices and the treasure box. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {
    Activity screen;
    View anchor;
    /**
     * Collects, in tap order, every value the popups hand their listeners during one test.
     */
    final List<Integer> picked = new ArrayList<>();

    @Before
    public void setUp() {
        TestApi.start();
        // A set-up screen gives the popups an activity to start screens from, and its decor view
        // is the anchor they show at.
        screen = Robolectric.buildActivity(Change_Login_Activity.class).setup().get();
        anchor = screen.getWindow().getDecorView();
    }

    /**
     * Robolectric records each shown PopupWindow on the application shadow, which reaches windows
     * built inside app code.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String text(int id) {
        return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void payGateKeepsOpenOnBackgroundAndReportsTwoForUnlock() {
        WalkPopWiondow w = new WalkPopWiondow(screen, anchor);
        w.setTg_listener(picked::add);
        // A tap on the background layout leaves this window open; only jin_tv closes it.
        click(w.getContentView().findViewById(R.id.pop_layout));
        assertTrue(w.isShowing());
        click(w.getContentView().findViewById(R.id.jin_tv));
        assertFalse(w.isShowing());

        WalkPopWiondow other = new WalkPopWiondow(screen, anchor);
        other.setTg_listener(picked::add);
        click(other.getContentView().findViewById(R.id.pay_tv));
        // jin_tv on the first window reported 2, and pay_tv on the second window reported 1, in
        // that order.
        assertEquals(List.of(2, 1), picked);
    }

    @Test
    public void memberUpsellOffersOpenOrRenewAndReportsTheChoice() {
        CategoryPopWiondow open = new CategoryPopWiondow(screen, anchor, 1);
        open.setTextString("开通会员后可查看附近的人");
        open.setTg_listener(picked::add);
        assertEquals("立即开通", text(R.id.add_friend_tv));
        assertEquals("开通会员后可查看附近的人", text(R.id.create_chat_tv));
        click(open.getContentView().findViewById(R.id.add_friend_tv));
        assertFalse(open.isShowing());

        // After is_member is stored as 2, a window built with 3 offers renewal, whereas the
        // earlier one built with 1 offered to open; cancel then reports 0.
        Tools.setSharedPreferencesValues(screen, "is_member", "2");
        CategoryPopWiondow renew = new CategoryPopWiondow(screen, anchor, 3);
        renew.setTg_listener(picked::add);
        assertEquals("立即续费", text(R.id.add_friend_tv));
        click(renew.getContentView().findViewById(R.id.cancle_tv));
        assertEquals(List.of(1, 0), picked);

        // An empty message falls back to the default upsell text, and commit both closes the
        // window and starts HeartBRechargeActivity from the screen.
        NeedChangePopwindows need = new NeedChangePopwindows(screen, anchor, "");
        assertEquals("开通会员，解锁平台所有功能和权限！", text(R.id.need_tv));
        click(need.getContentView().findViewById(R.id.commit_tv));
        assertFalse(need.isShowing());
        assertEquals(HeartBRechargeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noticesShowTheirContent() {
        new MgsPopwindows(screen, anchor, "对方已接单");
        assertEquals("对方已接单", text(R.id.content_tv));

        Web_Popwindows web = new Web_Popwindows(screen, anchor, "<b>规则</b>：每日签到");
        Spanned html = (Spanned) ((TextView) web.getContentView().findViewById(R.id.content_tv)).getText();
        assertEquals("规则：每日签到", html.toString());
        // Only the first two characters came from the bold tag, so exactly one StyleSpan must
        // cover that range.
        assertEquals(1, html.getSpans(0, 2, StyleSpan.class).length);
        click(web.getContentView().findViewById(R.id.qq_tv));
        assertFalse(web.isShowing());

        NewWevPopWiondow image = new NewWevPopWiondow(screen, anchor);
        click(image.getContentView().findViewById(R.id.iv));
        assertFalse(image.isShowing());
    }

    @Test
    public void openedBoxShowsTheRewardsWithTheUsersName() {
        Tools.setSharedPreferencesValues(screen, "Nick_name", "小明");
        // Posting a BoxBean on EventBus makes app code open the box popup, which is then reached
        // through popup() rather than a returned object.
        EventBus.getDefault().post(GsonHelper.gson.fromJson(
                "{\"list\":[{\"name\":\"玫瑰\",\"img\":\"\",\"num\":2},{\"name\":\"棒棒糖\",\"img\":\"\",\"num\":1}]}", BoxBean.class));
        assertEquals("恭喜获得铜宝箱", text(R.id.pack_name_tv));
        // Opening the box replaces the content with the rewards view: the greeting uses the stored
        // Nick_name, and the list has one row per reward.
        click(popup().getContentView().findViewById(R.id.pack_open_tv));

        assertEquals("恭喜小明", text(R.id.back_num_tv));
        assertEquals("你在开启铜宝箱中获得了", text(R.id.back_tv));
        RecyclerView rv = popup().getContentView().findViewById(R.id.open_rv);
        // The list has no child rows until it is measured and laid out, because no real layout
        // pass runs in the test.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        assertEquals(2, rv.getChildCount());
        assertTrue(((TextView) rv.getChildAt(0).findViewById(R.id.open_pack_name_tv)).getText().toString().contains("玫瑰"));
    }
}
