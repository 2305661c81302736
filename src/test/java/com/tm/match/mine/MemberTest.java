/*
 * Checks Member_Activity's two tabs for a signed-in user. The member tab orders through a payment
 * pop-up, and the order leaves the store unchanged. The noble tab charges the diamond balance held
 * in the ApiServer store. toastAfter clears the last toast, clicks, and waits for a new one, so
 * each text it returns belongs to that click.
 */
package com.tm.match.mine;

import static com.tm.match.TestApi.await;
import static com.tm.match.TestApi.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.user.Member_Activity;
import com.tm.match.view.activity.user.Top_Uping_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Member_Activity: the member page pays in money (unpaid), the noble page in diamonds (the stored balance). */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    ApiServer api;
    Activity a;

    @Before
    public void setUp() {
        api = TestApi.start();
        TestApi.signIn("13800000001");
        // Written before the activity is built; with it set, the first test expects chat_layout to
        // be visible in the payment pop-up.
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "has_wechat", "1");
        a = Robolectric.buildActivity(Member_Activity.class).setup().get();
    }

    String toastAfter(View v) {
        // Without the reset, an earlier toast would satisfy the wait at once.
        ShadowToast.reset();
        click(v);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void memberPageOrdersByWeChatAndStaysUnpaid() {
        assertEquals("未开通会员", ((TextView) a.findViewById(R.id.can_user_time_tv)).getText().toString());
        assertEquals("¥30", ((TextView) a.findViewById(R.id.v_next_tv)).getText().toString());
        click(a.findViewById(R.id.buy_tv));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, pop.findViewById(R.id.chat_layout).getVisibility());
        // Paying with no method ticked only prompts for one.
        assertEquals("请选择充值方式", toastAfter(pop.findViewById(R.id.cancel_tv)));
        click(pop.findViewById(R.id.weichat_checkBox));
        assertEquals("支付未完成，请稍后再试", toastAfter(pop.findViewById(R.id.cancel_tv)));
        // The order never completes, so member_time stays 0.
        assertEquals(0, api.store().user("10000001").get("member_time").getAsLong());
    }

    @Test
    public void noblePageFollowsTheDiamondBalance() {
        click(a.findViewById(R.id.nobility_tv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.nobility_layout).getVisibility());
        RecyclerView v = a.findViewById(R.id.member_v_rv);
        assertEquals(6, v.getAdapter().getItemCount());
        assertEquals("余额不足", toastAfter(a.findViewById(R.id.buy_tv)));
        // Raising the stored balance to 1000 turns the same tap into success; 1000 minus the 460
        // left means the purchase cost 540.
        api.store().user("10000001").addProperty("diamond", 1000);
        assertEquals("开通成功", toastAfter(a.findViewById(R.id.buy_tv)));
        assertEquals(460, api.store().user("10000001").get("diamond").getAsInt());
        click(a.findViewById(R.id.activity_title_include_right_tv));
        assertEquals(Top_Uping_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
