/*
 * Tests the family management screen and the paged family list against ApiServer. setUp starts the
 * server and seeds family 5, owned by 10000001 with 10000003 as its only member. manage signs in
 * with the given phone and opens Family_Manage_Actiivty with the groupid and title extras. Which
 * controls appear depends on whether that user owns the family. group() re-reads family 5 from the
 * server store, so tests can confirm that renames, shielding and quitting reached the server.
 */
package com.tm.match.msg;

import static com.tm.match.TestApi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.view.activity.msg.Family_Crowd_Activity;
import com.tm.match.view.activity.msg.Family_Manage_Actiivty;
import com.tm.match.view.activity.msg.Family_Msg_Activity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.Store;

/** The family screens: 小明 (10000001) owns family 5, 阿强 (10000003) is a member. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {
    ApiServer api;

    @Before
    public void setUp() {
        api = TestApi.start();
        Messages.add(api, "groups", "{\"id\":\"5\",\"type\":\"2\",\"group_name\":\"快乐家族\",\"user_id\":\"10000001\",\"members\":[\"10000003\"]}");
    }

    Family_Manage_Actiivty manage(String phone) {
        // Signing in before setup() means the activity is created already as that user.
        TestApi.signIn(phone);
        Intent i = new Intent().putExtra("groupid", "5").putExtra("title", "快乐家族");
        return Robolectric.buildActivity(Family_Manage_Actiivty.class, i).setup().get();
    }

    JsonObject group() {
        // Looks the row up again on every call, so it reflects changes made after the activity
        // opened.
        return Store.find(api.store().list("groups"), "id", "5");
    }

    @Test
    public void showsTheGroupAndItsMembers() {
        Family_Manage_Actiivty a = manage("13800000001");
        assertEquals("快乐家族", ((EditText) a.findViewById(R.id.family_name_edt)).getText().toString());
        // The owner sees the owner, then the member, then two action cells whose labels sit in the
        // same name_tv id.
        assertEquals(Arrays.asList("小明", "阿强", "邀请", "移除"), Messages.texts(Messages.list(a, R.id.member_rv), R.id.name_tv));
        assertEquals("加入申请", Messages.text(a.getWindow().getDecorView(), R.id.activity_title_include_right_tv));
        // The owner gets the join-requests button in the title bar and no quit button.
        assertFalse(Messages.shown(a.findViewById(R.id.quit_tv)));
    }

    @Test
    public void ownerRenamesTheGroupOnLeaving() {
        Family_Manage_Actiivty a = manage("13800000001");
        ((EditText) a.findViewById(R.id.family_name_edt)).setText("开心家族");
        // The rename reaches the store only once the back icon is pressed, which also finishes the
        // activity.
        click(a.findViewById(R.id.activity_title_include_left_iv));
        assertEquals("开心家族", group().get("group_name").getAsString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void ownerTogglesShielding() {
        Family_Manage_Actiivty a = manage("13800000001");
        click(a.findViewById(R.id.manage_SwitchView));
        // One switch click stores is_shield as 1 and shows the shielded toast.
        assertEquals(1, group().get("is_shield").getAsInt());
        assertEquals("已屏蔽群消息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownerOpensTheJoinRequests() {
        Family_Manage_Actiivty a = manage("13800000001");
        click(a.findViewById(R.id.activity_title_include_right_tv));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Family_Msg_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("groupid"));
    }

    @Test
    public void memberQuitsTheGroup() {
        Family_Manage_Actiivty a = manage("13800000003");
        // Only the first two names are checked, so the trailing cells this member sees are left
        // open.
        assertEquals(Arrays.asList("小明", "阿强"), Messages.texts(Messages.list(a, R.id.member_rv), R.id.name_tv).subList(0, 2));
        click(a.findViewById(R.id.quit_tv));
        // Removing the only member leaves an empty members array. The app then starts
        // MainActivity.
        assertEquals(0, group().getAsJsonArray("members").size());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void browsesFamilyGroupsPageByPage() {
        // Ids 10 through 20 add 11 families owned by 10000001. With family 5 that makes 12. The
        // first page shows 10, the pull-up adds the remaining 2, and index 11 is 家族20.
        for (int i = 10; i < 21; i++) {
            Messages.add(api, "groups", "{\"id\":\"" + i + "\",\"type\":\"2\",\"group_name\":\"家族" + i + "\",\"user_id\":\"10000001\"}");
        }
        TestApi.signIn("13800000001");
        Family_Crowd_Activity a = Robolectric.buildActivity(Family_Crowd_Activity.class).setup().get();
        RecyclerView rv = Messages.list(a, R.id.crowd_rv);
        assertEquals(10, rv.getAdapter().getItemCount());
        Messages.pullUp(rv, a.findViewById(R.id.refresh_find));
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals("家族20", Messages.texts(rv, R.id.name_tv).get(11));
    }
}
