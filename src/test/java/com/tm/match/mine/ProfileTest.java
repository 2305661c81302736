/*
 * Edits the signed-in user's profile through UserSetting_activity and its editors. Each test
 * checks the screen text, the record in Mine.api's store, or both. Setup signs in phone
 * 13800000001, unpaid, through Mine.signIn and opens the screen with Mine.open. Editors shown as
 * pop-ups are driven through Mine.pop. Editors that are separate activities are built from the
 * intent the screen started for a result, and their result is handed back with receiveResult,
 * since Robolectric does not route results between activities on its own.
 */
package com.tm.match.mine;

import static com.tm.match.TestApi.click;
import static com.tm.match.mine.Mine.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.common.AppContext;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.Big_vidoe_Activity;
import com.tm.match.view.activity.msg.LabelActivity;
import com.tm.match.view.activity.user.ChangeSignActivity;
import com.tm.match.view.activity.user.Profession_Activity;
import com.tm.match.view.activity.user.UserSetting_activity;
import com.wx.wheelview.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/** Editing my profile (UserSetting_activity and its field editors). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    static final String PHONE = "13800000001";
    UserSetting_activity a;

    @Before
    public void setUp() {
        signIn(PHONE, false);
        a = open(UserSetting_activity.class);
    }

    @Test
    public void showsMyProfile() {
        assertEquals("小明", text(a.getWindow().getDecorView(), R.id.name_tv));
    }

    @Test
    public void picksHeightAndWeight() {
        click(a.findViewById(R.id.height_layout));
        ((WheelView) pop().findViewById(R.id.daty_view)).setSelection(7);
        // Lets the wheel selection settle before OK is read; index 7 ends up stored and shown as
        // 166cm.
        TestApi.await(() -> true);
        click(pop().findViewById(R.id.ok_tv));
        assertEquals("166cm", user(PHONE).get("height").getAsString());
        assertEquals("166cm", text(a.getWindow().getDecorView(), R.id.height_tv));

        click(a.findViewById(R.id.weight_layout));
        // The weight wheel is left untouched, so OK takes its default, shown as 45kg.
        TestApi.await(() -> true);
        click(pop().findViewById(R.id.ok_tv));
        assertEquals("45kg", text(a.getWindow().getDecorView(), R.id.weight_tv));
    }

    @Test
    public void editsQqAndWechat() {
        click(a.findViewById(R.id.lx_qq_layout));
        ((EditText) pop().findViewById(R.id.qq_edt)).setText("12345");
        click(pop().findViewById(R.id.confirm_tv));
        // The WeChat editor reuses the qq_edt id; pop() now returns this newly opened pop-up, not
        // the QQ one.
        click(a.findViewById(R.id.lx_wx_layout));
        ((EditText) pop().findViewById(R.id.qq_edt)).setText("wx_me");
        click(pop().findViewById(R.id.confirm_tv));
        assertEquals("12345", text(a.getWindow().getDecorView(), R.id.lx_qq_tv));
        assertEquals("wx_me", user(PHONE).get("wechat").getAsString());
    }

    @Test
    public void changesTheAvatar() throws Exception {
        // Places a three-byte file in the app's external Pictures directory before the tap; the
        // await passes once the stored header_img contains the upload path.
        Files.write(new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "me.jpg").toPath(), new byte[]{1, 2, 3});
        click(a.findViewById(R.id.head_iv));
        TestApi.await(() -> user(PHONE).get("header_img").getAsString().contains("/stub/qiniu/"));
    }

    @Test
    public void picksAJob() {
        click(a.findViewById(R.id.job_layout));
        // The screen only records the intent; the test builds Profession_Activity from it itself.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        Profession_Activity p = open(Profession_Activity.class, pick);
        // Each list is measured and laid out by hand so its children exist; tapping the second
        // left category fills the right list.
        RecyclerView left = p.findViewById(R.id.profession_left_rv), right = p.findViewById(R.id.profession_right_rv);
        left.measure(0, 0);
        left.layout(0, 0, 300, 1000);
        click(left.getChildAt(1));
        right.measure(0, 0);
        right.layout(0, 0, 300, 1000);
        assertEquals("主播", text(right.getChildAt(0), R.id.profession_name_tv));
        click(right.getChildAt(0));
        ShadowActivity sp = shadowOf(p);
        // The chosen job comes back with code 111 and id 201.
        assertEquals(111, sp.getResultCode());
        assertEquals("201", sp.getResultIntent().getStringExtra("id"));
        // Hands that result back to the settings screen, which saves the job; the await covers the
        // asynchronous save and redisplay.
        shadowOf(a).receiveResult(pick, 111, sp.getResultIntent());
        TestApi.await(() -> "主播".equals(text(a.getWindow().getDecorView(), R.id.job_tv)));
        assertEquals("主播", user(PHONE).get("job").getAsString());
    }

    /**
     * Forces a 1000x3000 layout so children exist; callers run it again after data changes,
     * because getChildAt sees only laid-out rows.
     */
    static RecyclerView list(android.app.Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    @Test
    public void picksFourTags() {
        click(a.findViewById(R.id.tag_layout));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        LabelActivity l = open(LabelActivity.class, pick);
        RecyclerView tags = list(l, R.id.label_rv);
        // Taps the first four tags in order.
        for (int i = 0; i < 4; i++) click(tags.getChildAt(i));
        click(l.findViewById(R.id.activity_title_include_right_tv));
        shadowOf(a).receiveResult(pick, shadowOf(l).getResultCode(), shadowOf(l).getResultIntent());
        TestApi.await(() -> list(a, R.id.tag_rv).getAdapter().getItemCount() == 4);
        // The stored tag equals the result's tag extra exactly, and its first comma-separated item
        // is the first chip on screen.
        assertEquals(shadowOf(l).getResultIntent().getStringExtra("tag"), user(PHONE).get("tag").getAsString());
        assertEquals(user(PHONE).get("tag").getAsString().split(",")[0], text(list(a, R.id.tag_rv).getChildAt(0), R.id.label_tv));
    }

    @Test
    public void showsMyVideosAndPlaysOne() {
        // signIn restarts TestApi and the session, so the settings screen is reopened for a user
        // who has one video.
        signIn("13800000002", false);
        a = open(UserSetting_activity.class);
        RecyclerView videos = list(a, R.id.video_rv);
        assertEquals(1, videos.getAdapter().getItemCount());
        click(videos.getChildAt(0));
        assertEquals(Big_vidoe_Activity.class.getName(), started());
    }

    @Test
    public void changesTheSignature() {
        click(a.findViewById(R.id.sign_layout));
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        ChangeSignActivity s = open(ChangeSignActivity.class, edit);
        ((EditText) s.findViewById(R.id.sign_tv)).setText("今天也要开心");
        click(s.findViewById(R.id.activity_title_include_right_tv));
        // Saving returns code 212 and writes the store before the result reaches the settings
        // screen.
        assertEquals(212, shadowOf(s).getResultCode());
        assertEquals("今天也要开心", Mine.api.store().userByPhone(PHONE).get("sign").getAsString());
        shadowOf(a).receiveResult(edit, 212, shadowOf(s).getResultIntent());
        assertEquals("今天也要开心", text(a.getWindow().getDecorView(), R.id.sign_tv));
        // reopened, the editor shows the saved signature and hands it to ChangeSignActivity
        UserSetting_activity again = open(UserSetting_activity.class);
        assertEquals("今天也要开心", text(again.getWindow().getDecorView(), R.id.sign_tv));
        click(again.findViewById(R.id.sign_layout));
        assertEquals("今天也要开心", shadowOf(again).getNextStartedActivityForResult().intent.getStringExtra("sign"));
    }

    @Test
    public void signatureWithASensitiveWordIsRefusedAndAnEmptyOneSendsNone() {
        // The sensitive-word list is stored as JSON under Sensitive before the editor opens, so
        // the check reads it.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "Sensitive", "{\"code\":1,\"data\":{\"rows\":[\"坏蛋\"]}}");
        ChangeSignActivity s = open(ChangeSignActivity.class, new Intent().putExtra("sign", ""));
        ((EditText) s.findViewById(R.id.sign_tv)).setText("我是坏蛋");
        click(s.findViewById(R.id.activity_title_include_right_tv));
        assertEquals("内容包含平台敏感词，请重新编辑!", toast());
        // A refused text keeps the editor open.
        assertFalse(s.isFinishing());
        // Saved without typing, the editor finishes and its result carries no sign extra, even
        // though it was opened with one.
        s = open(ChangeSignActivity.class, new Intent().putExtra("sign", "旧的"));
        click(s.findViewById(R.id.activity_title_include_right_tv));
        assertTrue(s.isFinishing());
        assertNull(shadowOf(s).getResultIntent().getStringExtra("sign"));
    }
}
