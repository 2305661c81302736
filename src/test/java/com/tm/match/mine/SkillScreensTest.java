/*
 * Runs the skill screens in Robolectric against the stub ApiServer that setUp starts before each
 * test, then checks toasts, started intents and records in its Store. Each test signs in a seeded
 * phone number, builds an activity and uses await until server results reach the UI. A chain of
 * screens is followed by taking the next started intent and building the next activity from it.
 * The grade picker's result is handed back by hand with receiveResult. popup, row, started and
 * toast are small helpers the tests share.
 */
package com.tm.match.mine;

import static com.tm.match.TestApi.await;
import static com.tm.match.TestApi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.home.HeartBRechargeActivity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.activity.user.Add_Detail_Acticity;
import com.tm.match.view.activity.user.Add_Qualifications_Activity;
import com.tm.match.view.activity.user.Add_Skill_Activity;
import com.tm.match.view.activity.user.HasPutaway_Activity;
import com.tm.match.view.activity.user.Player_Activity;
import com.tm.match.view.popwindows.Add_Detail_Grade_Activity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.Store;

/** Skills: my skills (shelf, delete, apply behind the pay gate), the kind and category pickers, the application form. */
@RunWith(RobolectricTestRunner.class)
public class SkillScreensTest {
    /**
     * Set in setUp before every test. Tests read and change its Store directly, for example with
     * setPaid.
     */
    ApiServer api;

    @Before
    public void setUp() {
        api = TestApi.start();
    }

    static View popup() {
        // Returns the content of the most recently shown popup in the whole application. It must
        // follow the click that opens the wanted popup; otherwise an older popup's content is
        // returned.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static View row(RecyclerView rv, int i) {
        // A RecyclerView has no child views until it is measured and laid out, and the 1000 by
        // 2000 box fits the rows these tests touch. i indexes laid-out children, not adapter
        // positions.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.getChildAt(i);
    }

    static String started(Activity a) {
        // Each call takes the next intent off the queue of started activities, so repeated calls
        // check launches in order. It throws a NullPointerException if nothing was started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static void toast(View v, String text) {
        // Resetting first stops a toast from an earlier step from ending the wait. The wait then
        // lasts until the latest toast equals text.
        ShadowToast.reset();
        click(v);
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mySkillsGoOffTheShelfAndAreDeleted() {
        TestApi.signIn("13800000003");
        Activity a = Robolectric.buildActivity(HasPutaway_Activity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.qualification_rv);
        // This account has one skill. Its store record has id 5, and the shelf action sets that
        // record's is_use to 0.
        await(() -> rv.getAdapter().getItemCount() == 1);
        toast(row(rv, 0).findViewById(R.id.shelf_tv), "下架成功");
        JsonObject skill = Store.find(api.store().list("user_skills"), "id", "5");
        assertEquals(0, skill.get("is_use").getAsInt());
        // The button label is read again through row() inside await, because it changes only once
        // the list has been refreshed.
        await(() -> "上架".equals(((TextView) row(rv, 0).findViewById(R.id.shelf_tv)).getText().toString()));
        toast(row(rv, 0).findViewById(R.id.delete_tv), "删除成功");
        // Deleting the only skill makes setting_layout visible, and no skill with user_id 10000003
        // remains in the store.
        await(() -> a.findViewById(R.id.setting_layout).getVisibility() == View.VISIBLE);
        assertEquals(null, Store.find(api.store().list("user_skills"), "user_id", "10000003"));
    }

    @Test
    public void applyingIsBehindThePayGate() {
        TestApi.signIn("13800000001");
        Activity a = Robolectric.buildActivity(HasPutaway_Activity.class).setup().get();
        click(a.findViewById(R.id.add_tv));
        click(popup().findViewById(R.id.jin_tv));
        assertEquals(Login_Pay_Activity.class.getName(), started(a));
        // Marking 10000003 paid takes effect through a fresh sign-in and a newly built activity.
        // The first activity is not reused for the second click.
        api.store().setPaid("10000003", true);
        TestApi.signIn("13800000003");
        a = Robolectric.buildActivity(HasPutaway_Activity.class).setup().get();
        click(a.findViewById(R.id.add_tv));
        assertEquals(Add_Skill_Activity.class.getName(), started(a));
    }

    @Test
    public void oneKindOfSkillOnlyAndOfflineNeedsAMemberMan() {
        TestApi.signIn("13800000002");
        Activity a = Robolectric.buildActivity(Add_Skill_Activity.class).setup().get();
        // Idling the main looper runs the main-thread work queued during setup before the first
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        // This account already has an online skill, so up_tv only toasts, while online_tv starts
        // Add_Qualifications_Activity with type 1. For 13800000001, up_tv starts it with type 2.
        click(a.findViewById(R.id.up_tv));
        assertEquals("您已拥有线上技能,无法同时申请线下技能", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.online_tv));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(1, i.getIntExtra("type", 0));
        Activity q = Robolectric.buildActivity(Add_Qualifications_Activity.class, i).setup().get();
        RecyclerView game = q.findViewById(R.id.game_rv);
        // For type 1 the game list loads 3 entries and the qualification list 2. Tapping the first
        // game row starts a screen with the string extra id "1".
        await(() -> game.getAdapter().getItemCount() == 3);
        assertEquals(2, ((RecyclerView) q.findViewById(R.id.qualification_rv)).getAdapter().getItemCount());
        click(row(game, 0));
        assertEquals("1", shadowOf(q).getNextStartedActivity().getStringExtra("id"));

        TestApi.signIn("13800000001");
        a = Robolectric.buildActivity(Add_Skill_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(a.findViewById(R.id.up_tv));
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(2, i.getIntExtra("type", 0));
        q = Robolectric.buildActivity(Add_Qualifications_Activity.class, i).setup().get();
        RecyclerView offline = q.findViewById(R.id.qualification_rv);
        await(() -> offline.getAdapter().getItemCount() == 3);
        click(row(offline, 0));
        // For this account the first offline row opens a popup. Its add_friend_tv starts
        // HeartBRechargeActivity with the string extra "type" set to "type".
        click(popup().findViewById(R.id.add_friend_tv));
        Intent h = shadowOf(q).getNextStartedActivity();
        assertEquals(HeartBRechargeActivity.class.getName(), h.getComponent().getClassName());
        assertEquals("type", h.getStringExtra("type"));
    }

    @Test
    public void applicationFormPicksAGradeUploadsACoverAndCommits() throws Exception {
        TestApi.signIn("13800000001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Add_Detail_Acticity.class).putExtra("id", "6");
        Activity a = Robolectric.buildActivity(Add_Detail_Acticity.class, i).setup().get();
        // Waiting for the loaded requirement text means the form has its skill data before the
        // first commit is tried.
        await(() -> "同城，守时".equals(((TextView) a.findViewById(R.id.skill_require_tv)).getText().toString()));
        // Commit is tried three times, one field more each time: first the explanation is missing,
        // then the cover, then the submit succeeds.
        toast(a.findViewById(R.id.commit_tv), "请填写技能说明");
        ((EditText) a.findViewById(R.id.explain_edt)).setText("周末有空");

        click(a.findViewById(R.id.price_layput));
        Intent g = shadowOf(a).getNextStartedActivity();
        Activity grade = Robolectric.buildActivity(Add_Detail_Grade_Activity.class, g).setup().get();
        click(row(grade.findViewById(R.id.grade_rv), 1));
        // The grade picker is a separate activity, so its result code and intent are passed back
        // by hand. Row index 1 yields the grade shown here and stored later.
        shadowOf(a).receiveResult(g, shadowOf(grade).getResultCode(), shadowOf(grade).getResultIntent());
        assertEquals("资深", ((TextView) a.findViewById(R.id.style_detail_tv)).getText().toString());
        toast(a.findViewById(R.id.commit_tv), "请上传封面");

        File pics = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The three-byte cover.jpg is what the photo choice below picks up. The stored img must
        // end in .jpg.
        Files.write(new File(pics, "cover.jpg").toPath(), new byte[]{1, 2, 3});
        click(a.findViewById(R.id.up_video_tv));
        click(popup().findViewById(R.id.item_popupwindows_Photo));
        RecyclerView covers = a.findViewById(R.id.cover_rv);
        await(() -> covers.getAdapter().getItemCount() == 1);

        toast(a.findViewById(R.id.commit_tv), "提交成功，请等待审核");
        JsonObject skill = Store.find(api.store().list("user_skills"), "user_id", "10000001");
        assertEquals("资深", skill.get("grade").getAsString());
        // A new skill is stored with status 0 and the chosen grade.
        assertEquals(0, skill.get("status").getAsInt());
        assertTrue(skill.get("img").getAsString().endsWith(".jpg"));
    }

    @Test
    public void playerPlaysTheGivenVideo() {
        Activity p = Robolectric.buildActivity(Player_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Player_Activity.class).putExtra("url", "http://127.0.0.1/v.mp4")).setup().get();
        // isPlaying is asserted right after setup, so playback of the url extra must begin while
        // the activity is created.
        assertTrue(((com.dueeeke.videoplayer.player.IjkVideoView) p.findViewById(R.id.play_player)).isPlaying());
        click(p.findViewById(R.id.close_iv));
        assertTrue(p.isFinishing());
    }
}
