/*
 * Opens Invite_Activity for a signed-in user and checks its two ViewPager pages against the
 * skill_invites records held by the ApiServer from TestApi.start. Page 0 holds the invitations the
 * user sent and page 1 those received. Each test first waits for the page's adapter count, because
 * loading is asynchronous. It then acts through the UI and reads the changed status and reason
 * straight from the server's store.
 */
package com.tm.match.mine;

import static com.tm.match.TestApi.await;
import static com.tm.match.TestApi.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.user.CancleSubscribeActivity;
import com.tm.match.view.activity.user.Invite_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.Store;

/** Invite_Activity: the invitations I sent and received, refusing one (OrderPopwindows) and cancelling one. */
@RunWith(RobolectricTestRunner.class)
public class InviteScreensTest {
    ApiServer api;
    Activity a;

    @Before
    public void setUp() {
        api = TestApi.start();
        TestApi.signIn("13800000002");
        a = Robolectric.buildActivity(Invite_Activity.class).setup().get();
    }

    RecyclerView page(int i) {
        ViewPager vp = a.findViewById(R.id.contacts_viewpager);
        // getChildAt indexes the ViewPager's attached page views, so both pages must already be
        // created.
        return vp.getChildAt(i).findViewById(R.id.invite_rv);
    }

    /**
     * Returns the i-th attached child after a forced layout, which matches adapter position i only
     * while the list shows from its top.
     */
    static View row(RecyclerView rv, int i) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.getChildAt(i);
    }

    JsonObject invite(String id) {
        // Finds an invite by id in the store's skill_invites list, so assertions see exactly what
        // the server saved.
        return Store.find(api.store().list("skill_invites"), "id", id);
    }

    @Test
    public void listsBothSidesAndRefusesAReceivedOne() {
        await(() -> page(1).getAdapter().getItemCount() == 2);
        // The num_tv badge shows the received count.
        assertEquals("2", ((TextView) a.findViewById(R.id.num_tv)).getText().toString());
        assertEquals(1, page(0).getAdapter().getItemCount());
        click(a.findViewById(R.id.tab_tv2));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.contacts_viewpager)).getCurrentItem());
        View row = row(page(1), 1);
        assertEquals("小明", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        click(row.findViewById(R.id.action_tv));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pop.findViewById(R.id.login_tv));
        assertEquals("请选择拒绝原因", ShadowToast.getTextOfLatestToast());
        // Picks the check view of the second reason row in the refusal pop-up.
        View reason = row(pop.findViewById(R.id.order_rv), 1).findViewById(R.id.balance_check);
        reason.setPressed(true);
        click(reason);
        click(pop.findViewById(R.id.login_tv));
        await(() -> "已拒绝".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal is stored as status 2, with the chosen reason text as reason.
        assertEquals(2, invite("1").get("status").getAsInt());
        assertEquals("暂时不接单", invite("1").get("reason").getAsString());
    }

    @Test
    public void cancelsASentOne() {
        await(() -> page(0).getAdapter().getItemCount() == 1);
        click(row(page(0), 0).findViewById(R.id.action_tv));
        // The row's action only records the started intent; the test builds
        // CancleSubscribeActivity from that intent itself.
        Intent i = shadowOf(a).getNextStartedActivity();
        Activity c = Robolectric.buildActivity(CancleSubscribeActivity.class, i).setup().get();
        await(() -> ((RecyclerView) c.findViewById(R.id.cancle_rv)).getAdapter().getItemCount() == 4);
        click(row(c.findViewById(R.id.cancle_rv), 1));
        ((EditText) c.findViewById(R.id.cancle_edt)).setText("改天再约");
        // The counter shows the typed length out of 100; the four characters typed give 4/100.
        assertEquals("4/100", ((TextView) c.findViewById(R.id.edt_num_tv)).getText().toString());
        click(c.findViewById(R.id.confirm_tv));
        await(c::isFinishing);
        // Cancelling stores status 3 and a reason that joins the picked reason and the typed text
        // with a colon.
        assertEquals(3, invite("3").get("status").getAsInt());
        assertEquals("不想约了：改天再约", invite("3").get("reason").getAsString());
    }
}
