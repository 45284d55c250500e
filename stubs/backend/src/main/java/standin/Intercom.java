/*
 * Stand-in for the Egova intercom server that the app's LinPhoneSDK logs in to ({setting}GuardMobile/,
 * not the real server), and for the door stations on it. Its data are the backend's collections: a
 * door station is an item of intercomDevices (by intercomDeviceCode; its cloud intercom is on while
 * deviceStatus is "01"), the members of its house are intercomUsers (status "01": the one it calls).
 *   login         loginId, sessionId: the mobile of the user the community backend gave that session
 *   openDoor      loginId, doorId: a member of the door's house opens it; kept in intercomOpenings
 *   station/call  doorId: the door station's call button, e.g.
 *                 curl -d doorId=IC01 {setting}GuardMobile/station/call
 *                 the call waits in intercomCalls for the house's call member
 *   calls         loginId: the calls waiting for that phone, handed over once
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Intercom {
    private Intercom() {
    }

    /** The answer ({"code":10000,"result":...} or a refusal), or null for an unknown path. */
    static JsonObject run(Backend b, String path, JsonObject p) {
        String loginId = String.valueOf(Backend.str(p, "loginId"));
        String doorId = Backend.str(p, "doorId");
        switch (path) {
            case "login": {
                JsonObject user = b.userOf(Backend.str(p, "sessionId"));
                return user != null && loginId.equals(Backend.str(user, "mobile")) ? answer(null) : refuse("登录失败");
            }
            case "openDoor": {
                JsonObject door = door(b, doorId);
                if (door == null || member(b, door, "mobile", loginId) == null) {
                    return refuse("开门失败");
                }
                JsonObject opening = new JsonObject();
                opening.addProperty("doorId", doorId);
                opening.addProperty("loginId", loginId);
                b.data.computeIfAbsent("intercomOpenings", k -> new JsonArray()).add(opening);
                return answer(null);
            }
            case "station/call": {
                JsonObject door = door(b, doorId);
                JsonObject callee = door == null ? null : member(b, door, "status", "01");
                if (callee == null) {
                    return refuse("无人接听");
                }
                JsonObject call = new JsonObject();
                call.add("mobile", callee.get("mobile"));
                call.addProperty("peerID", doorId);
                call.add("doorName", door.get("intercomDeviceName"));
                call.addProperty("deviceType", "");
                b.data.computeIfAbsent("intercomCalls", k -> new JsonArray()).add(call);
                return answer(callee.get("mobile"));
            }
            case "calls": {
                JsonArray waiting = b.data.computeIfAbsent("intercomCalls", k -> new JsonArray());
                JsonArray mine = new JsonArray();
                for (int i = waiting.size() - 1; i >= 0; i--) {
                    if (loginId.equals(Backend.str(waiting.get(i).getAsJsonObject(), "mobile"))) {
                        mine.add(waiting.remove(i));
                    }
                }
                return answer(mine);
            }
            default:
                return null;
        }
    }

    /** The door station of that code whose cloud intercom is on, or null. */
    private static JsonObject door(Backend b, String code) {
        for (JsonElement d : b.data.getOrDefault("intercomDevices", new JsonArray())) {
            JsonObject door = d.getAsJsonObject();
            if (String.valueOf(code).equals(Backend.str(door, "intercomDeviceCode")) && "01".equals(Backend.str(door, "deviceStatus"))) {
                return door;
            }
        }
        return null;
    }

    /** The member of the door's house whose field has that value, or null. */
    private static JsonObject member(Backend b, JsonObject door, String field, String value) {
        for (JsonElement u : b.data.getOrDefault("intercomUsers", new JsonArray())) {
            JsonObject user = u.getAsJsonObject();
            if (Backend.same(String.valueOf(Backend.str(door, "houseCode")), String.valueOf(Backend.str(user, "houseCode")))
                    && value.equals(Backend.str(user, field))) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject answer(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 10000);
        o.addProperty("desc", "成功");
        if (result != null) {
            o.add("result", result);
        }
        return o;
    }

    private static JsonObject refuse(String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("code", -1);
        o.addProperty("desc", desc);
        return o;
    }
}
