package com.tm.match.a2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tm.match.R;
import com.tm.match.bean.login.SettingUserInfo;
import com.tm.match.view.activity.home.Big_vidoe_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A2: the picture and video viewers. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.activity_title_include_center_tv)).getText().toString();
    }

    /** The page's player whose state line names url. */
    static IjkVideoView player(ViewPager pager, String url) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            IjkVideoView v = pager.getChildAt(i).findViewById(R.id.play_player);
            if (((TextView) v.getChildAt(v.getChildCount() - 1)).getText().toString().endsWith(url)) return v;
        }
        throw new AssertionError(url);
    }

    @Test
    public void videosPageOneAtATimeAndTheLeftOneStops() {
        ArrayList<SettingUserInfo.VodBean> vod = new Gson().fromJson(
                "[{\"play_url\":\"v1.mp4\"},{\"play_url\":\"v2.mp4\"},{\"play_url\":\"v3.mp4\"}]",
                new TypeToken<ArrayList<SettingUserInfo.VodBean>>() {
                }.getType());
        Big_vidoe_Activity a = Robolectric.buildActivity(Big_vidoe_Activity.class,
                new Intent().putExtra("vod", vod).putExtra("position", 1)).setup().get();
        ViewPager pager = a.findViewById(R.id.big_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", title(a));
        IjkVideoView playing = player(pager, "v2.mp4");
        playing.start();
        pager.setCurrentItem(2, false);
        assertEquals("3/3", title(a));
        assertFalse(playing.isPlaying());
    }
}
