/*
 * Robolectric tests for the full-screen picture pager, the video pager and the media tiles on the
 * service detail screen. Each test builds an activity from an Intent whose media list is built in
 * code or parsed from JSON with Gson. It then checks the pager's current item, the "n/total" title
 * and which activity a tap starts. The two helpers read the title bar and find a page's player by
 * the text of its last child. The detail test feeds the Intent captured from a tap into a new
 * VideoPlay_Activity, so both ends must use the same extras.
 */
package com.tm.match.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tm.match.R;
import com.tm.match.bean.login.SettingUserInfo;
import com.tm.match.bean.home.SkillDetailBean;
import com.tm.match.bean.login.ImgsBean;
import com.tm.match.view.activity.home.Big_Image_Activity;
import com.tm.match.view.activity.home.Big_vidoe_Activity;
import com.tm.match.view.activity.home.Server_Detail_Activity;
import com.tm.match.view.activity.home.VideoPlay_Activity;
import com.tm.match.view.adapter.Server_Im_Adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The picture and video viewers. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * Reads the centre text view of the included title bar, which the pagers fill with
     * "position/total" such as "2/3".
     */
    static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.activity_title_include_center_tv)).getText().toString();
    }

    /** The page's player whose state line names url. */
    static IjkVideoView player(ViewPager pager, String url) {
        // A ViewPager only holds the pages kept alive around the current item, so only those are
        // searched; at item 1 of three, with the default limit of one page each side, all three
        // exist.
        for (int i = 0; i < pager.getChildCount(); i++) {
            IjkVideoView v = pager.getChildAt(i).findViewById(R.id.play_player);
            // Treats the player's last child as a TextView whose text ends with the page URL; a
            // player whose last child is not a TextView throws ClassCastException here.
            if (((TextView) v.getChildAt(v.getChildCount() - 1)).getText().toString().endsWith(url)) return v;
        }
        // No live page matched; the URL in the message shows which video was not found.
        throw new AssertionError(url);
    }

    @Test
    public void videosPageOneAtATimeAndTheLeftOneStops() {
        // The anonymous TypeToken subclass keeps the generic ArrayList<VodBean> type, so Gson
        // builds VodBean elements; only play_url is set on each.
        ArrayList<SettingUserInfo.VodBean> vod = new Gson().fromJson(
                "[{\"play_url\":\"v1.mp4\"},{\"play_url\":\"v2.mp4\"},{\"play_url\":\"v3.mp4\"}]",
                new TypeToken<ArrayList<SettingUserInfo.VodBean>>() {
                }.getType());
        // position is zero-based, so 1 opens the second of three videos and the title is expected
        // to read 2/3.
        Big_vidoe_Activity a = Robolectric.buildActivity(Big_vidoe_Activity.class,
                new Intent().putExtra("vod", vod).putExtra("position", 1)).setup().get();
        ViewPager pager = a.findViewById(R.id.big_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", title(a));
        IjkVideoView playing = player(pager, "v2.mp4");
        // The middle player is started first so the later assertFalse shows that leaving the page
        // stops it; a player that never started would pass without proving anything.
        playing.start();
        // Passing false turns off smooth scrolling, so the page change is not animated and the
        // title and player state can be checked straight away.
        pager.setCurrentItem(2, false);
        assertEquals("3/3", title(a));
        assertFalse(playing.isPlaying());
    }

    @Test
    public void picturesOpenAtTheTappedOne() {
        // All three beans share one image. Only the middle one has bid 1, and no position extra is
        // sent, so the pager is expected to open at index 1 because of that bid.
        ArrayList<ImgsBean> imgs = new ArrayList<>();
        for (int bid : new int[]{-1, 1, -1}) {
            ImgsBean b = new ImgsBean();
            b.setImg("a.png");
            b.setBid(bid);
            imgs.add(b);
        }
        Big_Image_Activity a = Robolectric.buildActivity(Big_Image_Activity.class,
                new Intent().putExtra("ImgsBean", imgs)).setup().get();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.big_pager)).getCurrentItem());
        assertEquals("2/3", title(a));
    }

    @Test
    public void detailTilesOpenTheVideoPlayerOrThePictures() {
        // Built with an empty Intent; the tiles are given to the adapter directly rather than
        // loaded.
        Server_Detail_Activity a = Robolectric.buildActivity(Server_Detail_Activity.class).setup().get();
        RecyclerView tiles = a.findViewById(R.id.im_rv);
        ((Server_Im_Adapter) tiles.getAdapter()).setItems(new Gson().fromJson(
                "[{\"type\":\"img\",\"img\":\"a.png\"},{\"type\":\"video\",\"img\":\"t.png\",\"src\":\"v.mp4\"},{\"type\":\"img\",\"img\":\"b.png\"}]",
                new TypeToken<List<SkillDetailBean.Items>>() {
                }.getType()));
        // Index 1 is the video entry, whose src is expected to reach the player.
        HomeTest.row(tiles, 1).performClick();
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The URL is nested: a Bundle extra named "video" holds a string that is also keyed
        // "video".
        assertEquals("v.mp4", video.getBundleExtra("video").getString("video"));
        // Replaying the captured Intent shows that the player reads the same nested key and is
        // already playing after setup.
        VideoPlay_Activity player = Robolectric.buildActivity(VideoPlay_Activity.class, video).setup().get();
        assertTrue(((IjkVideoView) player.findViewById(R.id.play_player)).isPlaying());
        // The close button is expected to finish the player activity.
        player.findViewById(R.id.close_iv).performClick();
        assertTrue(player.isFinishing());
        // Index 2 is the second picture. The picture list holds only the img entries, so the video
        // tile is left out and it has two items; bid 1 on index 1 marks the tapped picture.
        HomeTest.row(tiles, 2).performClick();
        ArrayList<ImgsBean> imgs = (ArrayList<ImgsBean>) shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getSerializableExtra("ImgsBean");
        assertEquals(2, imgs.size());
        assertEquals(1, imgs.get(1).getBid());
    }
}
