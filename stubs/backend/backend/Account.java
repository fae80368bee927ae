/* Backend stand-in: accounts — SMS codes it issues, sign-in by code or WeChat, phone and WeChat binding, tokens, sign-out, and each user's cars. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

public class Account {

    static void install(Backend b) {
        // the SMS code: issued for the phone and remembered until it is used
        b.on("app/abc/edf", call -> {
            String phone = call.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Backend.Refusal("手机号码格式不正确");
            // The code is only drawn at random and kept in the state's "codes" object until a
            // sign-in uses it; unlike the real service, this stub sends no text message, so a test
            // has to read the code from the state.
            String code = String.format("%06d", new Random().nextInt(1000000));
            b.data.getAsJsonObject("codes").addProperty(phone, code);
            return "验证码已发送";
        });
        b.on("app/registerPhone/sendVerifyCode", b.routes.get("app/abc/edf"));
        b.on("app/loginByMobileCode", call -> {
            String phone = call.str("username");
            JsonObject codes = b.data.getAsJsonObject("codes");
            if (phone == null || !codes.has(phone) || !codes.get(phone).getAsString().equals(call.str("password"))) {
                throw new Backend.Refusal("验证码错误");
            }
            codes.remove(phone);
            // a signed-in account without a phone (made by WeChat) binds the phone it verified
            JsonObject me = byId(b, call.str("userId"));
            if (me != null && !me.has("mobileNo")) {
                if (byPhone(b, phone) != null) throw new Backend.Refusal(200, 400, "手机号已被注册");
                me.addProperty("mobileNo", phone);
            }
            return signIn(b, phone);
        });
        // WeChat: links the authorised WeChat to the signed-in account, or signs in by it (made on first use)
        b.on("app/signUpWxUser", call -> {
            String unionId = call.str("unionId");
            if (unionId == null || unionId.isEmpty()) throw new Backend.Refusal("微信授权失败");
            JsonObject owner = null;
            for (JsonElement e : b.list("users")) {
                JsonObject wechat = e.getAsJsonObject().getAsJsonObject("wechat");
                if (wechat != null && unionId.equals(wechat.get("unionId").getAsString())) owner = e.getAsJsonObject();
            }
            JsonObject user = owner;
            if (call.token != null && !call.token.isEmpty()) {
                user = call.user();
                if (owner != null && owner != user) throw new Backend.Refusal(400, 400, "该微信已绑定其他账号");
            } else {
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("userId", String.valueOf(b.nextId()));
                    user.addProperty("nickname", call.str("nickName"));
                    user.add("cars", new JsonArray());
                    b.list("users").add(user);
                }
                user.addProperty("token", UUID.randomUUID().toString());
            }
            JsonObject wechat = new JsonObject();
            for (String key : new String[]{"unionId", "nickName", "headPic", "gender", "region"}) {
                wechat.addProperty(key, call.str(key));
            }
            user.add("wechat", wechat);
            return appUser(user);
        });
        b.on("app/logout", call -> {
            call.user().remove("token");
            return new JsonObject();
        });
        b.on("api/account/userCars/userIdQuery", call -> {
            JsonObject obj = new JsonObject();
            obj.add("data", call.user().getAsJsonArray("cars"));
            return obj;
        });
    }

    /** Signs the phone's account in (made on first sign-in) with a new token; answers the app's User. */
    public static JsonObject signIn(Backend b, String phone) {
        JsonObject user = byPhone(b, phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", String.valueOf(b.nextId()));
            user.addProperty("mobileNo", phone);
            user.addProperty("nickname", "车主" + phone.substring(7));
            user.add("cars", new JsonArray());
            b.list("users").add(user);
        }
        user.addProperty("token", UUID.randomUUID().toString());
        return appUser(user);
    }

    /** Binds a car to the user; the first car becomes the default one. */
    public static JsonObject addCar(JsonObject user, String vin, String carNo, String series) {
        JsonArray cars = user.getAsJsonArray("cars");
        JsonObject car = new JsonObject();
        car.addProperty("vin", vin);
        car.addProperty("carNo", carNo);
        car.addProperty("carSeries", series);
        car.addProperty("carBrand", "JAGUAR");
        car.addProperty("engineNo", vin.substring(vin.length() - 6));
        car.addProperty("thumbnailPicUrl", "");
        car.addProperty("defaultVehicle", cars.size() == 0 ? "1" : "0");
        cars.add(car);
        return car;
    }

    public static JsonObject byPhone(Backend b, String phone) {
        for (JsonElement e : b.list("users")) {
            JsonElement mobileNo = e.getAsJsonObject().get("mobileNo");
            if (mobileNo != null && phone.equals(mobileNo.getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject byId(Backend b, String userId) {
        for (JsonElement e : b.list("users")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject appUser(JsonObject user) {
        JsonObject auth = new JsonObject();
        for (String key : new String[]{"userId", "mobileNo", "nickname", "avatar", "realName", "signature"}) {
            if (user.has(key)) auth.add(key, user.get(key));
        }
        auth.add("loginToken", user.get("token"));
        auth.addProperty("tokenType", "bearer");
        JsonObject out = new JsonObject();
        out.add("accessToken", user.get("token"));
        out.add("wechatInfo", user.has("wechat") ? user.get("wechat") : JsonNull.INSTANCE);
        out.add("authInfo", auth);
        return out;
    }
}
