/*
 * Tests the paper-plane tab of MainActivity, opened by setting the static changNum to 4 before
 * building it. catchPlane takes the game view (the first child of plane_layout) and polls through
 * TestApi.await. Each poll draws the game once, then sends touch-downs over a 16-pixel grid until
 * a popup other than the earlier latest one is showing. Tests read the caught user's name, open a
 * chat or close the popup, and check the fold button.
 */
package com.tm.match.plane;

import static com.tm.match.TestApi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.view.activity.newActivity.ZFJActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import io.rong.imkit.activity.ConversationActivity;
import stubserver.ApiServer;

/** The paper-plane tab: catching a plane brings a square user to chat with; 折个纸飞机 opens the composer. */
@RunWith(RobolectricTestRunner.class)
public class FlyFragmentTest {
    ApiServer api;
    MainActivity main;

    @Before
    public void setUp() {
        api = TestApi.start();
        TestApi.signIn("13800000001");
    }

    void openTab() {
        // Set before buildActivity, because the activity picks its tab from this static value when
        // it is created.
        MainActivity.changNum = 4;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Lets the planes fly and taps across the game until one is caught and its pop-up shows. */
    PopupWindow catchPlane() {
        View game = ((ViewGroup) main.findViewById(R.id.plane_layout)).getChildAt(0);
        Canvas canvas = new Canvas();
        // A popup left from an earlier catch is the latest one before this catch, so only a
        // different, showing popup counts.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A one-slot array, because the lambda can only capture effectively final locals.
        PopupWindow[] caught = new PopupWindow[1];
        TestApi.await(() -> {
            // Drawing into a Canvas without a bitmap runs the game's draw code once per poll,
            // before the sweep.
            game.draw(canvas);
            // Both loops test caught[0], so the sweep stops at the first hit instead of covering
            // the rest of the grid.
            for (int y = 0; y < game.getHeight() && caught[0] == null; y += 16) {
                for (int x = 0; x < game.getWidth() && caught[0] == null; x += 16) {
                    long t = SystemClock.uptimeMillis();
                    // Only ACTION_DOWN is sent, with meta state 0; that alone must be enough to
                    // catch a plane.
                    game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                    PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                    if (p != before && p.isShowing()) caught[0] = p;
                }
            }
            return caught[0] != null;
        });
        return caught[0];
    }

    static String text(PopupWindow p, int id) {
        return ((TextView) p.getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void caughtPlaneBringsAnotherUserToChatWith() {
        openTab();
        PopupWindow p = catchPlane();
        String name = text(p, R.id.plane_name_tv);
        // Maps the shown name to the seeded user id; an unknown name gives null and fails the next
        // line, with the name as its message.
        String id = Map.of("小红", "10000002", "阿强", "10000003", "晓雪", "10000004").get(name);
        assertTrue(name, id != null);
        assertFalse(text(p, R.id.plane_content_tv).isEmpty());
        click(p.getContentView().findViewById(R.id.plane_chat_tv));
        // The chat tap dismisses the popup, then starts ConversationActivity with the caught
        // user's id as target.
        assertFalse(p.isShowing());
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(id, chat.getStringExtra(ConversationActivity.EXTRA_TARGET_ID));
    }

    @Test
    public void theLastUserOfTheSquareCanBeCaughtToo() {
        JsonArray users = api.store().users();
        // Removing the entry at index 3 leaves the two users expected below; both must turn up,
        // including the one last in the list.
        users.remove(3);
        openTab();
        Set<String> seen = new HashSet<>();
        // Catches up to 60 planes, stopping once two distinct names have been seen; closing each
        // popup lets the next catch find a new one.
        for (int i = 0; i < 60 && seen.size() < 2; i++) {
            PopupWindow p = catchPlane();
            seen.add(text(p, R.id.plane_name_tv));
            click(p.getContentView().findViewById(R.id.plane_close_tv));
        }
        assertEquals(Set.of("小红", "阿强"), seen);
    }

    @Test
    public void foldAPlaneOpensTheComposer() {
        openTab();
        click(main.findViewById(R.id.zfj_tv));
        // zfj_tv starts ZFJActivity, the plane composer.
        assertEquals(ZFJActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
