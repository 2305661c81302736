/*
 * Robolectric tests of the launch screen AppLoading, run against an API server that is reset
 * before each test. One test lets the countdown run out and checks that a signed-out user lands on
 * Change_Login_Activity, with the fetched settings stored. The other signs a seeded user in, taps
 * skip, and checks that MainActivity opens and stays open. The next helper drops
 * PermissionActivity intents so the assertions see the real destination.
 */
package com.tm.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.AppLoading;
import com.tm.match.view.activity.login.Change_Login_Activity;
import com.tm.match.view.activity.push.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import android.os.Looper;

import java.time.Duration;

/** The start: AppLoading, its countdown and skip, the settings it stores, where it leads. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        TestApi.start();
    }

    /**
     * Pops started intents until one is not PermissionActivity. If the queue runs out it returns
     * null, and the caller then fails with a NullPointerException rather than an assertion.
     */
    private Intent next(AppLoading a) {
        Intent i;
        do {
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && i.getComponent().getClassName().equals(PermissionActivity.class.getName()));
        return i;
    }

    @Test
    public void countdownLeadsSignedOutUserToLoginEntryAndStoresSettings() {
        AppLoading a = Robolectric.buildActivity(AppLoading.class).setup().get();
        // Four seconds of looper time runs the countdown out, after which AppLoading has finished
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(a.isFinishing());
        assertEquals(Change_Login_Activity.class.getName(), next(a).getComponent().getClassName());
        assertEquals("0", Tools.getSharedPreferencesValues(a, "open_auto_check"));
        // The Sensitive setting holds the raw response body, so only the presence of its rows key
        // is checked.
        assertTrue(Tools.getSharedPreferencesValues(a, "Sensitive").contains("\"rows\""));
        assertEquals(2, AppLoading.newUserBeanList.size());
    }

    @Test
    public void skipLeadsSignedInUserToMain() {
        TestApi.signIn("13800000001");
        ActivityController<AppLoading> c = Robolectric.buildActivity(AppLoading.class).setup();
        c.get().findViewById(R.id.load_goto_gg).performClick();
        Intent i = next(c.get());
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        MainActivity m = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        assertTrue(m.findViewById(R.id.main_tab_layout) != null && !m.isFinishing());
    }
}
