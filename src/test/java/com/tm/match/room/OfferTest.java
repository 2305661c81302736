/*
 * Tests LimitActivity, the noble-title offer. open starts the stub server, signs in 10000001, sets
 * that user's diamond balance and the offer's end time in the store, then builds the activity.
 * Every test must call it first, because it fills the api, a and root fields. The tests check the
 * countdown, an option's name and price, the balance line, buying with the balance, and the top-up
 * path when the balance is short.
 */
package com.tm.match.room;

import static com.tm.match.TestApi.click;
import static com.tm.match.room.Rooms.popup;
import static com.tm.match.room.Rooms.row;
import static com.tm.match.room.Rooms.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.home.LimitActivity;
import com.tm.match.view.activity.user.Top_Uping_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

/** The noble-title offer (LimitActivity): countdown and options, the diamond balance, buying with the balance. */
@RunWith(RobolectricTestRunner.class)
public class OfferTest {
    ApiServer api;
    Activity a;
    View root;

    void open(int diamonds) {
        api = TestApi.start();
        TestApi.signIn("13800000001");
        // Set before the activity is built, so its first load shows this balance.
        api.store().user("10000001").addProperty("diamond", diamonds);
        api.store().list("noble_offer").get(0).getAsJsonObject()
                .addProperty("end_time", System.currentTimeMillis() / 1000 + 90061);
        a = Robolectric.buildActivity(LimitActivity.class).setup().get();
        root = a.findViewById(R.id.lim_layout);
    }

    @Test
    public void offerShowsItsCountdownAndOptions() {
        open(0);
        // The day, hour and minute fields are read separately and joined with their units for one
        // comparison.
        assertEquals("1天1时1分", text(root, R.id.daty_tv) + "天" + text(root, R.id.hours_tv) + "时" + text(root, R.id.minute_tv) + "分");
        assertEquals("藩王3个月", text(row(root, R.id.limit_rv, 1), R.id.name_tv));
        assertEquals("280钻", text(row(root, R.id.limit_rv, 1), R.id.limit_price_tv));
    }

    @Test
    public void balanceIsShown() {
        open(500);
        // The balance is shown as a decimal: 500 becomes 500.0.
        assertEquals("剩余钻石：500.0钻", text(root, R.id.price_tv));
    }

    @Test
    public void buyingTakesTheDiamondsOfThePickedOptionAndCount() {
        open(600);
        View cell = row(root, R.id.limit_rv, 1);
        ((EditText) cell.findViewById(R.id.num_et)).setText("2");
        // Entering a count selects that option; the wait makes sure it is selected before buying.
        TestApi.await(() -> row(root, R.id.limit_rv, 1).isSelected());
        click(a.findViewById(R.id.buy_tv));
        assertEquals("购买成功！", text(popup(), R.id.create_chat_tv));
        // Two of option 1 at 280 diamonds each: 600 − 2 × 280 = 40.
        assertEquals(40, api.store().user("10000001").get("diamond").getAsInt());
        assertEquals("剩余钻石：40.0钻", text(root, R.id.price_tv));
        // The bought title is recorded on the user as noble_id 1.
        assertEquals(1, api.store().user("10000001").get("noble_id").getAsInt());
    }

    @Test
    public void aShortBalanceLeadsToTopUp() {
        open(100);
        // With 100 diamonds, option 2 cannot be paid for.
        click(row(root, R.id.limit_rv, 2));
        click(a.findViewById(R.id.buy_tv));
        assertEquals("余额不足，请充值", text(popup(), R.id.create_chat_tv));
        click(popup().findViewById(R.id.add_friend_tv));
        assertEquals(Top_Uping_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Going to top-up leaves the balance untouched.
        assertEquals(100, api.store().user("10000001").get("diamond").getAsInt());
    }
}
