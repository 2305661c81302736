/*
 * Exercises the contacts screen and its six lists against ApiServer, signed in as 13800000001
 * (user 10000001). Tests can seed extra rows into the server store before opening
 * Contacts_Activity. Each list is found through its fragment class and the RecyclerView id
 * attention_iv that all six fragments use. Assertions check the rendered names. Where a test
 * changes data, it also checks the server store. The fan paging test resets the server mid-test to
 * make one page request fail, then checks which page the next pull-up asks for.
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
import com.tm.match.view.activity.msg.Contacts_Activity;
import com.tm.match.view.activity.msg.Family_Manage_Actiivty;
import com.tm.match.view.fragment.main.contacts.Fragment_Attention;
import com.tm.match.view.fragment.main.contacts.Fragment_Blacklist;
import com.tm.match.view.fragment.main.contacts.Fragment_Family;
import com.tm.match.view.fragment.main.contacts.Fragment_Fans;
import com.tm.match.view.fragment.main.contacts.Fragment_Friend;
import com.tm.match.view.fragment.main.contacts.Fragment_Group;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.activity.ConversationActivity;
import stubserver.ApiServer;

/** Contacts_Activity (Fragment_Mine_New's 通讯录) and its six lists, signed in as 小明. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /**
     * Kept so tests can seed the store, read it back and reset the server.
     */
    ApiServer api;

    @Before
    public void setUp() {
        api = TestApi.start();
        TestApi.signIn("13800000001");
    }

    /**
     * Every call builds a fresh activity, so the lists load again from the current server state.
     */
    Contacts_Activity open() {
        return Robolectric.buildActivity(Contacts_Activity.class).setup().get();
    }

    @Test
    public void listsMyFriendsFollowsAndFans() {
        Contacts_Activity a = open();
        assertEquals(Arrays.asList("小红"), Messages.texts(Messages.list(Messages.fragment(a, Fragment_Friend.class), R.id.attention_iv), R.id.name_tv));
        assertEquals(Arrays.asList("小红"), Messages.texts(Messages.list(Messages.fragment(a, Fragment_Attention.class), R.id.attention_iv), R.id.name_tv));
        // Fans come back as two rows in this order, while the friend and follow lists each hold
        // one user.
        assertEquals(Arrays.asList("晓雪", "小红"), Messages.texts(Messages.list(Messages.fragment(a, Fragment_Fans.class), R.id.attention_iv), R.id.name_tv));
    }

    /**
     * Adds ten identical follow rows from 10000003 to 10000001. The counts below rely on each
     * duplicate counting as its own row.
     */
    static void addFans(ApiServer api) {
        for (int i = 0; i < 10; i++) {
            Messages.add(api, "follows", "{\"user_id\":\"10000003\",\"to_user\":\"10000001\",\"create_time\":\"2026-12-16 10:00:00\"}");
        }
    }

    @Test
    public void fansLoadMoreAfterAFailedReplyAsksForThatPageAgain() {
        addFans(api);
        Fragment_Fans f = Messages.fragment(open(), Fragment_Fans.class);
        RecyclerView rv = Messages.list(f, R.id.attention_iv);
        View refresh = f.getView().findViewById(R.id.refresh_find);
        // With the two base fans plus ten seeded rows there are 12, but the first page holds only
        // 10.
        assertEquals(10, rv.getAdapter().getItemCount());
        // the session is forgotten, so page 2 is answered 请先登录
        api.reset();
        // This pull-up gets the login-required reply, and its result is not asserted.
        Messages.pullUp(rv, refresh);
        addFans(api);
        // reset dropped the session, so the user signs in again before the retry. The store is
        // seeded again first.
        TestApi.signIn("13800000001");
        Messages.pullUp(rv, refresh);
        // 12 is page 1's 10 rows plus the 2 rows on page 2. Had the page counter moved past the
        // failed page, the app would ask for page 3, get nothing and stay at 10.
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void removesAUserFromMyBlacklist() {
        Fragment_Blacklist f = Messages.fragment(open(), Fragment_Blacklist.class);
        RecyclerView rv = Messages.list(f, R.id.attention_iv);
        assertEquals(Arrays.asList("阿强"), Messages.texts(rv, R.id.name_tv));
        // The remove button on the only row must delete the entry on the server, drop the row and
        // show the empty-state layout.
        click(Messages.rows(rv).get(0).findViewById(R.id.remove_tv));
        assertEquals(0, api.store().list("blacklist").size());
        assertEquals(0, Messages.rows(rv).size());
        assertTrue(Messages.shown(f.getView().findViewById(R.id.invite_no_layout)));
    }

    @Test
    public void listsMyFamiliesAndOpensOne() {
        // Family 5 lists 10000001 as a member. Family 6 has no members field, so only family 5
        // should appear.
        Messages.add(api, "groups", "{\"id\":\"5\",\"type\":\"2\",\"group_name\":\"快乐家族\",\"user_id\":\"10000003\",\"members\":[\"10000001\"]}");
        Messages.add(api, "groups", "{\"id\":\"6\",\"type\":\"2\",\"group_name\":\"别人的家族\",\"user_id\":\"10000003\"}");
        Contacts_Activity a = open();
        RecyclerView rv = Messages.list(Messages.fragment(a, Fragment_Family.class), R.id.attention_iv);
        assertEquals(Arrays.asList("快乐家族"), Messages.texts(rv, R.id.name_tv));
        // "2人" counts the owner 10000003 plus the one member.
        assertEquals("2人", Messages.text(Messages.rows(rv).get(0), R.id.num_tv));
        Messages.rows(rv).get(0).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Family_Manage_Actiivty.class.getName(), i.getComponent().getClassName());
        assertEquals("5", i.getStringExtra("groupid"));
    }

    @Test
    public void listsMyGroupChatsAndOpensOne() {
        // Type "1" marks a group chat, owned here by 10000001, so it shows in the group list
        // rather than the family list.
        Messages.add(api, "groups", "{\"id\":\"8\",\"type\":\"1\",\"group_name\":\"周末开黑群\",\"user_id\":\"10000001\",\"members\":[\"10000002\",\"10000004\"]}");
        Contacts_Activity a = open();
        RecyclerView rv = Messages.list(Messages.fragment(a, Fragment_Group.class), R.id.attention_iv);
        assertEquals(Arrays.asList("周末开黑群"), Messages.texts(rv, R.id.name_tv));
        Messages.rows(rv).get(0).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), i.getComponent().getClassName());
    }
}
