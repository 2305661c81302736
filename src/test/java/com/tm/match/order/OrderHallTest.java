/*
 * Tests the order hall on MainActivity. hall signs in, clears SendOrderFragment's static skill
 * filter, sets MainActivity.changNum to 1 and builds a new MainActivity into m. tab clicks a tab
 * of the _slide_tl strip, and page reads order_vp's current item. pick drives the filter: it
 * clicks screen_tv, builds SkillListActivity from the intent started for a result, taps a view
 * there and passes the list's result back to m with receiveResult. The tests call hall again
 * within one test to switch users.
 */
package com.tm.match.order;

import static com.tm.match.TestApi.click;
import static com.tm.match.order.Orders.popup;
import static com.tm.match.order.Orders.row;
import static com.tm.match.order.Orders.signIn;
import static com.tm.match.order.Orders.startedName;
import static com.tm.match.order.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.common.AppContext;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.SkillListActivity;
import com.tm.match.view.fragment.main.order.SendOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order hall: MainActivity's tab 1 (OrderParentFragment) with SendOrderFragment and its NationwideFragment. */
@RunWith(RobolectricTestRunner.class)
public class OrderHallTest {
    /**
     * The activity built by the most recent hall call. tab, page and pick all act on it.
     */
    MainActivity m;

    MainActivity hall(String phone, boolean paid) {
        signIn(phone, paid, false);
        // The static filter fields live across activity builds in the same JVM. Clearing them
        // stops a filter chosen earlier from reaching the new hall.
        SendOrderFragment.semd_SKill_Id = "";
        SendOrderFragment.skill_type = "";
        MainActivity.changNum = 1;
        m = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.await(() -> true);
        return m;
    }

    void tab(int i) {
        // The first child of _slide_tl holds one view per tab, so i picks the tab by its position.
        click(((ViewGroup) ((ViewGroup) m.findViewById(R.id._slide_tl)).getChildAt(0)).getChildAt(i));
    }

    int page() {
        return ((ViewPager) m.findViewById(R.id.order_vp)).getCurrentItem();
    }

    @Test
    public void newestTabsArePaid() {
        hall("13800000002", false);
        // The hall opens on page 1. Unpaid, tab 0 only shows the pay pop-up, so the pager stays on
        // page 1 after jin_tv starts Login_Pay_Activity.
        assertEquals(1, page());
        tab(0);
        click(popup().findViewById(R.id.jin_tv));
        assertEquals(".view.activity.login.Login_Pay_Activity", startedName());
        assertEquals(1, page());

        // Once paid, tab 0 loads user_rv, whose first row is 晓雪, and tab 2 moves the pager to page
        // 2.
        hall("13800000002", true);
        tab(0);
        TestApi.await(() -> true);
        assertEquals("晓雪", text(row(m.findViewById(R.id.user_rv), 0), R.id.name_tv));
        tab(2);
        TestApi.await(() -> true);
        assertEquals(2, page());
    }

    /** 筛选 → SkillListActivity: tap the view it finds by id (in a row of the game list when row >= 0); its answer comes back. */
    void pick(int id, int row) {
        click(m.findViewById(R.id.screen_tv));
        // The started intent is copied into SkillListActivity. The original intent is then given
        // to receiveResult so that the shadow can match it to the pending request.
        Intent pick = shadowOf(m).getNextStartedActivityForResult().intent;
        Activity list = Orders.open(SkillListActivity.class, new Intent(pick));
        click(row < 0 ? list.findViewById(id) : row(list.findViewById(id), row));
        shadowOf(m).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void hallFiltersBySkillOrKind() {
        hall("13800000002", false);
        View rv = m.findViewById(R.id.hall_rv);
        // The hall first lists two needs. Picking row 0 of the game list narrows it to one, the
        // 王者荣耀 need. Then offline_tv, tapped directly with row -1, switches the filter to 兴趣约玩,
        // whose first need reads 周末一起看电影.
        assertEquals(2, Orders.count(rv));
        pick(R.id.skill_game_rv, 0);
        TestApi.await(() -> Orders.count(rv) == 1);
        assertEquals("(王者荣耀)", text(m, R.id.skill_name_tv));
        assertEquals("找个王者带我上分", text(row(rv, 0), R.id.explain_tv));
        pick(R.id.offline_tv, -1);
        TestApi.await(() -> text(row(rv, 0), R.id.explain_tv).equals("周末一起看电影"));
        assertEquals("(兴趣约玩)", text(m, R.id.skill_name_tv));
    }

    @Test
    public void hallCachesMyProfile() {
        hall("13800000002", false);
        // Building the hall stores the profile of the signed-in 13800000002 in the preferences:
        // the nick name, is_member "0" and sex 2.
        assertEquals("小红", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Nick_name"));
        assertEquals("0", Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"));
        assertEquals(2, Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 0));
    }

    @Test
    public void publishOpensMyNeedsOrTheNeedKinds() {
        hall("13800000001", false);
        // Unpaid, sort_tv opens the pay pop-up. The publish button leads to ChangeSendActivity for
        // user 10000001 but to PublishNeedActivity for user 10000003, so the target differs by
        // user.
        click(m.findViewById(R.id.sort_tv));
        click(popup().findViewById(R.id.jin_tv));
        assertEquals(".view.activity.login.Login_Pay_Activity", startedName());
        click(m.findViewById(R.id.ImageView_xq_fabudongtai));
        assertEquals(".view.activity.user.ChangeSendActivity", startedName());

        hall("13800000003", false);
        click(m.findViewById(R.id.ImageView_xq_fabudongtai));
        assertEquals(".view.activity.home.PublishNeedActivity", startedName());
    }
}
