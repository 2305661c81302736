/*
 * Drives the likes screens: Like_Activity with its likes-me and I-like fragments, and
 * AllLikeActivity for one day's entries. open writes the paid and member flags into the server
 * store before signing in. Those flags decide which branch a heart click takes: following back,
 * the pay popup, or the membership offer. Helpers find the likes-me list and the first heart.
 * follows checks the store's follows rows as serialized text. The controller is kept so a test can
 * pause and resume the host.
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
import com.tm.match.view.activity.home.HeartBRechargeActivity;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.activity.msg.AllLikeActivity;
import com.tm.match.view.activity.msg.Like_Activity;
import com.tm.match.view.fragment.main.LikeTwoFragment;
import com.tm.match.view.fragment.main.usermanagement.LikeFragment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.ApiServer;

/**
 * The likes host (Like_Activity: 喜欢我的 / 我喜欢的) and AllLikeActivity, as 小明: 晓雪 (12-15) and 小红 (12-14)
 * like him, he likes 小红 back.
 */
@RunWith(RobolectricTestRunner.class)
public class LikesTest {
    ApiServer api;
    /**
     * Kept so a test can pause and resume the host and watch the list reload.
     */
    ActivityController<Like_Activity> ctl;
    Like_Activity a;

    @Before
    public void setUp() {
        api = TestApi.start();
    }

    /** Signs 小明 in (paid and member only by the test's own call into the stand-in) and opens the likes host. */
    void open(boolean paid, boolean member) {
        api.store().setPaid("10000001", paid);
        // Membership ends 86400 seconds, one day, after the current time in epoch seconds.
        if (member) api.store().setMember("10000001", System.currentTimeMillis() / 1000 + 86400);
        TestApi.signIn("13800000001");
        ctl = Robolectric.buildActivity(Like_Activity.class).setup();
        a = ctl.get();
    }

    RecyclerView likeMe() {
        return Messages.list(Messages.fragment(a, LikeFragment.class), R.id.first_child_rv);
    }

    /** The heart of the first person of the first day. */
    View heart(RecyclerView rv) {
        // A day row holds one like_iv per person, and index 0 is the first person's heart.
        return Messages.all(Messages.rows(rv).get(0), R.id.like_iv).get(0);
    }

    boolean follows(String from, String to) {
        // A substring match on the serialized follows list. For from 10000001 and to 10000004 it
        // looks for {"user_id":"10000001","to_user":"10000004" and relies on those two keys coming
        // first, in that order.
        return api.store().list("follows").toString().contains("{\"user_id\":\"" + from + "\",\"to_user\":\"" + to + "\"");
    }

    /** AllLikeActivity as the first day's 查看全部 of this list opens it. */
    AllLikeActivity all(RecyclerView rv) {
        // The first day's all_tv records an intent, and AllLikeActivity is built from it.
        Messages.rows(rv).get(0).findViewById(R.id.all_tv).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        return Robolectric.buildActivity(AllLikeActivity.class, i).setup().get();
    }

    @Test
    public void listsWhoLikesMeByDay() {
        open(false, false);
        // One row per day, newest first, with the first person on the newest day being the later
        // liker.
        assertEquals(Arrays.asList("2026-12-15", "2026-12-14"), Messages.texts(likeMe(), R.id.date_tv));
        assertEquals("晓雪", Messages.text(Messages.rows(likeMe()).get(0), R.id.name_tv));
        // This like_iv sits on the fragment itself rather than on a row. It is visible to this
        // unpaid user.
        assertTrue(Messages.shown(Messages.fragment(a, LikeFragment.class).getView().findViewById(R.id.like_iv)));
    }

    @Test
    public void resumingAfterMorePagesShowsTheFirstPageOnce() {
        // Eleven follows on eleven separate days, older than the two existing days, for 13 day
        // rows in all.
        for (int d = 11; d <= 21; d++) {
            Messages.add(api, "follows", "{\"user_id\":\"10000003\",\"to_user\":\"10000001\",\"create_time\":\"2026-11-" + d + " 10:00:00\"}");
        }
        open(false, false);
        Messages.pullUp(likeMe(), Messages.fragment(a, LikeFragment.class).getView().findViewById(R.id.refresh_find));
        // The first page holds 10 days, and the pull-up loads the other 3.
        assertEquals(13, likeMe().getAdapter().getItemCount());
        ctl.pause().resume();
        // On resume the list must reload just the first page, 10 rows, rather than appending to
        // the 13 already shown.
        TestApi.await(() -> likeMe().getAdapter().getItemCount() == 10);
    }

    @Test
    public void paidUserLikesBack() {
        open(true, false);
        click(heart(likeMe()));
        assertTrue(follows("10000001", "10000004"));
        // After following back, the same heart switches to the quliaot image.
        assertEquals(R.mipmap.quliaot, Messages.image(heart(likeMe())));
    }

    @Test
    public void unpaidUserGetsThePayGate() {
        open(false, false);
        click(heart(likeMe()));
        // An unpaid user's heart opens a popup, and its jin_tv leads to Login_Pay_Activity.
        click(Messages.popup().findViewById(R.id.jin_tv));
        assertEquals(Login_Pay_Activity.class.getName(), Messages.started(a));
        // The fragment-level heart leads through the same popup to the same pay screen.
        click(Messages.fragment(a, LikeFragment.class).getView().findViewById(R.id.like_iv));
        click(Messages.popup().findViewById(R.id.jin_tv));
        assertEquals(Login_Pay_Activity.class.getName(), Messages.started(a));
    }

    @Test
    public void listsWhomILikedAndOpensAProfile() {
        open(false, false);
        RecyclerView rv = Messages.list(Messages.fragment(a, LikeTwoFragment.class), R.id.first_child_rv);
        assertEquals(Arrays.asList("2026-12-15"), Messages.texts(rv, R.id.date_tv));
        // A person's cell is taken as the parent of their head_iv. It holds the name and handles
        // the click.
        View cell = (View) Messages.all(Messages.rows(rv).get(0), R.id.head_iv).get(0).getParent();
        assertEquals("小红", Messages.text(cell, R.id.name_tv));
        cell.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("10000002", i.getStringExtra("user_id"));
    }

    @Test
    public void memberFollowsFromTheWholeDay() {
        // Paid and member, so the heart in the whole-day list follows directly without a popup.
        open(true, true);
        AllLikeActivity all = all(likeMe());
        RecyclerView rv = Messages.list(all, R.id.alllike_rv);
        click(Messages.rows(rv).get(0).findViewById(R.id.like_iv));
        assertTrue(follows("10000001", "10000004"));
        assertEquals(R.mipmap.quliaot, Messages.image(Messages.rows(rv).get(0).findViewById(R.id.like_iv)));
        click(Messages.rows(rv).get(0).findViewById(R.id.head_iv));
        assertEquals(UserInfoActivity.class.getName(), Messages.started(all));
    }

    @Test
    public void paidNonMemberIsOfferedMembership() {
        open(true, false);
        AllLikeActivity all = all(likeMe());
        // Paid without membership, the heart opens a popup whose add_friend_tv starts
        // HeartBRechargeActivity with extra "type" set to "type".
        click(Messages.rows(Messages.list(all, R.id.alllike_rv)).get(0).findViewById(R.id.like_iv));
        click(Messages.popup().findViewById(R.id.add_friend_tv));
        Intent i = shadowOf(all).getNextStartedActivity();
        assertEquals(HeartBRechargeActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("type", i.getStringExtra("type"));
    }

    @Test
    public void wholeDayOfThoseILikeFollowsFromItsOwnRows() {
        // Adds a like from 10000001 to 10000003 on a newer day. That day comes first in the I-like
        // list, so its whole-day view lists only 10000003.
        Messages.add(api, "follows", "{\"user_id\":\"10000001\",\"to_user\":\"10000003\",\"create_time\":\"2026-12-16 09:00:00\"}");
        open(false, false);
        AllLikeActivity all = all(Messages.list(Messages.fragment(a, LikeTwoFragment.class), R.id.first_child_rv));
        RecyclerView rv = Messages.list(all, R.id.alllike_rv);
        assertEquals(Arrays.asList("阿强"), Messages.texts(rv, R.id.name_tv));
        click(Messages.rows(rv).get(0).findViewById(R.id.like_iv));
        assertEquals(R.mipmap.quliaot, Messages.image(Messages.rows(rv).get(0).findViewById(R.id.like_iv)));
    }
}
