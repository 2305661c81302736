package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Part of the API stand-in (the app's backend can't be had): the plane game's routes. */
public class PlaneApi {
    static void register(ApiServer s) {
        // SQUARE {page, pageSize}: the square's users (SquareBean.DataBean), the signed-in user left out;
        // skill_id, tags, city narrow it for the skill lists (HomeApi.squareMatch / squareFields)
        s.route("SQUARE", c -> {
            JsonObject me = c.user();
            String myId = me == null ? null : me.get("user_id").getAsString();
            JsonArray list = new JsonArray();
            for (JsonElement e : c.store().users()) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("user_id").getAsString().equals(myId)) continue;
                if (!HomeApi.squareMatch(c, u)) continue;
                JsonObject d = new JsonObject();
                for (String k : new String[]{"user_id", "nick_name", "header_img", "sex", "age"}) {
                    if (u.has(k)) d.add(k, u.get(k));
                }
                HomeApi.squareFields(c, u, d);
                list.add(d);
            }
            int pageSize = c.intParam("pageSize", 30);
            if (pageSize < 1) return c.fail("参数错误");
            return c.page(list, pageSize);
        });
    }
}
