/* Backend stand-in: workshop, rescue, dealers, charging. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class Service {

    static void install(Backend b) {
        workshop(b);
        rescue(b);
        survey(b);
        dealers(b);
        charging(b);
    }

    // ---- workshop progress: repair orders the dealers keep for the user's cars

    private static void workshop(Backend b) {
        b.on("open/core/order/getOrderHistory", call -> {
            JsonObject user = userOf(b, call);
            String vin = call.str("orderVinNo");
            if (user == null || find(user.getAsJsonArray("cars"), "vin", vin) == null) return null;
            JsonObject order = null;
            for (JsonElement e : b.list("repairOrders")) {
                if (vin.equals(str(e.getAsJsonObject(), "orderVinNo"))) order = e.getAsJsonObject();
            }
            if (order == null) return null;
            JsonObject out = order.deepCopy();
            JsonObject dealer = find(b.list("dealers"), "dealerCode", str(order, "orderDealerCode"));
            if (dealer != null) out.add("orderDealerName", dealer.get("dealerName"));
            return out;
        });
        b.on("open/core/order/getOrderVinByUserId", call -> {
            JsonObject user = userOf(b, call);
            JsonArray vins = new JsonArray();
            if (user == null) return vins;
            for (JsonElement e : b.list("repairOrders")) {
                JsonObject order = e.getAsJsonObject();
                String vin = str(order, "orderVinNo");
                if (order.get("isFinish").getAsInt() == 0 && find(user.getAsJsonArray("cars"), "vin", vin) != null
                        && !vins.contains(order.get("orderVinNo"))) {
                    vins.add(vin);
                }
            }
            return vins;
        });
        // the valuation of an order: its items printed as the dealer's estimate sheet
        b.on("api/core/maintenance/queryValuation", call -> {
            JsonObject car = find(call.user().getAsJsonArray("cars"), "vin", call.str("vinNo"));
            JsonObject order = repairOrder(b, call.str("estimateNo"));
            if (car == null || order == null || !str(car, "vin").equals(str(order, "orderVinNo"))) {
                throw new Backend.Refusal("未找到估价单");
            }
            StringBuilder sheet = new StringBuilder("<table>");
            double total = 0;
            for (JsonElement e : order.getAsJsonArray("valuationItems")) {
                JsonObject item = e.getAsJsonObject();
                total += item.get("price").getAsDouble();
                sheet.append("<tr><td>").append(str(item, "name")).append("</td><td>")
                        .append(String.format("%.2f", item.get("price").getAsDouble())).append("</td></tr>");
            }
            sheet.append("<tr><td>合计</td><td>").append(String.format("%.2f", total)).append("</td></tr></table>");
            JsonObject out = new JsonObject();
            out.add("estimateNo", order.get("orderValuationNo"));
            out.add("vinNo", order.get("orderVinNo"));
            out.add("license", car.get("carNo"));
            out.addProperty("assessPrintTemplate", sheet.toString());
            return out;
        });
        // the settlement sheet, once the order has reached its hand-over
        b.on("api/general/statement/statementPic", call -> {
            JsonObject order = repairOrder(b, call.str("estimateNo"));
            if (order == null || find(call.user().getAsJsonArray("cars"), "vin", str(order, "orderVinNo")) == null) {
                throw new Backend.Refusal("未找到结算单");
            }
            for (JsonElement e : order.getAsJsonArray("workShopNodes")) {
                JsonObject node = e.getAsJsonObject();
                if (str(node, "nodeName").contains("交车准") && node.get("nodeStatus").getAsInt() != 3) {
                    JsonObject out = new JsonObject();
                    out.add("statementNo", order.get("orderValuationNo"));
                    out.addProperty("detailUrl", b.url() + "statement/" + str(order, "orderValuationNo"));
                    return out;
                }
            }
            throw new Backend.Refusal("结算单尚未生成");
        });
    }

    private static JsonObject repairOrder(Backend b, String estimateNo) {
        return find(b.list("repairOrders"), "orderValuationNo", estimateNo);
    }

    // ---- roadside rescue: orders the user sends, moved on by the rescue provider; rights of towed cars

    private static void rescue(Backend b) {
        b.on("api/core/rescue/oneKeyStatusNew", call -> {
            JsonObject order = null;
            for (JsonElement e : b.list("rescueOrders")) {
                if (call.user().get("userId").equals(e.getAsJsonObject().get("userId"))) order = e.getAsJsonObject();
            }
            if (order == null) return null;
            String status = str(order, "status");
            JsonObject out = new JsonObject();
            out.add("rescueId", order.get("id"));
            out.addProperty("rescueStatus", "救援完成".equals(status) ? "完成" : "取消".equals(status) ? "取消" : "进行中");
            out.add("rescueIsEvaluate", order.get("evaluated"));
            return out;
        });
        b.on("api/core/rescue/createRsaOrder", call -> {
            JsonObject user = call.user();
            if (find(user.getAsJsonArray("cars"), "vin", call.str("vin")) == null) throw new Backend.Refusal("车辆未绑定");
            for (JsonElement e : b.list("rescueOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (user.get("userId").equals(order.get("userId")) && !"救援完成".equals(str(order, "status"))
                        && !"取消".equals(str(order, "status"))) {
                    throw new Backend.Refusal("您有正在进行中的救援");
                }
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", String.valueOf(b.nextId()));
            order.addProperty("orderCode", "RSA" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + str(order, "id"));
            order.add("userId", user.get("userId"));
            for (String key : new String[]{"address", "longitude", "latitude", "brand", "model", "vin", "name", "phone", "numberPlate", "appointTime"}) {
                order.addProperty(key, call.str(key));
            }
            order.addProperty("createTime", now());
            order.addProperty("updateTime", now());
            order.addProperty("status", "救援申请成功");
            order.addProperty("evaluated", "0");
            b.list("rescueOrders").add(order);
            JsonObject out = new JsonObject();
            out.add("id", order.get("id"));
            return out;
        });
        b.on("api/core/rescue/searchRescueOrderInfoNew", call -> {
            JsonObject order = rescueOrder(b, call, call.str("id"));
            String status = str(order, "status");
            JsonObject info = new JsonObject();
            info.addProperty("canCancel", cancellable(status) ? "1" : "0");
            info.add("createTime", order.get("createTime"));
            info.add("updateTime", order.get("updateTime"));
            info.add("orderCode", order.get("orderCode"));
            info.add("serviceId", order.get("serviceId"));
            info.add("desAddress", order.get("desAddress"));
            info.add("rescueDesDescribe", order.get("rescueDesDescribe"));
            info.addProperty("rescueIsHaveRights", "拖车".equals(str(order, "serviceId")) && b.list("rsaRights").size() > 0 ? "1" : "0");
            // the owner's car where it waits, and the rescue vehicle once one is sent
            JsonObject owner = new JsonObject();
            for (String key : new String[]{"address", "appointTime", "model", "numberPlate", "vin"}) {
                owner.add(key, order.get(key));
            }
            owner.addProperty("latitude", Double.parseDouble(str(order, "latitude")));
            owner.addProperty("longitude", Double.parseDouble(str(order, "longitude")));
            JsonObject truck = new JsonObject();
            truck.add("driverName", order.get("driverName"));
            truck.add("numberPlate", order.get("driverPlate"));
            truck.add("latitude", order.get("driverLatitude"));
            truck.add("longitude", order.get("driverLongitude"));
            JsonObject out = new JsonObject();
            out.addProperty("currentStatusRemind", status);
            out.add("currentStatusRemindDetail", b.data.getAsJsonObject("rescueSteps").get(status));
            out.addProperty("currentTimeName", "更新时间");
            out.add("correspondingTime", order.get("updateTime"));
            out.add("orderInfoVo", info);
            out.add("driverInfoVo", owner);
            out.add("carInfoVo", truck);
            return out;
        });
        b.on("api/core/rescue/cancelRsaOrder", call -> {
            JsonObject order = rescueOrder(b, call, call.str("id"));
            if (!cancellable(str(order, "status"))) throw new Backend.Refusal("救援车辆已出发，无法取消");
            order.addProperty("status", "取消");
            order.addProperty("updateTime", now());
            return new JsonObject();
        });
        b.on("api/core/rescue/searchRsaRights", call -> {
            JsonObject order = rescueOrder(b, call, call.str("orderId"));
            if (!"拖车".equals(str(order, "serviceId"))) return null;
            JsonObject out = rightsOf(b, order);
            out.addProperty("orderRightsStatus", order.has("rightsCode") ? "2" : "1");
            out.add("orderRights", b.list("rsaRights"));
            return out;
        });
        b.on("api/core/rescue/confirmRsaRights", call -> {
            JsonObject order = rescueOrder(b, call, call.str("orderId"));
            JsonObject right = find(b.list("rsaRights"), "rightsCode", call.str("rightsCode"));
            if (right == null || !"拖车".equals(str(order, "serviceId"))) throw new Backend.Refusal("该权益不可用");
            if (order.has("rightsCode")) throw new Backend.Refusal("权益已确认");
            order.add("rightsCode", right.get("rightsCode"));
            JsonObject record = new JsonObject();
            record.addProperty("rescueOrderId", Integer.parseInt(str(order, "id")));
            record.add("rightsCode", right.get("rightsCode"));
            record.add("rightsTitle", right.get("rightsName"));
            record.addProperty("rightsContent", "车主已确认使用" + str(right, "rightsName") + "，服务专员将与您联系");
            record.addProperty("rightsStatus", 1);
            record.addProperty("operationTime", System.currentTimeMillis());
            record.add("rightsInfo", right);
            JsonArray records = new JsonArray();
            records.add(record);
            order.add("rightsRecords", records);
            return record;
        });
        b.on("api/core/rescue/searchRsaRightsHistory", call -> rightsOf(b, rescueOrder(b, call, call.str("orderId"))));
    }

    private static JsonObject rightsOf(Backend b, JsonObject order) {
        JsonObject out = new JsonObject();
        if (order.has("rightsCode")) {
            out.add("mzStatement", find(b.list("rsaRights"), "rightsCode", str(order, "rightsCode")));
            out.add("orderRightsDetailList", order.get("rightsRecords"));
        }
        return out;
    }

    private static boolean cancellable(String status) {
        return "救援申请成功".equals(status) || "救援调派中".equals(status);
    }

    private static JsonObject rescueOrder(Backend b, Backend.Call call, String id) throws Backend.Refusal {
        JsonObject order = find(b.list("rescueOrders"), "id", id);
        if (order == null || !order.get("userId").equals(call.user().get("userId"))) throw new Backend.Refusal("救援订单不存在");
        return order;
    }

    // ---- service ratings: a questionnaire handed out per rated service, answered once

    private static void survey(Backend b) {
        b.on("api/general/surveyContest/generateSubject", call -> {
            JsonObject contest = new JsonObject();
            contest.addProperty("id", b.nextId());
            contest.add("userId", call.user().get("userId"));
            contest.addProperty("bussissId", call.str("bussissId"));
            b.list("surveyContests").add(contest);
            JsonObject out = new JsonObject();
            out.add("id", contest.get("id"));
            out.add("subjectQuestions", b.list("surveyQuestions"));
            return out;
        });
        b.on("api/general/surveyContest/submitContest", call -> {
            JsonObject contest = find(b.list("surveyContests"), "id", call.str("surveyContestId"));
            if (contest == null || !contest.get("userId").equals(call.user().get("userId"))) throw new Backend.Refusal("评价不存在");
            if (contest.has("answers")) throw new Backend.Refusal("您已评价");
            JsonElement answers = call.body.get("questionResults");
            List<String> answered = new ArrayList<>();
            if (answers != null && answers.isJsonArray()) {
                for (JsonElement e : answers.getAsJsonArray()) {
                    JsonObject question = e.isJsonObject() ? find(b.list("surveyQuestions"), "queCode", str(e.getAsJsonObject(), "questionCode")) : null;
                    if (question == null || find(question.getAsJsonArray("questionResult"), "resultCode", str(e.getAsJsonObject(), "resultCode")) == null) {
                        throw new Backend.Refusal("评价内容有误");
                    }
                    answered.add(str(question, "queCode"));
                }
            }
            if (answered.size() != b.list("surveyQuestions").size()) throw new Backend.Refusal("请完成全部评价");
            contest.add("answers", answers);
            JsonObject order = find(b.list("rescueOrders"), "id", call.str("rescueId"));
            if (order != null) order.addProperty("evaluated", "1");
            return new JsonObject();
        });
    }

    // ---- dealers: the map's search, a dealer's card, the user's favourites, the areas that have dealers

    private static void dealers(Backend b) {
        b.on("open/mdm/dealer/dealerChoice", call -> {
            String cityCode = call.str("cityCode");
            double lat = dbl(call.str("latitude"));
            double lon = dbl(call.str("longitude"));
            JsonElement wanted = call.body.get("serviceCodeList");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : b.list("dealers")) {
                JsonObject dealer = e.getAsJsonObject();
                if (cityCode != null && !cityCode.isEmpty() && !cityCode.equals(str(dealer, "shortCityCode"))
                        && !cityCode.equals(str(dealer, "dealerCityCode"))) continue;
                if (wanted != null && wanted.isJsonArray() && !offersAll(dealer, wanted.getAsJsonArray())) continue;
                JsonObject out = dealerFor(b, call, dealer);
                if (lat != 0 || lon != 0) out.addProperty("distance", Math.round(metres(lat, lon, dealer.get("amapLatitude").getAsDouble(), dealer.get("amapLongitude").getAsDouble())));
                found.add(out);
            }
            found.sort((x, y) -> Double.compare(x.has("distance") ? x.get("distance").getAsDouble() : 0, y.has("distance") ? y.get("distance").getAsDouble() : 0));
            JsonArray data = new JsonArray();
            double cenLat = 0, cenLon = 0;
            for (JsonObject dealer : found) {
                data.add(dealer);
                cenLat += dealer.get("amapLatitude").getAsDouble() / found.size();
                cenLon += dealer.get("amapLongitude").getAsDouble() / found.size();
            }
            JsonObject out = new JsonObject();
            out.addProperty("cenLatitude", found.isEmpty() ? lat : cenLat);
            out.addProperty("cetLongitude", found.isEmpty() ? lon : cenLon);
            out.add("data", data);
            return out;
        });
        b.on("open/mdm/dealer/getDealerDetail", call -> {
            JsonObject dealer = find(b.list("dealers"), "dealerCode", call.str("dealerCode"));
            if (dealer == null) throw new Backend.Refusal("经销商不存在");
            return dealerFor(b, call, dealer);
        });
        b.on("api/core/dealerStar/setDealerStar", call -> {
            JsonObject user = call.user();
            String code = call.str("dealerCode");
            if (find(b.list("dealers"), "dealerCode", code) == null) throw new Backend.Refusal("经销商不存在");
            if (!user.has("dealerStars")) user.add("dealerStars", new JsonArray());
            JsonArray stars = user.getAsJsonArray("dealerStars");
            stars.remove(new com.google.gson.JsonPrimitive(code));
            if ("1".equals(call.str("operationType"))) {
                stars.add(code);
                return "收藏成功";
            }
            return "已取消收藏";
        });
        b.on("open/mdm/geo/getDealerProvinces", call -> {
            JsonArray provinces = new JsonArray();
            for (JsonElement e : b.list("dealers")) {
                JsonObject dealer = e.getAsJsonObject();
                JsonObject province = find(provinces, "geoProvinceAdCode", str(dealer, "dealerProvinceCode"));
                if (province == null) {
                    province = new JsonObject();
                    province.add("geoProvinceAdCode", dealer.get("dealerProvinceCode"));
                    province.add("geoProvinceName", dealer.get("province"));
                    province.add("citys", new JsonArray());
                    provinces.add(province);
                }
                if (find(province.getAsJsonArray("citys"), "geoCityAdCode", str(dealer, "dealerCityCode")) == null) {
                    JsonObject city = new JsonObject();
                    city.add("geoCityName", dealer.get("city"));
                    city.add("geoCityAdCode", dealer.get("dealerCityCode"));
                    city.add("geoCityCityCode", dealer.get("shortCityCode"));
                    province.getAsJsonArray("citys").add(city);
                }
            }
            return provinces;
        });
    }

    private static boolean offersAll(JsonObject dealer, JsonArray codes) {
        for (JsonElement code : codes) {
            if (find(dealer.getAsJsonArray("dealerServiceApiVoList"), "serviceCode", code.getAsString()) == null) return false;
        }
        return true;
    }

    /** The dealer as the user sees it: starred ("1") or not ("2"). */
    private static JsonObject dealerFor(Backend b, Backend.Call call, JsonObject dealer) {
        JsonObject out = dealer.deepCopy();
        JsonObject user = userOf(b, call);
        boolean starred = user != null && user.has("dealerStars")
                && user.getAsJsonArray("dealerStars").contains(dealer.get("dealerCode"));
        out.addProperty("isDealerStar", starred ? "1" : "2");
        return out;
    }

    // ---- charging stations: a map host of its own (answers not in the app's envelope), calls signed per channel

    private static void charging(Backend b) {
        b.on("jlr/Charge_pile/info/", call -> {
            signed(b, call, call.str("longitude") + call.str("latitude"));
            double lat = Double.parseDouble(call.str("latitude"));
            double lon = Double.parseDouble(call.str("longitude"));
            String brand = call.str("brand");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : b.list("stations")) {
                JsonObject station = e.getAsJsonObject();
                double distance = metres(lat, lon, Double.parseDouble(str(station, "x")), Double.parseDouble(str(station, "y")));
                if (distance > call.num("range", 5000) || (brand != null && !brand.isEmpty() && !brand.equals(str(station, "brand")))) continue;
                JsonObject poi = new JsonObject();
                for (String key : new String[]{"id", "name", "address", "opentime", "x", "y"}) {
                    poi.add(key, station.get(key));
                }
                poi.addProperty("distance", String.valueOf(Math.round(distance)));
                found.add(poi);
            }
            found.sort((x, y) -> Long.compare(Long.parseLong(str(x, "distance")), Long.parseLong(str(y, "distance"))));
            JsonArray poilist = new JsonArray();
            for (JsonObject poi : found.subList(0, Math.min(found.size(), call.num("pagesize", 20)))) {
                poilist.add(poi);
            }
            JsonObject ats = new JsonObject();
            ats.add("poilist", poilist);
            JsonObject out = new JsonObject();
            out.add("ats", ats);
            return new Backend.Bare(out);
        });
        b.on("jlr/Charge_pile/deepinfo/", call -> {
            signed(b, call, call.str("id"));
            JsonObject station = find(b.list("stations"), "id", call.str("id"));
            JsonObject ats = new JsonObject();
            ats.addProperty("code", station == null ? 0 : 1);
            ats.addProperty("result", station == null ? "false" : "true");
            ats.addProperty("timestamp", now());
            if (station != null) ats.add("poideep", station);
            JsonObject out = new JsonObject();
            out.add("ats", ats);
            return new Backend.Bare(out);
        });
    }

    /** The sign is the upper-case MD5 of channel + the query's value + the channel's key; others are refused. */
    private static void signed(Backend b, Backend.Call call, String value) throws Backend.Refusal {
        String channel = call.str("channel");
        JsonObject keys = b.data.getAsJsonObject("chargeChannels");
        if (channel == null || !keys.has(channel)) throw new Backend.Refusal(403, 0, "unknown channel");
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((channel + value + str(keys, channel)).getBytes(StandardCharsets.UTF_8));
            String sign = String.format("%032X", new BigInteger(1, digest));
            if (!sign.equals(call.str("sign"))) throw new Backend.Refusal(403, 0, "invalid sign");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- shared

    /** The caller: the token's user, or on open endpoints the user the body names. */
    private static JsonObject userOf(Backend b, Backend.Call call) {
        return call.user != null ? call.user : find(b.list("users"), "userId", call.str("userId"));
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        if (list == null || value == null) return null;
        for (JsonElement e : list) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static double dbl(String s) {
        return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
