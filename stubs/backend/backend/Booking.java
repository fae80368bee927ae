/* Backend stand-in: service booking, history, pick-up and delivery. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Booking {

    // pick-up order states: 0/1 waiting, 2 cancelled, 3 timed out, 4 taken, 5 arrived, 6 driving, 7 ended, 8 billed
    static void install(Backend b) {
        // the pick-up and delivery terms join the terms the start answers
        for (Map.Entry<String, JsonElement> e : b.data.getAsJsonObject("pickupTerms").entrySet()) {
            b.data.getAsJsonObject("terms").add(e.getKey(), e.getValue());
        }
        // the form's defaults: the last booking of the car, else the user's own number; the service types
        b.on("api/core/serviceBooking/bookingDetailPage", call -> {
            JsonObject user = call.user();
            JsonObject out = new JsonObject();
            out.addProperty("serviceBookingMobileNo", user.get("mobileNo").getAsString());
            JsonObject last = null;
            for (JsonObject o : orders(b, user)) {
                if (last == null && o.get("takeTosendType").getAsInt() != 2 && str(o, "serviceBookingVin").equals(call.str("vinNo"))) last = o;
            }
            if (last != null) {
                JsonObject dealer = dealer(b, str(last, "serviceBookingDealerCode"));
                for (String key : new String[]{"customerName", "serviceBookingMobileNo", "serviceBookingDealerCode", "serviceBookingDealerName"}) {
                    out.add(key, last.get(key));
                }
                if (dealer != null) {
                    out.add("dealerDetailAddress", dealer.get("dealerDetailAddress"));
                    out.add("dealerLatitude", dealer.get("amapLatitude"));
                    out.add("dealerLongitude", dealer.get("amapLongitude"));
                    out.add("jaAfterSalesTel", dealer.get("jaguarAftersalesTel"));
                    out.add("lrAfterSalesTel", dealer.get("lrAftersalesTel"));
                    // the dealer offers pick-up and delivery (service SPESER01)
                    out.addProperty("defaultDealerService", "0");
                    for (JsonElement service : dealer.getAsJsonArray("dealerServiceApiVoList")) {
                        if ("SPESER01".equals(str(service.getAsJsonObject(), "serviceCode"))) out.addProperty("defaultDealerService", "1");
                    }
                }
            }
            // the red mark on the history: a booking still open
            int open = 0;
            for (JsonObject o : orders(b, user)) {
                if ("BOOKING02".equals(str(o, "serviceBookingStatus"))) open = 1;
            }
            out.addProperty("serviceBookingStatusMrak", open);
            out.add("serviceType", b.list("serviceTypes"));
            return out;
        });
        // a booking at a dealer (takeTosendType 3), with the car picked up (1), or a delivery of the car (2)
        b.on("api/core/serviceBooking/submit", call -> {
            JsonObject user = call.user();
            for (String key : new String[]{"bookingType", "customerName", "serviceBookingMobileNo", "serviceBookingVin",
                    "serviceBookingDealerCode", "bookingDate", "bookingTime"}) {
                if (call.str(key) == null || call.str(key).isEmpty()) throw new Backend.Refusal("预约信息不完整");
            }
            JsonObject car = null;
            for (JsonElement e : user.getAsJsonArray("cars")) {
                if (call.str("serviceBookingVin").equals(str(e.getAsJsonObject(), "vin"))) car = e.getAsJsonObject();
            }
            if (car == null) throw new Backend.Refusal("车辆未绑定");
            if (dealer(b, call.str("serviceBookingDealerCode")) == null) throw new Backend.Refusal("经销商不存在");
            int type = call.num("takeTosendType", 3);
            JsonObject order = call.body.deepCopy();
            int id = b.nextId();
            order.addProperty("id", id);
            order.addProperty("userId", user.get("userId").getAsString());
            order.addProperty("takeTosendType", type);
            order.addProperty("createTime", now());
            order.addProperty("carSeries", str(car, "carSeries"));
            order.addProperty("bookingTypeName", typeName(b, call.str("bookingType")));
            order.addProperty("serviceBookingStatus", "BOOKING02");
            order.addProperty("serviceBookingStatusName", "预约成功");
            order.addProperty("takeVehicle", type != 3);
            if (type != 3) {
                order.addProperty("takeTosendNo", "TS" + id);
                order.addProperty("takeTosendStatus", "0");
                order.addProperty("state1Time", now());
                // the form takes the car's pick-up or delivery coupon off the fee: the order uses it
                JsonArray coupons = Coupons.pickCoupons(b, user, str(car, "vin"), type == 1 ? "取车" : "送车");
                if (coupons.size() > 0) {
                    JsonObject coupon = coupons.get(0).getAsJsonObject();
                    coupon.addProperty("userCouponsStatus", "CSTATUS03");
                    order.add("couponTotalMoney", coupon.get("couponTotalMoney"));
                }
            }
            b.list("bookings").add(order);
            JsonObject out = new JsonObject();
            out.addProperty("id", id);
            return out;
        });
        // the booking history: bookings at a dealer, with or without pick-up, newest first
        b.on("api/core/serviceBooking/searchServiceBookingsHistory", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject o : orders(b, call.user())) {
                if (o.get("takeTosendType").getAsInt() != 2) rows.add(o);
            }
            return page(call, rows, "data");
        });
        // the pick-up and delivery orders, newest first
        b.on("api/core/serviceBooking/v1/ctb-all-booking", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject o : orders(b, call.user())) {
                if (o.get("takeTosendType").getAsInt() != 3) rows.add(o);
            }
            return page(call, rows, "records");
        });
        b.on("api/core/serviceBooking/v1/ctb-order-cancel", call -> {
            JsonObject order = order(b, call);
            if (order.get("takeTosendType").getAsInt() == 3) {
                if (!"BOOKING02".equals(str(order, "serviceBookingStatus"))) throw new Backend.Refusal("该预约不能取消");
            } else if (!Arrays.asList("0", "1", "4", "5").contains(str(order, "takeTosendStatus"))) {
                throw new Backend.Refusal("订单当前状态不能取消");
            }
            order.addProperty("serviceBookingStatus", "BOOKING03");
            order.addProperty("serviceBookingStatusName", "已取消");
            if (order.has("takeTosendStatus")) order.addProperty("takeTosendStatus", "2");
            order.addProperty("cancelReasonType", call.str("reasonType"));
            order.addProperty("cancelReason", call.str("reason"));
            order.addProperty("cancelPersonName", call.str("name"));
            return true;
        });
        // the state of a pick-up or delivery order, its times, money and the dealer's numbers
        b.on("api/core/serviceBooking/v1/ctb-order-status", call -> {
            JsonObject o = trip(b, call);
            JsonObject out = new JsonObject();
            out.add("status", o.get("takeTosendStatus"));
            for (String n : new String[]{"1", "2", "3", "4", "5", "6", "7"}) {
                if (o.has("state" + n + "Time")) out.add("state" + n + "Time", o.get("state" + n + "Time"));
            }
            String money = o.has("bill") ? str(o.getAsJsonObject("bill"), "totalMoney") : o.has("totalMoney") ? str(o, "totalMoney") : "0";
            double coupon = Math.min(couponMoney(o), Double.parseDouble(money));
            out.addProperty("totalMoney", money);
            out.addProperty("ownerAmount", String.valueOf(Double.parseDouble(money) - coupon));
            out.addProperty("couponTotalMoney", String.valueOf(couponMoney(o)));
            out.addProperty("dealerAmount", String.valueOf(coupon));
            JsonObject dealer = dealer(b, str(o, "serviceBookingDealerCode"));
            JsonObject phones = new JsonObject();
            phones.add("lrSalesTel", dealer.get("dealerPhoneNo"));
            phones.add("lrAftersalesTel", dealer.get("lrAftersalesTel"));
            out.add("dealerInfo", phones);
            return out;
        });
        b.on("api/core/serviceBooking/v1/ctb-driver-info", call -> {
            JsonObject o = trip(b, call);
            if (!o.has("driver")) throw new Backend.Refusal("暂无司机接单");
            return o.get("driver");
        });
        b.on("api/core/serviceBooking/v1/ctb-driver-locations", call -> {
            JsonObject out = new JsonObject();
            JsonObject o = trip(b, call);
            out.add("positions", o.has("positions") ? o.get("positions") : new JsonArray());
            return out;
        });
        b.on("api/core/serviceBooking/v1/ctb-query-order-bill", call -> {
            JsonObject o = trip(b, call);
            if (!o.has("bill")) throw new Backend.Refusal("服务尚未结束");
            return o.get("bill");
        });
        // the road driven: from the start to the end of the trip once it has ended
        b.on("api/core/serviceBooking/v1/ctb-order-detail", call -> {
            JsonObject o = trip(b, call);
            JsonArray road = new JsonArray();
            if (o.has("bill")) {
                for (String end : new String[]{"start", "end"}) {
                    JsonObject point = new JsonObject();
                    point.addProperty("lat", o.get(end + "Lat").getAsString());
                    point.addProperty("lng", o.get(end + "Lng").getAsString());
                    road.add(point);
                }
            }
            JsonObject out = new JsonObject();
            out.add("drivingRoads", road);
            return out;
        });
        // the inspection photos the driver took on arrival
        b.on("api/core/serviceBooking/v1/ctb-pvs-photos", call -> {
            JsonObject out = new JsonObject();
            JsonObject o = trip(b, call);
            out.add("photos", o.has("photos") ? o.get("photos") : new JsonArray());
            return out;
        });
        // the pick-up (1) and delivery (2) orders of the car still going on
        b.on("api/core/serviceBooking/v1/ctb-current-booking", call -> {
            JsonObject out = new JsonObject();
            for (JsonObject o : orders(b, call.user())) {
                String key = o.get("takeTosendType").getAsInt() == 1 ? "take" : "send";
                if (o.get("takeTosendType").getAsInt() != 3 && str(o, "serviceBookingVin").equals(call.str("vin")) && !out.has(key)) {
                    out.add(key, o);
                }
            }
            return out;
        });
        // a new pick-up or delivery form: the dealer, contact and the user's address of the car's last such order
        b.on("api/core/serviceBooking/v1/ctb-prepare-data", call -> {
            JsonObject user = call.user();
            int type = call.num("takeTosendType", 1);
            JsonObject out = new JsonObject();
            out.addProperty("takeTosendType", type);
            out.add("serviceBookingMobileNo", user.get("mobileNo"));
            for (JsonObject o : orders(b, user)) {
                int was = o.get("takeTosendType").getAsInt();
                if (was == 3 || !str(o, "serviceBookingVin").equals(call.str("vinNo"))) continue;
                for (String key : new String[]{"customerName", "serviceBookingMobileNo", "serviceBookingDealerCode", "serviceBookingDealerName"}) {
                    out.add(key, o.get(key));
                }
                // a pick-up runs from the user to the dealer, a delivery back
                String[] ends = was == type ? new String[]{"start", "end"} : new String[]{"end", "start"};
                for (String part : new String[]{"Lat", "Lng", "PoiName", "PoiAddress"}) {
                    out.add("start" + part, o.get(ends[0] + part));
                    out.add("end" + part, o.get(ends[1] + part));
                }
                JsonObject fee = estimate(b, out.get("startLat").getAsDouble(), out.get("startLng").getAsDouble(),
                        out.get("endLat").getAsDouble(), out.get("endLng").getAsDouble());
                out.add("totalMoney", fee.get("totalMoney"));
                out.add("totalTime", fee.get("totalTime"));
                out.add("mileage", fee.get("mileage"));
                break;
            }
            return out;
        });
        b.on("api/core/ctb-order/cost-estimate", call -> {
            call.user();
            return estimate(b, call.body.get("slat").getAsDouble(), call.body.get("slng").getAsDouble(),
                    call.body.get("elat").getAsDouble(), call.body.get("elng").getAsDouble());
        });
        // the user's own addresses of earlier pick-ups (start) or deliveries (end) of the car
        b.on("api/core/serviceBooking/v1/queryTakeAddress", call -> {
            int type = call.num("takeTosendType", 1);
            JsonArray out = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonObject o : orders(b, call.user())) {
                if (o.get("takeTosendType").getAsInt() != type || !str(o, "serviceBookingVin").equals(call.str("vin"))) continue;
                String side = type == 1 ? "start" : "end";
                if (!seen.add(str(o, side + "PoiName"))) continue;
                JsonObject a = new JsonObject();
                a.add("name", o.get(side + "PoiName"));
                a.add("address", o.get(side + "PoiAddress"));
                out.add(a);
            }
            return out;
        });
    }

    /** The pick-up or delivery order of the user named by the call's takeTosendNo. */
    static JsonObject trip(Backend b, Backend.Call call) throws Backend.Refusal {
        for (JsonObject o : orders(b, call.user())) {
            if (str(o, "takeTosendNo").equals(call.str("takeTosendNo"))) return o;
        }
        throw new Backend.Refusal("订单不存在");
    }

    /**
     * The driver's side of an order, which no app screen drives: takes it (4), arrives and photographs
     * the car (5), drives off (6), delivers and bills the trip (7).
     */
    public static void advance(Backend b, String takeTosendNo) {
        synchronized (b) {
            JsonObject o = null;
            for (JsonElement e : b.list("bookings")) {
                if (takeTosendNo.equals(str(e.getAsJsonObject(), "takeTosendNo"))) o = e.getAsJsonObject();
            }
            String status = str(o, "takeTosendStatus");
            String next = "0".equals(status) || "1".equals(status) ? "4" : "4".equals(status) ? "5" : "5".equals(status) ? "6" : "7";
            o.addProperty("takeTosendStatus", next);
            o.addProperty("state" + next + "Time", now());
            JsonArray at = new JsonArray();
            JsonObject where = new JsonObject();
            where.addProperty("stime", now());
            where.addProperty("lat", o.get("7".equals(next) ? "endLat" : "startLat").getAsDouble() + ("4".equals(next) ? 0.01 : 0));
            where.addProperty("lng", o.get("7".equals(next) ? "endLng" : "startLng").getAsDouble());
            at.add(where);
            o.add("positions", at);
            if ("4".equals(next)) {
                // The driver is picked from the fixed "drivers" list by the order id modulo the
                // list's length, so one order always gets the same driver; the real service
                // assigns a driver who accepts the order.
                o.add("driver", b.list("drivers").get(o.get("id").getAsInt() % b.list("drivers").size()));
            } else if ("5".equals(next)) {
                JsonArray photos = new JsonArray();
                for (int module = 1; module <= 8; module++) {
                    JsonObject photo = new JsonObject();
                    photo.addProperty("module", module);
                    photo.addProperty("scene", 1);
                    photo.addProperty("uploadTime", now());
                    photo.addProperty("url", b.url() + "pvs/" + takeTosendNo + "/" + module + ".jpg");
                    photos.add(photo);
                }
                o.add("photos", photos);
            } else if ("7".equals(next)) {
                // The bill is worked out again from the straight-line estimate between the two
                // ends of the trip, not from the road actually driven, so the billed mileage and
                // money always equal the estimate.
                JsonObject fee = estimate(b, o.get("startLat").getAsDouble(), o.get("startLng").getAsDouble(),
                        o.get("endLat").getAsDouble(), o.get("endLng").getAsDouble());
                int start = b.data.getAsJsonObject("pickupFee").get("startMoney").getAsInt();
                JsonArray items = new JsonArray();
                items.add(feeItem(3, start));
                items.add(feeItem(4, fee.get("totalMoney").getAsInt() - start));
                JsonObject bill = new JsonObject();
                double coupon = Math.min(couponMoney(o), fee.get("totalMoney").getAsDouble());
                bill.add("totalMoney", fee.get("totalMoney"));
                bill.addProperty("shouldPayFee", String.valueOf(fee.get("totalMoney").getAsDouble() - coupon));
                bill.addProperty("voucherAmount", String.valueOf(coupon));
                bill.add("mileage", fee.get("mileage"));
                bill.add("driveTime", fee.get("totalTime"));
                bill.add("feeItems", items);
                o.add("bill", bill);
            }
        }
    }

    /** The money of the coupon the order used, 0 without one. */
    static double couponMoney(JsonObject order) {
        return order.has("couponTotalMoney") ? order.get("couponTotalMoney").getAsDouble() : 0;
    }

    private static JsonObject feeItem(int type, int money) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("money", String.valueOf(money));
        return item;
    }

    /** The fee of a trip: a start fee and a fee per started kilometre of the distance; the time at the usual speed. */
    static JsonObject estimate(Backend b, double slat, double slng, double elat, double elng) {
        JsonObject rate = b.data.getAsJsonObject("pickupFee");
        double r = Math.PI / 180;
        double h = Math.pow(Math.sin((elat - slat) * r / 2), 2)
                + Math.cos(slat * r) * Math.cos(elat * r) * Math.pow(Math.sin((elng - slng) * r / 2), 2);
        int metres = (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        int km = (int) Math.ceil(metres / 1000.0);
        JsonObject out = new JsonObject();
        out.addProperty("estimateCount", 1);
        out.addProperty("mileage", metres);
        out.addProperty("totalMoney", rate.get("startMoney").getAsInt() + km * rate.get("perKm").getAsInt());
        out.addProperty("totalTime", (int) Math.ceil(km * 60.0 / rate.get("kmPerHour").getAsInt()));
        out.add("feeItems", new JsonArray());
        return out;
    }

    /** The user's orders, newest first. */
    static List<JsonObject> orders(Backend b, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("bookings")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "userId").equals(user.get("userId").getAsString())) out.add(0, o);
        }
        return out;
    }

    /** The user's order named by the call's id. */
    static JsonObject order(Backend b, Backend.Call call) throws Backend.Refusal {
        String id = call.str("id");
        for (JsonObject o : orders(b, call.user())) {
            if (id != null && (long) Double.parseDouble(id) == o.get("id").getAsLong()) return o;
        }
        throw new Backend.Refusal("订单不存在");
    }

    /** One page of the rows (all of them when no page is asked for), with the total. */
    private static JsonObject page(Backend.Call call, JsonArray rows, String key) {
        int size = call.str("currPage") == null ? rows.size() : call.num("pageSize", 10);
        int from = (call.num("currPage", 1) - 1) * size;
        JsonArray part = new JsonArray();
        for (int i = from; i < rows.size() && i < from + size; i++) part.add(rows.get(i));
        JsonObject out = new JsonObject();
        out.add(key, part);
        out.addProperty("total", rows.size());
        return out;
    }

    static JsonObject dealer(Backend b, String code) {
        for (JsonElement e : b.list("dealers")) {
            if (str(e.getAsJsonObject(), "dealerCode").equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String typeName(Backend b, String code) {
        for (JsonElement e : b.list("serviceTypes")) {
            if (str(e.getAsJsonObject(), "dicCode").equals(code)) return str(e.getAsJsonObject(), "dicName");
        }
        return "";
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
