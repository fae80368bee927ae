/* Backend stand-in: the start's endpoints — terms text and version, the accepted version, boot ad, notice pop-up, app version. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Start {

    static void install(Backend b) {
        // the terms of a type (UserTerms001: privacy and the consent dialog, UserTerms002: the user agreement)
        b.on("open/mdm/userTerms/getUserTermsH5ByType", call -> {
            JsonObject terms = b.data.getAsJsonObject("terms");
            String type = call.str("termsType");
            if (type == null || !terms.has(type)) throw new Backend.Refusal("没有该协议");
            return terms.get(type);
        });
        b.on("api/mdm/userTerms/updateUserTermsVersionById", call -> {
            call.user().addProperty("termsVersion", call.str("termsVersion"));
            return new JsonObject();
        });
        b.on("open/mdm/ad/getBootAdByAppType", call -> b.data.get("bootAd"));
        // the notice pop-up, shown once to each user until it changes
        b.on("open/mdm/fw/getFwByAppType", call -> {
            JsonObject fw = b.data.getAsJsonObject("fw");
            if (fw == null) return null;
            JsonObject user = call.user;
            if (user != null) {
                JsonElement seen = user.get("fwSeen");
                if (seen != null && seen.getAsString().equals(fw.get("updateTime").getAsString())) return null;
                user.add("fwSeen", fw.get("updateTime"));
            }
            return fw;
        });
        b.on("api/general/version/newVersion", call -> b.data.get("version"));
    }
}
