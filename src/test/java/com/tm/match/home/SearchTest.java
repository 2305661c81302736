/*
 * Tests the search-by-nickname screen and the condition search, both run as the user with phone
 * 13800000001 against the stub server. The nickname test checks the match count, the echoed query
 * and the empty view, and also the keyboard's search action. The condition test starts from the
 * nickname screen, opens the condition screen with the captured Intent, and checks that tapping
 * the one result opens that user's profile. started() takes Intents from the shadow application's
 * queue in order, and results() reads the search list's adapter.
 */
package com.tm.match.home;

import static com.tm.match.TestApi.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.home.Condition_Serach_Activity;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.activity.msg.Search_Add_Friend_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Finding users by nickname and by conditions. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Before
    public void setUp() {
        TestApi.start();
        TestApi.signIn("13800000001");
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so each call gives the next started
     * activity in order and null once none are left.
     */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static RecyclerView.Adapter<?> results(android.app.Activity a) {
        RecyclerView rv = a.findViewById(R.id.search_rv);
        return rv.getAdapter();
    }

    @Test
    public void searchByNicknameShowsMatchesOrTheEmptyView() {
        Search_Add_Friend_Activity a = Robolectric.buildActivity(Search_Add_Friend_Activity.class).setup().get();
        ((EditText) a.findViewById(R.id.search_edt)).setText("小");
        click(a.findViewById(R.id.search_iv));
        assertEquals(2, results(a).getItemCount());
        // The query is copied into the second field, search_two_edt, which shows the search that
        // was run.
        assertEquals("小", ((EditText) a.findViewById(R.id.search_two_edt)).getText().toString());
        // Cancelling resets the screen before the next query, so the empty-result check does not
        // see the earlier list.
        click(a.findViewById(R.id.cancel_tv));
        ((EditText) a.findViewById(R.id.search_edt)).setText("无此人");
        click(a.findViewById(R.id.search_iv));
        // With no match, the invite layout is shown and the list is hidden (GONE), not just left
        // empty.
        assertEquals(View.VISIBLE, a.findViewById(R.id.invite_no_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.search_rv).getVisibility());
        // the keyboard's search key searches as the icon does
        click(a.findViewById(R.id.cancel_tv));
        ((EditText) a.findViewById(R.id.search_edt)).setText("小");
        ((EditText) a.findViewById(R.id.search_edt)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The editor-action path is followed by idling the main looper before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, results(a).getItemCount());
    }

    @Test
    public void searchByConditionsFindsAndOpensTheProfile() {
        Search_Add_Friend_Activity s = Robolectric.buildActivity(Search_Add_Friend_Activity.class).setup().get();
        click(s.findViewById(R.id.search_layout));
        Intent next = started();
        assertEquals(Condition_Serach_Activity.class.getName(), next.getComponent().getClassName());
        Condition_Serach_Activity a = Robolectric.buildActivity(Condition_Serach_Activity.class, next).setup().get();
        // Women aged 23 or more leave only one seeded user in the results.
        click(a.findViewById(R.id.sex_woman_tv));
        ((EditText) a.findViewById(R.id.min_age_edt)).setText("23");
        click(a.findViewById(R.id.search_tv));
        RecyclerView rv = a.findViewById(R.id.search_rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        // Robolectric does not lay views out by itself; measuring and laying out makes the
        // RecyclerView create its rows, so getChildAt(0) is not null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        rv.getChildAt(0).performClick();
        Intent profile = started();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile Intent carries that result's id as the user_id extra.
        assertEquals("10000004", profile.getStringExtra("user_id"));
    }
}
