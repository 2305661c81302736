package com.tm.match.a6;

import static com.tm.match.TestApi.click;
import static com.tm.match.a6.A6.row;
import static com.tm.match.a6.A6.rows;
import static com.tm.match.a6.A6.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.home.RedActivity;
import com.tm.match.view.activity.home.RedHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

/** The red-packet wall (10 per page) and my red-packet history. */
@RunWith(RobolectricTestRunner.class)
public class RedTest {
    @Test
    public void wallPagesTenAtATime() {
        ApiServer api = TestApi.start();
        for (int i = 0; i < 10; i++) {
            api.store().list("red_grabs").add(JsonParser.parseString("{\"red_packet_id\":1,\"user_id\":\"10000004\",\"amount\":\"0.1\"}"));
        }
        TestApi.signIn("13800000001");
        Activity a = Robolectric.buildActivity(RedActivity.class).setup().get();
        View root = a.findViewById(R.id.cp_layout);
        assertEquals(View.GONE, a.findViewById(R.id.activity_title_include_right_tv).getVisibility());
        assertEquals(10, rows(root, R.id.c_rv));
        A6.pullUp(root, R.id.c_rv);
        assertEquals(12, rows(root, R.id.c_rv));
        assertEquals("阿强 抢到了 小红 的红包", text(row(root, R.id.c_rv, 10), R.id.name_tv));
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
        Activity h = Robolectric.buildActivity(RedHistoryActivity.class, i).setup().get();
        assertEquals("￥2.25", text(h.getWindow().getDecorView(), R.id.all_tv));
        assertEquals(1, rows(h.getWindow().getDecorView(), R.id.c_rv));
        assertEquals("抢到了 小红 的红包", text(row(h.getWindow().getDecorView(), R.id.c_rv, 0), R.id.name_tv));
    }
}
