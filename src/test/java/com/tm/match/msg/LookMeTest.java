/*
 * Tests the who-viewed-me list and the screen for one day's visitors against ApiServer, signed in
 * as 13800000001. open sets the paid flag in the server store, signs in and keeps the
 * LookMeActivity controller. Later lookups re-find the list through c, so they see the current
 * view after a pause and resume. Unpaid users get a pay popup from the bottom bar and from visitor
 * cells, while paid users open profiles directly. The last test builds the clean popup by hand and
 * checks that confirming calls its listener and closes it.
 */
package com.tm.match.msg;

import static com.tm.match.TestApi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.LookMeDetailActivity;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.activity.user.LookMeActivity;
import com.tm.match.view.popwindows.LookCleanPopwindows;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.ApiServer;

/** 谁看过我 (LookMeActivity) and one day's visitors (LookMeDetailActivity), as 小明: 晓雪 and 阿强 on 12-15, 小红 on 12-14. */
@RunWith(RobolectricTestRunner.class)
public class LookMeTest {
    ApiServer api;
    ActivityController<LookMeActivity> c;

    @Before
    public void setUp() {
        api = TestApi.start();
    }

    LookMeActivity open(boolean paid) {
        api.store().setPaid("10000001", paid);
        TestApi.signIn("13800000001");
        c = Robolectric.buildActivity(LookMeActivity.class).setup();
        return c.get();
    }

    /**
     * Looks the list up again on every call, so it still works after the activity is resumed.
     */
    RecyclerView list() {
        return Messages.list(c.get(), R.id.look_rv);
    }

    View firstVisitor() {
        // The first visitor's cell is the parent of the first head_iv in the first day row.
        return (View) Messages.all(Messages.rows(list()).get(0), R.id.head_iv).get(0).getParent();
    }

    @Test
    public void pagesThroughWhoViewedMe() {
        for (int d = 1; d <= 11; d++) {
            // Ids 11 through 21 give eleven visits by 10000004 on eleven days older than the
            // existing ones, for 13 day rows in all.
            Messages.add(api, "visits", "{\"id\":" + (10 + d) + ",\"user_id\":\"10000004\",\"to_user\":\"10000001\",\"create_time\":\"2026-11-" + (10 + d) + " 10:00:00\"}");
        }
        LookMeActivity a = open(false);
        assertEquals(10, list().getAdapter().getItemCount());
        // The seeded days are older, so the newest existing day still heads the list.
        assertEquals("2026-12-15", Messages.texts(list(), R.id.date_tv).get(0));
        Messages.pullUp(list(), a.findViewById(R.id.refresh_find));
        assertEquals(13, list().getAdapter().getItemCount());
        c.pause().resume();
        // Resuming must reload just the first page, 10 rows, rather than keep the 13 that were
        // paged in.
        TestApi.await(() -> list().getAdapter().getItemCount() == 10);
    }

    @Test
    public void unpaidManIsOfferedTheUnlock() {
        LookMeActivity a = open(false);
        assertTrue(Messages.shown(a.findViewById(R.id.look_bottom_layout)));
        // Both the bottom bar and a visitor cell open a popup whose jin_tv starts
        // Login_Pay_Activity.
        click(a.findViewById(R.id.look_bottom_layout));
        click(Messages.popup().findViewById(R.id.jin_tv));
        assertEquals(Login_Pay_Activity.class.getName(), Messages.started(a));
        firstVisitor().performClick();
        click(Messages.popup().findViewById(R.id.jin_tv));
        assertEquals(Login_Pay_Activity.class.getName(), Messages.started(a));
    }

    @Test
    public void paidUserOpensAVisitorsProfile() {
        LookMeActivity a = open(true);
        assertEquals("晓雪", Messages.text(firstVisitor(), R.id.name_tv));
        firstVisitor().performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("10000004", i.getStringExtra("user_id"));
    }

    @Test
    public void opensADaysVisitorsAndTheirProfiles() {
        LookMeActivity a = open(true);
        // The first day's all_tv records an intent, and the detail screen is built from it.
        Messages.rows(list()).get(0).findViewById(R.id.all_tv).performClick();
        LookMeDetailActivity d = Robolectric.buildActivity(LookMeDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView rv = Messages.list(d, R.id.alllike_rv);
        // The day's two visitors are listed in this order, so row 1 is 10000003.
        assertEquals(Arrays.asList("晓雪", "阿强"), Messages.texts(rv, R.id.name_tv));
        Messages.rows(rv).get(1).performClick();
        Intent i = shadowOf(d).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("10000003", i.getStringExtra("user_id"));
    }

    @Test
    public void unpaidUserGetsThePayGateOnADaysVisitor() {
        LookMeActivity a = open(false);
        Messages.rows(list()).get(0).findViewById(R.id.all_tv).performClick();
        LookMeDetailActivity d = Robolectric.buildActivity(LookMeDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // An unpaid user gets the same pay popup on the detail screen, from a visitor row.
        Messages.rows(Messages.list(d, R.id.alllike_rv)).get(0).performClick();
        click(Messages.popup().findViewById(R.id.jin_tv));
        assertEquals(Login_Pay_Activity.class.getName(), Messages.started(d));
    }

    @Test
    public void cleanPopupConfirmsThenCloses() {
        LookMeActivity a = open(false);
        // A one-element array, so the lambda can record the call while the local variable itself
        // stays effectively final.
        boolean[] confirmed = {false};
        // Built directly rather than opened from the activity, so only the popup's own listener
        // and dismiss behaviour are exercised.
        LookCleanPopwindows pop = new LookCleanPopwindows(a, a.findViewById(R.id.look_me_layout));
        pop.setSurveyPopListener(() -> confirmed[0] = true);
        click(pop.getContentView().findViewById(R.id.clean_tv));
        assertTrue(confirmed[0]);
        assertTrue(!pop.isShowing());
    }
}
