package com.tm.match;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.tm.match.chatroom.utils.DataInterface;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.login.Login_Activity;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/**
 * The tests' harness: one API stand-in per JVM, reset to the seed on every start(). It listens on
 * the port of tm.api.base, which the build sets before the JVM starts (the app reads it once).
 */
public final class TestApi {
    private static ApiServer server;

    public static synchronized ApiServer start() {
        if (server == null) {
            try {
                System.setProperty("tm.qiniu.dir", Files.createTempDirectory("tm-qiniu").toString());
                server = ApiServer.start(java.net.URI.create(
                        System.getProperty("tm.api.base", "http://127.0.0.1:0/")).getPort());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("tm.api.base", "http://127.0.0.1:" + server.port() + "/");
        }
        server.reset();
        // ButterKnife's click debounce is switched on again by a main-looper post, which a test that ends
        // without idling drops: switch it on for the next test
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /**
     * Signs phone in (a seeded user, or registers a new one) through the app's own Login_Activity: types the
     * phone, taps 下一步, 获取验证码 in the code box, types the code the stand-in sent and taps 确定; waits
     * until the token is stored and IM is connected. Returns the token (its first 8 characters: the user id).
     * Call start() first.
     */
    public static String signIn(String phone) {
        ActivityController<Login_Activity> c = Robolectric.buildActivity(Login_Activity.class).setup();
        Activity a = c.get();
        ((EditText) a.findViewById(R.id.login_phone_edt)).setText(phone);
        click(a.findViewById(R.id.login_tv));
        View box = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(box.findViewById(R.id.get_code_iv));
        ((EditText) box.findViewById(R.id.code_edt)).setText(server.store().codeOf(phone));
        click(box.findViewById(R.id.add_friend_tv));
        await(() -> Login_Activity.isLogin(a) && DataInterface.isAdd());
        c.pause().stop().destroy();
        return Tools.getSharedPreferencesValues(a, "token");
    }

    /** Taps the view and idles the main looper (ButterKnife's click handlers take one tap per turn). */
    public static void click(View v) {
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until condition holds; fails after about 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
