/*
 * Covers the friend picker in two uses and the followed-users screen, signed in as 13800000001.
 * From contacts, the picker creates a group chat from the ticked friend. Opened with a plain
 * intent, it returns the ticked friends as its result. pick builds the picker from whatever intent
 * it is given, checks that exactly one friend is listed and ticks that friend. The tests then
 * check the new group in the server store, the activity result, and the profile opened from the
 * followed list.
 */
package com.tm.match.msg;

import static com.tm.match.TestApi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.bean.fragment.FrendBean;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.activity.msg.Change_Friend_Actiivty;
import com.tm.match.view.activity.msg.Contacts_Activity;
import com.tm.match.view.activity.newActivity.AttentionActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.activity.ConversationActivity;
import stubserver.ApiServer;

/** The friend picker (Change_Friend_Actiivty) and the followed-users screen (AttentionActivity), as 小明, whose friend is 小红. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    ApiServer api;

    @Before
    public void setUp() {
        api = TestApi.start();
        TestApi.signIn("13800000001");
    }

    /** The picker opened with these extras, its friends listed, the first one ticked. */
    Change_Friend_Actiivty pick(Intent i) {
        Change_Friend_Actiivty a = Robolectric.buildActivity(Change_Friend_Actiivty.class, i).setup().get();
        ListView list = a.findViewById(R.id.sortlist);
        // Exactly one friend row is expected for this user.
        assertEquals(1, list.getAdapter().getCount());
        // The tick goes on a view built by getView(0, null, list), not on a row taken from the
        // on-screen list.
        CheckBox check = list.getAdapter().getView(0, null, list).findViewById(R.id.sort_check);
        check.setChecked(true);
        return a;
    }

    @Test
    public void createsAGroupChatFromContacts() {
        Contacts_Activity c = Robolectric.buildActivity(Contacts_Activity.class).setup().get();
        click(c.findViewById(R.id.activity_title_include_right_tv));
        // The contacts title button records an intent for the picker, and the picker is built from
        // it.
        Change_Friend_Actiivty a = pick(shadowOf(c).getNextStartedActivity());
        click(a.findViewById(R.id.commit_tv));
        // The new group is taken as the last entry of the groups store. Its owner is the signed-in
        // user and its members are the ticked friend only.
        JsonObject g = api.store().list("groups").get(api.store().list("groups").size() - 1).getAsJsonObject();
        assertEquals("10000001", g.get("user_id").getAsString());
        assertEquals("[\"10000002\"]", g.get("members").toString());
        assertEquals(ConversationActivity.class.getName(), Messages.started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void returnsTheTickedFriends() {
        // Opened with an intent that has no extras. Here the title button returns the selection
        // instead of creating a group.
        Change_Friend_Actiivty a = pick(new Intent(RuntimeEnvironment.getApplication(), Change_Friend_Actiivty.class));
        click(a.findViewById(R.id.activity_title_include_right_tv));
        // The test expects result code 10101 and a "list" extra holding the ticked
        // FrendBean.DataBean entries.
        assertEquals(10101, shadowOf(a).getResultCode());
        ArrayList<?> list = (ArrayList<?>) shadowOf(a).getResultIntent().getSerializableExtra("list");
        assertEquals("小红", ((FrendBean.DataBean) list.get(0)).getNick_name());
    }

    @Test
    public void listsTheUsersIFollowAndOpensOne() {
        // The preference holds the followed ids as a comma-separated string, which the screen
        // reads to build its list.
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "attention", "10000002,10000004");
        AttentionActivity a = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        RecyclerView rv = Messages.list(a, R.id.first_child_rv);
        // Waits because the two rows arrive after setup() returns.
        TestApi.await(() -> rv.getAdapter().getItemCount() == 2);
        // Names come out in the same order as the ids in the preference, so row 1 is 10000004,
        // whose id the profile intent carries.
        assertEquals(Arrays.asList("小红", "晓雪"), Messages.texts(rv, R.id.name_tv));
        Messages.rows(rv).get(1).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("10000004", i.getStringExtra("user_id"));
    }
}
