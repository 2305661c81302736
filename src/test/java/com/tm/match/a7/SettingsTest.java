package com.tm.match.a7;

import static com.tm.match.TestApi.click;
import static com.tm.match.a7.Mine.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.tm.match.R;
import com.tm.match.view.activity.login.Binding_Activity;
import com.tm.match.view.activity.user.Change_Phone_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A7: the settings screen and what it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static final String PHONE = "13800000001", NEW = "13900000009";

    /** Change_Phone_Activity: the code of the current phone, then on to Binding_Activity. */
    static Binding_Activity toBinding(String code) {
        Change_Phone_Activity c = open(Change_Phone_Activity.class, new Intent().putExtra("phone", PHONE));
        assertEquals(PHONE, text(c.getWindow().getDecorView(), R.id.phone_edt));
        click(c.findViewById(R.id.get_code_tv));
        assertEquals("验证码已发送", toast());
        ((EditText) c.findViewById(R.id.code_edt)).setText(code != null ? code : api.store().codeOf(PHONE));
        click(c.findViewById(R.id.submit_tv));
        return open(Binding_Activity.class, shadowOf(c).getNextStartedActivity());
    }

    static void bind(Binding_Activity b) {
        ((EditText) b.findViewById(R.id.login_phone_edt)).setText(NEW);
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
        assertEquals(NEW, api.store().user("10000001").get("phone").getAsString());
    }

    @Test
    public void aWrongCodeOfTheCurrentPhoneKeepsIt() {
        signIn(PHONE, false);
        Binding_Activity b = toBinding("000000".equals(api.store().codeOf(PHONE)) ? "111111" : "000000");
        bind(b);
        assertEquals("原手机号验证码错误", toast());
        assertFalse(b.isFinishing());
        assertEquals(PHONE, api.store().user("10000001").get("phone").getAsString());
    }
}
