/*
 * Tests guard features with the signed-in user 10000001. open starts the stub server, seeds one
 * guard record between 10000003 and 10000002 through Rooms.guard, signs in, then builds the
 * activity, so every test begins from that data. On Cp_ListActivity the tests check the guard list
 * and buying or renewing a guard against the diamond balance. seat opens OnLine_Activity for wheat
 * 5 of room 1 and checks which members may be carried to a seat.
 */
package com.tm.match.room;

import static com.tm.match.TestApi.click;
import static com.tm.match.room.Rooms.popup;
import static com.tm.match.room.Rooms.row;
import static com.tm.match.room.Rooms.text;
import static com.tm.match.room.Rooms.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.home.Cp_ListActivity;
import com.tm.match.view.activity.home.OnLine_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

/** Guards: a user's guard records and buying one (Cp_ListActivity); carrying a room member to a seat (OnLine_Activity). */
@RunWith(RobolectricTestRunner.class)
public class GuardTest {
    ApiServer api;

    Activity open(Class<? extends Activity> c, Intent i) {
        api = TestApi.start();
        // Seeded before sign-in and before the activity is built, so its first load already
        // includes the record.
        Rooms.guard(api, "10000003", "10000002", 3, 5200);
        TestApi.signIn("13800000001");
        return Robolectric.buildActivity(c, i).setup().get();
    }

    @Test
    public void guardRecordsOfAUser() {
        Activity a = open(Cp_ListActivity.class, new Intent().putExtra("id", "10000002"));
        // Row 0 of c_rv inside cp_layout shows the seeded guard's name and its type CP.
        View r = row(a.findViewById(R.id.cp_layout), R.id.c_rv, 0);
        assertEquals("阿强", text(r, R.id.name_tv));
        assertEquals("CP", text(r, R.id.type_tv));
    }

    @Test
    public void buyingAGuardFollowsTheDiamondBalance() {
        Activity a = open(Cp_ListActivity.class, new Intent().putExtra("id", "10000002"));
        click(a.findViewById(R.id.activity_title_include_right_tv));
        RecyclerView tiers = popup().findViewById(R.id.guard_rv);
        // The popup's list is laid out by hand so that getChildAt(0) exists.
        tiers.layout(0, 0, 1000, 1000);
        assertEquals("520钻/月", text(tiers.getChildAt(0), R.id.price_tv));
        click(popup().findViewById(R.id.open_tv));
        // The signed-in user's starting balance cannot pay for the first tier.
        assertEquals("余额不足", toast());
        api.store().user("10000001").addProperty("diamond", 600);
        click(a.findViewById(R.id.activity_title_include_right_tv));
        click(popup().findViewById(R.id.open_tv));
        assertEquals("开通成功", toast());
        // 600 diamonds minus the first tier's 520 leaves 80.
        assertEquals(80, api.store().user("10000001").get("diamond").getAsInt());
        click(a.findViewById(R.id.activity_title_include_right_tv));
        // With a guard now bought, reopening the popup offers renewal, 续费, instead.
        assertEquals("续费", text(popup(), R.id.open_tv));
    }

    /**
     * Opens OnLine_Activity for wheat 5 of room 1 and user 10000002, with the caller's room type
     * and position.
     */
    Activity seat(int roomType, int position) {
        return open(OnLine_Activity.class, new Intent().putExtra("room_id", "1").putExtra("wheat_id", "5")
                .putExtra("User_id", "10000002").putExtra("roomType", roomType).putExtra("position", position));
    }

    @Test
    public void aGuardOfTheRightTierIsCarriedToTheSeat() {
        Activity a = seat(1, 1);
        View list = a.findViewById(R.id.online_rv).getRootView();
        assertEquals(3, Rooms.rows(list, R.id.online_rv));
        click(row(list, R.id.online_rv, 2));
        // Tapping row 2 answers with result code 12345, carrying the guard's user_id and the same
        // wheat_id.
        assertEquals(12345, shadowOf(a).getResultCode());
        assertEquals("10000003", shadowOf(a).getResultIntent().getStringExtra("user_id"));
        assertEquals("5", shadowOf(a).getResultIntent().getStringExtra("wheat_id"));
    }

    @Test
    public void seatRulesRefuseSelfAndMissingTiers() {
        // Position 2 gives different seat rules from position 1: the same row 2 is now refused for
        // lacking the silver (白银) tier.
        Activity a = seat(1, 2);
        View list = a.findViewById(R.id.online_rv).getRootView();
        click(row(list, R.id.online_rv, 0));
        assertEquals("不能选择自己", toast());
        click(row(list, R.id.online_rv, 2));
        assertEquals("对方没有开通白银守护，不可抱上麦", toast());
        click(row(list, R.id.online_rv, 1));
        assertEquals("对方没有开通守护，不可抱上麦", toast());
        // No refused tap sets a result, so the result intent stays null.
        assertNull(shadowOf(a).getResultIntent());
    }
}
