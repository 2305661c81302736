/*
 * Exercises the room user-management screen, opened with room, power and room-type extras, across
 * its six tabs. open starts the stub server, signs in and builds the activity; tab switches the
 * pager, drains the main looper so the page's fragment exists and its server replies are applied,
 * then returns that page's view; act combines both to tap the third online row and a pop-up
 * option. Results are checked through toast text, list row counts and stub-store records found by
 * user id. open must run first because it sets the shared api and activity fields the other
 * helpers read.
 */
package com.tm.match.room;

import static com.tm.match.TestApi.click;
import static com.tm.match.room.Rooms.page;
import static com.tm.match.room.Rooms.popup;
import static com.tm.match.room.Rooms.row;
import static com.tm.match.room.Rooms.rows;
import static com.tm.match.room.Rooms.text;
import static com.tm.match.room.Rooms.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.home.Room_Manage_Activity;
import com.tm.match.view.fragment.main.usermanagement.Fragment_Banned;
import com.tm.match.view.fragment.main.usermanagement.Fragment_Online;
import com.tm.match.view.fragment.main.usermanagement.Fragment_Reward;
import com.tm.match.view.fragment.main.usermanagement.Fragment_Shutup;
import com.tm.match.view.fragment.main.usermanagement.Frament_Log;
import com.tm.match.view.fragment.main.usermanagement.Framgent_Manage;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;
import stubserver.Store;

/**
 * The room user-management host and its six tabs on the seeded room 1 (owner 小明, admin 小红, online 小明 小红 阿强,
 * banned 晓雪, muted 阿强).
 */
@RunWith(RobolectricTestRunner.class)
public class RoomManageTest {
    ApiServer api;
    Room_Manage_Activity a;

    void open(String phone, int power, int roomType) {
        api = TestApi.start();
        TestApi.signIn(phone);
        a = Robolectric.buildActivity(Room_Manage_Activity.class, new Intent()
                .putExtra("from", "1").putExtra("power", power).putExtra("roomType", roomType)).setup().get();
    }

    View tab(int i, Class<? extends Fragment> c) {
        ((ViewPager) a.findViewById(R.id.manage_vp)).setCurrentItem(i);
        // Without draining the main looper, the newly selected page's fragment and its list data
        // may not exist yet when page looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        return page(a, c);
    }

    /** Taps 阿强's row in the online tab and then the pop-up's option. */
    void act(int option) {
        // Row index 2 is the third online row, the account with user id 10000003 that the action
        // tests then look up in the store.
        click(row(tab(0, Fragment_Online.class), R.id.online_rv, 2));
        click(popup().findViewById(option));
    }

    JsonObject stored(String key, String userId) {
        return Store.find(api.store().list(key), "user_id", userId);
    }

    @Test
    public void onlineUsersAndBlacklistingOne() {
        open("13800000001", 1, 1);
        View p = tab(0, Fragment_Online.class);
        assertEquals(3, rows(p, R.id.online_rv));
        click(row(p, R.id.online_rv, 0));
        // Row 0 is the signed-in account itself, which the screen refuses to act on.
        assertEquals("不能对自己操作", toast());
        act(R.id.black_tv);
        assertEquals("已拉黑", toast());
        // The blacklisted user drops out of the online list, so 3 rows become 2.
        assertEquals(2, rows(p, R.id.online_rv));
        assertNotNull(Store.find(api.store().list("room_blacks"), "user_id", "10000003"));
    }

    @Test
    public void muteForAChosenTime() {
        open("13800000001", 1, 1);
        // The seeded mute record for this user is removed first, so the record read afterwards can
        // only be the one this action writes.
        api.store().list("room_bans").remove(stored("room_bans", "10000003"));
        act(R.id.banned_tv);
        click(popup().findViewById(R.id.time_30_tv));
        assertEquals("已禁言", toast());
        // end_time and the clock are both in seconds here; 30 minutes is 1800 s, and the lower
        // bound of 1790 leaves 10 s between writing and reading.
        long left = stored("room_bans", "10000003").get("end_time").getAsLong() - System.currentTimeMillis() / 1000;
        assertTrue(left > 1790 && left <= 1800);
    }

    @Test
    public void makeThenRemoveAnAdmin() {
        open("13800000001", 1, 1);
        act(R.id.manage_tv);
        assertEquals("设置成功", toast());
        // The same option both grants and revokes: the first tap stores status 2, the second
        // deletes the record.
        assertEquals(2, stored("room_managers", "10000003").get("status").getAsInt());
        act(R.id.manage_tv);
        assertEquals("已取消管理员", toast());
        assertNull(stored("room_managers", "10000003"));
    }

    /**
     * Keeps the last String event posted on the default bus; a subscriber with no thread mode runs
     * on the posting thread, so the field is set before post returns.
     */
    public static class GiftWatch {
        String got;

        @Subscribe
        public void on(String key) {
            got = key;
        }
    }

    @Test
    public void giftPostsTheEventAndCloses() {
        open("13800000001", 1, 1);
        GiftWatch w = new GiftWatch();
        EventBus.getDefault().register(w);
        act(R.id.gift_tv);
        // Unregistering right after the action keeps later posts on the shared default bus away
        // from this watcher.
        EventBus.getDefault().unregister(w);
        assertEquals("give_gift", w.got);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aViewerActsOnlyOnLowerPower() {
        // Signed in with power 2 instead of 1, the pop-up for row 0 hides its management section.
        open("13800000002", 2, 1);
        click(row(tab(0, Fragment_Online.class), R.id.online_rv, 0));
        assertEquals(View.GONE, popup().findViewById(R.id.manage_layout).getVisibility());
        click(popup().findViewById(R.id.cancel_tv));
        click(row(tab(1, Framgent_Manage.class), R.id.online_rv, 0));
        assertEquals("权限不够", toast());
    }

    @Test
    public void adminsListedAndOneRemoved() {
        open("13800000001", 1, 1);
        View p = tab(1, Framgent_Manage.class);
        assertEquals("管理员", text(row(p, R.id.online_rv, 0), R.id.status_tv));
        click(row(p, R.id.online_rv, 0));
        click(popup().findViewById(R.id.sure_tv));
        assertEquals("已取消管理员", toast());
        // Removing the only listed admin leaves the tab empty.
        assertEquals(0, rows(p, R.id.online_rv));
    }

    @Test
    public void bannedListedAndOneUnbanned() {
        open("13800000001", 1, 1);
        View p = tab(2, Fragment_Banned.class);
        assertEquals("晓雪", text(row(p, R.id.online_rv, 0), R.id.online_image_tv));
        // Unbanning starts from the row's own cancel button, not from a tap on the row.
        click(row(p, R.id.online_rv, 0).findViewById(R.id.cancel_tv));
        click(popup().findViewById(R.id.sure_tv));
        assertEquals("已解封", toast());
        assertEquals(0, rows(p, R.id.online_rv));
    }

    @Test
    public void mutedListedAndOneUnmuted() {
        open("13800000001", 1, 1);
        View p = tab(3, Fragment_Shutup.class);
        // The expected text is formatted with the same pattern in the JVM's default zone, so the
        // check holds wherever the test runs.
        assertEquals("结束时间:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(4102444800000L)),
                text(row(p, R.id.online_rv, 0), R.id.ag_tv));
        click(row(p, R.id.online_rv, 0));
        click(popup().findViewById(R.id.confirm_tv));
        assertEquals("已解除禁言", toast());
        assertEquals(0, rows(p, R.id.online_rv));
    }

    @Test
    public void logShowsTheActionsNewestFirst() {
        open("13800000001", 1, 1);
        // Blacklisting first makes this action the newest log entry, which is row 0.
        act(R.id.black_tv);
        View r = row(tab(4, Frament_Log.class), R.id.online_rv, 0);
        assertEquals("小明 将 阿强 拉黑60分钟", text(r, R.id.manage_user_name_tv) + " " + text(r, R.id.do_tv) + " "
                + text(r, R.id.user_name_tv) + " " + text(r, R.id.kick_tv));
    }

    @Test
    public void giftRecordsNewestFirst() {
        open("13800000001", 1, 1);
        View r = row(tab(5, Fragment_Reward.class), R.id.online_rv, 0);
        assertEquals("小明", text(r, R.id.name_tv));
        assertEquals("小红", text(r, R.id.named_tv));
        assertEquals("1314钻", text(r, R.id.price_tv));
    }

    @Test
    public void theEndpointFamilyMustFitTheRoomType() {
        // With room type 3, opening the admin tab ends in a room-type mismatch toast.
        open("13800000001", 1, 3);
        tab(1, Framgent_Manage.class);
        assertEquals("房间类型不符", toast());
    }
}
