/*
 * Robolectric tests that sign in, run the start screen, open the main activity on a chosen tab and
 * check the list against data served by the stub API server. The account is moved past the gates
 * by changing the stub store between openings. When the account is unpaid, a tap shows the pay
 * pop-up. When it is paid, a tap shows the create-chat pop-up. In the group events test, a
 * member's tap shows a third pop-up.
 */
package com.tm.match.moments;

import static com.tm.match.TestApi.click;
import static com.tm.match.moments.Moments.popup;
import static com.tm.match.moments.Moments.row;
import static com.tm.match.moments.Moments.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.logic.main.aActivity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

/** The group events tab (GroupBureauFragment) and the circles tab (PrivacyFragment, PrivacyChildFragment). */
@RunWith(RobolectricTestRunner.class)
public class CirclesTest {
    /**
     * Stub server, started anew before each test; its store is changed between openings to move
     * the account past a gate.
     */
    ApiServer api;

    @Before
    public void setUp() {
        api = TestApi.start();
    }

    /**
     * The static tab index is set before the activity is built, so it is already in place when
     * setup runs; callers reopen after each store change so the screen is built after that change.
     */
    MainActivity open(int tab) {
        TestApi.signIn("13800000001");
        Moments.appStart();
        MainActivity.changNum = tab;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void groupEventsListAndUpsellOnTap() {
        MainActivity m = open(9);
        RecyclerView rv = m.findViewById(R.id.first_child_rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("周五晚上剧本杀", text(row(rv, 0), R.id.title_tv));
        assertEquals("成都", text(m, R.id.city_tv));
        click(row(rv, 0));
        assertNotNull(popup().findViewById(R.id.pay_tv));
        api.store().setPaid("10000001", true);
        m = open(9);
        click(m.findViewById(R.id.banner_iv));
        assertNotNull(popup().findViewById(R.id.create_chat_tv));
        // Membership end as a seconds timestamp one hour ahead: current milliseconds divided by
        // 1000, plus 3600.
        api.store().setMember("10000001", System.currentTimeMillis() / 1000 + 3600);
        m = open(9);
        click(row(m.findViewById(R.id.first_child_rv), 1));
        assertNotNull(popup().findViewById(R.id.red_state_tv));
    }

    @Test
    public void circlesListAndUpsellOnTapAndTabSwitch() {
        MainActivity m = open(8);
        RecyclerView rv = m.findViewById(R.id.child_rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("限时免费", text(row(rv, 0), R.id.sign_tv));
        assertEquals("成员50+", text(row(rv, 0), R.id.per_num_tv));
        assertEquals(View.GONE, m.findViewById(R.id.setting_layout).getVisibility());
        click(row(rv, 0));
        assertNotNull(popup().findViewById(R.id.pay_tv));
        api.store().setPaid("10000001", true);
        m = open(8);
        ViewGroup tabs = m.findViewById(R.id.send_slide_tl);
        // The tab layout's first child holds the tab views; child 1 there is the second tab, and
        // tapping it on a paid account shows the create-chat pop-up.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        assertNotNull(popup().findViewById(R.id.create_chat_tv));
    }
}
