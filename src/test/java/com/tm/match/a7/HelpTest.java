package com.tm.match.a7;

import static com.tm.match.TestApi.click;
import static com.tm.match.a7.Mine.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.common.AppContext;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.user.FeedBackActivity;
import com.tm.match.view.activity.user.Help_Activity;
import com.tm.match.view.activity.user.Help_Detail_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A7: help, about, feedback and the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Test
    public void browsesHelpTopicsAndReadsOne() {
        TestApi.start();
        Help_Activity h = open(Help_Activity.class);
        RecyclerView tiles = h.findViewById(R.id.help_bottom_rv);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 3000);
        assertEquals(12, tiles.getAdapter().getItemCount());
        View third = tiles.getChildAt(2);
        assertEquals("接单攻略", text(third, R.id.help_title_tv));
        click(third);
        assertEquals(Help_Detail_Activity.class.getName(), started());
        Help_Detail_Activity d = open(Help_Detail_Activity.class);
        assertEquals("帮助", text(d.getWindow().getDecorView(), R.id.activity_title_include_center_tv));
    }

    @Test
    public void feedbackRefusesEmptyOrSensitiveTextAndCountsCloses() {
        TestApi.start();
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "Sensitive", "{\"code\":1,\"data\":{\"rows\":[\"广告\"]}}");
        FeedBackActivity f = open(FeedBackActivity.class);
        click(pop().findViewById(R.id.commit_tv));
        assertEquals("请填写内容", toast());
        ((EditText) pop().findViewById(R.id.estmate_edt)).setText("加我看广告");
        click(pop().findViewById(R.id.commit_tv));
        assertEquals("内容包含平台敏感词，请重新编辑!", toast());
        ((EditText) pop().findViewById(R.id.estmate_edt)).setText("很好用");
        click(pop().findViewById(R.id.commit_tv));
        assertEquals("感谢您的反馈", toast());
        assertTrue(f.isFinishing());

        f = open(FeedBackActivity.class);
        click(pop().findViewById(R.id.close_iv));
        f = open(FeedBackActivity.class);
        click(pop().findViewById(R.id.close_iv));
        assertTrue(f.isFinishing());
        assertEquals("2", Tools.getSharedPreferencesValues(f, "survey"));
    }
}
