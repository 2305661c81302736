/*
 * Tests LuckList_Activity and the diamond and charm boards of Crunchies_Activity for room 1, each
 * against a freshly started stub server with one user signed in. Rows and pages are found through
 * the Rooms helpers. The room boards start on a period with no top entry and fill after all_tv is
 * tapped. The last test destroys the activity while a board request is pending and drains the main
 * looper; it has no assertion and passes as long as nothing throws.
 */
package com.tm.match.room;

import static com.tm.match.TestApi.click;
import static com.tm.match.room.Rooms.page;
import static com.tm.match.room.Rooms.row;
import static com.tm.match.room.Rooms.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.home.Crunchies_Activity;
import com.tm.match.view.activity.home.LuckList_Activity;
import com.tm.match.view.fragment.main.chatchild.Crunchies_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The luck board screen and a room's diamond / charm boards. */
@RunWith(RobolectricTestRunner.class)
public class BoardsTest {
    @Test
    public void luckBoard() {
        TestApi.start();
        TestApi.signIn("13800000001");
        Activity a = Robolectric.buildActivity(LuckList_Activity.class).setup().get();
        // Row 1 of family_msg_rv, found from the decor view.
        View r = row(a.getWindow().getDecorView(), R.id.family_msg_rv, 1);
        assertEquals("小明", text(r, R.id.name_tv));
        // The luck total is shown as a decimal string.
        assertEquals("3.5", text(r, R.id.total_tv));
    }

    @Test
    public void roomBoardsByPeriod() {
        TestApi.start();
        TestApi.signIn("13800000001");
        FragmentActivity a = Robolectric.buildActivity(Crunchies_Activity.class, new Intent().putExtra("room_id", "1")).setup().get();
        // page returns the view of the Crunchies_Fragment found in a; its first slot is the
        // diamond board.
        View diamonds = page(a, Crunchies_Fragment.class);
        // Before the period changes, the top slot holds the placeholder 虚位以待.
        assertEquals("虚位以待", text(diamonds, R.id.name_tv1));
        click(diamonds.findViewById(R.id.all_tv));
        assertEquals("小明", text(diamonds, R.id.name_tv1));
        assertEquals("1314", text(diamonds, R.id.m_mun_tv1));
        assertEquals("阿强", text(diamonds, R.id.name_tv));
        // The second fragment in the manager is the charm board; the index follows the order the
        // fragments were added.
        View charm = a.getSupportFragmentManager().getFragments().get(1).getView();
        click(charm.findViewById(R.id.all_tv));
        assertEquals("小红", text(charm, R.id.name_tv1));
        assertEquals("1834", text(charm, R.id.m_mun_tv1));
    }

    @Test
    public void leavingBeforeTheBoardArrivesKeepsTheAppUp() {
        TestApi.start();
        TestApi.signIn("13800000001");
        ActivityController<Crunchies_Activity> c = Robolectric.buildActivity(Crunchies_Activity.class, new Intent().putExtra("room_id", "1")).setup();
        // Sends the all-time board request, then the activity is torn down before its response is
        // handled.
        page(c.get(), Crunchies_Fragment.class).findViewById(R.id.all_tv).performClick();
        c.pause().stop().destroy();
        // Runs any main-thread work still queued after destroy; an exception there would fail the
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
