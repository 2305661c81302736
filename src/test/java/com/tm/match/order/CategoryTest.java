/*
 * Opens Category_Activity with a fixed OfferBean passed as extra "rows" and taps the first row of
 * either its online grid or its offline grid. picked reads the activity's result: code 120, with
 * the chosen RowsBean under "RowsBean". The offline test signs in twice with different last flags.
 * With the flag false the tap opens a pop-up whose add_friend_tv starts HeartBRechargeActivity.
 * With it true the same tap returns the category.
 */
package com.tm.match.order;

import static com.tm.match.TestApi.click;
import static com.tm.match.order.Orders.open;
import static com.tm.match.order.Orders.popup;
import static com.tm.match.order.Orders.row;
import static com.tm.match.order.Orders.signIn;
import static com.tm.match.order.Orders.startedName;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.bean.home.OfferBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.Category_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Category_Activity: an online category is picked at once; an offline one only by a member. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    /**
     * Two rows: 声优聊天 with type 1 and 看电影 with type 2. The tests find the first in online_rv and
     * the second in offline_rv, each at position 0.
     */
    static final OfferBean OFFER = GsonHelper.gson.fromJson("{\"rows\":[{\"type\":1,\"skill_name\":\"声优聊天\",\"forms\":[]},"
            + "{\"type\":2,\"skill_name\":\"看电影\",\"forms\":[]}]}", OfferBean.class);

    /**
     * Runs before each test, so cityUnline is already stored when pick opens the activity.
     */
    @Before
    public void setUp() {
        // the app's settings, as AppLoading stores them
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "cityUnline", "0");
    }

    /**
     * Returns the activity so that callers can check its headings or its result after the click.
     */
    static Activity pick(int grid) {
        Activity a = open(Category_Activity.class, new Intent().putExtra("rows", OFFER));
        click(row(a.findViewById(grid), 0));
        return a;
    }

    /**
     * Fails the test unless the activity set result code 120, then returns the skill name of the
     * RowsBean it sent back.
     */
    static String picked(Activity a) {
        assertEquals(120, shadowOf(a).getResultCode());
        return ((OfferBean.RowsBean) shadowOf(a).getResultIntent().getSerializableExtra("RowsBean")).getSkill_name();
    }

    @Test
    public void pickAnOnlineCategory() {
        TestApi.start();
        Activity a = pick(R.id.online_rv);
        // both lists have rows, so both headings show
        assertEquals(View.VISIBLE, a.findViewById(R.id.online_tv).getVisibility());
        // Both headings are expected to show, because OFFER fills both grids.
        assertEquals(View.VISIBLE, a.findViewById(R.id.offline_tv).getVisibility());
        assertEquals("声优聊天", picked(a));
    }

    @Test
    public void offlineCategoriesAreForMembers() {
        // The pick is made with the last sign-in flag false. The pick's own result is not checked
        // here; only the pop-up's recharge path is.
        signIn("13800000001", true, false);
        pick(R.id.offline_rv);
        click(popup().findViewById(R.id.add_friend_tv));
        assertEquals(".view.activity.home.HeartBRechargeActivity", startedName());

        signIn("13800000001", true, true);
        assertEquals("看电影", picked(pick(R.id.offline_rv)));
    }
}
