/* Backend stand-in: personal centre, profile and relations, the online chat (token, rooms, messages, survey, chat log) and the workshop IM. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class Me {

    static void install(Backend b) {
        // the personal centre: counts and flags from the user's own state
        b.on("api/account/user/personalList", call -> {
            JsonObject user = call.user();
            JsonObject obj = new JsonObject();
            obj.add("sex", user.get("sex"));
            obj.addProperty("levelIcon", "");
            obj.addProperty("pointCount", user.has("points") ? user.get("points").getAsInt() : 0);
            obj.addProperty("couponsCount", Coupons.unusedCount(b, user));
            obj.add("pointMallURL", b.data.get("pointMallURL"));
            // a bill still to pay; a statement the history list has not shown yet
            obj.addProperty("hasNewPay", "0");
            obj.addProperty("hasNewHistory", "0");
            for (JsonElement e : b.list("payments")) {
                JsonObject p = e.getAsJsonObject();
                if (!Coupons.userId(user).equals(Coupons.str(p, "userId"))) continue;
                if (p.get("statusCode").getAsInt() == 1) obj.addProperty("hasNewPay", "1");
                if (p.has("paymentDetail") && !p.has("historyShown")) obj.addProperty("hasNewHistory", "1");
            }
            obj.addProperty("unReadNum", unreadNotices(user));
            JsonArray medals = new JsonArray();
            for (JsonElement e : b.list("medals")) {
                JsonObject medal = e.getAsJsonObject().deepCopy();
                medal.addProperty("flag", list(user, "medals").contains(medal.get("id")) ? "1" : "0");
                medals.add(medal);
            }
            obj.add("bbsMedalVos", medals);
            return obj;
        });
        // the device the app runs on, where pushes for the user go (the home area keeps the device list)
        Backend.Route devices = b.routes.get("open/user/openApp");
        b.on("open/user/openApp", call -> {
            if (call.user != null) {
                call.user.addProperty("jpushRegistrationId", call.str("jpushRegistrationId"));
                call.user.addProperty("deviceNumber", call.str("deviceNumber"));
            }
            return devices.answer(call);
        });
        installProfile(b);
        installChat(b);
        installWorkshop(b);
    }

    /** The profile as the edit screen shows it, its save, the family member sharing the rights, and uploads. */
    static void installProfile(Backend b) {
        b.on("api/account/user/userInfoList", call -> {
            JsonObject user = call.user();
            JsonObject obj = new JsonObject();
            for (String key : new String[]{"nickname", "realName", "birthday", "avatar", "mobileNo", "emailAddress", "identityNo",
                    "address", "provinceName", "cityName", "districtName", "relation"}) {
                if (user.has(key)) obj.add(key.equals("relation") ? "userRelationVo" : key, user.get(key));
            }
            obj.add("sex", user.get("sex"));
            if (user.has("wechat")) obj.addProperty("isWxBonding", "1");
            obj.add("ditDicVos", b.data.get("relationTypes"));
            return obj;
        });
        // the save: completing name, sex, birthday and city the first time earns points
        b.on("api/core/custcontact/modify", call -> {
            JsonObject user = call.user();
            String[][] fields = {{"nickName", "nickname"}, {"realName", "realName"}, {"gender", "sex"}, {"birthday", "birthday"},
                    {"avatarUrl", "avatar"}, {"personalizedSignature", "signature"}, {"emailAddress", "emailAddress"},
                    {"identityNo", "identityNo"}, {"contactAddress", "address"}, {"contactProvince", "provinceName"},
                    {"contactCity", "cityName"}, {"contactDistrict", "districtName"}};
            for (String[] f : fields) {
                if (call.str(f[0]) != null) user.addProperty(f[1], call.str(f[0]));
            }
            JsonObject obj = new JsonObject();
            obj.addProperty("score", 0);
            for (String key : new String[]{"realName", "sex", "birthday", "cityName"}) {
                if (!user.has(key) || user.get(key).getAsString().isEmpty() || user.has("profileScored")) return obj;
            }
            int score = b.data.get("profileScore").getAsInt();
            user.addProperty("profileScored", true);
            Coupons.addPoints(user, score, "完善资料");
            obj.addProperty("score", score);
            return obj;
        });
        b.on("api/account/user/validateSaveRelationUser", call -> {
            JsonObject user = call.user();
            String phone = call.str("mobileNo");
            if (!phone.matches("1\\d{10}")) throw new Backend.Refusal("权益共享人手机号码格式不正确");
            if (phone.equals(user.get("mobileNo").getAsString())) throw new Backend.Refusal("权益共享人不能是本人");
            for (JsonElement e : b.list("relationTypes")) {
                JsonObject type = e.getAsJsonObject();
                if (!type.get("dicCode").getAsString().equals(call.str("relationType"))) continue;
                JsonObject relation = new JsonObject();
                relation.addProperty("phoneNum", phone);
                relation.add("relationCode", type.get("dicCode"));
                relation.add("relationType", type.get("dicDesc"));
                relation.addProperty("relationUserName", call.str("relationUserName"));
                user.add("relation", relation);
                return "";
            }
            throw new Backend.Refusal("请选择与权益共享人的关系");
        });
    }

    /** The user's notices not read yet (the personal centre's count, and the badge's letters). */
    static int unreadNotices(JsonObject user) {
        int unread = 0;
        for (JsonElement e : list(user, "notices")) {
            if (!e.getAsJsonObject().get("read").getAsBoolean()) unread++;
        }
        return unread;
    }

    /** The workshop IM: a room per repair order of the user's car, its IM group, the adviser's cards and extra items. */
    static void installWorkshop(Backend b) {
        // unread counts, and the open workshop room of one of the user's cars (the floating IM icon)
        Backend.Route counts = b.routes.get("api/account/user/getRedisUserUnReadMsg");
        b.on("api/account/user/getRedisUserUnReadMsg", call -> {
            JsonObject user = call.user();
            JsonObject obj = (JsonObject) counts.answer(call);
            obj.addProperty("letterMsg", obj.get("letterMsg").getAsInt() + unreadNotices(user));
            for (JsonElement e : b.list("workshopRooms")) {
                JsonObject room = e.getAsJsonObject();
                if ("20".equals(room.get("workshopStatus").getAsString()) && ownsCar(user, room.get("vin").getAsString())) {
                    JsonObject vo = new JsonObject();
                    for (String key : new String[]{"id", "orderId", "vin", "workshopDesc", "workshopNo"}) vo.add(key, room.get(key));
                    obj.add("transparencyWorkshopVo", vo);
                }
            }
            return obj;
        });
        // the user's IM account: made on first use, with a new signature each sign-in
        b.on("api/transparencyWorkshop/customerUserLogin", call -> {
            JsonObject user = call.user();
            JsonObject account = new JsonObject();
            account.addProperty("customerImId", "cust" + user.get("userId").getAsString());
            account.addProperty("userSig", UUID.randomUUID().toString());
            user.add("imAccount", account);
            JsonObject obj = new JsonObject();
            obj.add("imCustomerVo", account);
            return obj;
        });
        b.on("api/transparencyWorkshop/activeTransparencyWork", call -> {
            JsonObject room = workshopRoom(b, call.user(), "id", call.str("roomId"));
            list(room, "members").add(call.user().getAsJsonObject("imAccount").get("customerImId"));
            JsonObject obj = new JsonObject();
            obj.add("workshopStatus", room.get("workshopStatus"));
            return obj;
        });
        b.on("api/core/order/getOrderHistoryForIm", call -> {
            JsonObject room = workshopRoom(b, call.user(), "orderId", call.str("orderId"));
            JsonObject order = new JsonObject();
            order.add("id", room.get("orderId"));
            order.add("orderVinNo", room.get("vin"));
            order.add("orderDealerName", room.get("dealerName"));
            order.add("nodeStatus", room.get("nodeStatus"));
            order.add("orderCompleteTime", room.get("completeTime"));
            order.add("orderSaRealName", room.get("saName"));
            JsonObject obj = new JsonObject();
            obj.add("orderHistoryImVo", order);
            return obj;
        });
        b.on("api/transparencyWorkshop/collectBusinessCard", call -> {
            JsonArray cards = list(call.user(), "businessCards");
            if (cards.contains(call.body.get("saId"))) throw new Backend.Refusal("名片已收藏");
            cards.add(call.body.get("saId"));
            return new Backend.Reply("名片收藏成功", new JsonObject());
        });
        b.on("api/transparencyWorkshop/confirmIncrement", call -> {
            for (JsonElement e : b.list("workshopRooms")) {
                for (JsonElement i : list(e.getAsJsonObject(), "increments")) {
                    JsonObject item = i.getAsJsonObject();
                    if (!item.get("incrementId").getAsString().equals(call.str("incrementId"))) continue;
                    if (!ownsCar(call.user(), e.getAsJsonObject().get("vin").getAsString())) break;
                    if (item.has("confirmedBy")) throw new Backend.Refusal("该增项已确认");
                    item.addProperty("confirmedBy", call.str("customerId"));
                    return new Backend.Reply("确认成功", new JsonObject());
                }
            }
            throw new Backend.Refusal("增项不存在");
        });
        // the room's members: its adviser and the customer
        b.on("api/transparencyWorkshop/getImUserInfoListByRoomId", call -> {
            JsonObject user = call.user();
            JsonObject room = workshopRoom(b, user, "id", call.str("roomId"));
            JsonObject adviser = new JsonObject();
            adviser.add("userId", room.get("saUserId"));
            adviser.addProperty("userType", "D");
            adviser.addProperty("isOriginalUser", 0);
            adviser.addProperty("onlineStatus", "Online");
            adviser.addProperty("isPraise", list(room, "praises").contains(user.get("userId")) ? "1" : "0");
            JsonObject sa = new JsonObject();
            sa.addProperty("sA", "1");
            sa.add("dealerSaName", room.get("saName"));
            sa.addProperty("dealerSaPosition", "服务顾问");
            sa.add("dealerSaDealerName", room.get("dealerName"));
            adviser.add("dealerSaVo", sa);
            JsonObject customer = new JsonObject();
            customer.add("userId", user.get("userId"));
            customer.addProperty("userType", "C");
            customer.addProperty("isPraise", "0");
            JsonObject general = new JsonObject();
            general.add("nikeName", user.get("nickname"));
            customer.add("generalUserVo", general);
            JsonArray members = new JsonArray();
            members.add(adviser);
            members.add(customer);
            return members;
        });
        b.on("api/transparencyWorkshop/praiseForSa", call -> {
            JsonObject user = call.user();
            JsonArray praises = list(workshopRoom(b, user, "id", call.str("roomId")), "praises");
            if (praises.contains(user.get("userId"))) throw new Backend.Refusal("您已点赞");
            praises.add(user.get("userId"));
            return new Backend.Reply("点赞成功", new JsonObject());
        });
        b.on("api/transparencyWorkshop/atImUserMsg", call -> {
            list(workshopRoom(b, call.user(), "id", call.str("roomId")), "pushes").add(call.str("atUserId"));
            return new Backend.Reply("已提醒", new JsonObject());
        });
        // a customer's message in the room: the adviser is told by a push
        b.on("api/transparencyWorkshop/pushImUserJpushMsg", call -> {
            call.user();
            for (JsonElement e : b.list("workshopRooms")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(call.str("roomId"))) {
                    list(e.getAsJsonObject(), "pushes").add(call.str("fromCustomerId"));
                }
            }
            return new JsonObject();
        });
    }

    static boolean ownsCar(JsonObject user, String vin) {
        for (JsonElement car : list(user, "cars")) {
            if (vin.equals(car.getAsJsonObject().get("vin").getAsString())) return true;
        }
        return false;
    }

    static JsonObject workshopRoom(Backend b, JsonObject user, String key, String value) throws Backend.Refusal {
        for (JsonElement e : b.list("workshopRooms")) {
            JsonObject room = e.getAsJsonObject();
            if (room.get(key).getAsString().equals(value) && ownsCar(user, room.get("vin").getAsString())) return room;
        }
        throw new Backend.Refusal("未找到该车间信息");
    }

    /** The live chat's answers are bare (not in the envelope); its calls carry "Bearer " + the chat token. */
    static void installChat(Backend b) {
        // the visitor token of the live chat and the chat instance, which is this server
        b.on("api/css/getCcsToken", call -> {
            JsonObject user = call.user();
            user.addProperty("chatToken", UUID.randomUUID().toString());
            JsonObject obj = new JsonObject();
            obj.add("accessToken", user.get("chatToken"));
            obj.addProperty("instanceUrl", b.url());
            return obj;
        });
        // one path: "request_chat" opens a room for the visitor, "send_message" puts the visitor's message in it
        b.on("services/apexrest/LiveChat/cs_chats", call -> {
            JsonObject user = null;
            for (JsonElement e : b.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.has("chatToken") && ("Bearer " + u.get("chatToken").getAsString()).equals(call.token)) user = u;
            }
            JsonObject answer = new JsonObject();
            if (user == null) {
                answer.addProperty("code", 3);
                answer.addProperty("msg", "INVALID_SESSION_ID");
                return new Backend.Bare(answer);
            }
            if ("request_chat".equals(call.str("method"))) {
                JsonObject room = new JsonObject();
                room.addProperty("chat_id", "CHAT-" + b.nextId());
                room.add("userId", user.get("userId"));
                for (String key : new String[]{"type", "name", "mobile", "brand", "vin"}) room.addProperty(key, call.str(key));
                room.add("messages", new JsonArray());
                b.list("chatRooms").add(room);
                answer.addProperty("code", 0);
                answer.add("chat_id", room.get("chat_id"));
                return new Backend.Bare(answer);
            }
            JsonObject room = room(b, call.str("chat_id"));
            if (room == null || room.has("ended")) {
                answer.addProperty("code", 4);
                answer.addProperty("msg", "会话已结束");
                return new Backend.Bare(answer);
            }
            add(b, room, "In", call.str("msg_type"), call.str("message"));
            answer.addProperty("code", 0);
            answer.addProperty("msg", "success");
            return new Backend.Bare(answer);
        });
        // the agent's messages after the one the app names (all when it names none)
        b.on("services/apexrest/LiveChatUnReadMsg", call -> {
            JsonObject room = room(b, call.str("chat_id"));
            JsonObject answer = new JsonObject();
            JsonArray out = new JsonArray();
            if (room != null) {
                boolean after = call.str("message_id") == null || call.str("message_id").isEmpty();
                for (JsonElement e : room.getAsJsonArray("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if (after && "Out".equals(m.get("Direction__c").getAsString())) out.add(m);
                    if (m.get("Name").getAsString().equals(call.str("message_id"))) after = true;
                }
            }
            answer.addProperty("code", 0);
            answer.addProperty("chat_id", call.str("chat_id"));
            answer.add("chat_msgs", out);
            return new Backend.Bare(answer);
        });
        b.on("open/ImChatLog/saveImChatLog", call -> {
            b.list("chatLogs").add(call.body);
            return "";
        });
        // the rating of a chat: one contest per chat from the survey subject; a chat rated already has none
        b.on("api/general/surveyContest/getContestByChatId", call -> {
            call.user();
            JsonObject room = room(b, call.str("chatId"));
            if (room == null || room.has("rating")) throw new Backend.Refusal("该会话无需评价");
            if (!room.has("contest")) {
                JsonObject contest = b.data.getAsJsonObject("chatSurvey").deepCopy();
                contest.addProperty("id", b.nextId());
                room.add("contest", contest);
            }
            return room.get("contest");
        });
        Backend.Route otherContests = b.routes.get("api/general/surveyContest/submitContest");
        b.on("api/general/surveyContest/submitContest", call -> {
            call.user();
            for (JsonElement e : b.list("chatRooms")) {
                JsonObject room = e.getAsJsonObject();
                if (room.has("contest") && room.getAsJsonObject("contest").get("id").getAsString().equals(call.str("surveyContestId"))) {
                    room.add("rating", call.body.get("questionResults"));
                    return "";
                }
            }
            return otherContests.answer(call);
        });
    }

    /** The agent side: puts the agent's message in the room, where the app's polling finds it. */
    public static void agentSays(Backend b, String chatId, String text) {
        synchronized (b) {
            add(b, room(b, chatId), "Out", "text", text);
        }
    }

    static JsonObject room(Backend b, String chatId) {
        for (JsonElement e : b.list("chatRooms")) {
            if (e.getAsJsonObject().get("chat_id").getAsString().equals(chatId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static void add(Backend b, JsonObject room, String direction, String type, String text) {
        JsonArray messages = room.getAsJsonArray("messages");
        JsonObject m = new JsonObject();
        m.addProperty("Id", "MSG-" + b.nextId());
        m.addProperty("Name", String.format("M-%06d", messages.size() + 1));
        m.addProperty("Message__c", text);
        m.addProperty("Direction__c", direction);
        m.addProperty("Type__c", type);
        m.addProperty("Created_Time_Text__c", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        messages.add(m);
    }

    /** The array under a key of a user, made empty when absent. */
    static JsonArray list(JsonObject owner, String key) {
        if (!owner.has(key)) owner.add(key, new JsonArray());
        return owner.getAsJsonArray(key);
    }
}
