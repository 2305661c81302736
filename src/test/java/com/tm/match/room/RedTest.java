/*
 * Drives the red-packet screens through Robolectric against a stub API server that each test
 * starts and seeds before signing in. The wall test adds grab records to the server's store, opens
 * the wall and pulls its list up to load a second page. The ticker helper mounts a marquee holding
 * one parsed grab on the main screen and reports which activity its tap starts. The history test
 * reaches the history screen through the wall's title-bar link and builds it from the captured
 * intent. Every check reads rendered views or started intents.
 */
package com.tm.match.room;

import static com.tm.match.TestApi.click;
import static com.tm.match.room.Rooms.row;
import static com.tm.match.room.Rooms.rows;
import static com.tm.match.room.Rooms.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import android.view.ViewGroup;

import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.stx.xmarqueeview.XMarqueeView;
import com.tm.match.bean.RedBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.adapter.MarqueeViewAdapter;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.home.RedActivity;
import com.tm.match.view.activity.home.RedHistoryActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

/** The red-packet ticker, the red-packet wall (10 per page) and my red-packet history. */
@RunWith(RobolectricTestRunner.class)
public class RedTest {
    @Test
    public void wallPagesTenAtATime() {
        ApiServer api = TestApi.start();
        // Ten extra grabs on top of the store's seed make the list longer than one page of ten.
        for (int i = 0; i < 10; i++) {
            api.store().list("red_grabs").add(JsonParser.parseString("{\"red_packet_id\":1,\"user_id\":\"10000004\",\"amount\":\"0.1\"}"));
        }
        TestApi.signIn("13800000001");
        Activity a = Robolectric.buildActivity(RedActivity.class).setup().get();
        View root = a.findViewById(R.id.cp_layout);
        assertEquals(View.GONE, a.findViewById(R.id.activity_title_include_right_tv).getVisibility());
        // The first load fills one page of 10; after the pull-up the count is 12, so the second
        // page brought the remaining 2 and row index 10 is its first row.
        assertEquals(10, rows(root, R.id.c_rv));
        Rooms.pullUp(root, R.id.c_rv);
        assertEquals(12, rows(root, R.id.c_rv));
        assertEquals("阿强 抢到了 小红 的红包", text(row(root, R.id.c_rv, 10), R.id.name_tv));
    }

    /** Taps the first item of a red-packet ticker on the rankings screen; returns the screen it opened. */
    String tickerTap(boolean paid, int option) {
        ApiServer api = TestApi.start();
        api.store().setPaid("10000001", paid);
        TestApi.signIn("13800000001");
        // The static value is set before the activity is built so it is already in place when
        // setup runs.
        MainActivity.changNum = 7;
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        XMarqueeView ticker = new XMarqueeView(m);
        ((ViewGroup) m.findViewById(android.R.id.content)).addView(ticker);
        List<RedBean.DataDTO> grabs = GsonHelper.gson.fromJson("[{\"user\":{\"nick_name\":\"阿强\"},\"amount\":\"6.5\","
                + "\"red_packet\":{\"user\":{\"nick_name\":\"小红\"}}}]", new TypeToken<List<RedBean.DataDTO>>() {
        }.getType());
        ticker.setAdapter(new MarqueeViewAdapter(m, grabs, m, ticker));
        assertEquals("6.5元", text(ticker, R.id.name_4_tv));
        click(ticker.getChildAt(0));
        // Zero means the tap alone starts an activity; any other value is the id of a view in the
        // pop-up the tap shows.
        if (option != 0) click(Rooms.popup().findViewById(option));
        return shadowOf(m).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tickerLeadsToTheWallWhenPaidElseToPay() {
        assertEquals(RedActivity.class.getName(), tickerTap(true, 0));
        // An unpaid account gets a pop-up instead, and choosing its option leads to the pay
        // screen.
        assertEquals(Login_Pay_Activity.class.getName(), tickerTap(false, R.id.jin_tv));
    }

    @Test
    public void historyOpensFromTheWallWithMyTotal() {
        ApiServer api = TestApi.start();
        api.store().list("red_grabs").add(JsonParser.parseString("{\"red_packet_id\":1,\"user_id\":\"10000002\",\"amount\":\"2.25\"}"));
        TestApi.signIn("13800000002");
        Activity wall = Robolectric.buildActivity(RedActivity.class).setup().get();
        click(wall.findViewById(R.id.activity_title_include_right_tv));
        Intent i = shadowOf(wall).getNextStartedActivity();
        assertEquals(RedHistoryActivity.class.getName(), i.getComponent().getClassName());
        // The history screen is built from the intent the wall sent, so it receives whatever
        // extras the wall put on it.
        Activity h = Robolectric.buildActivity(RedHistoryActivity.class, i).setup().get();
        // The one grab of 2.25 belongs to the signed-in account, so the total is that single
        // amount.
        assertEquals("￥2.25", text(h.getWindow().getDecorView(), R.id.all_tv));
        assertEquals(1, rows(h.getWindow().getDecorView(), R.id.c_rv));
        assertEquals("抢到了 小红 的红包", text(row(h.getWindow().getDecorView(), R.id.c_rv, 0), R.id.name_tv));
    }
}
