/*
 * Checks that LabelActivity refuses a selection of fewer than four tags. pick starts the server,
 * signs in, opens the activity, clicks the first count rows of the tag list once each and presses
 * the confirm button in the title bar.
 */
package com.tm.match.msg;

import static com.tm.match.TestApi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.msg.LabelActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** LabelActivity refuses fewer than 4 tags (the four picked, result 1451: mine/ProfileTest.picksFourTags). */
@RunWith(RobolectricTestRunner.class)
public class LabelTest {
    LabelActivity pick(int count) {
        TestApi.start();
        TestApi.signIn("13800000001");
        LabelActivity a = Robolectric.buildActivity(LabelActivity.class).setup().get();
        List<View> rows = Messages.rows((RecyclerView) a.findViewById(R.id.label_rv));
        // count must not exceed the number of rows, or get throws.
        for (int i = 0; i < count; i++) rows.get(i).performClick();
        click(a.findViewById(R.id.activity_title_include_right_tv));
        return a;
    }

    @Test
    public void refusesFewerThanFour() {
        LabelActivity a = pick(3);
        // With three tags picked, the activity stays open and only a toast explains why.
        assertFalse(a.isFinishing());
        assertEquals("请选择4个标签", ShadowToast.getTextOfLatestToast());
    }
}
