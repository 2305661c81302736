/*
 * Tests the Mine tab, the help topics, the about screen's update check and install, the income
 * lists and the feedback form against the stub server. The helpers open, signIn, text, pop, toast
 * and started come from the static import of Mine. Several tests write SharedPreferences through
 * Tools before opening a screen, because those screens read the saved values, such as attention
 * ids, version details and the sensitive-word list. mineTab builds MainActivity with changNum 5
 * and returns the view of the first fragment in the support FragmentManager.
 */
package com.tm.match.mine;

import static com.tm.match.TestApi.click;
import static com.tm.match.mine.Mine.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.google.gson.reflect.TypeToken;
import com.tm.match.TestApi;
import com.tm.match.bean.activity.IncomeBean;
import com.tm.match.bean.activity.Income_Detail_Bean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.dialogview.AppUpdateProgressDialog;
import com.tm.match.bean.login.UserInfo;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.activity.msg.Contacts_Activity;
import com.tm.match.view.activity.newActivity.AttentionActivity;
import com.tm.match.view.activity.user.UserSetting_activity;
import com.tm.match.view.activity.user.User_Setting_Activity;
import com.tm.match.view.activity.user.About_Activity;
import com.tm.match.view.activity.user.Income_Statistics_Activity;
import com.tm.match.view.adapter.activity.Income_Adapter;
import com.tm.match.view.adapter.activity.Income_De_Adapter;
import com.tm.match.common.AppContext;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.user.FeedBackActivity;
import com.tm.match.view.activity.user.Help_Activity;
import com.tm.match.view.activity.user.Help_Detail_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Store;

/** Help, about, feedback and the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    /** The Mine tab as the app shows it: MainActivity with changNum 5. */
    static View mineTab() {
        // changNum is static, so it must be set before MainActivity is built for the Mine tab to
        // be chosen.
        MainActivity.changNum = 5;
        MainActivity m = open(MainActivity.class);
        return m.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void mineTabShowsMeAndLeadsToSettingsProfileAndMyLists() {
        signIn("13800000002", false);
        // Two ids, each followed by a comma, make the follow count 2, so the trailing comma does
        // not add an empty entry.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "attention", "10000001,10000003,");
        View v = mineTab();
        assertEquals("小红", text(v, R.id.name_tv));
        assertEquals("2", text(v, R.id.attention_Tv));
        // Loading the tab also saves the nickname to the Nick_name preference.
        assertEquals("小红", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Nick_name"));
        click(v.findViewById(R.id.u_set_layout));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(User_Setting_Activity.class.getName(), settings.getComponent().getClassName());
        // The settings Intent carries the loaded user as a serialized UserInfo extra named bean,
        // with ID 1.
        assertEquals(1, ((UserInfo) settings.getSerializableExtra("bean")).getID());
        click(v.findViewById(R.id.u_head_image1));
        assertEquals(UserSetting_activity.class.getName(), started());
        click(v.findViewById(R.id.attention_layout));
        assertEquals(AttentionActivity.class.getName(), started());
        click(v.findViewById(R.id.jion_huati_layout));
        // Joined topics open a screen named only by its title extra, so the title is checked
        // rather than the class.
        assertEquals("参与的话题", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("title"));
        click(v.findViewById(R.id.blank_layout));
        assertEquals(Contacts_Activity.class.getName(), started());
        click(v.findViewById(R.id.user_xieyi_tv));
        assertEquals("file:///android_asset/user_protocol.html", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
        click(v.findViewById(R.id.u_help_layout));
        // The help tap opens a popup whose server_rv list has two entries.
        assertEquals(2, pop().<RecyclerView>findViewById(R.id.server_rv).getAdapter().getItemCount());
    }

    @Test
    public void browsesHelpTopicsAndReadsOne() {
        TestApi.start();
        Help_Activity h = open(Help_Activity.class);
        RecyclerView tiles = h.findViewById(R.id.help_bottom_rv);
        tiles.measure(0, 0);
        // A height of 3000 lays out enough tiles for getChildAt(2) to exist; a smaller height
        // could leave the third tile without a view.
        tiles.layout(0, 0, 1000, 3000);
        assertEquals(12, tiles.getAdapter().getItemCount());
        View third = tiles.getChildAt(2);
        assertEquals("接单攻略", text(third, R.id.help_title_tv));
        click(third);
        assertEquals(Help_Detail_Activity.class.getName(), started());
        Help_Detail_Activity d = open(Help_Detail_Activity.class);
        // The detail screen is opened directly, and its title bar is expected to read the help
        // title.
        assertEquals("帮助", text(d.getWindow().getDecorView(), R.id.activity_title_include_center_tv));
    }

    @Test
    public void checksForAnUpdateAndInstallsIt() throws Exception {
        ApiServer api = TestApi.start();
        Files.write(new File(Store.qiniuDir(), "app.apk").toPath(), new byte[]{7, 7, 7});
        Context app = AppContext.applicationContext;
        // A saved VersionCode of 99, higher than the app's, makes the check report an update, with
        // the detail text and VersionForce 1 saved alongside.
        Tools.setSharedPreferencesValues(app, "VersionCode", 99);
        Tools.setSharedPreferencesValues(app, "VersionDetail", "修复了一些问题");
        Tools.setSharedPreferencesValues(app, "VersionForce", 1);
        Tools.setSharedPreferencesValues(app, "VersionUrl", "http://127.0.0.1:" + api.port() + "/stub/qiniu/app.apk");
        About_Activity a = open(About_Activity.class);
        click(a.findViewById(R.id.code_tv));
        // The update popup shows the saved VersionDetail text.
        assertEquals("修复了一些问题", text(pop(), R.id.domain_tv));
        PopupWindow update = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop().findViewById(R.id.qq_layout));
        // With VersionForce 1, tapping qq_layout is expected to leave the update popup open.
        assertTrue(update.isShowing());
        click(pop().findViewById(R.id.commit_tv));
        // Confirming starts the download and shows an AppUpdateProgressDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppUpdateProgressDialog);
        // The download runs off the main thread, so this polls until an ACTION_VIEW Intent is
        // queued; peek leaves it in the queue for the next line.
        TestApi.await(() -> {
            Intent i = shadowOf(a).peekNextStartedActivity();
            return i != null && Intent.ACTION_VIEW.equals(i.getAction());
        });
        // The install Intent uses the standard APK MIME type.
        assertEquals("application/vnd.android.package-archive", shadowOf(a).getNextStartedActivity().getType());
    }

    @Test
    public void aboutSaysUpToDateAndLeadsToAgreementsAndFeedback() throws Exception {
        TestApi.start();
        // the seed's version_code, as the splash stores it
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "VersionCode", 1);
        // A saved VersionCode equal to the app's gives the label V1.0 and, after the check, the
        // up-to-date text.
        About_Activity a = open(About_Activity.class);
        assertEquals("V1.0", text(a.getWindow().getDecorView(), R.id.v_tv));
        click(a.findViewById(R.id.code_tv));
        assertEquals("已是最新版本", text(a.getWindow().getDecorView(), R.id.code_tv));
        click(a.findViewById(R.id.user_sxieyi_layout));
        String privacy = shadowOf(a).getNextStartedActivity().getStringExtra("url");
        assertTrue(privacy.startsWith("file:///android_asset/"));
        // Removes the asset URL prefix to get the asset path, then reads the page from the APK's
        // assets to check it is the privacy policy.
        try (InputStream page = a.getAssets().open(privacy.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>隐私政策</title>"));
        }
        click(a.findViewById(R.id.fk_layout));
        assertEquals(FeedBackActivity.class.getName(), started());
    }

    @Test
    public void incomeRowsOpenTheGiverOrTheCountedUser() {
        TestApi.start();
        Income_Statistics_Activity s = open(Income_Statistics_Activity.class);
        RecyclerView rv = s.findViewById(R.id.income_rv);
        // Both adapters are set on the same RecyclerView in turn, and each is laid out again
        // before its rows are read.
        Income_Adapter gifts = new Income_Adapter();
        rv.setAdapter(gifts);
        gifts.setData(GsonHelper.gson.fromJson("[{\"user_id\":\"10000003\",\"nick_name\":\"阿强\",\"to_user\":\"小红\",\"total\":12.5}]",
                new TypeToken<List<IncomeBean.DataBean>>() {
                }.getType()));
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        assertEquals("[阿强]赠送[小红]", text(rv.getChildAt(0), R.id.dsz_tv));
        // total 12.5 is shown as +13 and 7.5 later as +8, so halves round up.
        assertEquals("+13钻", text(rv.getChildAt(0), R.id.price_tv));
        click(rv.getChildAt(0).findViewById(R.id.online_image));
        // On a gift row the avatar opens the giver's profile, from user_id.
        assertEquals("10000003", shadowOf(s).getNextStartedActivity().getStringExtra("user_id"));

        Income_De_Adapter totals = new Income_De_Adapter();
        rv.setAdapter(totals);
        totals.setData(GsonHelper.gson.fromJson("[{\"to_user\":\"10000004\",\"nick_name\":\"晓雪\",\"total\":7.5}]",
                new TypeToken<List<Income_Detail_Bean.DataBean>>() {
                }.getType()));
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        assertEquals("+8钻", text(rv.getChildAt(0), R.id.price_tv));
        click(rv.getChildAt(0).findViewById(R.id.online_image));
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), i.getComponent().getClassName());
        // On a totals row the avatar opens to_user's profile instead.
        assertEquals("10000004", i.getStringExtra("user_id"));
    }

    @Test
    public void feedbackRefusesEmptyOrSensitiveTextAndCountsCloses() {
        ApiServer api = signIn("13800000002", false);
        // The Sensitive preference holds a JSON list of words; feedback text that contains one of
        // them is refused.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "Sensitive", "{\"code\":1,\"data\":{\"rows\":[\"广告\"]}}");
        FeedBackActivity f = open(FeedBackActivity.class);
        // An empty submit is refused first, then a submit containing the listed word.
        click(pop().findViewById(R.id.commit_tv));
        assertEquals("请填写内容", toast());
        ((EditText) pop().findViewById(R.id.estmate_edt)).setText("加我看广告");
        click(pop().findViewById(R.id.commit_tv));
        assertEquals("内容包含平台敏感词，请重新编辑!", toast());
        ((EditText) pop().findViewById(R.id.estmate_edt)).setText("很好用");
        click(pop().findViewById(R.id.commit_tv));
        assertEquals("感谢您的反馈", toast());
        assertTrue(f.isFinishing());
        // An accepted submit stores the signed-in user's id and the text, then finishes the form.
        assertEquals("10000002", api.store().list("feedbacks").get(0).getAsJsonObject().get("user_id").getAsString());
        assertEquals("很好用", api.store().list("feedbacks").get(0).getAsJsonObject().get("content").getAsString());

        f = open(FeedBackActivity.class);
        click(pop().findViewById(R.id.close_iv));
        f = open(FeedBackActivity.class);
        // Each close of a new form adds one to the survey preference, so two closes leave "2".
        click(pop().findViewById(R.id.close_iv));
        assertTrue(f.isFinishing());
        assertEquals("2", Tools.getSharedPreferencesValues(f, "survey"));
    }
}
