/*
 * Robolectric tests of the moments tab of the main activity against the stub API server: the feed
 * and its sex and nearby filters, liking, deleting, and the gates before nearby and publishing. A
 * test may set paid and member flags in the stub store first. It then signs in with a test phone,
 * runs the start screen and opens the tab. After a store change the tab is opened again. Pop-ups
 * are told apart by a view they contain, and started activities are read through Robolectric's
 * shadow.
 */
package com.tm.match.moments;

import static com.tm.match.TestApi.click;
import static com.tm.match.moments.Moments.popup;
import static com.tm.match.moments.Moments.row;
import static com.tm.match.moments.Moments.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.view.activity.user.DynamicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** The moments tab (DtParentFragment with its DtFragment): feed and filters, like, delete, the publish gate. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {
    ApiServer api;

    @Before
    public void setUp() {
        api = TestApi.start();
    }

    /**
     * Clears the activities started so far, including any started by the start screen or the tab's
     * setup. A test's next started activity then comes only from its own clicks.
     */
    MainActivity open(String phone) {
        TestApi.signIn(phone);
        Moments.appStart();
        MainActivity.changNum = 2;
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return m;
    }

    /**
     * The account is made paid and a member so nearby is open to it. Counts traced: 4 in the whole
     * feed, 2 after the men filter, 1 for nearby men, and 3 for nearby of both sexes.
     */
    @Test
    public void feedFiltersBySexNationwideAndNearby() {
        api.store().setPaid("10000001", true);
        api.store().setMember("10000001", System.currentTimeMillis() / 1000 + 3600);
        MainActivity m = open("13800000001");
        RecyclerView rv = m.findViewById(R.id.dy_rv);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("第一次学做蛋糕，还挺成功。", text(row(rv, 1), R.id.content_tv));
        click(m.findViewById(R.id.all_layout));
        click(popup().findViewById(R.id.man_tv));
        assertEquals("(男生)", text(m, R.id.all_tv));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("周末有人一起打球吗？", text(row(rv, 1), R.id.content_tv));
        // nearby: the one DtFragment refreshes; 阿强 posts from 北京, not 成都
        click(m.findViewById(R.id.near_layout));
        click(popup().findViewById(R.id.man_tv));
        assertEquals(1, rv.getAdapter().getItemCount());
        click(m.findViewById(R.id.near_layout));
        click(popup().findViewById(R.id.all_tv));
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("今天天气真好，出去走走。", text(row(rv, 2), R.id.content_tv));
    }

    /**
     * Nearby sits behind two gates: unpaid, it shows the pay pop-up; paid without membership, it
     * shows the create-chat pop-up.
     */
    @Test
    public void nearbyIsGatedForUnpaidAndNonMembers() {
        MainActivity m = open("13800000001");
        click(m.findViewById(R.id.near_layout));
        assertNotNull(popup().findViewById(R.id.pay_tv));
        api.store().setPaid("10000001", true);
        m = open("13800000001");
        click(m.findViewById(R.id.near_layout));
        assertNotNull(popup().findViewById(R.id.create_chat_tv));
    }

    /**
     * The like is written to the stub store, with the signed-in id first in the ups of the moment
     * at index 2; a second tap takes the count back to 0.
     */
    @Test
    public void likeAndUnlike() {
        MainActivity m = open("13800000001");
        RecyclerView rv = m.findViewById(R.id.dy_rv);
        click(row(rv, 1).findViewById(R.id.dz_tv));
        assertEquals("赞 1", text(row(rv, 1), R.id.dz_tv));
        assertEquals("10000001", api.store().list("moments").get(2).getAsJsonObject().getAsJsonArray("ups").get(0).getAsString());
        click(row(rv, 1).findViewById(R.id.dz_tv));
        assertEquals("赞 0", text(row(rv, 1), R.id.dz_tv));
    }

    /**
     * The added own moment sits at row 1 and a seeded one at row 2. Deleting row 2 is refused with
     * a toast. Deleting row 1 takes the store from 4 to 3, while the adapter still reports 4 rows.
     */
    @Test
    public void deleteMyMomentOnlyMine() {
        api.store().list("moments").add(JsonParser.parseString("{\"id\":9,\"user_id\":\"10000001\",\"content\":\"我的动态\",\"imgs\":[],\"city\":\"成都\",\"create_time\":\"2024-05-04 09:00\",\"ups\":[]}"));
        MainActivity m = open("13800000001");
        RecyclerView rv = m.findViewById(R.id.dy_rv);
        click(row(rv, 2).findViewById(R.id.more_tv));
        click(popup().findViewById(R.id.delete_tv));
        assertEquals("只能删除自己的动态", ShadowToast.getTextOfLatestToast());
        click(row(rv, 1).findViewById(R.id.more_tv));
        click(popup().findViewById(R.id.delete_tv));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, api.store().list("moments").size());
        assertEquals(4, rv.getAdapter().getItemCount());
    }

    /**
     * Unpaid, the publish button shows the pay pop-up and starts nothing. Paid, the publish button
     * and the sort button each start the moments screen.
     */
    @Test
    public void publishIsGatedByPayThenRealPerson() {
        MainActivity m = open("13800000001");
        click(m.findViewById(R.id.ImageView_Dt_fabudongtai));
        assertNotNull(popup().findViewById(R.id.pay_tv));
        assertNull(shadowOf(m).getNextStartedActivity());
        api.store().setPaid("10000001", true);
        m = open("13800000001");
        click(m.findViewById(R.id.ImageView_Dt_fabudongtai));
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(DynamicActivity.class.getName(), i.getComponent().getClassName());
        click(m.findViewById(R.id.sort_tv));
        assertEquals(DynamicActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unverifiedWomanMustVerifyBeforePublishing() {
        // the check reads the stored sex, not the feed's sex filter
        api.store().setPaid("10000004", true);
        MainActivity m = open("13800000004");
        click(m.findViewById(R.id.ImageView_Dt_fabudongtai));
        assertEquals("完成真人认证后才能发布动态", text(popup(), R.id.true_content_tv));
        // The verification pop-up blocks publishing, so no activity is started.
        assertNull(shadowOf(m).getNextStartedActivity());
    }
}
