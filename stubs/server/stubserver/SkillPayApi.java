package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Part of the API stand-in (the app's backend can't be had): the mine area's second half — skills, VIP and pay, tasks and
 * invitations.
 * Skills: SKILL_SKILLS (the user's skills, seed "user_skills"; with skill_id it applies for one; the catalogue
 * is HomeApi's "categories", CATE with an id answers one skill's application page), SKILL_SSHELF, SKILL_DELETE (SKILL_EDITEXTRA, the settings' switches, is MineApi's).
 * Pay: RECHARGE (seed "recharge_config", "vip_packages", "coin_packages", "nobles"). Every payment in money answers
 * unpaid; the unlock ("join") answers paid only for a user whose stored is_pay is already 1 (only a test's own call
 * sets it). Noble titles are paid in diamonds and follow the stored balance (user field "diamond").
 * Tasks: cashTasks, GETREWARD, SIGN (seed "cash_tasks", "task_config"; per-user state in "cash_users"; task 7 is
 * done on the day OrderApi's ORDER_HALL lists the hall for the user, "hall_day").
 * Invitations: SKILL_RECEIOT (seed "skill_invites": user_id invites to_user; status 0 waiting, 1 agreed, 2 refused,
 * 3 cancelled; "cancel_reasons").
 */
public class SkillPayApi {
    static void register(ApiServer s) {
        s.route("SKILL_SKILLS", SkillPayApi::skills);
        s.route("SKILL_SSHELF", c -> {
            JsonObject skill = ownSkill(c);
            int isUse = c.intParam("is_use", 0) == 1 ? 1 : 0;
            skill.addProperty("is_use", isUse);
            return c.okMsg(isUse == 1 ? "上架成功" : "下架成功");
        });
        s.route("SKILL_DELETE", c -> {
            c.store().list("user_skills").remove(ownSkill(c));
            return c.okMsg("删除成功");
        });
        s.route("RECHARGE", SkillPayApi::recharge);
        s.route("cashTasks", c -> tasks(c, c.requireUser()));
        s.route("GETREWARD", SkillPayApi::reward);
        s.route("SIGN", SkillPayApi::sign);
        s.route("SKILL_RECEIOT", SkillPayApi::invites);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static JsonObject config(Store st, String key) {
        JsonArray list = st.list(key);
        if (list.size() == 0) list.add(new JsonObject());
        return list.get(0).getAsJsonObject();
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static int num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    // ---- skills ----

    /** The user's skills (QualificationBean: code, msg, data list); with skill_id: applies for that skill. */
    static Object skills(Call c) {
        String uid = c.uid();
        JsonArray all = c.store().list("user_skills");
        if (c.has("skill_id")) {
            JsonObject cat = Store.find(c.store().list("categories"), "skill_id", c.param("skill_id"));
            if (cat == null) return c.fail("技能不存在");
            if (!c.has("explain")) return c.fail("请填写技能说明");
            if (!c.has("grade")) return c.fail("请选择等级");
            for (JsonElement e : all) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "user_id").equals(uid) && str(o, "skill_id").equals(c.param("skill_id"))) {
                    return c.fail("您已申请过该技能");
                }
            }
            JsonObject skill = new JsonObject();
            skill.addProperty("id", Integer.parseInt(c.store().nextId("user_skills")));
            skill.addProperty("user_id", uid);
            skill.add("skill_id", cat.get("skill_id"));
            skill.add("skill_name", cat.get("skill_name"));
            skill.addProperty("type", OrderApi.type(cat));
            skill.addProperty("is_use", 0);
            skill.addProperty("status", 0);
            skill.addProperty("price", str(cat, "price"));
            skill.addProperty("grade", c.param("grade"));
            skill.addProperty("explain", c.param("explain"));
            skill.addProperty("img", c.has("img") ? c.param("img") : "");
            all.add(skill);
            return c.okMsg("提交成功，请等待审核");
        }
        JsonArray mine = new JsonArray();
        for (JsonElement e : all) {
            if (str(e.getAsJsonObject(), "user_id").equals(uid)) mine.add(e);
        }
        return c.ok(mine);
    }

    static JsonObject ownSkill(Call c) {
        String uid = c.uid();
        JsonObject skill = Store.find(c.store().list("user_skills"), "id", c.param("id"));
        if (skill == null || !str(skill, "user_id").equals(uid)) throw new Call.Failure(0, "技能不存在");
        return skill;
    }

    // ---- pay ----

    /**
     * No type: member packages and the offer's remaining number; "join": the unlock offer; "coin": diamond packages;
     * "noble": noble titles and the user's member/noble state. With pay_type (1 Alipay, 2 WeChat) it is an order in
     * money, answered unpaid; with noble_id, a noble title bought with diamonds.
     */
    static Object recharge(Call c) {
        Store st = c.store();
        JsonObject conf = config(st, "recharge_config");
        String type = c.has("type") ? c.param("type") : "vip";
        if (c.has("pay_type")) {
            JsonObject u = c.requireUser();
            int payType = c.intParam("pay_type", 0);
            if (payType != 1 && payType != 2) return c.fail("请选择支付方式");
            if (type.equals("join")) {
                if (num(u, "is_pay") == 1) return c.okMsg("已解锁");
            } else {
                String list = type.equals("coin") ? "coin_packages" : "vip_packages";
                if (Store.find(st.list(list), "id", c.param("id")) == null) return c.fail("请选择套餐");
            }
            return c.fail("支付未完成，请稍后再试");
        }
        if (c.has("noble_id")) {
            JsonObject u = c.requireUser();
            JsonObject noble = Store.find(st.list("nobles"), "noble_id", c.param("noble_id"));
            if (noble == null) return c.fail("爵位不存在");
            long price = Long.parseLong(str(noble, "price"));
            long balance = u.has("diamond") ? u.get("diamond").getAsLong() : 0;
            if (balance < price) return c.fail("余额不足");
            u.addProperty("diamond", balance - price + Long.parseLong(str(noble, "give")));
            u.addProperty("noble_id", num(noble, "noble_id"));
            u.addProperty("noble_time", System.currentTimeMillis() / 1000 + 30L * 24 * 3600);
            return c.okMsg("开通成功");
        }
        JsonObject d = new JsonObject();
        switch (type) {
            case "join":
                d.add("price", conf.get("join_price"));
                d.add("price_line", conf.get("join_price_line"));
                d.add("explain", conf.get("join_explain"));
                JsonArray last = new JsonArray();
                for (JsonElement e : st.users()) {
                    JsonObject u = e.getAsJsonObject();
                    if (num(u, "is_pay") != 1) continue;
                    JsonObject row = new JsonObject();
                    row.add("nick_name", u.get("nick_name"));
                    row.add("header_img", u.get("header_img"));
                    last.add(row);
                }
                d.add("last_user", last);
                break;
            case "coin":
                d.add("list", st.list("coin_packages"));
                break;
            case "noble":
                JsonObject u = c.requireUser();
                d.add("rows", st.list("nobles"));
                d.addProperty("member_time", u.has("member_time") ? u.get("member_time").getAsLong() : 0);
                d.addProperty("noble_id", num(u, "noble_id"));
                d.addProperty("noble_time", u.has("noble_time") ? u.get("noble_time").getAsLong() : 0);
                d.addProperty("diamond", u.has("diamond") ? u.get("diamond").getAsString() : "0");
                if (st.list("vip_packages").size() > 0) d.add("vip", st.list("vip_packages").get(0));
                break;
            default:
                JsonObject cf = new JsonObject();
                cf.add("last_num", conf.get("last_num"));
                d.add("config", cf);
                d.add("list", st.list("vip_packages"));
        }
        return c.ok(d);
    }

    // ---- tasks ----

    /** The user's task state: cash balance, sign-in days, the date of the last sign-in and the claims. */
    static JsonObject cashUser(Store st, String uid) {
        JsonObject o = Store.find(st.list("cash_users"), "user_id", uid);
        if (o == null) {
            o = new JsonObject();
            o.addProperty("user_id", uid);
            o.addProperty("balance", 0.0);
            o.addProperty("own_days", 0);
            o.addProperty("last_sign", "");
            o.add("claimed", new JsonObject());
            o.add("coin_signs", new JsonArray());
            st.list("cash_users").add(o);
        }
        return o;
    }

    /** -1 not done, 0 done and not claimed, 1 claimed (daily tasks: today). */
    static int status(Store st, JsonObject u, JsonObject cu, JsonObject task) {
        String id = str(task, "id");
        boolean daily = str(task, "kind").equals("day");
        JsonObject claimed = cu.getAsJsonObject("claimed");
        if (claimed.has(id) && (!daily || claimed.get(id).getAsString().equals(today()))) return 1;
        String uid = str(u, "user_id");
        boolean done;
        switch (id) {
            case "1":
                done = !str(u, "header_img").isEmpty();
                break;
            case "2":
                done = num(u, "is_real") == 1;
                break;
            case "3":
                done = !str(u, "phone").isEmpty();
                break;
            case "4":
                done = false;
                for (JsonElement e : st.list("user_skills")) {
                    if (str(e.getAsJsonObject(), "user_id").equals(uid)) done = true;
                }
                break;
            case "5":
                done = str(cu, "last_sign").equals(today());
                break;
            case "6":
                done = false;
                for (JsonElement e : st.list("moments")) {
                    JsonObject m = e.getAsJsonObject();
                    if (str(m, "user_id").equals(uid) && str(m, "create_time").startsWith(today())) done = true;
                }
                break;
            case "7":
                done = str(cu, "hall_day").equals(today());
                break;
            default:
                done = false;
        }
        return done ? 0 : -1;
    }

    static Object tasks(Call c, JsonObject u) {
        Store st = c.store();
        JsonObject cu = cashUser(st, str(u, "user_id"));
        JsonObject conf = config(st, "task_config");
        JsonObject d = new JsonObject();
        d.addProperty("balance", String.format("%.2f", cu.get("balance").getAsDouble()));
        d.add("money", conf.get("money"));
        JsonArray tasks = new JsonArray();
        JsonArray days = new JsonArray();
        for (JsonElement e : st.list("cash_tasks")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("id", t.get("id"));
            row.add("record_id", t.get("id"));
            row.add("title", t.get("title"));
            row.add("amount", t.get("amount"));
            row.addProperty("status", status(st, u, cu, t));
            (str(t, "kind").equals("day") ? days : tasks).add(row);
        }
        d.add("tasks", tasks);
        d.add("days", days);
        boolean signed = str(cu, "last_sign").equals(today());
        d.addProperty("own_days", num(cu, "own_days"));
        d.addProperty("isSign", signed ? 1 : 0);
        JsonObject configs = new JsonObject();
        JsonArray cash = conf.getAsJsonArray("cash_sign");
        for (int i = 0; i < 7; i++) configs.add("cashSign" + (i + 1), cash.get(i));
        d.add("configs", configs);
        return c.ok(d);
    }

    static Object reward(Call c) {
        Store st = c.store();
        JsonObject u = c.requireUser();
        JsonObject task = Store.find(st.list("cash_tasks"), "id", c.param("id"));
        if (task == null || !str(task, "id").equals(c.param("record_id"))) return c.fail("任务不存在");
        JsonObject cu = cashUser(st, str(u, "user_id"));
        int status = status(st, u, cu, task);
        if (status == 1) return c.fail("奖励已领取");
        if (status == -1) return c.fail("任务还未完成");
        cu.getAsJsonObject("claimed").addProperty(str(task, "id"), today());
        cu.addProperty("balance", cu.get("balance").getAsDouble() + Double.parseDouble(str(task, "amount")));
        return c.okMsg("领取成功");
    }

    /** type 3: the task centre's cash sign-in (7-day row); type 1: the daily check-in of the month. */
    static Object sign(Call c) {
        Store st = c.store();
        JsonObject u = c.requireUser();
        JsonObject cu = cashUser(st, str(u, "user_id"));
        int type = c.intParam("type", 0);
        JsonObject d = new JsonObject();
        if (type == 3) {
            if (str(cu, "last_sign").equals(today())) return c.fail("今天已经签到过了");
            int day = num(cu, "own_days") % 7 + 1;
            String cash = config(st, "task_config").getAsJsonArray("cash_sign").get(day - 1).getAsString();
            cu.addProperty("own_days", day);
            cu.addProperty("last_sign", today());
            cu.addProperty("balance", cu.get("balance").getAsDouble() + Double.parseDouble(cash));
            d.addProperty("own_days", day);
            d.addProperty("amount", cash);
            return c.ok(d);
        }
        if (type == 1) {
            JsonArray signs = cu.getAsJsonArray("coin_signs");
            String month = today().substring(0, 7);
            int inMonth = 0;
            for (JsonElement e : signs) {
                if (e.getAsString().equals(today())) return c.fail("今天已经签到过了");
                if (e.getAsString().startsWith(month)) inMonth++;
            }
            signs.add(today());
            JsonArray rows = new JsonArray();
            for (JsonElement e : signs) {
                if (!e.getAsString().startsWith(month)) continue;
                JsonObject row = new JsonObject();
                row.add("date", e);
                rows.add(row);
            }
            d.add("signs", rows);
            d.addProperty("coin_nums", inMonth + 1 == 10 ? "10" : "-1");
            return c.ok(d);
        }
        return c.fail("签到类型错误");
    }

    // ---- invitations ----

    /**
     * type 1: invitations I received, type 2: invitations I sent (paged; count = received ones still waiting);
     * type 3: the reasons for cancelling; with id and status: refuse (2, the invited user) or cancel (3, the
     * inviter) a waiting invitation, with a reason.
     */
    static Object invites(Call c) {
        Store st = c.store();
        String uid = c.uid();
        JsonArray all = st.list("skill_invites");
        if (c.has("id")) {
            JsonObject inv = Store.find(all, "id", c.param("id"));
            int status = c.intParam("status", 0);
            String owner = status == 2 ? "to_user" : status == 3 ? "user_id" : null;
            if (inv == null || owner == null || !str(inv, owner).equals(uid)) return c.fail("邀约不存在");
            if (num(inv, "status") != 0) return c.fail("该邀约已处理");
            if (!c.has("reason")) return c.fail(status == 2 ? "请选择拒绝原因" : "请选择取消原因");
            inv.addProperty("status", status);
            inv.addProperty("reason", c.param("reason"));
            return c.okMsg(status == 2 ? "已拒绝" : "已取消");
        }
        int type = c.intParam("type", 1);
        if (type == 3) return c.ok(st.list("cancel_reasons"));
        JsonArray rows = new JsonArray();
        int waiting = 0;
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject inv = all.get(i).getAsJsonObject();
            if (str(inv, "to_user").equals(uid) && num(inv, "status") == 0) waiting++;
            String other = type == 1 ? (str(inv, "to_user").equals(uid) ? str(inv, "user_id") : null)
                    : (str(inv, "user_id").equals(uid) ? str(inv, "to_user") : null);
            JsonObject o = other == null ? null : st.user(other);
            if (o == null) continue;
            JsonObject row = inv.deepCopy();
            row.add("nick_name", o.get("nick_name"));
            row.add("header_img", o.get("header_img"));
            rows.add(row);
        }
        JsonObject page = c.page(rows, 10);
        page.getAsJsonObject("data").addProperty("count", waiting);
        return page;
    }
}
