/*
 * Tests MainActivity, the tab host. The static field changNum, set before the activity is built,
 * picks the tab that starts selected. Recreating the activity must leave only one visible page in
 * the fragment container. With no user signed in, the host finishes and starts
 * Change_Login_Activity. Because changNum is static and kept between activities, each test that
 * builds a signed-in host sets it first.
 */
package com.tm.match.logic.main.aActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.login.Change_Login_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The tab host: changNum picks the tab; signed out it leads to the login entry. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        TestApi.start();
    }

    @Test
    public void changNumPicksTheTab() {
        TestApi.signIn("13800000001");
        // Takes the last entry of tabs(), so a host that always opens its first tab would fail.
        MainActivity.Tab last = MainActivity.tabs().get(MainActivity.tabs().size() - 1);
        MainActivity.changNum = last.num;
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout row = m.findViewById(R.id.main_tab_layout);
        // Treats the tab row's last child as the last tab's title view, in the same order as
        // tabs().
        TextView title = (TextView) row.getChildAt(row.getChildCount() - 1);
        assertEquals(last.title, title.getText().toString());
        assertTrue(title.isSelected());
    }

    @Test
    public void recreatedHostShowsOnlyOnePage() {
        TestApi.signIn("13800000001");
        MainActivity.changNum = MainActivity.tabs().get(0).num;
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate destroys the activity and builds it again, and the FragmentManager restores its
        // fragments; a host that also added a page on create would then have two visible pages.
        c.recreate();
        int shown = 0;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            // Counts only fragments that sit in the main container and are not hidden.
            if (f.getId() == R.id.main_fragment_layout && !f.isHidden()) shown++;
        }
        assertEquals(1, shown);
    }

    @Test
    public void signedOutLeadsToLoginEntry() {
        // No signIn here, so the host sees no signed-in user.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(m.isFinishing());
        assertEquals(Change_Login_Activity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }
}
