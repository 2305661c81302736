/*
 * Drives the settings screen and the screens it starts, using Robolectric against the stub API
 * behind the Mine helpers. Each test checks what the UI shows and what the store holds afterwards.
 * Each settings test signs in first and then opens User_Setting_Activity through settings(). The
 * status rows come from the UserInfo extra that settings() builds, while the switches and the pay
 * gate follow the signed-in account. A row click is checked through the next started activity, a
 * popup or the latest toast. The phone change runs in two steps: toBinding confirms the current
 * phone's code, then bind submits a code for NEW.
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

import ch.ielse.view.SwitchView;

import com.google.gson.JsonObject;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.bean.login.UserInfo;
import com.tm.match.common.AppContext;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.login.Binding_Activity;
import com.tm.match.view.activity.login.GirlTrueActivity;
import com.tm.match.view.activity.login.Login_Activity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.activity.user.About_Activity;
import com.tm.match.view.activity.user.Authentication_Activity;
import com.tm.match.view.activity.user.Change_Phone_Activity;
import com.tm.match.view.activity.user.Conference_Activity;
import com.tm.match.view.activity.user.User_Setting_Activity;
import com.tm.match.view.activity.user.Withdraw_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** The settings screen and what it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * PHONE is the signed-in account for most tests, and NEW is the number bind() moves it to.
     * changesThePhone reads NEW back from the store to confirm the move.
     */
    static final String PHONE = "13800000001", NEW = "13900000009";

    /** User_Setting_Activity as the Mine tab opens it: "bean", the UserInfo of GETUSER_INFO (here its ID, phone, is_real). */
    static User_Setting_Activity settings(int id, String phone, int isReal) {
        // The JSON is built by concatenation, so phone must contain no double quote. Gson fills
        // only ID, phone and is_real and leaves every other UserInfo field at its default.
        UserInfo info = GsonHelper.gson.fromJson("{\"ID\":" + id + ",\"phone\":\"" + phone + "\",\"is_real\":" + isReal + "}", UserInfo.class);
        return open(User_Setting_Activity.class, new Intent().putExtra("bean", info));
    }

    @Test
    public void showsAccountStatusAndTogglesSwitches() {
        // The boolean selects the pay-gate behaviour. With false, every row in
        // unpaidRowsAndSwitchesOpenThePayGate leads to Login_Pay_Activity; with true,
        // paidRowsLeadToTheirScreens reaches the real screens.
        signIn("13800000002", true);
        User_Setting_Activity s = settings(1, "13800000002", 1);
        View v = s.getWindow().getDecorView();
        // With is_real 1 the authentication row shows its verified text, yet the withdraw row
        // still shows the unverified text, so the two rows are not driven by one flag alone.
        assertEquals("已认证", text(v, R.id.authentication_tv));
        assertEquals("13800000002", text(v, R.id.phone_tv));
        assertEquals("审核通过", text(v, R.id.true_tv));
        assertEquals("未认证", text(v, R.id.withdraw_tv));
        SwitchView message = s.findViewById(R.id.message_SwitchView);
        assertTrue(message.isOpened());
        // The stored flags are read only after both clicks: invite and is_receive_msg are 1, and
        // hall, whose switch is not clicked, is 0.
        click(s.findViewById(R.id.invite_SwitchView));
        click(message);
        JsonObject u = user("13800000002");
        assertEquals(1, u.get("invite").getAsInt());
        assertEquals(1, u.get("is_receive_msg").getAsInt());
        assertEquals(0, u.get("hall").getAsInt());
    }

    @Test
    public void unpaidRowsAndSwitchesOpenThePayGate() {
        signIn(PHONE, false);
        User_Setting_Activity s = settings(0, PHONE, 0);
        // For an unpaid account the piazza switch does not flip and no hall key is written, so the
        // click stops before anything reaches the store.
        click(s.findViewById(R.id.piazza_SwitchView));
        assertFalse(((SwitchView) s.findViewById(R.id.piazza_SwitchView)).isOpened());
        assertFalse(user(PHONE).has("hall"));
        // Each of the five rows opens the same popup, whose jin_tv button starts
        // Login_Pay_Activity. started() is read once per pass, so each row's own launch is
        // checked.
        for (int row : new int[]{R.id.true_layout, R.id.phone_layout, R.id.authentication_layout, R.id.withdraw_layout, R.id.conference_layout}) {
            click(s.findViewById(row));
            click(pop().findViewById(R.id.jin_tv));
            assertEquals(Login_Pay_Activity.class.getName(), started());
        }
    }

    @Test
    public void paidRowsLeadToTheirScreens() {
        signIn(PHONE, true);
        // open_auto_check is stored before the screen opens, and with it set the true_layout row
        // is expected to start GirlTrueActivity.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "open_auto_check", "1");
        User_Setting_Activity s = settings(0, PHONE, 0);
        click(s.findViewById(R.id.true_layout));
        assertEquals(GirlTrueActivity.class.getName(), started());
        click(s.findViewById(R.id.authentication_layout));
        assertEquals(Authentication_Activity.class.getName(), started());
        click(s.findViewById(R.id.phone_layout));
        // The phone row's intent is checked only for carrying PHONE under "phone", the extra
        // Change_Phone_Activity shows in toBinding.
        assertEquals(PHONE, shadowOf(s).getNextStartedActivity().getStringExtra("phone"));
        click(s.findViewById(R.id.conference_layout));
        assertEquals(Conference_Activity.class.getName(), started());
        click(s.findViewById(R.id.withdraw_layout));
        // With is_real 0 the withdraw row only toasts. The second screen below, opened with
        // is_real 1, reaches Withdraw_Activity instead.
        assertEquals("请先认证身份", toast());
        click(s.findViewById(R.id.about_layout));
        assertEquals(About_Activity.class.getName(), started());
        click(s.findViewById(R.id.user_xieyi_layout));
        assertEquals("file:///android_asset/user_protocol.html", shadowOf(s).getNextStartedActivity().getStringExtra("url"));
        click(s.findViewById(R.id.server_layout));
        RecyclerView rows = pop().findViewById(R.id.server_rv);
        // The popup's RecyclerView has no child views until it is measured and laid out. The 1000
        // by 1000 layout makes getChildAt(0) return the first bound row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals("客服QQ", text(rows.getChildAt(0), R.id.server_name_tv));

        s = settings(1, "13800000002", 1);
        click(s.findViewById(R.id.withdraw_layout));
        assertEquals(Withdraw_Activity.class.getName(), started());
    }

    @Test
    public void cancelsTheAccount() {
        signIn(PHONE, false);
        User_Setting_Activity s = settings(0, PHONE, 0);
        // Confirming in the popup removes the account from the store, empties the token and sets
        // MainActivity.changNum to 1. It also starts MainActivity and finishes this screen.
        click(s.findViewById(R.id.logout_layout));
        click(pop().findViewById(R.id.logout_ok_tv));
        assertNull(api.store().userByPhone(PHONE));
        assertEquals("", Tools.getSharedPreferencesValues(s, "token"));
        assertEquals(1, MainActivity.changNum);
        assertEquals(MainActivity.class.getName(), started());
        assertTrue(s.isFinishing());
    }

    @Test
    public void logsOut() {
        signIn(PHONE, false);
        User_Setting_Activity s = settings(0, PHONE, 0);
        // quit_tv logs out without the confirmation popup that logout_layout needs. Afterwards the
        // token is empty and Login_Activity.isLogin reports false.
        click(s.findViewById(R.id.quit_tv));
        assertEquals("", Tools.getSharedPreferencesValues(s, "token"));
        assertFalse(Login_Activity.isLogin(s));
        assertEquals(MainActivity.class.getName(), started());
        assertTrue(s.isFinishing());
    }

    @Test
    public void verifiesTheIdentityWithThreeUploadedPhotos() throws Exception {
        signIn(PHONE, false);
        Authentication_Activity a = open(Authentication_Activity.class, new Intent().putExtra("id", 0));
        assertTrue(text(a.getWindow().getDecorView(), R.id.cd_card_tv).startsWith("请上传本人身份证"));
        // A three-byte file is written to the app's external pictures directory before the picks
        // below, giving the camera and gallery choices an image to work with.
        Files.write(new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "id.jpg").toPath(), new byte[]{4, 5, 6});
        int[] slots = {R.id.id_card_z_image, R.id.id_card_f_image, R.id.zp_image};
        for (int i = 0; i < 3; i++) {
            click(a.findViewById(slots[i]));
            // The second slot goes through the camera choice and the other two through the gallery
            // choice, so both paths reach the upload.
            click(pop().findViewById(i == 1 ? R.id.camera_tv : R.id.photo_tv));
            TestApi.await(() -> true);
        }
        ((EditText) a.findViewById(R.id.name_edt)).setText("王小明");
        ((EditText) a.findViewById(R.id.id_card_edt)).setText("12345");
        // A five-digit ID number fails the format check: the toast appears and the screen stays
        // open. The 18-character number below passes.
        click(a.findViewById(R.id.commit_tv));
        assertEquals("身份证号格式错误", toast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.id_card_edt)).setText("11010119900101001X");
        click(a.findViewById(R.id.commit_tv));
        assertEquals("提交成功，等待审核", toast());
        assertTrue(a.isFinishing());
        // Index 1 is read because the list already holds one entry before this submit.
        // identityNeedsEveryFieldFirst expects a size of 1 after its rejected commit.
        JsonObject r = api.store().list("identities").get(1).getAsJsonObject();
        // 10000001 is the store's user ID for PHONE, the same ID changesThePhone reads back.
        assertEquals("10000001", r.get("user_id").getAsString());
        for (String k : new String[]{"face", "back", "img"}) assertTrue(r.get(k).getAsString().contains("/stub/qiniu/"));
    }

    @Test
    public void identityNeedsEveryFieldFirst() {
        signIn(PHONE, false);
        Authentication_Activity a = open(Authentication_Activity.class, new Intent().putExtra("id", 0));
        ((EditText) a.findViewById(R.id.id_card_edt)).setText("11010119900101001X");
        ((EditText) a.findViewById(R.id.name_edt)).setText("王小明");
        // With the name and ID number filled but no photo, the front photo is reported missing and
        // identities keeps its single entry.
        click(a.findViewById(R.id.commit_tv));
        assertEquals("请上传正面照", toast());
        assertEquals(1, api.store().list("identities").size());
    }

    /** Change_Phone_Activity: the code of the current phone, then on to Binding_Activity. */
    static Binding_Activity toBinding(String code) {
        // The screen is opened with PHONE as its "phone" extra, as the settings phone row does,
        // and must show it in phone_edt.
        Change_Phone_Activity c = open(Change_Phone_Activity.class, new Intent().putExtra("phone", PHONE));
        assertEquals(PHONE, text(c.getWindow().getDecorView(), R.id.phone_edt));
        click(c.findViewById(R.id.get_code_tv));
        assertEquals("验证码已发送", toast());
        ((EditText) c.findViewById(R.id.code_edt)).setText(code != null ? code : api.store().codeOf(PHONE));
        click(c.findViewById(R.id.submit_tv));
        // The intent that Change_Phone_Activity started is replayed into a new Binding_Activity,
        // so its extras reach the binding step.
        return open(Binding_Activity.class, shadowOf(c).getNextStartedActivity());
    }

    static void bind(Binding_Activity b) {
        ((EditText) b.findViewById(R.id.login_phone_edt)).setText(NEW);
        // The code button is pressed before codeOf(NEW) is read, so the typed code is whatever the
        // store holds for NEW after this request.
        click(b.findViewById(R.id.activity_login_code_tv));
        ((EditText) b.findViewById(R.id.login_code_edt)).setText(api.store().codeOf(NEW));
        click(b.findViewById(R.id.binding_tv));
    }

    @Test
    public void changesThePhone() {
        signIn(PHONE, false);
        Binding_Activity b = toBinding(null);
        bind(b);
        assertEquals("绑定成功", toast());
        assertTrue(b.isFinishing());
        // Success is confirmed in the store, not only on screen: user 10000001 now carries NEW as
        // its phone.
        assertEquals(NEW, api.store().user("10000001").get("phone").getAsString());
    }

    @Test
    public void aWrongCodeOfTheCurrentPhoneKeepsIt() {
        signIn(PHONE, false);
        // The wrong code is picked to differ from the store's code: if that code is 000000, 111111
        // is typed, otherwise 000000.
        Binding_Activity b = toBinding("000000".equals(api.store().codeOf(PHONE)) ? "111111" : "000000");
        bind(b);
        // The wrong old code is only rejected at the bind step, after NEW's code was correct. The
        // store keeps PHONE and the binding screen stays open.
        assertEquals("原手机号验证码错误", toast());
        assertFalse(b.isFinishing());
        assertEquals(PHONE, api.store().user("10000001").get("phone").getAsString());
    }
}
