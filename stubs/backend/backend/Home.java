/* Backend stand-in: home tab, car home, explore, products. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Home {

    static final String[] MSG_TYPES = {"activity", "showCar", "gift", "praise", "comment", "letter"};

    static void install(Backend b) {
        // the badge: the user's unread messages by type (the personal area adds the open workshop room)
        b.on("api/account/user/getRedisUserUnReadMsg", call -> {
            JsonObject user = call.user();
            JsonObject obj = new JsonObject();
            for (String type : MSG_TYPES) obj.addProperty(type + "Msg", 0);
            for (JsonObject m : unread(b, user.get("userId").getAsString())) {
                String key = m.get("msgType").getAsString() + "Msg";
                obj.addProperty(key, obj.get(key).getAsInt() + 1);
            }
            return obj;
        });
        // the push registration of this device, kept with the user it was sent for
        b.on("open/user/openApp", call -> {
            JsonArray devices = b.list("devices");
            for (int i = devices.size() - 1; i >= 0; i--) {
                if (devices.get(i).getAsJsonObject().get("deviceNumber").getAsString().equals(call.str("deviceNumber"))) {
                    devices.remove(i);
                }
            }
            JsonObject device = new JsonObject();
            for (String key : new String[]{"userId", "appType", "jpushRegistrationId", "appOperationSys", "deviceNumber"}) {
                device.addProperty(key, call.str(key));
            }
            devices.add(device);
            return new JsonObject();
        });
        // the car home: activity banners of the app and the user's unread messages
        b.on("open/bbs/topic/searchTopicByShowActivity", call -> {
            JsonObject obj = new JsonObject();
            obj.add("activites", ofApp(b.list("homeActivities"), call.str("appType")));
            JsonArray messages = new JsonArray();
            for (JsonObject m : unread(b, call.str("userId"))) messages.add(m);
            obj.add("messages", messages);
            return obj;
        });
        // the original accessories shop: its page when it is open for the app, else none
        b.on("open/attach/index", call -> {
            JsonObject shops = b.data.getAsJsonObject("originalAccess");
            String type = call.str("appType");
            return type != null && shops.has(type) ? shops.get(type) : JsonNull.INSTANCE;
        });
        b.on("api/account/userCars/setDeafultUserCar", call -> {
            JsonObject user = call.user();
            JsonObject car = carOf(user, call.str("vin"));
            if (car == null) throw new Backend.Refusal("未找到该车辆");
            // the car editor sends the plate and engine number too, and status "1" when the car becomes the default
            if (call.str("carNo") != null) car.addProperty("carNo", call.str("carNo"));
            if (call.str("engineNo") != null) car.addProperty("engineNo", call.str("engineNo"));
            if (call.str("status") != null && !"1".equals(call.str("status"))) return car;
            JsonArray cars = user.getAsJsonArray("cars");
            for (JsonElement e : cars) e.getAsJsonObject().addProperty("defaultVehicle", "0");
            car.addProperty("defaultVehicle", "1");
            // the default car is listed first
            cars.remove(car);
            JsonArray ordered = new JsonArray();
            ordered.add(car);
            ordered.addAll(cars);
            user.add("cars", ordered);
            return car;
        });
        // the service phone and rights page of the car's brand
        b.on("api/account/codeDty/queryServicePhone", call -> {
            JsonObject car = carOf(call.user(), call.str("vin"));
            if (car == null) throw new Backend.Refusal("未找到该车辆");
            JsonArray data = new JsonArray();
            for (JsonElement e : b.list("carRights")) {
                if (e.getAsJsonObject().get("carBrand").getAsString().equals(car.get("carBrand").getAsString())) data.add(e);
            }
            JsonObject obj = new JsonObject();
            obj.add("data", data);
            return obj;
        });
        // the explore tab's cards, found by title
        b.on("open/mdm/lre/activityList", call -> {
            String title = call.str("searchTitle") == null ? "" : call.str("searchTitle");
            JsonArray found = new JsonArray();
            for (JsonElement e : ofApp(b.list("marketActivities"), call.str("appType"))) {
                if (e.getAsJsonObject().get("activityTitle").getAsString().contains(title)) found.add(e);
            }
            return found;
        });
        b.on("open/product/findAllSpuInfo", call -> ofApp(b.list("products"), call.str("appType")));
    }

    private static JsonArray ofApp(JsonArray items, String appType) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("appType").getAsString().equals(appType)) out.add(e);
        }
        return out;
    }

    private static List<JsonObject> unread(Backend b, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("userMessages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("userId").getAsString().equals(userId) && !m.get("read").getAsBoolean()) out.add(m);
        }
        return out;
    }

    static JsonObject carOf(JsonObject user, String vin) {
        for (JsonElement e : user.getAsJsonArray("cars")) {
            if (e.getAsJsonObject().get("vin").getAsString().equals(vin)) return e.getAsJsonObject();
        }
        return null;
    }
}
