/*
 * Tests the rankings tab of MainActivity. setUp seeds two guards and one noble through the Rooms
 * helpers, signs in 10000001, and opens MainActivity on tab 7 through the static changNum. tab(i,
 * c) moves the chat_room_vp ViewPager to page i, drains the main looper, and returns the view of
 * the fragment of class c. Pages 0 to 4 are true love, guard, CP, nobility and luck. Tests read
 * rows, check the profile intents started on taps, and follow a true-love room tap into its
 * password popup.
 */
package com.tm.match.room;

import static com.tm.match.TestApi.click;
import static com.tm.match.room.Rooms.page;
import static com.tm.match.room.Rooms.popup;
import static com.tm.match.room.Rooms.row;
import static com.tm.match.room.Rooms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.fragment.main.startshowchild.Fragment_CP;
import com.tm.match.view.fragment.main.startshowchild.Fragment_Guard;
import com.tm.match.view.fragment.main.startshowchild.Fragment_LuckList;
import com.tm.match.view.fragment.main.startshowchild.Fragment_Nobility;
import com.tm.match.view.fragment.main.startshowchild.Fragment_True_Love;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

/** The rankings tab of MainActivity: its five ranking pages, a profile tap and entering a true-love room. */
@RunWith(RobolectricTestRunner.class)
public class RankingsTest {
    MainActivity m;

    @Before
    public void setUp() {
        ApiServer api = TestApi.start();
        Rooms.guard(api, "10000003", "10000002", 3, 5200);
        Rooms.guard(api, "10000001", "10000004", 1, 520);
        Rooms.noble(api, "10000002", 3);
        TestApi.signIn("13800000001");
        // Set before building, because the activity picks its tab from this static value when it
        // is created.
        MainActivity.changNum = 7;
        m = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    View tab(int i, Class<? extends androidx.fragment.app.Fragment> c) {
        ((ViewPager) m.findViewById(R.id.chat_room_vp)).setCurrentItem(i);
        // Draining the main looper lets the newly selected page's fragment be created before
        // page() looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return page(m, c);
    }

    @Test
    public void trueLoveRoomIsEnteredThroughTheRoomCheck() {
        View r = row(tab(0, Fragment_True_Love.class), R.id.true_love_rv, 0);
        assertEquals("阿强", text(r, R.id.name_tv));
        assertEquals("甜蜜小屋", text(r, R.id.love_room_name_tv));
        click(r);
        // Tapping the room row asks for its password in a popup.
        View ask = popup();
        ((EditText) ask.findViewById(R.id.password_edt)).setText("1234");
        click(ask.findViewById(R.id.sure_tv));
        // Waits until the latest popup differs from the password popup just answered.
        TestApi.await(() -> popup() != ask);
        // After submitting 1234, the new popup shows a password field again.
        assertTrue(popup().findViewById(R.id.password_edt).isShown());
    }

    @Test
    public void guardRankingByTotal() {
        View p = tab(1, Fragment_Guard.class);
        // Guards are sorted by total, so the 5200 guard comes before the 520 one.
        assertEquals("阿强", text(row(p, R.id.guard_rv, 0), R.id.name_tv));
        assertEquals("5200钻", text(row(p, R.id.guard_rv, 0), R.id.gift_num_tv));
        assertEquals("520钻", text(row(p, R.id.guard_rv, 1), R.id.gift_num_tv));
        // my guard of 晓雪: her avatar opens her profile
        click(row(p, R.id.guard_rv, 1).findViewById(R.id.chat_true_love_right_image));
        // The avatar tap in row 1 starts UserInfoActivity for the guarded user, 10000004.
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("10000004", i.getStringExtra("user_id"));
    }

    @Test
    public void cpRankingHoldsTheCpTier() {
        View p = tab(2, Fragment_CP.class);
        // Of the two seeded guards, only the one to 10000002 shows on the CP page.
        assertEquals(1, Rooms.rows(p, R.id.cp_rv));
        assertEquals("小红", text(row(p, R.id.cp_rv, 0), R.id.to_name_tv));
    }

    @Test
    public void nobilityRankingOpensAProfile() {
        View r = row(tab(3, Fragment_Nobility.class), R.id.nobility_rv, 0);
        // The seeded noble's row shows the title 亲王 and the online state.
        assertEquals("亲王", text(r, R.id.v_class_tv));
        assertEquals("在线", text(r, R.id.online_tv));
        click(r);
        // Tapping the row opens that noble's profile.
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("10000002", i.getStringExtra("user_id"));
    }

    @Test
    public void luckRankingSumsRedPacketGrabs() {
        View p = tab(4, Fragment_LuckList.class);
        assertEquals("阿强", text(row(p, R.id.nobility_rv, 0), R.id.name_tv));
        // The total shown is the sum of this user's red-packet grabs in the seed data.
        assertEquals("6.5", text(row(p, R.id.nobility_rv, 0), R.id.total_tv));
    }
}
