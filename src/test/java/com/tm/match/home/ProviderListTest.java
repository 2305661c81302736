/*
 * Tests the provider list for one skill: the id, name and type extras select the skill, and the
 * name becomes the title. After the stub server's results arrive there are three tag chips and two
 * providers. Tapping tag 0 reloads the list down to one provider. Booking that provider with a
 * signed-in user opens a popup whose confirm button leads to the payment screen. The main looper
 * is idled after each load, so list counts are read only after the server replies have been
 * handled.
 */
package com.tm.match.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.home.Frist_Child_List_Activity;
import com.tm.match.view.activity.login.Login_Pay_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One skill's providers, narrowed by its tags. */
@RunWith(RobolectricTestRunner.class)
public class ProviderListTest {
    @Before
    public void setUp() {
        TestApi.start();
        // Every test here runs as the user with phone 13800000003, which the booking step needs.
        TestApi.signIn("13800000003");
    }

    @Test
    public void providersNarrowByTagsAndBookingAsksToPayFirst() {
        Frist_Child_List_Activity a = Robolectric.buildActivity(Frist_Child_List_Activity.class, new Intent()
                .putExtra("id", "1").putExtra("name", "王者荣耀").putExtra("type", "1")).setup().get();
        // Handles the tag and provider responses before the counts are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("王者荣耀", ((TextView) a.findViewById(R.id.activity_title_include_center_tv)).getText().toString());
        RecyclerView tags = a.findViewById(R.id.lable_rv);
        RecyclerView list = a.findViewById(R.id.child_list_rv);
        assertEquals(3, tags.getAdapter().getItemCount());
        assertEquals(2, list.getAdapter().getItemCount());
        HomeTest.row(tags, 0).performClick();
        // Filtering by a tag starts a new load, so the looper is idled again before the count
        // drops from 2 to 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        HomeTest.row(list, 0).findViewById(R.id.yue_iv).performClick();
        // The booking button on the first row opens a popup; its jin_tv control is expected to
        // start Login_Pay_Activity.
        TestApi.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.jin_tv));
        assertEquals(Login_Pay_Activity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
