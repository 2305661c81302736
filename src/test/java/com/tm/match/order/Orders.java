/*
 * Static helpers shared by the order tests. signIn starts the stub API server, adjusts the seeded
 * user's paid and member flags, signs that user in, and keeps the server in the static api field,
 * so needs() only works after a signIn in the same test. open builds and runs an activity up to
 * resumed. started and startedName then read activity starts from the application's shadow. row,
 * count, text, popup, popupShowing and toast read back what the screen shows, for the tests'
 * assertions.
 */
package com.tm.match.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tm.match.TestApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/** Small helpers of the order tests. */
final class Orders {
    /**
     * Replaced by every signIn call, so it always points at the server of the latest sign-in;
     * needs and the tests (through Orders.api) read it.
     */
    static ApiServer api;

    /** The stand-in from the seed, phone's user signed in; paid / a member only by the test's own call. */
    static ApiServer signIn(String phone, boolean paid, boolean member) {
        api = TestApi.start();
        // The user id comes from the seeded record for that phone, so the flags below change the
        // same user that is then signed in.
        String id = api.store().userByPhone(phone).get("user_id").getAsString();
        if (paid) api.store().setPaid(id, true);
        // Membership ends one day (86400 seconds) after now, as a Unix time in seconds.
        if (member) api.store().setMember(id, System.currentTimeMillis() / 1000 + 86400);
        TestApi.signIn(phone);
        // Drops activity starts queued during sign-in, so started() in a test sees only starts
        // caused after this point.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return api;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass changes the caller's intent in place to target type; setup() takes the activity
        // through create, start and resume.
        T a = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        TestApi.await(() -> true);
        return a;
    }

    /** The next started activity (null if none). */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String startedName() {
        Intent i = started();
        // Gives the class name relative to the app package, e.g.
        // ".view.activity.user.ChangeSendActivity"; with no started activity it returns null
        // instead of throwing.
        return i == null ? null : i.getComponent().getShortClassName();
    }

    /** The needs the stand-in holds for a user. */
    static List<JsonObject> needs(String userId) {
        List<JsonObject> l = new ArrayList<>();
        // Keeps the store's order; a user with no needs gets an empty list.
        for (JsonElement e : api.store().list("needs")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) l.add(e.getAsJsonObject());
        }
        return l;
    }

    /** The rows of a RecyclerView, laid out. */
    static View row(View rv, int i) {
        RecyclerView r = (RecyclerView) rv;
        // Measuring and laying out within fixed 1000x4000 bounds creates the child views;
        // getChildAt(i) counts only children laid out, so it returns null for an index past them.
        r.measure(0, 0);
        r.layout(0, 0, 1000, 4000);
        return r.getChildAt(i);
    }

    static int count(View rv) {
        // Counts adapter items, which can be more than the rows that row() can reach.
        return ((RecyclerView) rv).getAdapter().getItemCount();
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    static View popup() {
        // Throws NullPointerException if no popup has been shown yet.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static boolean popupShowing() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that was shown and then dismissed is still the latest one, hence the isShowing
        // check.
        return p != null && p.isShowing();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
