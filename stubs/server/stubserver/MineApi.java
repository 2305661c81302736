package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the API stand-in (the app's backend can't be had): the routes of mine (the user centre).
 * <p>
 * Profile and settings: GETUSER_INFO (the signed-in user as UserInfo), USER_INFO (the profile as
 * SettingUserInfo with the stored create_time and sign, its videos from "user_videos": user_id, img, play_url),
 * CHANGE_USER's profile fields (changeProfile, called by LoginApi's handler), SKILL_EDITEXTRA (the privacy switches),
 * CANCELL (account cancellation), CHNAGE_PHONE, GET_SERVICE (seed "services"), JOB_LIST ("jobs").
 * Identity: CHECKVIEW (the seed config's check_explain), CHECK ("identities": id, user_id,
 * real_name, ID_num, face, back, img, status 1 approved / 0 under review; UserInfo.ID is the
 * approved record's id, -1 while under review, else 0).
 * FEEDBACK ("feedbacks": user_id, content, create_time).
 * Wallet: CASH_VIEW and ACCOUNT ("accounts": id, user_id, type "1" bank card / "2" Alipay, real_name,
 * account, remark, child_remark, status), MONEY ("money_logs": user_id, type 1 in / 2 out, coin_type,
 * money, remark, title, create_time), ROLL ("roll_logs": user_id, type 1 top-up / 2 withdrawal,
 * money, status, create_time, trade_type).
 */
public class MineApi {
    /** The profile fields of UserSetting_activity that CHANGE_USER (LoginApi) stores as sent. */
    static final String[] PROFILE = {"sign", "job", "tag", "height", "weight", "qq", "wechat"};

    static void register(ApiServer s) {
        s.route("GETUSER_INFO", c -> {
            JsonObject u = c.requireUser();
            JsonObject d = u.deepCopy();
            d.remove("token");
            d.addProperty("ID", identityState(c.store(), u));
            for (String k : new String[]{"invite", "filter", "hall", "is_receive_msg", "coin_sort", "free_num", "free_nums"}) {
                if (!d.has(k)) d.addProperty(k, 0);
            }
            for (String k : new String[]{"share", "job", "wish_object", "lat", "log", "uuid"}) {
                if (!d.has(k)) d.addProperty(k, "");
            }
            if (!d.has("haveSignPower")) d.addProperty("haveSignPower", 0);
            JsonObject conf = new JsonObject();
            // the unlock prices, from the app's settings (seed "config")
            JsonObject pay = c.store().list("config").size() > 0
                    ? c.store().list("config").get(0).getAsJsonObject() : new JsonObject();
            conf.addProperty("unlock_money", pay.has("unlock_money") ? pay.get("unlock_money").getAsString() : "");
            conf.addProperty("unlock_money_line", pay.has("unlock_money_line") ? pay.get("unlock_money_line").getAsString() : "");
            d.add("config", conf);
            return c.ok(d);
        });
        s.route("USER_INFO", c -> {
            JsonObject u = c.requireUser();
            JsonObject d = new JsonObject();
            for (String k : new String[]{"user_id", "nick_name", "header_img", "job", "tag", "height", "weight", "qq", "wechat", "create_time"}) {
                d.addProperty(k, u.has(k) ? u.get(k).getAsString() : "");
            }
            d.addProperty("sign", HomeApi.profile(c.store(), u, "sign"));
            JsonArray vod = new JsonArray();
            for (JsonElement e : c.store().list("user_videos")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("user_id").getAsString().equals(u.get("user_id").getAsString())) vod.add(v);
            }
            d.add("vod", vod);
            return c.ok(d);
        });
        // The switches of User_Setting_Activity, all four sent on every toggle (0/1)
        s.route("SKILL_EDITEXTRA", c -> {
            JsonObject u = c.requireUser();
            JsonObject d = new JsonObject();
            for (String k : new String[]{"invite", "filter", "hall", "is_receive_msg"}) {
                int v = c.intParam(k, -1);
                if (v != 0 && v != 1) return c.fail("参数错误");
                d.addProperty(k, v);
            }
            d.entrySet().forEach(e -> u.add(e.getKey(), e.getValue()));
            return c.ok(d);
        });
        s.route("CANCELL", c -> {
            JsonObject u = c.requireUser();
            c.store().users().remove(u);
            return c.okMsg("账号已注销");
        });
        // code: the SMS code of the current phone; newCode: of newPhone
        s.route("CHNAGE_PHONE", c -> {
            JsonObject u = c.requireUser();
            String phone = c.param("newPhone");
            if (!c.store().checkCode(u.get("phone").getAsString(), c.param("code"))) return c.fail("原手机号验证码错误");
            if (phone == null || !phone.matches("1\\d{10}")) return c.fail("请输入正确的手机号");
            if (!c.store().checkCode(phone, c.param("newCode"))) return c.fail("验证码错误");
            JsonObject other = c.store().userByPhone(phone);
            if (other != null && other != u) return c.fail("该手机号已被绑定");
            u.addProperty("phone", phone);
            return c.okMsg("绑定成功");
        });
        // BaseListBean<ServerBeam>: {"code":1,"msg":…,"rows":[…]}
        s.route("GET_SERVICE", c -> {
            JsonObject a = c.okMsg("操作成功");
            a.add("rows", c.store().list("services"));
            return a;
        });
        // ProfessionBean: {"code":1,"data":[{classname, items:[{id, classname}]}]}
        s.route("JOB_LIST", c -> c.ok(c.store().list("jobs")));

        s.route("CHECKVIEW", c -> {
            c.requireUser();
            JsonObject d = new JsonObject();
            d.add("check_explain", BaseApi.config(c.store()).get("check_explain"));
            return c.ok(d);
        });
        s.route("CHECK", c -> {
            JsonObject u = c.requireUser();
            int state = identityState(c.store(), u);
            if (state > 0) return c.fail("身份已认证");
            if (state < 0) return c.fail("身份信息审核中");
            for (String k : new String[]{"real_name", "face", "back", "img"}) {
                if (!c.has(k)) return c.fail("请完善认证信息");
            }
            String num = c.param("ID_num");
            if (num == null || !num.matches("\\d{17}[\\dXx]")) return c.fail("身份证号格式错误");
            JsonObject r = new JsonObject();
            r.addProperty("id", c.store().nextId("identities"));
            r.add("user_id", u.get("user_id"));
            for (String k : new String[]{"real_name", "ID_num", "face", "back", "img"}) r.addProperty(k, c.param(k));
            r.addProperty("status", 0);
            c.store().list("identities").add(r);
            return c.okMsg("提交成功，等待审核");
        });

        s.route("CASH_VIEW", c -> {
            JsonObject u = c.requireUser();
            JsonObject d = new JsonObject();
            d.add("alipay", account(c.store(), u, "2"));
            d.add("card", account(c.store(), u, "1"));
            return c.ok(d);
        });
        // type "2" Alipay {real_name, account}, "1" bank card {… remark (bank), child_remark (branch)};
        // one of each per user: a second one (or one with its id) updates it
        s.route("ACCOUNT", c -> {
            JsonObject u = c.requireUser();
            String type = c.param("type");
            if (!"1".equals(type) && !"2".equals(type)) return c.fail("参数错误");
            if (!c.has("real_name")) return c.fail("请输入真实姓名");
            if (!c.has("account")) return c.fail("请输入账号");
            if (type.equals("1") && (!c.has("remark") || !c.has("child_remark"))) return c.fail("请输入开户行");
            JsonObject a = find(c.store(), u, type);
            if (c.has("id") && (a == null || !a.get("id").getAsString().equals(c.param("id")))) return c.fail("账户不存在");
            if (a == null) {
                a = new JsonObject();
                a.addProperty("id", c.store().nextId("accounts"));
                a.add("user_id", u.get("user_id"));
                a.addProperty("type", type);
                c.store().list("accounts").add(a);
            }
            for (String k : new String[]{"real_name", "account", "remark", "child_remark"}) {
                if (c.param(k) != null) a.addProperty(k, c.param(k));
            }
            a.addProperty("status", "1");
            return c.okMsg("绑定成功");
        });
        // FeedBackActivity's text, kept with the user and time ("feedbacks": user_id, content, create_time)
        s.route("FEEDBACK", c -> {
            String uid = c.uid();
            if (!c.has("content") || c.param("content").trim().isEmpty()) return c.fail("请填写内容");
            JsonObject f = new JsonObject();
            f.addProperty("user_id", uid);
            f.addProperty("content", c.param("content").trim());
            f.addProperty("create_time", SocialApi.now());
            c.store().list("feedbacks").add(f);
            return c.okMsg("感谢您的反馈");
        });
        s.route("MONEY", c -> logs(c, "money_logs"));
        s.route("ROLL", c -> logs(c, "roll_logs"));
    }

    /** UserInfo.ID: the approved identity record's id, -1 while one is under review, else 0. */
    static int identityState(Store st, JsonObject u) {
        int state = 0;
        for (JsonElement e : st.list("identities")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.get("user_id").getAsString().equals(u.get("user_id").getAsString())) continue;
            if (r.get("status").getAsInt() == 1) return r.get("id").getAsInt();
            state = -1;
        }
        return state;
    }

    /**
     * CHANGE_USER's part for the mine screens: stores the profile fields sent (ChangeSignActivity's "sign" among them); a
     * failure answer for bad input, else null.
     */
    static Object changeProfile(Call c, JsonObject u) {
        if (c.has("tag") && c.param("tag").split(",").length != 4) return c.fail("请选择4个标签");
        for (String k : PROFILE) {
            if (c.param(k) != null) u.addProperty(k, c.param(k));
        }
        return null;
    }

    static JsonObject find(Store st, JsonObject u, String type) {
        for (JsonElement e : st.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("user_id").getAsString().equals(u.get("user_id").getAsString()) && a.get("type").getAsString().equals(type)) {
                return a;
            }
        }
        return null;
    }

    /** WithdrawBean.AlipayBean / CardBean: account_id "" and status "0" when none is bound. */
    static JsonObject account(Store st, JsonObject u, String type) {
        JsonObject a = find(st, u, type);
        JsonObject d = new JsonObject();
        d.addProperty("account_id", a == null ? "" : a.get("id").getAsString());
        d.addProperty("account", a == null ? "" : a.get("account").getAsString());
        d.addProperty("status", a == null ? "0" : a.get("status").getAsString());
        return d;
    }

    /** The user's rows of the list with the sent type, of the sent month ("yyyy-MM") if any, newest first. */
    static Object logs(Call c, String list) {
        String uid = c.uid();
        int type = c.intParam("type", 0);
        if (type != 1 && type != 2) return c.fail("参数错误");
        String month = c.param("month");
        if (month != null && !month.matches("\\d{4}-\\d{2}")) return c.fail("月份格式错误");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : c.store().list(list)) {
            JsonObject r = e.getAsJsonObject();
            if (!r.get("user_id").getAsString().equals(uid) || r.get("type").getAsInt() != type) continue;
            if (month != null && !r.get("create_time").getAsString().startsWith(month)) continue;
            rows.add(r);
        }
        rows.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject d = new JsonObject();
        d.add("data", data);
        return c.ok(d);
    }
}
