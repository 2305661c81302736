package stubserver;

import com.google.gson.JsonObject;

/**
 * Part of the API stand-in (the app's backend can't be had): the login routes (SMS code, sign-in,
 * phone check, the real-person example, profile changes). The SMS service's stand-in is the console: GETCODE
 * prints the code there.
 */
public class LoginApi {
    static void register(ApiServer s) {
        // phone, else the signed-in user's phone (User_Setting_Activity sends none)
        s.route("GETCODE", c -> {
            JsonObject u = c.user();
            String phone = c.has("phone") ? c.param("phone") : u == null ? null : u.get("phone").getAsString();
            if (phone == null || phone.isEmpty()) return c.fail("请输入手机号");
            System.out.println("[SMS] " + phone + ": " + c.store().newCode(phone));
            return c.okMsg("验证码已发送");
        });
        // phone + code; an unknown phone registers a new user (sex from the "sex" param, else 1; create_time now)
        s.route("LOGIN", c -> {
            Store st = c.store();
            String phone = c.param("phone");
            if (!st.checkCode(phone, c.param("code"))) return c.fail("验证码错误");
            JsonObject u = st.userByPhone(phone);
            if (u == null) {
                u = new JsonObject();
                u.addProperty("user_id", st.nextId("users"));
                u.addProperty("phone", phone);
                u.addProperty("nick_name", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
                u.addProperty("sex", c.intParam("sex", 1));
                u.addProperty("age", 18);
                u.addProperty("header_img", "");
                u.addProperty("is_pay", 0);
                u.addProperty("member_time", 0);
                u.addProperty("is_real", 0);
                u.addProperty("create_time", SocialApi.now());
                st.users().add(u);
            }
            JsonObject d = u.deepCopy();
            d.addProperty("token", st.issueToken(u.get("user_id").getAsString()));
            JsonObject a = c.okMsg("登录成功");
            a.add("data", d);
            return a;
        });
        // True_Bean: the example pose and the tags shown for each sex (seed "config")
        s.route("GETEXAMPLE", c -> {
            JsonObject conf = BaseApi.config(c.store());
            JsonObject d = new JsonObject();
            for (String k : new String[]{"example_img_reg", "boy_tags", "girl_tags"}) {
                if (conf.has(k)) d.add(k, conf.get(k));
            }
            return c.ok(d);
        });
        // The signed-in user's changes. girl_img: the real-person photo, passed at once when the setting
        // open_auto_check is "1" (is_real 1), else kept for review (is_real 2, 审核中); header_img: the avatar.
        s.route("CHANGE_USER", c -> {
            JsonObject u = c.requireUser();
            if (c.has("header_img")) u.addProperty("header_img", c.param("header_img"));
            Object profile = MineApi.changeProfile(c, u);
            if (profile != null) return profile;
            if (c.has("girl_img")) {
                u.addProperty("girl_img", c.param("girl_img"));
                JsonObject conf = BaseApi.config(c.store());
                if (conf.has("open_auto_check") && conf.get("open_auto_check").getAsString().equals("1")) {
                    u.addProperty("is_real", 1);
                    return c.okMsg("认证成功");
                }
                u.addProperty("is_real", 2);
                return c.okMsg("提交成功，等待审核");
            }
            return c.okMsg("修改成功");
        });
        s.route("verifyPhone", c -> c.store().checkCode(c.param("phone"), c.param("code"))
                ? c.okMsg("验证成功") : c.fail("验证码错误"));
    }
}
