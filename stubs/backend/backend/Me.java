/* Backend stand-in: personal centre, profile and relations, the online chat (token, rooms, messages, survey, chat log) and the workshop IM. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Me {

    static void install(Backend b) {
        // the personal centre: counts and flags from the user's own state
        b.on("api/account/user/personalList", call -> {
            JsonObject user = call.user();
            JsonObject obj = new JsonObject();
            obj.add("sex", user.get("sex"));
            obj.addProperty("levelIcon", "");
            obj.addProperty("pointCount", user.has("points") ? user.get("points").getAsInt() : 0);
            obj.addProperty("couponsCount", user.has("coupons") ? user.getAsJsonArray("coupons").size() : 0);
            obj.add("pointMallURL", b.data.get("pointMallURL"));
            obj.addProperty("hasNewPay", "0");
            obj.addProperty("hasNewHistory", "0");
            int unread = 0;
            for (JsonElement e : list(user, "notices")) {
                if (!e.getAsJsonObject().get("read").getAsBoolean()) unread++;
            }
            obj.addProperty("unReadNum", unread);
            JsonArray medals = new JsonArray();
            for (JsonElement e : b.list("medals")) {
                JsonObject medal = e.getAsJsonObject().deepCopy();
                medal.addProperty("flag", list(user, "medals").contains(medal.get("id")) ? "1" : "0");
                medals.add(medal);
            }
            obj.add("bbsMedalVos", medals);
            return obj;
        });
    }

    /** The array under a key of a user, made empty when absent. */
    static JsonArray list(JsonObject owner, String key) {
        if (!owner.has(key)) owner.add(key, new JsonArray());
        return owner.getAsJsonArray(key);
    }
}
