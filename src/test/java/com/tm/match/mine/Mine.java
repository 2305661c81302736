/*
 * Static helpers shared by the mine tests. signIn starts TestApi, optionally marks the phone's
 * user as paid, signs in, and keeps the ApiServer in a static field that user reads later. open
 * builds an activity through setup and then calls TestApi.await once. The other helpers read the
 * next started activity, the latest pop-up, view text and the latest toast from Robolectric.
 * Because api is static, each signIn replaces it, and user is only meaningful after a signIn.
 */
package com.tm.match.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tm.match.TestApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** The mine tests' shared steps. */
final class Mine {
    static ApiServer api;

    /** The stand-in from the seed, phone's user signed in (and paid, if asked: the test's own call). */
    static ApiServer signIn(String phone, boolean paid) {
        api = TestApi.start();
        // The paid flag is set on the user id found by phone, before signing in.
        if (paid) api.store().setPaid(api.store().userByPhone(phone).get("user_id").getAsString(), true);
        TestApi.signIn(phone);
        return api;
    }

    static JsonObject user(String phone) {
        return api.store().userByPhone(phone);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return control(type, intent).get();
    }

    static <T extends Activity> ActivityController<T> control(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        // An always-true condition, so the wait ends on its first check; this call is the one
        // TestApi.await step taken after setup.
        TestApi.await(() -> true);
        return c;
    }

    static <T extends Activity> T open(Class<T> type) {
        // Builds an explicit intent for the type from the application context.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The class name of the next started activity (null if none). */
    static String started() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Reading the next started activity consumes it, so a second call returns the one after
        // it, or null.
        return i == null ? null : i.getComponent().getClassName();
    }

    static View pop() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
