/*
 * Covers sign-up and sign-in through Robolectric against a stub API server started fresh before
 * each test. Helpers open activities with an intent, pop the next started activity from the
 * application so each screen change is checked in order, read the latest pop-up's content, and
 * drop a small picture file for the photo steps. Most tests type into the real views, tap through
 * the code pop-up, then check the started activity, the latest toast, values saved in shared
 * preferences and the user records in the stub store. The SMS code is read back from the store,
 * and Glide requests are compared instead of loaded images.
 */
package com.tm.match.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.tm.match.TestApi.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.JsonObject;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.push.PermissionActivity;
import com.tm.match.view.activity.user.User_Setting_Activity;
import com.tm.match.view.popwindows.MainCodePopwindows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.ApiServer;

/** The login entry, sign-in, registration, the real-person checks and the login pop-ups. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    ApiServer api;

    @Before
    public void setUp() {
        api = TestApi.start();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Each call removes one intent from the application's queue and yields null when none is left,
     * so a test must drain earlier starts before checking the one it cares about.
     */
    static String started() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static View box() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void photo(Activity a) throws Exception {
        // The file goes into the activity's external pictures directory as me.jpg; its three bytes
        // are not a real image.
        Files.write(new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "me.jpg").toPath(), new byte[]{1, 2, 3});
    }

    /** Types the phone, opens the code box, gets a code and submits code (null: the one sent). */
    void smsSignIn(Activity a, String phone, String code) {
        ((EditText) a.findViewById(R.id.login_phone_edt)).setText(phone);
        click(a.findViewById(R.id.login_tv));
        View box = box();
        click(box.findViewById(R.id.get_code_iv));
        ((EditText) box.findViewById(R.id.code_edt)).setText(code != null ? code : api.store().codeOf(phone));
        click(box.findViewById(R.id.add_friend_tv));
        // Draining the main looper lets the sign-in reply and any screen change it triggers finish
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entryLeadsToLoginAndToRegistrationAndClosesOnSignIn() {
        Change_Login_Activity a = open(Change_Login_Activity.class, null);
        click(a.findViewById(R.id.login_tv));
        assertEquals(Login_Activity.class.getName(), started());
        click(a.findViewById(R.id.register_tv));
        assertEquals(Change_Sex_Activity.class.getName(), started());
        TestApi.signIn("13800000003");
        // Signing in elsewhere is enough for the open entry screen to finish itself.
        assertTrue(a.isFinishing());
    }

    @Test
    public void goodCodeSignsInAndOpensMain() {
        String token = TestApi.signIn("13800000002");
        // The token starts with the eight-digit user id of the account tied to this phone.
        assertEquals("10000002", token.substring(0, 8));
        assertEquals(MainActivity.class.getName(), started());
        Activity a = open(Change_Login_Activity.class, null);
        // The first two defaults differ from the expected values, so a key the sign-in failed to
        // save would fail these checks.
        assertEquals(2, Tools.getSharedPreferencesValues(a, "sex", 1));
        assertEquals(1, Tools.getSharedPreferencesValues(a, "is_real", 0));
        assertEquals("0", Tools.getSharedPreferencesValues(a, "is_member"));
        assertTrue(Login_Activity.checkLogin(a));
    }

    @Test
    public void wrongCodeIsRefused() {
        Login_Activity a = open(Login_Activity.class, null);
        // A fresh code is issued first and the submitted one is picked to differ from it: 000000
        // unless the new code is 000000 itself, then 111111.
        smsSignIn(a, "13800000001", "000000".equals(api.store().newCode("13800000001")) ? "111111" : "000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(Login_Activity.checkLogin(a));
        // The only start recorded is the login screen, not the main screen.
        assertEquals(Login_Activity.class.getName(), started());
    }

    @Test
    public void codeBoxCountsDownBeforeResend() {
        Login_Activity a = open(Login_Activity.class, null);
        ((EditText) a.findViewById(R.id.login_phone_edt)).setText("13800000001");
        click(a.findViewById(R.id.login_tv));
        TextView resend = box().findViewById(R.id.get_code_iv);
        click(resend);
        // One second after the tap the button shows the 60-second countdown and is disabled; after
        // 61 more seconds, 62 in all, the countdown is over and the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("60 秒后重发", resend.getText().toString());
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", resend.getText().toString());
        assertTrue(resend.isEnabled());
    }

    @Test
    public void otherLoginMethodsAreUnavailable() {
        Login_Activity a = open(Login_Activity.class, null);
        click(a.findViewById(R.id.other_login_tv));
        click(box().findViewById(R.id.qq_iv));
        assertEquals("暂不支持该登录方式，请使用手机号登录", ShadowToast.getTextOfLatestToast());
        click(box().findViewById(R.id.phone_iv));
        // Choosing the phone option just dismisses the chooser.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void chosenSexShowsItsTagsAndRegisters() throws Exception {
        Change_Sex_Activity a = open(Change_Sex_Activity.class, null);
        click(a.findViewById(R.id.nv_iv));
        assertEquals("温柔", ((TextView) a.findViewById(R.id.sex_1_tv)).getText().toString());
        click(a.findViewById(R.id.login_tv));
        // Confirming in the pop-up starts registration with the chosen sex in its intent.
        click(box().findViewById(R.id.add_friend_tv));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(2, i.getIntExtra("sex", 0));
        // Opening registration with that intent carries sex 2 into the new account, which the
        // store check below confirms.
        Register_Activity r = open(Register_Activity.class, i);
        smsSignIn(r, "13900000009", null);
        assertEquals(True_Verify_Activity.class.getName(), started());
        assertEquals(2, api.store().userByPhone("13900000009").get("sex").getAsInt());

        // A new verify screen is built here because started returns only the class name, not an
        // activity.
        True_Verify_Activity t = open(True_Verify_Activity.class, null);
        photo(t);
        click(t.findViewById(R.id.head_iv));
        click(t.findViewById(R.id.next_tv));
        // The picked photo is uploaded and stored as the user's header image, whose path ends in
        // .jpg.
        assertTrue(api.store().userByPhone("13900000009").get("header_img").getAsString().endsWith(".jpg"));
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void goToLoginFromSexChoice() {
        click(open(Change_Sex_Activity.class, null).findViewById(R.id.go_login_tv));
        assertEquals(Login_Activity.class.getName(), started());
    }

    @Test
    public void avatarStepCanBeSkipped() {
        TestApi.signIn("13800000001");
        // Discards the main-screen start the sign-in queued, so the check below sees the start
        // caused by the skip.
        started();
        click(open(True_Verify_Activity.class, null).findViewById(R.id.tiaoguo_tv));
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void examplePoseIsShown() {
        String url = System.getProperty("tm.api.base") + "stub/qiniu/example.jpg";
        // Pointing the config's example image at the stub server makes the screen's image request
        // use this URL.
        api.store().list("config").get(0).getAsJsonObject().addProperty("example_img_reg", url);
        TestApi.signIn("13800000001");
        TwoTrueActivity a = open(TwoTrueActivity.class, null);
        // The image request is set asynchronously, so the test polls until the view holds one.
        TestApi.await(() -> glide(a.findViewById(R.id.comple_iv)) != null);
        ImageView same = new ImageView(a);
        ImageLoaderUtil.getInstance().loadRoundImage(a, url, same, 7);
        // A view loaded through the same helper with the same URL and rounding argument gives the
        // reference request; equivalence shows the screen used that URL and those options.
        assertTrue(glide(a.findViewById(R.id.comple_iv)).isEquivalentTo(glide(same)));
    }

    /** Glide's request held by the image view (Glide's loads don't finish under Robolectric). */
    static Request glide(ImageView v) {
        return new DrawableImageViewTarget(v).getRequest();
    }

    @Test
    public void selfieIsSubmittedForReview() throws Exception {
        TestApi.signIn("13800000001");
        TwoTrueActivity a = open(TwoTrueActivity.class, null);
        photo(a);
        click(a.findViewById(R.id.login_tv));
        // Polling until the main-screen start appears lets the upload and its reply finish however
        // they are scheduled.
        TestApi.await(() -> MainActivity.class.getName().equals(started()));
        JsonObject u = api.store().user("10000001");
        assertTrue(u.get("girl_img").getAsString().contains("/stub/qiniu/"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // 我的 → 设置 shows the check under review
        MainActivity.changNum = 5;
        View mine = open(MainActivity.class, null).getSupportFragmentManager().getFragments().get(0).getView();
        TestApi.await(() -> "小明".equals(((TextView) mine.findViewById(R.id.name_tv)).getText().toString()));
        click(mine.findViewById(R.id.u_set_layout));
        // The settings screen is built from the intent the tap queued, so it gets whatever extras
        // the main screen passed.
        Activity s = open(User_Setting_Activity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("审核中", ((TextView) s.findViewById(R.id.true_tv)).getText().toString());
    }

    @Test
    public void automaticCheckPassesAtOnce() throws Exception {
        // With automatic checking switched on in config, the selfie is accepted in the same step,
        // with no review state.
        api.store().list("config").get(0).getAsJsonObject().addProperty("open_auto_check", "1");
        TestApi.signIn("13800000004");
        GirlTrueActivity a = open(GirlTrueActivity.class, null);
        photo(a);
        click(a.findViewById(R.id.login_tv));
        assertEquals(1, api.store().user("10000004").get("is_real").getAsInt());
        // The real-person flag is written both to the server record and to local preferences, and
        // the screen closes.
        assertEquals(1, Tools.getSharedPreferencesValues(a, "is_real", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void phoneIsVerifiedBySms() {
        Activity a = open(Change_Login_Activity.class, null);
        MainCodePopwindows p = new MainCodePopwindows(a, a.getWindow().getDecorView());
        boolean[] told = {false};
        p.setMainCodeListener(() -> told[0] = true);
        View v = p.getContentView();
        ((EditText) v.findViewById(R.id.login_phone_edt)).setText("13800000001");
        click(v.findViewById(R.id.get_code_iv));
        ((EditText) v.findViewById(R.id.code_edt)).setText("x");
        click(v.findViewById(R.id.commit_tv));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) v.findViewById(R.id.code_edt)).setText(api.store().codeOf("13800000001"));
        click(v.findViewById(R.id.commit_tv));
        shadowOf(Looper.getMainLooper()).idle();
        // The correct code calls the listener and dismisses the pop-up, and the verified flag is
        // saved locally.
        assertTrue(told[0] && !p.isShowing());
        assertEquals(1, Tools.getSharedPreferencesValues(a, "is_verify", 0));
    }

    @Test
    public void permissionHelperFinishesWhenNothingIsLeftToAsk() {
        // With camera already granted, the helper has nothing to request and finishes during
        // setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        PermissionActivity a = open(PermissionActivity.class,
                new Intent().putExtra("permissions", new String[]{android.Manifest.permission.CAMERA}));
        assertTrue(a.isFinishing());
    }
}
