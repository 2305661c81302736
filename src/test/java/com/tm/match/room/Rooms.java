package com.tm.match.room;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Small look-ups shared by the area's tests. */
final class Rooms {
    /** The view of the shown fragment of class c in the activity. */
    static View page(FragmentActivity a, Class<? extends Fragment> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** Row n of the list. */
    static View row(View root, int listId, int n) {
        RecyclerView rv = root.findViewById(listId);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return rv.getLayoutManager().findViewByPosition(n);
    }

    /** Pulls the list's end up, past the footer, the way a user loads the next page. */
    static void pullUp(View root, int listId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView rv = root.findViewById(listId);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = root.findViewById(com.tm.match.R.id.refresh_find);
        long t = SystemClock.uptimeMillis();
        float[] ys = {900, 700, 400, 0};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 100, ys[i], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int rows(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The test marks guardian a guard of user (tier type, total diamonds) for 30 days; no seed does. */
    static void guard(ApiServer api, String guardian, String user, int type, int total) {
        JsonObject g = new JsonObject();
        g.addProperty("user_id", guardian);
        g.addProperty("guard_user", user);
        g.addProperty("type", type);
        g.addProperty("total", total);
        g.addProperty("end_time", System.currentTimeMillis() / 1000 + 30 * 86400);
        api.store().list("guards").add(g);
    }

    /** The test gives user the noble title nobleId for 30 days; no seed does. */
    static void noble(ApiServer api, String user, int nobleId) {
        api.store().user(user).addProperty("noble_id", nobleId);
        api.store().user(user).addProperty("noble_time", System.currentTimeMillis() / 1000 + 30 * 86400);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
