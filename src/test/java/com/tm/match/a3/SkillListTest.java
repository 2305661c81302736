package com.tm.match.a3;

import static com.tm.match.TestApi.click;
import static com.tm.match.a3.A3.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.home.SkillListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SkillListActivity: the hall's filter answers 11112 with a skill's id and name, or "id" and a kind. */
@RunWith(RobolectricTestRunner.class)
public class SkillListTest {
    Activity a;

    @Before
    public void setUp() {
        TestApi.start();
        a = Robolectric.buildActivity(SkillListActivity.class).setup().get();
    }

    @Test
    public void pickASkill() {
        click(row(a.findViewById(R.id.skill_game_rv), 1));
        Intent r = shadowOf(a).getResultIntent();
        assertEquals(11112, shadowOf(a).getResultCode());
        assertEquals("2", r.getStringExtra("id"));
        assertEquals("和平精英", r.getStringExtra("name"));
    }

    @Test
    public void pickAKind() {
        click(a.findViewById(R.id.offline_tv));
        assertEquals("id", shadowOf(a).getResultIntent().getStringExtra("id"));
        assertEquals("线下", shadowOf(a).getResultIntent().getStringExtra("name"));
    }
}
