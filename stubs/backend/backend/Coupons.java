/* Backend stand-in: coupons (the maker's per car, dealers' claimed or bought), usage records, points, membership,
 * club applications, payable orders and the pay gateway (pay/order/*), which never learns of a payment. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class Coupons {
    static final long DAY = 24L * 3600 * 1000;

    static void install(Backend b) {
        // the maker's coupons of a car: each bound car gets the plans once, on its first listing
        b.on("api/general/usercouponrecord/searchUserCouponByVinNo", call -> {
            String vin = call.str("userCouponsVin");
            JsonArray found = new JsonArray();
            for (JsonElement e : carCoupons(b, call.user(), vin)) {
                if (e.getAsJsonObject().get("userCouponsStatus").getAsString().equals(call.str("userCouponsStatus"))) found.add(e);
            }
            return page(found, call);
        });
        // the car's unused pick-up or delivery coupon, which the pick-up form takes off the fee
        b.on("api/general/usercouponrecord/searchPickCouponByVinNo", call -> {
            JsonArray found = pickCoupons(b, call.user(), call.str("userCouponsVin"), call.str("userCouponsName"));
            JsonObject page = page(found, call);
            if (found.size() > 0) page.add("firstData", found.get(0));
            return page;
        });
        b.on("api/general/coupons/queryCerWoRecord", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : newestFirst(b.list("couponRecords"))) {
                if (e.getAsJsonObject().get("recordCouponsCode").getAsString().equals(call.str("recordCouponsCode"))) found.add(e);
            }
            return page(found, call);
        });
        // dealers' coupon activities, claimed free or bought
        b.on("api/dmsCoupon/searchDmsCouponActivity", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : b.list("dmsCoupons")) {
                if (e.getAsJsonObject().get("dealerCode").getAsString().equals(call.str("dealerCode"))) found.add(listed(e.getAsJsonObject()));
            }
            return found;
        });
        b.on("api/dmsCoupon/queryDmsCouponActivityDetail", call -> detail(activity(b, call.str("couponId"))));
        b.on("api/dmsCoupon/applyDealerCoupon", call -> apply(b, call.user(), activity(b, call.str("couponId"))));
        b.on("api/dmsCoupon/getUserCouponList", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : b.list("dmsClaims")) {
                JsonObject claim = e.getAsJsonObject();
                if (!claim.get("userId").getAsString().equals(userId(call.user()))) continue;
                String status = claim.get("status").getAsString();
                if ("1".equals(status) && claim.get("endTime").getAsLong() < System.currentTimeMillis()) status = "3";
                if (status.equals(call.str("couponStatus"))) found.add(userCoupon(b, claim));
            }
            return found;
        });
        // points and membership
        b.on("api/core/uPoint/list", call -> page(newestFirst(points(call.user())), call));
        b.on("api/general/member/getUserMember", call -> member(b, call.user()));
        // the owners' club: what it offers, the applicant's profile, the application
        b.on("api/club/getJoinClubEarningsInfo", call -> {
            JsonObject club = Cars.find(b.list("clubs"), "id", call.str("clubId"));
            if (club == null || !club.has("earnings")) throw new Backend.Refusal("该俱乐部暂无权益介绍");
            return club.get("earnings");
        });
        // payable orders: dealers' bills and coupon purchases
        b.on("api/general/payment/myPaymentList", call -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : b.list("payments")) {
                if (userId(call.user()).equals(str(e.getAsJsonObject(), "userId"))) mine.add(e);
            }
            return mine;
        });
        b.on("api/general/statement/statementHistoryList", call -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : b.list("payments")) {
                JsonObject p = e.getAsJsonObject();
                if (!userId(call.user()).equals(str(p, "userId")) || !p.has("paymentDetail")) continue;
                p.addProperty("historyShown", true);
                JsonObject d = p.getAsJsonObject("paymentDetail");
                JsonObject h = new JsonObject();
                h.add("title", p.get("paymentTitle"));
                h.add("dealerName", p.get("dealerName"));
                h.add("tradeId", p.get("tradeId"));
                h.add("amountPayable", p.get("amountPayable"));
                for (String key : new String[]{"carModel", "carNo", "vin", "saName", "saPhone", "statementNo", "totalMiles"}) h.add(key, d.get(key));
                h.addProperty("isFinish", p.get("statusCode").getAsInt() == 2 ? 1 : 0);
                h.addProperty("isOnlinePay", p.get("statusCode").getAsInt() == 2 ? "线上支付" : "未支付");
                mine.add(h);
            }
            return mine;
        });
        b.on("api/general/statement/printStatement", call -> {
            JsonObject p = payment(b, call.str("tradeId"));
            JsonObject detail = new JsonObject();
            detail.add("tradeId", p.get("tradeId"));
            detail.addProperty("statementNo", call.str("statementNo"));
            detail.addProperty("detailUrl", b.url() + "statement/" + p.get("tradeId").getAsString());
            return detail;
        });
        b.on("api/mdm/dealerService/pays", call -> {
            JsonObject ways = b.data.getAsJsonObject("dealerPayWays");
            String code = call.str("dealerCode");
            // a bill is asked for by its trade: the ways of the dealer who issued it
            if (code == null) code = Cars.find(b.list("dealers"), "dealerName", str(payment(b, call.str("tradeId")), "dealerName")).get("dealerCode").getAsString();
            return ways.has(code) ? ways.get(code) : new JsonArray();
        });
        // the app asks after the payment app returned: only a trade the gateway holds as paid is paid
        b.on("api/general/payment/payCompleteBack", call -> {
            JsonObject p = payment(b, call.str("tradeId"));
            if (p.get("statusCode").getAsInt() != 2) throw new Backend.Refusal("订单尚未支付");
            return new JsonObject();
        });
        // the pay gateway: signed forms in, its own JSON out ("91200" = done)
        b.on("pay/order/payByTradeId", call -> gateway(b, call, payment(b, form(call).str("tradeId"))));
        b.on("pay/order/createOrder", call -> {
            JsonObject trade = new JsonObject();
            trade.addProperty("tradeId", "T" + b.nextId());
            trade.addProperty("paymentTitle", form(call).str("goodsName"));
            trade.addProperty("amountPayable", call.str("amount"));
            trade.addProperty("dealerCode", call.str("dealerCode"));
            trade.addProperty("statusCode", 1);
            trade.addProperty("statementStatus", "待支付");
            b.list("payments").add(trade);
            return gateway(b, call, trade);
        });
        b.on("pay/order/bindOrderNo", call -> {
            payment(b, form(call).str("tradeId")).addProperty("payCode", call.str("payCode"));
            JsonObject done = new JsonObject();
            done.addProperty("code", "91200");
            return new Backend.Bare(done);
        });
    }

    /** A dealer's bill for a service on the user's car, payable in the app (issued in the dealers' system). */
    public static JsonObject issueStatement(Backend b, JsonObject user, JsonObject car, String dealerCode, String amount) {
        JsonObject dealer = null;
        for (JsonElement e : b.list("dealers")) {
            if (e.getAsJsonObject().get("dealerCode").getAsString().equals(dealerCode)) dealer = e.getAsJsonObject();
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("statementNo", "ST" + b.nextId());
        detail.add("carModel", car.get("carSeries"));
        detail.add("carNo", car.get("carNo"));
        detail.add("vin", car.get("vin"));
        detail.add("dealerName", dealer.get("dealerName"));
        detail.addProperty("saName", "服务顾问");
        detail.add("saPhone", dealer.get("dealerPhoneNo"));
        detail.addProperty("totalMiles", 0);
        detail.add("couponInfos", new JsonArray());
        JsonObject trade = payable(b, user, "维修保养结算单", dealer.get("dealerName").getAsString(), amount, "1");
        trade.add("paymentDetail", detail);
        return trade;
    }

    /** A dealer writes off an amount of a stored-value coupon (done in the dealers' system). */
    public static JsonObject writeOff(Backend b, JsonObject coupon, String dealerCode, String dealerName, double money) {
        double remain = Double.parseDouble(coupon.get("couponRemainMoney").getAsString()) - money;
        coupon.addProperty("couponRemainMoney", String.format("%.2f", remain));
        if (remain <= 0) coupon.addProperty("userCouponsStatus", "CSTATUS03");
        JsonObject record = new JsonObject();
        record.addProperty("id", b.nextId());
        record.add("recordCouponsCode", coupon.get("userCouponsCode"));
        record.add("recordCouponsVin", coupon.get("vinNo"));
        record.add("recordCouponsName", coupon.get("userCouponsName"));
        record.add("couponsUseType", coupon.get("couponsUseType"));
        record.addProperty("recordCouponsDealerCode", dealerCode);
        record.addProperty("recordCouponsDealerName", dealerName);
        record.addProperty("recordCouponsMoney", String.format("-%.2f", money));
        record.addProperty("recordCouponsUseTime", time(System.currentTimeMillis()));
        b.list("couponRecords").add(record);
        coupon.addProperty("cerWoDealerName", dealerName);
        return record;
    }

    /** Points earned or spent by the user. */
    public static void addPoints(JsonObject user, int score, String typeDetail) {
        JsonObject entry = new JsonObject();
        entry.addProperty("pointScore", score);
        entry.addProperty("pointTypeDetail", typeDetail);
        entry.addProperty("updateTime", time(System.currentTimeMillis()));
        points(user).add(entry);
        user.addProperty("points", (user.has("points") ? user.get("points").getAsInt() : 0) + score);
    }

    /** The user's unused coupons, the maker's on all cars and dealers' claimed (personalList's couponsCount). */
    public static int unusedCount(Backend b, JsonObject user) throws Backend.Refusal {
        int count = 0;
        for (JsonElement car : user.getAsJsonArray("cars")) {
            for (JsonElement e : carCoupons(b, user, car.getAsJsonObject().get("vin").getAsString())) {
                if ("CSTATUS01".equals(e.getAsJsonObject().get("userCouponsStatus").getAsString())) count++;
            }
        }
        for (JsonElement e : b.list("dmsClaims")) {
            JsonObject claim = e.getAsJsonObject();
            if (claim.get("userId").getAsString().equals(userId(user)) && "1".equals(claim.get("status").getAsString())
                    && claim.get("endTime").getAsLong() >= System.currentTimeMillis()) count++;
        }
        return count;
    }

    /** The car's unused coupons with money whose name holds the words ("取车" or "送车" on the pick-up form). */
    public static JsonArray pickCoupons(Backend b, JsonObject user, String vin, String words) throws Backend.Refusal {
        JsonArray found = new JsonArray();
        for (JsonElement e : carCoupons(b, user, vin)) {
            JsonObject coupon = e.getAsJsonObject();
            if ("CSTATUS01".equals(str(coupon, "userCouponsStatus")) && coupon.has("couponTotalMoney")
                    && str(coupon, "userCouponsName").contains(words)) found.add(coupon);
        }
        return found;
    }

    public static JsonArray carCoupons(Backend b, JsonObject user, String vin) throws Backend.Refusal {
        JsonObject car = null;
        for (JsonElement e : user.getAsJsonArray("cars")) {
            if (e.getAsJsonObject().get("vin").getAsString().equals(vin)) car = e.getAsJsonObject();
        }
        if (car == null) throw new Backend.Refusal("该车辆未绑定");
        if (!car.has("coupons")) {
            JsonArray coupons = new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonElement e : b.list("couponPlans")) {
                JsonObject coupon = e.getAsJsonObject().deepCopy();
                int id = b.nextId();
                coupon.addProperty("id", id);
                coupon.addProperty("userCouponsCode", "UC" + id);
                coupon.addProperty("couponCode", "C" + vin.substring(vin.length() - 6) + id);
                coupon.addProperty("userCouponsVin", vin);
                coupon.addProperty("vinNo", vin);
                coupon.addProperty("userCouponsStatus", "CSTATUS01");
                coupon.addProperty("userCouponsAppType", "APP01");
                coupon.addProperty("userCouponsStartDate", time(now));
                coupon.addProperty("userCouponsEndDate", time(now + coupon.get("validDays").getAsInt() * DAY));
                coupon.addProperty("updateTime", time(now));
                if (coupon.has("couponTotalMoney")) coupon.add("couponRemainMoney", coupon.get("couponTotalMoney"));
                coupons.add(coupon);
            }
            car.add("coupons", coupons);
        }
        return car.getAsJsonArray("coupons");
    }

    static JsonObject activity(Backend b, String id) throws Backend.Refusal {
        for (JsonElement e : b.list("dmsCoupons")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Backend.Refusal("该优惠券活动不存在");
    }

    static JsonObject detail(JsonObject activity) {
        JsonObject out = activity.deepCopy();
        out.addProperty("soldStatus", activity.get("remainingQty").getAsInt() > 0 ? "1" : "3");
        return out;
    }

    /** An activity as the dealer's coupon list reads it (DMSCouponBean): the validity flat, not as an object. */
    static JsonObject listed(JsonObject activity) {
        JsonObject out = detail(activity);
        for (Map.Entry<String, JsonElement> e : out.remove("couponExpirationVO").getAsJsonObject().entrySet()) {
            if (!e.getKey().equals("couponId")) out.add(e.getKey(), e.getValue());
        }
        return out;
    }

    /** A claim: free coupons are the user's at once; a bought one waits for its trade to be paid. */
    static JsonObject apply(Backend b, JsonObject user, JsonObject activity) throws Backend.Refusal {
        if (activity.get("remainingQty").getAsInt() <= 0) throw new Backend.Refusal("优惠券已领完");
        int held = 0;
        for (JsonElement e : b.list("dmsClaims")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("userId").getAsString().equals(userId(user)) && c.get("couponId").equals(activity.get("id"))) held++;
        }
        if (held >= activity.get("maxGetQty").getAsInt()) throw new Backend.Refusal("您已领取过该优惠券");
        long now = System.currentTimeMillis();
        JsonObject vo = activity.getAsJsonObject("couponExpirationVO");
        boolean fixed = "1".equals(vo.get("expirationTypeId").getAsString());
        JsonObject claim = new JsonObject();
        claim.addProperty("instanceNo", "DC" + b.nextId());
        claim.add("couponId", activity.get("id"));
        claim.addProperty("userId", userId(user));
        claim.addProperty("createInstanceTime", now);
        claim.addProperty("beginTime", fixed ? vo.get("beginTime").getAsLong() : now);
        claim.addProperty("endTime", fixed ? vo.get("endTime").getAsLong() : now + vo.get("validDays").getAsInt() * DAY);
        boolean bought = activity.get("purchaseAmount").getAsDouble() != 0;
        claim.addProperty("status", bought ? "0" : "1");
        activity.addProperty("remainingQty", activity.get("remainingQty").getAsInt() - 1);
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"id", "title", "amount", "purchaseAmount", "maxGetQty", "instructions"}) {
            answer.addProperty(key, activity.get(key).getAsString());
        }
        answer.add("couponExpirationVO", vo);
        if (bought) {
            JsonObject trade = payable(b, user, activity.get("title").getAsString(), dealerName(b, activity), activity.get("purchaseAmount").getAsString(), "2");
            claim.add("tradeId", trade.get("tradeId"));
            String channel = "APP01";
            answer.add("tradeId", trade.get("tradeId"));
            answer.addProperty("channel", channel);
            answer.addProperty("sourceType", "APP01");
            answer.addProperty("key", b.data.getAsJsonObject("payKeys").get(channel).getAsString());
            answer.addProperty("wx_appId", "");
            answer.addProperty("serverTime", now);
            answer.addProperty("startPayTime", now);
        }
        b.list("dmsClaims").add(claim);
        return answer;
    }

    static JsonObject userCoupon(Backend b, JsonObject claim) throws Backend.Refusal {
        JsonObject activity = activity(b, claim.get("couponId").getAsString());
        JsonObject coupon = new JsonObject();
        coupon.add("title", activity.get("title"));
        coupon.add("couponId", activity.get("id"));
        for (String key : new String[]{"instanceNo", "beginTime", "endTime", "createInstanceTime"}) coupon.add(key, claim.get(key));
        JsonArray images = new JsonArray();
        for (JsonElement e : activity.getAsJsonArray("couponImages")) {
            JsonObject image = e.getAsJsonObject().deepCopy();
            image.addProperty("imageTypeId", Integer.parseInt(image.get("imageTypeId").getAsString()) == 2 ? 1 : 0);
            images.add(image);
        }
        coupon.add("couponImages", images);
        JsonObject merchant = new JsonObject();
        merchant.add("dealerCode", activity.get("dealerCode"));
        merchant.addProperty("dealerName", dealerName(b, activity));
        JsonArray merchants = new JsonArray();
        merchants.add(merchant);
        coupon.add("couponApplicableMerList", merchants);
        return coupon;
    }

    static JsonObject payable(Backend b, JsonObject user, String title, String dealerName, String amount, String orderType) {
        JsonObject trade = new JsonObject();
        trade.addProperty("tradeId", "T" + b.nextId());
        trade.addProperty("userId", userId(user));
        trade.addProperty("paymentTitle", title);
        trade.addProperty("dealerName", dealerName);
        trade.addProperty("amountPayable", amount);
        trade.addProperty("launchTime", time(System.currentTimeMillis()));
        trade.addProperty("statementStatus", "待支付");
        trade.addProperty("statusCode", 1);
        trade.addProperty("orderType", orderType);
        b.list("payments").add(trade);
        return trade;
    }

    static JsonObject payment(Backend b, String tradeId) throws Backend.Refusal {
        for (JsonElement e : b.list("payments")) {
            if (e.getAsJsonObject().get("tradeId").getAsString().equals(tradeId)) return e.getAsJsonObject();
        }
        throw new Backend.Refusal("订单不存在");
    }

    /** Checks the form's sign with the channel's key and answers the pay form for the chosen pay app. */
    static Backend.Bare gateway(Backend b, Backend.Call call, JsonObject trade) {
        JsonObject out = new JsonObject();
        JsonElement key = b.data.getAsJsonObject("payKeys").get(String.valueOf(call.str("channel")));
        if (key == null || !sign(call.body, key.getAsString()).equals(call.str("sign"))) {
            out.addProperty("code", "91401");
            out.addProperty("errMsg", "签名错误");
        } else if (trade.get("statusCode").getAsInt() != 1) {
            out.addProperty("code", "91402");
            out.addProperty("errMsg", "订单不可支付");
        } else {
            String tranData = "tradeId=" + trade.get("tradeId").getAsString() + "&amount=" + trade.get("amountPayable").getAsString();
            JsonObject icbcForm = new JsonObject();
            icbcForm.add("tradeId", trade.get("tradeId"));
            icbcForm.addProperty("clientType", call.str("clientType"));
            icbcForm.addProperty("interfaceName", "0".equals(call.str("clientType")) ? "ICBC_PERBANK_B2C" : "ICBC_WAPB_THIRD");
            icbcForm.addProperty("interfaceVersion", "1.0.0.11");
            icbcForm.addProperty("tranData", Base64.getEncoder().encodeToString(tranData.getBytes(StandardCharsets.UTF_8)));
            icbcForm.addProperty("merCert", "");
            icbcForm.addProperty("merSignMsg", md5(tranData + key.getAsString()));
            JsonObject data = new JsonObject();
            data.addProperty("gateReturnType", "S");
            data.add("tradeId", trade.get("tradeId"));
            data.add("icbcForm", icbcForm);
            out.addProperty("code", "91200");
            out.addProperty("payType", "icbc");
            out.add("data", data);
        }
        return new Backend.Bare(out);
    }

    /** The pay gateway's form body into the call's body. */
    static Backend.Call form(Backend.Call call) {
        for (String pair : new String(call.raw, StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                if (kv.length == 2) call.body.addProperty(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return call;
    }

    static String sign(JsonObject params, String key) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : sorted(params)) {
            if (!e.getKey().equals("sign") && !e.getValue().getAsString().isEmpty()) {
                text.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('&');
            }
        }
        return md5(text + "key=" + key);
    }

    static Iterable<Map.Entry<String, JsonElement>> sorted(JsonObject params) {
        TreeMap<String, JsonElement> map = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : params.entrySet()) map.put(e.getKey(), e.getValue());
        return map.entrySet();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", x & 0xff));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject member(Backend b, JsonObject user) {
        int points = user.has("points") ? user.get("points").getAsInt() : 0;
        JsonArray levels = b.data.getAsJsonArray("memberLevels");
        JsonObject member = new JsonObject();
        member.addProperty("userId", Integer.parseInt(userId(user)));
        member.addProperty("appType", "APP01");
        member.addProperty("maxPoint", points);
        member.add("memberLevelInfos", levels.deepCopy());
        member.addProperty("currentLevel", "");
        member.addProperty("progress", 0);
        if (user.getAsJsonArray("cars").size() == 0) return member;
        // the level reached: its place in the steps, and the way to the next one as a fraction
        for (int i = 0; i < levels.size(); i++) {
            JsonObject level = levels.get(i).getAsJsonObject();
            int start = Integer.parseInt(level.get("levelStartValue").getAsString());
            if (start < 0 || start > points) break;
            member.addProperty("currentLevel", String.valueOf(i + 1));
            member.add("levelPic", level.get("levelIcon"));
            member.add("conferPic", level.get("levelIcon"));
            int next = i + 1 < levels.size() ? Integer.parseInt(levels.get(i + 1).getAsJsonObject().get("levelStartValue").getAsString()) : -1;
            member.addProperty("progress", next > start ? i + (double) (points - start) / (next - start) : i);
        }
        return member;
    }

    static JsonArray newestFirst(JsonArray list) {
        JsonArray out = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) out.add(list.get(i));
        return out;
    }

    static JsonArray points(JsonObject user) {
        if (!user.has("pointHistory")) user.add("pointHistory", new JsonArray());
        return user.getAsJsonArray("pointHistory");
    }

    /** A page of a list (displayStart: index of the first row) with the counts the app's list beans carry. */
    static JsonObject page(JsonArray all, Backend.Call call) {
        int start = call.num("displayStart", 0);
        int length = call.num("displayLength", 10);
        JsonArray rows = new JsonArray();
        for (int i = start; i < Math.min(all.size(), start + length); i++) rows.add(all.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("recordsTotal", String.valueOf(all.size()));
        page.addProperty("recordsFiltered", String.valueOf(all.size()));
        page.addProperty("total", rows.size());
        page.add("data", rows);
        return page;
    }

    static String dealerName(Backend b, JsonObject activity) {
        for (JsonElement e : b.list("dealers")) {
            if (e.getAsJsonObject().get("dealerCode").equals(activity.get("dealerCode"))) return e.getAsJsonObject().get("dealerName").getAsString();
        }
        return "";
    }

    static String userId(JsonObject user) {
        return user.get("userId").getAsString();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    static String time(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
