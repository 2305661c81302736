/*
 * Checks both pages of TagsListActivity against the stub server's store, signed in as 13800000001.
 * The ups helper finds a moment in the stored "moments" list by id and returns its "ups" array.
 * The tests add user ids to that array to record a like. The first test adds a like after the
 * screen is built and needs a refresh to see it. The second adds the like before building, then
 * opens the liked moment's detail screen from the list.
 */
package com.tm.match.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.msg.TagsList2DetailActivity;
import com.tm.match.view.activity.msg.TagsListActivity;
import com.tm.match.view.fragment.main.msgpackage.TagsListFragment1;
import com.tm.match.view.fragment.main.msgpackage.TagsListFragment2;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;
import stubserver.Store;

/** The likes on moments (TagsListActivity: TA赞了我 / 我赞了TA), as 小明. */
@RunWith(RobolectricTestRunner.class)
public class TagsListTest {
    /**
     * Kept so that ups and Messages.add can reach the same store the app's requests read.
     */
    ApiServer api;

    @Before
    public void setUp() {
        api = TestApi.start();
        TestApi.signIn("13800000001");
    }

    /**
     * Looks the moment up by its "id" field in the stored moments, so the id is passed as a
     * string, for example "9" or "1".
     */
    JsonArray ups(String momentId) {
        return Store.find(api.store().list("moments"), "id", momentId).getAsJsonArray("ups");
    }

    @Test
    public void listsWhoLikedMyMomentsOnceThereAreSome() {
        // Moment 9 belongs to user 10000001 and starts with an empty ups array. That is why
        // dz_layout, the empty hint, is expected to show on first layout.
        Messages.add(api, "moments", "{\"id\":9,\"user_id\":\"10000001\",\"content\":\"我的第一条动态\",\"imgs\":[],\"create_time\":\"2026-12-15 10:00\",\"ups\":[]}");
        TagsListActivity a = Robolectric.buildActivity(TagsListActivity.class).setup().get();
        TagsListFragment1 f = Messages.fragment(a, TagsListFragment1.class);
        View hint = f.getView().findViewById(R.id.dz_layout);
        assertTrue(Messages.shown(hint));
        // The like arrives after the fragment has already loaded, so the list only picks it up
        // after the autoRefresh call below.
        ups("9").add("10000002");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) f.getView().findViewById(R.id.refresh_find)).autoRefresh();
        RecyclerView rv = Messages.list(f, R.id.first_child_rv);
        // One like on one moment gives exactly one row. The row's name_tv joins the liker's name,
        // 小红, with 赞了你的动态.
        TestApi.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("小红 赞了你的动态"), Messages.texts(rv, R.id.name_tv));
        assertFalse(Messages.shown(hint));
    }

    @Test
    public void listsTheMomentsILikedAndOpensOne() {
        // Moment 1 is not added here, so it is already in the store when the test starts. The like
        // is recorded before the activity is built, so TagsListFragment2 lists it on its first
        // load.
        ups("1").add("10000001");
        TagsListActivity a = Robolectric.buildActivity(TagsListActivity.class).setup().get();
        RecyclerView rv = Messages.list(Messages.fragment(a, TagsListFragment2.class), R.id.first_child_rv);
        assertEquals(Arrays.asList("小红"), Messages.texts(rv, R.id.name_tv));
        assertEquals("2", Messages.text(Messages.rows(rv).get(0), R.id.dz_tv));
        Messages.rows(rv).get(0).performClick();
        TagsList2DetailActivity d = Robolectric.buildActivity(TagsList2DetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("今天天气真好，出去走走。", Messages.text(d.getWindow().getDecorView(), R.id.content_tv));
        RecyclerView likers = Messages.list(d, R.id.head_rv);
        // The detail screen's head_rv repeats the "2" shown in the list row's dz_tv. It holds
        // three items in all.
        assertEquals("2", Messages.text(Messages.rows(likers).get(0), R.id.dz_tv));
        assertEquals(3, likers.getAdapter().getItemCount());
    }
}
