/*
 * Robolectric tests of one user's moments list and of publishing a moment, run against the stub
 * API server with the first test account signed in. Moments are seeded straight into the stub
 * store's moments list. Results are checked on screen, in toasts and back in the store. Without a
 * user_id extra the activity lists the signed-in account's own moments; with one, it lists that
 * account's moments under another title.
 */
package com.tm.match.moments;

import static com.tm.match.TestApi.click;
import static com.tm.match.moments.Moments.popup;
import static com.tm.match.moments.Moments.row;
import static com.tm.match.moments.Moments.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.user.DynamicActivity;
import com.tm.match.view.activity.user.PubushDynamicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** My moments (DynamicActivity) and publishing one (PubushDynamicActivity). */
@RunWith(RobolectricTestRunner.class)
public class DynamicActivityTest {
    ApiServer api;

    @Before
    public void setUp() {
        api = TestApi.start();
        TestApi.signIn("13800000001");
    }

    /**
     * Appends a moment owned by the signed-in account (10000001) with the given id and text; the
     * text is pasted into the JSON as is, so it must hold no double quote or backslash.
     */
    void mine(int id, String content) {
        api.store().list("moments").add(JsonParser.parseString("{\"id\":" + id + ",\"user_id\":\"10000001\",\"content\":\""
                + content + "\",\"imgs\":[],\"city\":\"成都\",\"create_time\":\"2024-05-04 09:00\",\"ups\":[]}"));
    }

    /**
     * Twelve moments get ids 11 to 22. The first page shows 10 of them, newest first. One pull-up
     * loads the last two, so row 11 holds the oldest, text number 1.
     */
    @Test
    public void browseMyMomentsPaged() {
        for (int i = 1; i <= 12; i++) mine(10 + i, "第" + i + "条");
        DynamicActivity a = Robolectric.buildActivity(DynamicActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.dy_rv);
        assertEquals("我的动态", text(a, R.id.activity_title_include_center_tv));
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("第12条", text(row(rv, 0), R.id.content_tv));
        Moments.pullUp(a.findViewById(R.id.refreshFind), rv);
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals("第1条", text(row(rv, 11), R.id.content_tv));
    }

    /**
     * Another account's moments show under a different title, and their rows hide the more menu,
     * so they cannot be deleted from here.
     */
    @Test
    public void someoneElsesMomentsHaveNoMoreMenu() {
        DynamicActivity a = Robolectric.buildActivity(DynamicActivity.class,
                new Intent().putExtra("user_id", "10000002")).setup().get();
        RecyclerView rv = a.findViewById(R.id.dy_rv);
        assertEquals("动态", text(a, R.id.activity_title_include_center_tv));
        assertEquals("今天天气真好，出去走走。", text(row(rv, 0), R.id.content_tv));
        assertEquals("赞 1", text(row(rv, 0), R.id.dz_tv));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.more_tv).getVisibility());
    }

    /**
     * Nothing is seeded for the signed-in account here, so the empty hint is expected.
     */
    @Test
    public void noMomentsShowsTheEmptyHint() {
        DynamicActivity a = Robolectric.buildActivity(DynamicActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.need_layout).getVisibility());
    }

    /**
     * Two taps on another account's moment toggle the like: the count goes to 1, then back to 0.
     * The stub store's moment at index 2 ends with an empty ups list.
     */
    @Test
    public void likeAndUnlike() {
        DynamicActivity a = Robolectric.buildActivity(DynamicActivity.class,
                new Intent().putExtra("user_id", "10000004")).setup().get();
        RecyclerView rv = a.findViewById(R.id.dy_rv);
        click(row(rv, 0).findViewById(R.id.dz_tv));
        assertEquals("赞 1", text(row(rv, 0), R.id.dz_tv));
        click(row(rv, 0).findViewById(R.id.dz_tv));
        assertEquals("赞 0", text(row(rv, 0), R.id.dz_tv));
        assertEquals(0, api.store().list("moments").get(2).getAsJsonObject().getAsJsonArray("ups").size());
    }

    /**
     * Counts traced: the seed holds 3 moments and mine() adds a fourth. Deleting it leaves 3 in
     * the store, and the list, whose only own moment this was, drops to 0 rows.
     */
    @Test
    public void deleteMyMoment() {
        mine(9, "要删掉的");
        DynamicActivity a = Robolectric.buildActivity(DynamicActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.dy_rv);
        click(row(rv, 0).findViewById(R.id.more_tv));
        click(popup().findViewById(R.id.delete_tv));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(3, api.store().list("moments").size());
    }

    /**
     * The picture is written before the publish screen opens. The list's controller is kept so
     * that pausing and resuming it at the end shows the new moment on top.
     */
    @Test
    public void publishWithAPicture() throws Exception {
        Moments.picture("a.png");
        ActivityController<DynamicActivity> dc = Robolectric.buildActivity(DynamicActivity.class).setup();
        DynamicActivity d = dc.get();
        click(d.findViewById(R.id.activity_title_include_right_tv));
        Intent i = shadowOf(d).getNextStartedActivity();
        assertEquals(PubushDynamicActivity.class.getName(), i.getComponent().getClassName());
        PubushDynamicActivity p = Robolectric.buildActivity(PubushDynamicActivity.class, i).setup().get();
        RecyclerView grid = p.findViewById(R.id.phone_rv);
        // Publishing with empty text is refused before anything else is checked.
        click(p.findViewById(R.id.activity_title_include_right_tv));
        assertEquals("请输入动态内容", ShadowToast.getTextOfLatestToast());
        // Tapping the first grid cell adds the prepared picture, taking the grid to 2 cells.
        click(row(grid, 0).findViewById(R.id.img_iv));
        assertEquals(2, grid.getAdapter().getItemCount());
        ((EditText) p.findViewById(R.id.content_edt)).setText("新的一天");
        click(p.findViewById(R.id.activity_title_include_right_tv));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(p.isFinishing());
        // Index 3 is the new moment, placed after the 3 seeded ones; its picture URL points at the
        // stub upload path.
        JsonObject m = api.store().list("moments").get(3).getAsJsonObject();
        assertEquals("新的一天", m.get("content").getAsString());
        assertTrue(m.getAsJsonArray("imgs").get(0).getAsString().contains("/stub/qiniu/"));
        dc.pause().resume();
        assertEquals("新的一天", text(row(d.findViewById(R.id.dy_rv), 0), R.id.content_tv));
    }
}
