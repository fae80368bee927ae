/* Backend stand-in: cars, warning lights, health check, violations, used cars. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Cars {

    static void install(Backend b) {
        // binding: the VIN must be a known vehicle, bound to no one yet
        b.on("api/account/userCars/bindingUserCar", call -> {
            JsonObject user = call.user();
            String vin = call.str("vin");
            JsonObject vehicle = find(b.list("vehicles"), "vin", vin);
            if (vehicle == null) throw new Backend.Refusal("未查询到该车辆信息，请核对VIN码");
            for (JsonElement u : b.list("users")) {
                if (find(u.getAsJsonObject().getAsJsonArray("cars"), "vin", vin) != null) {
                    throw new Backend.Refusal(u == user ? "您已绑定该车辆" : "该车辆已被其他用户绑定");
                }
            }
            JsonObject car = Account.addCar(user, vin, call.str("plateNumber"), vehicle.get("carSeries").getAsString());
            for (String key : new String[]{"carBrand", "engineNo", "thumbnailPicUrl"}) car.add(key, vehicle.get(key));
            car.addProperty("isShoot", call.str("isShoot"));
            car.addProperty("invitationCode", call.str("invitationCode"));
            int score = user.getAsJsonArray("cars").size() == 1 ? b.data.get("bindCarScore").getAsInt() : 0;
            if (score > 0) Coupons.addPoints(user, score, "绑定爱车");
            JsonObject result = new JsonObject();
            result.addProperty("score", score);
            return result;
        });
        // a licence photo for manual review
        b.on("api/account/driveAuditInfo/saveDriveAuditInfo", call -> {
            JsonObject audit = new JsonObject();
            audit.addProperty("id", b.nextId());
            audit.addProperty("userId", call.user().get("userId").getAsString());
            audit.addProperty("mobileNo", call.str("mobileNo"));
            audit.addProperty("imageUrl", call.str("imageUrl"));
            audit.addProperty("status", "0");
            b.list("driveAudits").add(audit);
            return "";
        });
        // warning lights: the explanation of each light in each colour
        b.on("open/mdm/lightConfig/getLightConfig", call -> b.list("lights"));
        // health check: the latest report of one of the user's cars, its valuation and the valuation's items
        b.on("api/core/evhc/searchEvhcByVin", call -> {
            ownCar(call);
            for (JsonElement e : b.list("evhcReports")) {
                JsonObject report = e.getAsJsonObject();
                if (report.get("vinNo").getAsString().equals(call.str("vin"))
                        && report.get("reportType").getAsString().equals(call.str("reportType"))) return report;
            }
            return null;
        });
        b.on("api/core/maintenance/queryValuationByCode", call -> valuation(b, call));
        b.on("api/core/maintenance/queryImage", call -> {
            JsonObject item = instruction(b, call);
            JsonObject images = new JsonObject();
            for (String key : new String[]{"fileUrls", "isRepair", "itemName", "workDesc"}) images.add(key, item.get(key));
            return images;
        });
        b.on("api/core/maintenance/queryFilterDetail", call -> instruction(b, call).get("detail"));
        // violations: the rules of the city a plate belongs to, the records of a plate, and each user's searches
        b.on("api/general/violation/seachCityCode", call -> {
            String header = call.str("carNoHeader");
            JsonObject city = header == null ? null : find(b.list("violationCities"), "header", header);
            if (city == null && header != null) city = find(b.list("violationCities"), "header", header.substring(0, 1));
            if (city == null) throw new Backend.Refusal("暂不支持该城市的违章查询");
            return city;
        });
        b.on("api/general/violation/seachViolation", call -> {
            JsonObject user = call.user();
            String carNo = call.str("carNo");
            if (find(b.list("violationCities"), "city_code", call.str("cityCode")) == null) throw new Backend.Refusal("暂不支持该城市的违章查询");
            JsonObject search = new JsonObject();
            for (String key : new String[]{"vin", "shortVin", "carNo", "carType", "engineNo"}) search.addProperty(key, call.str(key));
            JsonObject car = find(user.getAsJsonArray("cars"), "vin", call.str("vin"));
            if (car != null) {
                car.add("violationSearch", search);
            } else {
                JsonArray history = history(user);
                JsonObject old = find(history, "carNo", carNo);
                if (old != null) history.remove(old);
                search.addProperty("id", String.valueOf(b.nextId()));
                history.add(search);
            }
            JsonArray lists = new JsonArray();
            for (JsonElement e : b.list("violations")) {
                if (e.getAsJsonObject().get("carNo").getAsString().equals(carNo)) lists.add(e);
            }
            JsonObject result = new JsonObject();
            result.add("lists", lists);
            return result;
        });
        b.on("api/general/violation/getBindingCarViolationSearchHistoryList", call -> ownCar(call).get("violationSearch"));
        b.on("api/general/violation/getViolationSearchVoHistory", call -> {
            JsonArray latestFirst = new JsonArray();
            JsonArray history = history(call.user());
            for (int i = history.size() - 1; i >= 0; i--) latestFirst.add(history.get(i));
            return latestFirst;
        });
        // used cars: the owner's valuation requests to a dealer that takes used cars (service SPESER04)
        b.on("api/usedCar/saveUsedCar", call -> {
            JsonObject user = call.user();
            ownCar(call);
            JsonObject dealer = find(b.list("dealers"), "dealerCode", call.str("dealerCode"));
            if (dealer == null || find(dealer.getAsJsonArray("dealerServiceApiVoList"), "serviceCode", "SPESER04") == null) {
                throw new Backend.Refusal("该经销商暂不提供二手车服务");
            }
            JsonObject request = new JsonObject();
            request.addProperty("id", b.nextId());
            request.add("userId", user.get("userId"));
            for (String key : new String[]{"vin", "carType", "dealerCode", "firstDate", "carOwnerName", "carOwnerPhone", "expectPrice", "mileage"}) {
                request.addProperty(key, call.str(key));
            }
            b.list("usedCarRequests").add(request);
            return new Backend.Reply("提交成功，" + dealer.get("dealerName").getAsString() + "将尽快与您联系", null);
        });
        if (!b.routes.containsKey("open/account/codeDty/ditdicList")) {
            b.on("open/account/codeDty/ditdicList", call -> b.data.getAsJsonObject("usedCarDicts").get(call.str("code")));
        }
        // the car types on offer, and a page of the cars in the chosen cities and types
        b.on("open/account/codeDty/cartypesDitdicList", call -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : b.list("usedCars")) {
                if (find(types, "dicName", e.getAsJsonObject().get("carType").getAsString()) != null) continue;
                JsonObject type = new JsonObject();
                type.add("dicName", e.getAsJsonObject().get("carType"));
                types.add(type);
            }
            return types;
        });
        b.on("api/usedCar/pageUsedCar", call -> {
            JsonArray cities = call.body.get("citys") instanceof JsonArray ? call.body.getAsJsonArray("citys") : new JsonArray();
            JsonArray types = call.body.get("carTypes") instanceof JsonArray ? call.body.getAsJsonArray("carTypes") : new JsonArray();
            JsonArray matching = new JsonArray();
            for (JsonElement e : b.list("usedCars")) {
                JsonObject car = e.getAsJsonObject();
                if ((cities.size() == 0 || cities.contains(car.get("city"))) && (types.size() == 0 || types.contains(car.get("carType")))) matching.add(car);
            }
            JsonArray page = new JsonArray();
            int start = call.num("displayStart", 0);
            for (int i = start; i < Math.min(matching.size(), start + call.num("displayLength", 10)); i++) page.add(matching.get(i));
            JsonObject result = new JsonObject();
            result.add("data", page);
            return result;
        });
        b.on("api/general/violation/delViolationSearchVoHistory", call -> {
            JsonArray history = history(call.user());
            JsonObject old = find(history, "id", call.str("id"));
            if (old == null) throw new Backend.Refusal("该记录不存在");
            history.remove(old);
            return new JsonObject();
        });
    }

    static JsonObject ownCar(Backend.Call call) throws Backend.Refusal {
        String vin = call.str("vin") != null ? call.str("vin") : call.str("vinNo");
        JsonObject car = find(call.user().getAsJsonArray("cars"), "vin", vin);
        if (car == null) throw new Backend.Refusal("该车辆未绑定");
        return car;
    }

    static JsonArray history(JsonObject user) {
        if (!user.has("violationHistory")) user.add("violationHistory", new JsonArray());
        return user.getAsJsonArray("violationHistory");
    }

    static JsonObject valuation(Backend b, Backend.Call call) throws Backend.Refusal {
        ownCar(call);
        JsonObject valuation = find(b.list("valuations"), "estimateNo", call.str("estimateNo"));
        if (valuation == null || !valuation.get("vinNo").getAsString().equals(call.str("vinNo"))) {
            throw new Backend.Refusal("未找到估价单");
        }
        return valuation;
    }

    static JsonObject instruction(Backend b, Backend.Call call) throws Backend.Refusal {
        int id = call.num("instructionId", -1);
        for (JsonElement e : valuation(b, call).getAsJsonArray("instructions")) {
            if (e.getAsJsonObject().get("instructionId").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new Backend.Refusal("未找到该维修项目");
    }

    static JsonObject find(JsonArray list, String key, String value) {
        if (list == null || value == null) return null;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }
}
