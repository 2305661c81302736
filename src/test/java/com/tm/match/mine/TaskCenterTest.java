/*
 * Exercises the task centre against the stub ApiServer: the balance, the cash sign-in days, the
 * task rows, where each row leads and the cash_users record they change. open signs in, clears
 * queued launches, builds TaskCenterActivity and waits until the balance text is filled. Each test
 * that uses open therefore begins from a loaded screen with an empty launch queue. row lays out a
 * list and returns one row's state_tv, which is both the label read and the view clicked.
 */
package com.tm.match.mine;

import static com.tm.match.TestApi.await;
import static com.tm.match.TestApi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.view.activity.user.PubushDynamicActivity;
import com.tm.match.view.activity.user.TaskCenterActivity;
import com.tm.match.view.activity.user.UserSetting_activity;
import com.tm.match.view.activity.user.Wallet_Activity;
import com.tm.match.view.fragment.main.order.SendOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.Store;

/** The task centre: balance and tasks, the 7-day cash sign-in, claiming rewards, doing tasks, withdrawing. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {
    ApiServer api;

    @Before
    public void setUp() {
        api = TestApi.start();
    }

    Activity open(String phone) {
        TestApi.signIn(phone);
        // Clearing the queue keeps launches from sign-in or earlier screens out of started().
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity a = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        // price_tv stays empty until the data loads. Waiting for any text means later reads see
        // the stored values.
        await(() -> text(a, R.id.price_tv).length() > 0);
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View row(Activity a, int rv, int i) {
        RecyclerView r = a.findViewById(rv);
        r.measure(0, 0);
        r.layout(0, 0, 1000, 2000);
        // i is a laid-out child index. The returned view is the row's state_tv, not the whole row.
        return r.getChildAt(i).findViewById(R.id.state_tv);
    }

    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    JsonObject cash(String uid) {
        // Looks up the cash record by user_id in the store's cash_users list.
        return Store.find(api.store().list("cash_users"), "user_id", uid);
    }

    @Test
    public void signsInOnceADayForCash() {
        Activity a = open("13800000002");
        assertEquals("¥0.00", text(a, R.id.price_tv));
        assertEquals("满10元即可提现，当日到账", text(a, R.id.task_tv));
        // The first day pays 0.10. Tapping red_tv1 sets the day counter to 1 and the balance to
        // 0.10. A tap on red_tv2 the same day is refused, and own_days stays 1.
        assertEquals("¥0.10", text(a, R.id.red_tv1));
        click(a.findViewById(R.id.red_tv1));
        await(() -> "1".equals(text(a, R.id.data_tv)));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("¥0.10", text(a, R.id.price_tv));
        click(a.findViewById(R.id.red_tv2));
        await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, cash("10000002").get("own_days").getAsInt());
    }

    @Test
    public void unverifiedWomanIsSentToTheRealPersonCheck() {
        Activity a = open("13800000004");
        // For this account the sign-in tap opens a popup instead of signing, so last_sign stays
        // empty. The first task row starts no activity.
        click(a.findViewById(R.id.red_tv1));
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("", cash("10000004").get("last_sign").getAsString());
        click(row(a, R.id.task_rv, 0));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void claimsADoneTaskAndOpensTheScreensOfTheOthers() {
        Activity a = open("13800000002");
        assertEquals("领取", ((TextView) row(a, R.id.task_rv, 1)).getText().toString());
        // Claiming the done task in row 1 relabels it, shows 1.00 in a popup and raises the stored
        // balance from 0 to 1.0.
        click(row(a, R.id.task_rv, 1));
        await(() -> "已领取".equals(((TextView) row(a, R.id.task_rv, 1)).getText().toString()));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("¥1.00", ((TextView) pop.findViewById(R.id.price_tv)).getText().toString());
        assertEquals(1.0, cash("10000002").get("balance").getAsDouble(), 0.001);
        // The other rows are checked by the screen they start. The third renwu row also sets
        // MainActivity.changNum to 1.
        click(row(a, R.id.task_rv, 0));
        assertEquals(UserSetting_activity.class.getName(), started(a));
        click(row(a, R.id.renwu_rv, 1));
        assertEquals(PubushDynamicActivity.class.getName(), started(a));
        click(row(a, R.id.renwu_rv, 2));
        assertEquals(MainActivity.class.getName(), started(a));
        assertEquals(1, MainActivity.changNum);
        click(a.findViewById(R.id.tixian_tv));
        assertEquals(Wallet_Activity.class.getName(), started(a));
        // the order hall, once its list is loaded, has done 去接单大厅看看 for today
        SendOrderFragment.semd_SKill_Id = SendOrderFragment.skill_type = "";
        RecyclerView hall = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.hall_rv);
        await(() -> hall.getAdapter().getItemCount() > 0);
        // A new TaskCenterActivity is built to read the task state again. Its renwu row 2 must now
        // offer the claim label.
        Activity b = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        await(() -> "领取".equals(((TextView) row(b, R.id.renwu_rv, 2)).getText().toString()));
    }

    @Test
    public void sixthDayOffersDaySevenWithAllEarlierDaysClaimed() {
        TestApi.signIn("13800000002");
        // This cash record is seeded by hand: balance 2.1, six days signed, last_sign long past,
        // and no claims or coin signs.
        JsonObject cu = new JsonObject();
        cu.addProperty("user_id", "10000002");
        cu.addProperty("balance", 2.1);
        cu.addProperty("own_days", 6);
        cu.addProperty("last_sign", "2000-01-01");
        cu.add("claimed", new JsonObject());
        cu.add("coin_signs", new com.google.gson.JsonArray());
        // The record is added before the activity is built so the first load reads it. Day seven
        // then offers the claim, and the bc_v1 and bc_v6 markers are invisible.
        api.store().list("cash_users").add(cu);
        Activity a = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        await(() -> "点击领取".equals(text(a, R.id.state_tv7)));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.bc_v1).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.bc_v6).getVisibility());
    }
}
