/*
 * Tests the user profile screen against a stub API server started before each test, and also the
 * web page screen. The profile tests cover loading a user, following, the two refused follows, and
 * unlocking a contact with diamonds or a coupon. Assertions read both the views and the server's
 * store, so follow counts and balances depend on its seeded data and on edits made through
 * api.store(). profile() builds the activity and then idles the main looper, so that queued work
 * from the load has run before anything is read.
 */
package com.tm.match.home;

import static com.tm.match.TestApi.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.activity.home.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** A user's profile (follow, unlock a contact) and the web page screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Kept so a test can read or change the stub server's store between taps.
     */
    ApiServer api;

    @Before
    public void setUp() {
        api = TestApi.start();
    }

    static UserInfoActivity profile(String userId) {
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("user_id", userId)).setup().get();
        // Runs the tasks queued on the main looper, so load results posted back to the main thread
        // have reached the views.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndFollowIsStored() {
        TestApi.signIn("13800000004");
        UserInfoActivity a = profile("10000002");
        assertEquals("小红", text(a, R.id.name_tv));
        assertEquals("一起开黑吧", text(a, R.id.sign_tv));
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.interest_rv)).getAdapter().getItemCount());
        assertEquals("解锁微信", text(a, R.id.wx_tv));
        click(a.findViewById(R.id.follow_tv));
        assertEquals("已关注", text(a, R.id.follow_tv));
        // The seeded store holds 4 follows, as the refusal test shows, so 5 means exactly one
        // record was added.
        assertEquals(5, api.store().list("follows").size());
        // A fresh profile still shows the followed state, so it comes from the server and not only
        // from the button's local state.
        assertEquals("已关注", text(profile("10000002"), R.id.follow_tv));
    }

    @Test
    public void unknownUserAndFollowingYourselfAreRefused() {
        TestApi.signIn("13800000001");
        // 99999999 is not a seeded user, so loading it is expected to give a toast instead of a
        // profile.
        profile("99999999");
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // 10000001 goes with the signed-in phone 13800000001 in this test, so this follow is
        // refused as a self-follow.
        click(profile("10000001").findViewById(R.id.follow_tv));
        assertEquals("不能关注自己", ShadowToast.getTextOfLatestToast());
        // Neither refusal writes a follow, so the count stays at the seeded 4.
        assertEquals(4, api.store().list("follows").size());
    }

    @Test
    public void contactUnlocksWithACouponOrDiamondsAndNotWithoutEnough() {
        TestApi.signIn("13800000003");
        UserInfoActivity a = profile("10000002");
        click(a.findViewById(R.id.wx_tv));
        // Tapping the WeChat label opens a PopupWindow, which the shadow application returns as
        // the latest one shown.
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("解锁微信（20钻）", ((TextView) box.findViewById(R.id.qq_tv)).getText().toString());
        assertEquals("（当前余额：0）", ((TextView) box.findViewById(R.id.tishi_tv)).getText().toString());
        // With a price of 20 and a balance of 0 the unlock is refused and the label stays locked.
        click(box.findViewById(R.id.qq_tv));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("解锁微信", text(a, R.id.wx_tv));

        // The balance is raised in the store, and the same popup is tapped again without
        // reopening, so the popup stays usable after a refused attempt.
        api.store().user("10000003").addProperty("diamond", 50);
        click(box.findViewById(R.id.qq_tv));
        assertEquals("微信：xiaohong_22", text(a, R.id.wx_tv));
        // 50 diamonds minus the 20-diamond price leaves 30.
        assertEquals(30, api.store().user("10000003").get("diamond").getAsInt());

        api.store().user("10000003").addProperty("coupons", 2);
        // Reopened so the new popup is built with the two coupons added to the store.
        a = profile("10000002");
        click(a.findViewById(R.id.qq_tv));
        box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("2", ((TextView) box.findViewById(R.id.num_tv)).getText().toString());
        click(box.findViewById(R.id.qq_tv));
        // The QQ unlock uses one coupon, 2 down to 1, and leaves the 30 diamonds untouched.
        assertEquals("QQ：22220002", text(a, R.id.qq_tv));
        assertEquals(1, api.store().user("10000003").get("coupons").getAsInt());
        assertEquals(30, api.store().user("10000003").get("diamond").getAsInt());
    }

    @Test
    public void webPageLoadsTheUrlUnderItsTitle() {
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, new Intent()
                .putExtra("title", "活动").putExtra("url", "file:///android_asset/user_protocol.html")).setup().get();
        assertEquals("活动", text(a, R.id.activity_title_include_center_tv));
        // ShadowWebView records the URL given to loadUrl, so this checks the Intent's url extra
        // reached the WebView unchanged.
        assertEquals("file:///android_asset/user_protocol.html", shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
