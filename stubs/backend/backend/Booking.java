/* Backend stand-in: service booking, history, pick-up and delivery. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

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
                if (o.get("takeTosendType").getAsInt() != 2 && str(o, "serviceBookingVin").equals(call.str("vinNo"))) last = o;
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
            } else if (!"0 1 4 5".contains(str(order, "takeTosendStatus"))) {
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
    }

    /** The user's orders, newest first. */
    static java.util.List<JsonObject> orders(Backend b, JsonObject user) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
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
