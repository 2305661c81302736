package com.tm.match.a5;

import static com.tm.match.TestApi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.newActivity.ZFJActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Topics: the topic list and detail, posting to a topic, my topics, creating a topic; the paper plane. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    @Before
    public void setUp() {
        TestApi.start();
    }

    @Test
    public void paperPlanePublishes() {
        ZFJActivity a = Robolectric.buildActivity(ZFJActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.evalute_edt)).setText("你好");
        click(a.findViewById(R.id.activity_title_include_right_tv));
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
