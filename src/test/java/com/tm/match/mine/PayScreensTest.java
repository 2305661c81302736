/*
 * Exercises the pay and unlock screens against the ApiServer store, with phone 13800000001 (user
 * 10000001) signed in. payByAlipay is the shared path: it opens the payment pop-up from the
 * screen's pay_tv, checks the price line, ticks the Alipay box, pays, and returns the toast that
 * follows. Orders paid in money come back unfinished and leave is_pay and member_time at 0. A user
 * marked paid in the store before the screen opens gets the unlocked toast and the local is_pay
 * flag instead. The two anniversary tests show that the offer screen depends on the signed-in
 * account's age.
 */
package com.tm.match.mine;

import static com.tm.match.TestApi.await;
import static com.tm.match.TestApi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.AnniversaryActivity;
import com.tm.match.view.activity.home.HeartBRechargeActivity;
import com.tm.match.view.activity.login.Login_Pay_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.ApiServer;

/** The pay screens: every order in money answers unpaid; the unlock follows the stored is_pay. */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {
    ApiServer api;

    @Before
    public void setUp() {
        api = TestApi.start();
        TestApi.signIn("13800000001");
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the screen's pay button, picks Alipay in Login_Pay_Popwindows and pays; returns the toast. */
    static String payByAlipay(Activity a, String price) {
        click(a.findViewById(R.id.pay_tv));
        // The pop-up's price has a space after the currency sign, unlike the screen's own price
        // label.
        assertEquals("¥ " + price, ((TextView) popup().findViewById(R.id.price_tv)).getText().toString());
        // Reset before the clicks so the await below waits for this payment's toast, not an older
        // one.
        ShadowToast.reset();
        click(popup().findViewById(R.id.alipay_check));
        // This pay_tv is the pop-up's own button, a different view from the screen's pay_tv
        // clicked above.
        click(popup().findViewById(R.id.pay_tv));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void unlockShowsThePriceAndStaysUnpaid() {
        Activity a = Robolectric.buildActivity(Login_Pay_Activity.class).setup().get();
        assertEquals("¥68", ((TextView) a.findViewById(R.id.price_tv)).getText().toString());
        click(a.findViewById(R.id.explain_tv));
        // The explanation pop-up lists four rows.
        assertEquals(4, ((RecyclerView) popup().findViewById(R.id.login_pay_rv)).getAdapter().getItemCount());
        int[] button = new int[2];
        // getLocationOnScreen fills x then y, so button[1] is the top edge of the pay button.
        a.findViewById(R.id.pay_tv).getLocationOnScreen(button);
        // The root view is the pop-up window's decor, whose WindowManager.LayoutParams carry the
        // window's y position.
        View explain = popup().getRootView();
        // the explanation sits right above the pay button
        assertEquals(button[1], ((WindowManager.LayoutParams) explain.getLayoutParams()).y + explain.getHeight());
        assertEquals("支付未完成，请稍后再试", payByAlipay(a, "68"));
        // Both the local preference and the stored user stay unpaid.
        assertEquals(0, Tools.getSharedPreferencesValues(a, "is_pay", 0));
        assertEquals(0, api.store().user("10000001").get("is_pay").getAsInt());
    }

    @Test
    public void unlockOfAPaidUserIsKeptAndLeadsHome() {
        // Marked paid in the store before the activity is built, so the screen loads a paid user.
        api.store().setPaid("10000001", true);
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "join_coin_str", "优先匹配 专属标识");
        Activity a = Robolectric.buildActivity(Login_Pay_Activity.class).setup().get();
        // Child 0 of the marquee is the entry checked; its name line joins a nickname with the
        // certification text.
        View last = ((ViewGroup) a.findViewById(R.id.pay_marquee)).getChildAt(0);
        assertEquals("小明 刚开通精英认证", ((TextView) last.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("已解锁", payByAlipay(a, "68"));
        assertEquals(1, Tools.getSharedPreferencesValues(a, "is_pay", 0));
        // After unlocking, the latest pop-up is a different one: a two-row man_rv and an
        // add_friend_tv that leads to MainActivity.
        assertEquals(2, ((RecyclerView) popup().findViewById(R.id.man_rv)).getAdapter().getItemCount());
        click(popup().findViewById(R.id.add_friend_tv));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberRechargePreselectsTheTopTierAndStaysUnpaid() {
        // The type extra chooses the preselected tier, read back through the RadioGroup's checked
        // id.
        Activity a = Robolectric.buildActivity(HeartBRechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeartBRechargeActivity.class).putExtra("type", "神豪")).setup().get();
        RadioGroup rg = a.findViewById(R.id.vip_rg);
        assertTrue(((RadioButton) a.findViewById(rg.getCheckedRadioButtonId())).getText().toString().startsWith("神豪会员"));
        // The same remaining count of 18 appears on the anniversary screen below.
        assertEquals("限时优惠剩余名额：18", ((TextView) a.findViewById(R.id.num_tv)).getText().toString());
        assertEquals("支付未完成，请稍后再试", payByAlipay(a, "648"));
        assertEquals(0, api.store().user("10000001").get("member_time").getAsLong());
    }

    @Test
    public void newAccountOfferCountsDownAndOpensMemberRecharge() {
        // Signing in a second phone replaces the session from setUp with an account whose offer
        // stays open.
        TestApi.signIn("13900000021");
        Activity a = Robolectric.buildActivity(AnniversaryActivity.class).setup().get();
        // The countdown text is filled asynchronously, so the test waits until it is non-empty.
        await(() -> ((TextView) a.findViewById(R.id.time_tv)).length() > 0);
        assertEquals("18", ((TextView) a.findViewById(R.id.num_tv)).getText().toString());
        click(a.findViewById(R.id.open_vip_tv));
        assertEquals(HeartBRechargeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offerOfAnAccountOlderThan72HoursCloses() {
        // 小明 (seed) signed up in 2023
        Activity a = Robolectric.buildActivity(AnniversaryActivity.class).setup().get();
        // Two seconds of main-looper time let the screen check the setUp account's age and finish
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.isFinishing());
    }
}
