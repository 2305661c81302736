/*
 * Drives SendOrder_Activity, where a signed-in user dispatches an order into room 1001.
 * pickThrough plays out a start-for-result round trip: the click's queued start is turned into a
 * real picker activity, a row is tapped there, and the picker's result is delivered back to the
 * order screen. The first test checks the defaults loaded from the first game and how picking a
 * form or skill changes them. The second walks the validation toasts and the time popup, then
 * reads the record the stub store keeps in fast_orders.
 */
package com.tm.match.order;

import static com.tm.match.TestApi.click;
import static com.tm.match.order.Orders.open;
import static com.tm.match.order.Orders.popup;
import static com.tm.match.order.Orders.row;
import static com.tm.match.order.Orders.signIn;
import static com.tm.match.order.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.home.Offer_Style_Activity;
import com.tm.match.view.activity.home.SendOrder_Activity;
import com.tm.match.view.activity.user.Add_Qualifications_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SendOrder_Activity (派单): a room owner dispatches an order into the room. */
@RunWith(RobolectricTestRunner.class)
public class SendOrderTest {
    SendOrder_Activity a;

    @Before
    public void setUp() {
        signIn("13800000002", false, false);
        // The room_id extra becomes the order's room_id, asserted as 1001 in the last test.
        a = open(SendOrder_Activity.class, new Intent().putExtra("room_id", "1001"));
    }

    /** Starts what the view starts for a result, taps there, and hands its answer back. */
    void pickThrough(int id, Class<? extends Activity> type, int list, int row) {
        click(a.findViewById(id));
        // The intent the click started for a result; receiveResult needs this same intent to match
        // the request.
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        // Copied so that open's setClass does not alter the recorded request intent.
        Activity b = open(type, new Intent(i));
        click(row(b.findViewById(list), row));
        // Delivers the picker's result code and data to a as if the picker had finished.
        shadowOf(a).receiveResult(i, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        TestApi.await(() -> true);
    }

    @Test
    public void loadsTheFirstGameThenPicksSkillAndForm() {
        assertEquals("王者荣耀", text(a, R.id.class_tv));
        assertEquals("语音开黑", text(a, R.id.style_tv));
        // Row 1 of the grade list is 白银, the grade sent in the order test.
        assertEquals("白银", text(row(a.findViewById(R.id.lightining_rv), 1), R.id.item_tv));
        pickThrough(R.id.style_layout, Offer_Style_Activity.class, R.id.offer_rv, 1);
        assertEquals("文字陪玩", text(a, R.id.style_tv));
        // 逛街 has no forms: the screen keeps the skill it can order
        pickThrough(R.id.server_layout, Add_Qualifications_Activity.class, R.id.qualification_rv, 2);
        assertEquals("王者荣耀", text(a, R.id.class_tv));
        // Row 0 of the skill list has forms, so both the skill and the form text change.
        pickThrough(R.id.server_layout, Add_Qualifications_Activity.class, R.id.qualification_rv, 0);
        assertEquals("看电影", text(a, R.id.class_tv));
        assertEquals("线下见面", text(a, R.id.style_tv));
    }

    @Test
    public void sendsTheOrderWithTimeCountSexGradeAndTag() {
        click(a.findViewById(R.id.call_tv));
        // The trailing space is part of the expected toast text.
        assertEquals("请选择预约时间 ", Orders.toast());
        click(a.findViewById(R.id.time_layout));
        // The count popup labels its unit 局.
        assertEquals("局", text(popup(), R.id.spec_tv));
        ((NumberPicker) popup().findViewById(R.id.num_np)).setValue(2);
        click(popup().findViewById(R.id.list_ok_tv));
        // Minutes must end in 0, so the chosen time falls on a ten-minute mark.
        assertTrue(text(a, R.id.time_tv).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d0"));
        click(a.findViewById(R.id.call_tv));
        // With a time set, the next missing field is the description.
        assertEquals("请填写说明", Orders.toast());

        // Choosing woman is stored as sex "2" in the record below.
        click(a.findViewById(R.id.woman_tv));
        click(row(a.findViewById(R.id.lightining_rv), 1));
        // Row 0 of the tag list is stored as tag "1".
        click(row(a.findViewById(R.id.lightining_lable_rv), 0));
        ((EditText) a.findViewById(R.id.evalute_edt)).setText("来个会玩的");
        click(a.findViewById(R.id.call_tv));
        // The first stored fast order; joining seven fields lets one assertion cover them all. num
        // reads 3 while the picker was set to 2.
        JsonObject o = Orders.api.store().list("fast_orders").get(0).getAsJsonObject();
        assertEquals("2|白银|1|3|1001|1|2", String.join("|", o.get("sex").getAsString(), o.get("grade").getAsString(),
                o.get("tag").getAsString(), o.get("num").getAsString(), o.get("room_id").getAsString(),
                o.get("skill_id").getAsString(), o.get("form_id").getAsString()));
        // A successful send finishes the screen.
        assertTrue(a.isFinishing());
    }
}
