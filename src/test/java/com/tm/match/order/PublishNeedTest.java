/*
 * Tests PublishNeedActivity for two seeded users whose first needs differ. For one user the row
 * can be pinned and deleted, and the setting and delete controls stay hidden. For the other the
 * delete control shows and pinning is refused with a toast. Changes are checked both on screen and
 * in the stub store through Orders.needs. The last test follows the post-another button and the
 * back key, which resets MainActivity's static changNum and starts MainActivity.
 */
package com.tm.match.order;

import static com.tm.match.TestApi.click;
import static com.tm.match.order.Orders.needs;
import static com.tm.match.order.Orders.open;
import static com.tm.match.order.Orders.row;
import static com.tm.match.order.Orders.signIn;
import static com.tm.match.order.Orders.startedName;
import static com.tm.match.order.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.tm.match.R;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.view.activity.home.PublishNeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PublishNeedActivity (我的发单): my needs, deleting, pinning, posting another. */
@RunWith(RobolectricTestRunner.class)
public class PublishNeedTest {
    @Test
    public void myNeedsAndTheirReview() {
        // This user's first need is the one pinThenDelete pins successfully; it sets the baseline
        // against the second user below.
        signIn("13800000003", false, false);
        Activity a = open(PublishNeedActivity.class, new Intent());
        View r = row(a.findViewById(R.id.publish_need_rv), 0);
        assertEquals("王者荣耀", text(r, R.id.need_skill_tv));
        assertEquals("语音开黑 20钻", text(r, R.id.need_price_tv));
        assertEquals(View.GONE, a.findViewById(R.id.setting_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.defete_tv).getVisibility());

        // Signing in again replaces Orders.api and the session, so a fresh activity is opened
        // rather than reusing a.
        signIn("13800000002", false, false);
        a = open(PublishNeedActivity.class, new Intent());
        assertEquals(View.VISIBLE, a.findViewById(R.id.defete_tv).getVisibility());
        click(row(a.findViewById(R.id.publish_need_rv), 0).findViewById(R.id.need_up_tv));
        // The second user's first need is refused for pinning because it has not passed review.
        assertEquals("审核通过后才能置顶", Orders.toast());
    }

    @Test
    public void pinThenDelete() {
        signIn("13800000003", false, false);
        Activity a = open(PublishNeedActivity.class, new Intent());
        click(row(a.findViewById(R.id.publish_need_rv), 0).findViewById(R.id.need_up_tv));
        assertEquals("置顶成功", Orders.toast());
        // Pinning is checked in the store as well: the need's up_time becomes a positive time.
        assertTrue(needs("10000003").get(0).get("up_time").getAsLong() > 0);
        click(a.findViewById(R.id.cont_tv));
        // After cont_tv this user holds no needs at all, and the control itself hides.
        assertEquals(0, needs("10000003").size());
        assertEquals(View.GONE, a.findViewById(R.id.cont_tv).getVisibility());
    }

    @Test
    public void postAnotherOrGoBackToTheMainScreen() {
        signIn("13800000003", false, false);
        Activity a = open(PublishNeedActivity.class, new Intent());
        click(a.findViewById(R.id.affirm_tv));
        assertEquals(".view.activity.user.ChangeSendActivity", startedName());
        // changNum is static and outlives tests; setting 3 first proves that the back key really
        // resets it to 0.
        MainActivity.changNum = 3;
        // onKeyDown is called directly with a back key-down event, not dispatched through the
        // window.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, MainActivity.changNum);
        assertEquals(".logic.main.aActivity.MainActivity", startedName());
    }
}
