/*
 * Stand-in backend (not the real servers): the answers that are more than a table row, named by a
 * rule's "do" in seed.json: the logins against the seeded account, the key call, uploads, the
 * smart-home file server's ids, the user's home functions, team evaluations, plug-in versions,
 * infrared remotes, lock secrets, cameras by their QR code, gateways and the devices joining them,
 * device commands, scene panel keys, lists of log entries, defence settings, linked switches, the
 * password check, the devices and scenes a scene or automation still finds, family members and
 * the devices each may use.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class Specials {
    private Specials() {
    }

    /** The envelope's extra fields, a whole envelope (with "code"), a raw body ("raw"), or null. */
    static JsonObject run(Backend b, String name, JsonObject rule, JsonObject p) {
        JsonObject acc = b.account();
        switch (name) {
            case "login": {
                String type = Backend.str(p, "type");
                JsonObject user = null;
                if ("03".equals(type)) {
                    // WeChat: known once bindWechat.do has tied the openid to an account
                    String openid = Backend.str(p, "wxOpenid");
                    for (JsonElement u : b.data.get("user")) {
                        if (openid != null && !openid.isEmpty() && openid.equals(Backend.str(u.getAsJsonObject(), "wxOpenid"))) {
                            user = u.getAsJsonObject();
                        }
                    }
                    if (user == null) {
                        return fail("desc", -10009, "请先绑定手机号");
                    }
                } else if (type == null && Backend.str(p, "content") == null) {
                    // the silent re-login with the session of an earlier login
                    user = b.userOf(Backend.str(p, "sessionId"));
                    if (user == null || !Backend.same(Backend.str(user, "userId"), String.valueOf(Backend.str(p, "userId")))) {
                        return fail("desc", -10001, "登录已失效，请重新登录");
                    }
                } else {
                    JsonObject a = b.account(Backend.str(p, "mobile"));
                    if (a == null) {
                        return fail("desc", -10002, "该手机号未注册");
                    }
                    boolean psw = "01".equals(type);
                    if (!(psw ? a.get("password") : a.get("smsCode")).getAsString().equals(Backend.str(p, "content"))) {
                        return fail("desc", -10002, psw ? "账号或密码错误" : "验证码错误");
                    }
                    user = byMobile(b, a.get("mobile").getAsString());
                }
                b.current = indexOf(b, user);
                return result("result", user);
            }
            case "bindWechat": {
                JsonObject a = b.account(Backend.str(p, "mobile"));
                if (a == null || !a.get("smsCode").getAsString().equals(Backend.str(p, "content"))) {
                    return fail("desc", -10002, "验证码错误");
                }
                byMobile(b, a.get("mobile").getAsString()).addProperty("wxOpenid", Backend.str(p, "wxOpenid"));
                return new JsonObject();
            }
            case "editMe": {
                // the request's user, changed by what it posts
                JsonObject me = b.user();
                for (java.util.Map.Entry<String, JsonElement> e : p.entrySet()) {
                    if (!e.getKey().equals("head") && !e.getKey().equals("sessionId") && !e.getKey().equals("userId")) {
                        me.add(e.getKey(), e.getValue().deepCopy());
                    }
                }
                return result("result", me);
            }
            case "desKey": {
                // DesKeyResult: the key between 3 leading and 5 trailing characters, and its MD5
                JsonObject k = new JsonObject();
                k.addProperty("code", 0);
                k.addProperty("desc", "成功");
                k.addProperty("privateKey", "sk_" + b.crypto.desKey + "_end_");
                k.addProperty("md5", md5(b.crypto.desKey));
                JsonObject raw = new JsonObject();
                raw.addProperty("raw", b.crypto.encryptByPrivateKey(Backend.GSON.toJson(k)));
                return raw;
            }
            case "shLogin": {
                // type 0 password, 1 SMS code, 9 the session of an earlier login
                JsonObject sh = b.data.get("shUser").get(0).getAsJsonObject();
                String type = String.valueOf(Backend.str(p, "type")).replaceAll("\\.0$", "");
                boolean ok = acc.get("mobile").getAsString().equals(Backend.str(p, "phone"));
                if (type.equals("0")) {
                    ok &= acc.get("password").getAsString().equals(b.crypto.shDecode(Backend.str(p, "pwd")));
                } else if (type.equals("1")) {
                    ok &= acc.get("smsCode").getAsString().equals(b.crypto.shDecode(Backend.str(p, "vcode")));
                } else {
                    ok = sh.get("sessionId").getAsString().equals(Backend.str(p, "sessionId"));
                }
                return ok ? result("data", sh) : fail("msg", 1001, type.equals("1") ? "验证码错误" : "账号或密码错误");
            }
            case "shToken":
                return acc.get("accessToken").getAsString().equals(Backend.str(p, "accessToken"))
                        ? result("data", b.data.get("shUser").get(0)) : fail("msg", 1002, "授权已失效");
            case "functions": {
                // the user's own home functions: type "02" the top row, "01" the grid, each by its sort
                JsonArray dtos = p.has("commendDtos") ? p.getAsJsonArray("commendDtos") : new JsonArray();
                for (String[] group : new String[][] {{"02", "commendFunctions"}, {"01", "propertyFunctions"}}) {
                    java.util.List<JsonObject> chosen = new java.util.ArrayList<>();
                    for (JsonElement e : dtos) {
                        if (group[0].equals(Backend.str(e.getAsJsonObject(), "mainFunctionType"))) {
                            chosen.add(e.getAsJsonObject());
                        }
                    }
                    chosen.sort(java.util.Comparator.comparingDouble(o -> Double.parseDouble(String.valueOf(Backend.str(o, "sort")))));
                    JsonArray list = new JsonArray();
                    for (JsonObject dto : chosen) {
                        for (JsonElement f : b.data.get("allFunctions")) {
                            if (Backend.same(Backend.str(f.getAsJsonObject(), "functionId"), String.valueOf(Backend.str(dto, "functionId")))) {
                                list.add(f.deepCopy());
                            }
                        }
                    }
                    b.data.put(group[1], list);
                }
                return new JsonObject();
            }
            case "userEval": {
                // the user's praise ("01") or criticism ("02") of a team member, counted once
                for (JsonElement e : b.data.get("keeperTeam")) {
                    JsonObject m = e.getAsJsonObject();
                    if (Backend.same(Backend.str(m, "employeeId"), String.valueOf(Backend.str(p, "employeeId")))
                            && (Backend.str(m, "evalResult") == null || Backend.str(m, "evalResult").isEmpty())) {
                        String count = "01".equals(Backend.str(p, "evalResult")) ? "praiseCount" : "badCount";
                        m.addProperty(count, String.valueOf(Integer.parseInt(Backend.str(m, count)) + 1));
                        m.addProperty("evalResult", Backend.str(p, "evalResult"));
                    }
                }
                return new JsonObject();
            }
            case "plugin": {
                // one plug-in part: the highest subVersion matching the asked versions (-1 = any)
                JsonObject best = null;
                for (JsonElement e : b.data.get("plugins")) {
                    JsonObject o = e.getAsJsonObject();
                    if (String.valueOf(Backend.str(p, "part")).equals(Backend.str(o, "part"))
                            && any(p, o, "mainVersion") && any(p, o, "subVersion")
                            && (best == null || o.get("subVersion").getAsInt() > best.get("subVersion").getAsInt())) {
                        best = o;
                    }
                }
                return result("data", best == null ? com.google.gson.JsonNull.INSTANCE : best);
            }
            case "saveInfrared": {
                // a remote saved under its IR hub: in the hub's remotes and among the devices
                JsonObject hub = null;
                for (JsonElement e : b.data.get("devices")) {
                    if (String.valueOf(Backend.str(p, "parentDeviceSn")).equals(Backend.str(e.getAsJsonObject(), "deviceSn"))) {
                        hub = e.getAsJsonObject();
                    }
                }
                long id = 60000;
                for (JsonElement e : b.data.get("devices")) {
                    id = Math.max(id, e.getAsJsonObject().get("deviceId").getAsLong());
                }
                JsonObject device = b.data.get("devices").get(0).getAsJsonObject().deepCopy();
                int type = p.has("deviceType") ? (int) Double.parseDouble(Backend.str(p, "deviceType")) : 0;
                device.addProperty("deviceId", ++id);
                device.addProperty("deviceSn", "SN" + id);
                device.addProperty("deviceName", Backend.str(p, "deviceName"));
                device.addProperty("deviceType", 254);
                device.addProperty("deviceModel", -type);
                device.addProperty("kkDeviceType", type);
                device.addProperty("remoteId", Backend.str(p, "remoteId"));
                device.addProperty("parentDeviceSn", Backend.str(p, "parentDeviceSn"));
                device.addProperty("parentDeviceName", hub == null ? "" : Backend.str(hub, "deviceName"));
                device.addProperty("validateCode", Backend.str(p, "parentDeviceSn"));
                device.addProperty("commonStatus", 0);
                device.add("attribute", new JsonArray());
                device.add("attributeList", new JsonArray());
                for (String room : new String[] {"roomId", "roomName"}) {
                    device.add(room, p.has(room) ? p.get(room) : hub == null ? null : hub.get(room));
                }
                b.data.get("devices").add(device);
                b.data.get("irRemotes").add(device.deepCopy());
                JsonObject o = new JsonObject();
                o.addProperty("data", String.valueOf(id));
                return o;
            }
            case "lockSecret": {
                // a lock secret: a one-time one (usedType 0) expires validMinis minutes from now
                long now = System.currentTimeMillis();
                JsonArray secrets = b.data.get("lockSecrets");
                JsonObject secret = p.deepCopy();
                secret.remove("userId");
                secret.remove("sessionId");
                secret.addProperty("id", String.valueOf(now));
                // the list gives its times as text, the new secret's answer its expiry in milliseconds
                secret.addProperty("updateTime", text(now));
                // 1: not used yet
                secret.addProperty("status", 1);
                String minutes = Backend.str(p, "validMinis");
                long expire = "0".equals(Backend.str(p, "usedType")) && minutes != null
                        ? now + (long) (Double.parseDouble(minutes) * 60000) : 0;
                if (expire != 0) {
                    secret.addProperty("expireTime", text(expire));
                } else {
                    secret.addProperty("expireTime", 0);
                }
                secrets.add(secret);
                JsonObject data = new JsonObject();
                data.add("id", secret.get("id"));
                data.addProperty("expireTime", expire);
                return result("data", data);
            }
            case "confirmPwd":
                // the account's password, sent as its MD5
                return md5(acc.get("password").getAsString()).equals(Backend.str(p, "pwd")) ? new JsonObject() : fail("msg", 1001, "密码错误");
            case "checkDevices": {
                // the family's devices and scenes among those asked ("agreement-deviceId"), by id with their names now
                JsonArray devices = new JsonArray();
                for (JsonElement asked : list(p, "deviceIdList")) {
                    String id = asked.getAsString().substring(asked.getAsString().indexOf('-') + 1);
                    JsonObject device = item(b.data.get("devices"), "deviceId", id);
                    if (device != null && Backend.same(String.valueOf(Backend.str(device, "familyId")), String.valueOf(Backend.str(p, "familyId")))) {
                        devices.add(named(device.get("deviceId"), device.get("deviceName")));
                    }
                }
                JsonArray scenes = new JsonArray();
                for (JsonElement asked : list(p, "scenarioIdList")) {
                    JsonObject scene = item(b.data.get("scenes"), "id", asked.getAsString());
                    if (scene != null) {
                        scenes.add(named(asked, scene.get("scenarioName")));
                    }
                }
                JsonObject data = new JsonObject();
                data.add("deviceMsgs", devices);
                data.add("scenarios", scenes);
                return result("data", data);
            }
            case "userByPhone": {
                // the cloud's users with that phone number, marked when already in the family
                JsonArray found = new JsonArray();
                for (JsonElement e : b.data.get("shPeople")) {
                    JsonObject user = e.getAsJsonObject().deepCopy();
                    if (String.valueOf(Backend.str(p, "phone")).equals(Backend.str(user, "phone"))) {
                        user.addProperty("memberFlag", member(b, Backend.str(p, "familyId"), Backend.str(user, "userId")) != null ? 1 : 0);
                        found.add(user);
                    }
                }
                return result("data", found);
            }
            case "addMember": {
                // a user joins the family as a member, after its creator and the members before
                JsonObject user = item(b.data.get("shPeople"), "userId", Backend.str(p, "childUserId"));
                if (user == null) {
                    return fail("msg", 1003, "用户不存在");
                }
                if (member(b, Backend.str(p, "familyId"), Backend.str(user, "userId")) == null) {
                    JsonObject m = new JsonObject();
                    m.add("childUserId", user.get("userId"));
                    m.add("childUserName", user.get("nick"));
                    m.add("childUserPicPath", user.get("picPath"));
                    m.add("familyId", p.get("familyId"));
                    m.add("childUserPhone", user.get("phone"));
                    b.data.get("members").add(m);
                }
                return grant(b, p);
            }
            case "memberFloors": {
                // the family's floors, rooms and devices, each device marked 1 where the member may use it
                JsonObject m = member(b, Backend.str(p, "familyId"), Backend.str(p, "childUserId"));
                JsonArray granted = m != null && m.has("grants") ? m.getAsJsonArray("grants") : new JsonArray();
                JsonArray floors = new JsonArray();
                for (JsonElement f : b.data.get("floors")) {
                    if (!Backend.same(String.valueOf(Backend.str(f.getAsJsonObject(), "familyId")), String.valueOf(Backend.str(p, "familyId")))) {
                        continue;
                    }
                    JsonArray rooms = new JsonArray();
                    for (JsonElement r : b.data.get("rooms")) {
                        if (!Backend.same(String.valueOf(Backend.str(r.getAsJsonObject(), "floorId")), String.valueOf(Backend.str(f.getAsJsonObject(), "floorId")))) {
                            continue;
                        }
                        JsonArray devices = new JsonArray();
                        for (JsonElement d : b.data.get("devices")) {
                            if (Backend.same(String.valueOf(Backend.str(d.getAsJsonObject(), "roomId")), String.valueOf(Backend.str(r.getAsJsonObject(), "roomId")))) {
                                JsonObject device = new JsonObject();
                                device.add("deviceName", d.getAsJsonObject().get("deviceName"));
                                device.addProperty("permissionState", granted.contains(new com.google.gson.JsonPrimitive(
                                        Backend.str(r.getAsJsonObject(), "roomName") + "/" + Backend.str(d.getAsJsonObject(), "deviceName"))) ? 1 : 0);
                                devices.add(device);
                            }
                        }
                        JsonObject room = new JsonObject();
                        room.add("roomId", r.getAsJsonObject().get("roomId"));
                        room.add("roomName", r.getAsJsonObject().get("roomName"));
                        room.addProperty("roomPermission", 0);
                        room.add("devices", devices);
                        rooms.add(room);
                    }
                    JsonObject floor = new JsonObject();
                    floor.add("floorId", f.getAsJsonObject().get("floorId"));
                    floor.add("floorName", f.getAsJsonObject().get("floorName"));
                    floor.addProperty("floorPermission", 0);
                    floor.add("room", rooms);
                    floors.add(floor);
                }
                JsonObject data = new JsonObject();
                data.add("floors", floors);
                return result("data", data);
            }
            case "memberGrants":
                // a member's device permissions changed
                return grant(b, p);
            case "transferFamily": {
                // the chosen member becomes the family's creator (its first row); the user stays as a member
                JsonObject chosen = member(b, Backend.str(p, "familyId"), Backend.str(p, "childUserId"));
                if (chosen == null) {
                    return fail("msg", 1004, "该用户不是家庭成员");
                }
                b.data.get("members").remove(chosen);
                JsonArray members = new JsonArray();
                JsonArray list = new JsonArray();
                for (JsonElement e : b.data.get("members")) {
                    boolean here = Backend.same(String.valueOf(Backend.str(e.getAsJsonObject(), "familyId")), String.valueOf(Backend.str(p, "familyId")));
                    if (here && list.size() == 0) {
                        members.add(chosen);
                        list.add(chosen);
                    }
                    members.add(e);
                    if (here) {
                        list.add(e);
                    }
                }
                b.data.put("members", members);
                JsonObject family = item(b.data.get("families"), "familyId", Backend.str(p, "familyId"));
                family.addProperty("permissions", 1);
                family.addProperty("permissionsString", "成员");
                JsonObject data = new JsonObject();
                data.add("list", list);
                return result("data", data);
            }
            case "scanCamera": {
                // an EZVIZ-style QR code: "EZVIZ\r<serial>\r<validateCode>\r<model>"
                String[] lines = String.valueOf(Backend.str(p, "scanSerial")).split("\r\n?|\n");
                if (lines.length < 4) {
                    return fail("msg", 100, "二维码无法识别");
                }
                JsonObject cam = new JsonObject();
                cam.addProperty("deviceKind", 4);
                cam.addProperty("deviceType", 16);
                cam.addProperty("deviceModel", 1);
                cam.addProperty("modelName", lines[3]);
                cam.addProperty("hardModel", lines[3]);
                cam.addProperty("deviceSerial", lines[1]);
                cam.addProperty("validateCode", lines[2]);
                cam.addProperty("agreementId", 3);
                cam.addProperty("manufacturerId", 5);
                cam.addProperty("cameraType", 1);
                cam.addProperty("deviceName", "摄像头");
                cam.addProperty("introPic", "");
                cam.addProperty("deviceControlPic", "");
                return result("data", cam);
            }
            case "cameraAddable":
                for (JsonElement e : b.data.get("devices")) {
                    if (String.valueOf(Backend.str(p, "deviceSerial")).equals(Backend.str(e.getAsJsonObject(), "deviceSn"))) {
                        return fail("msg", 100, "设备已被添加");
                    }
                }
                return new JsonObject();
            case "control": {
                // a command to a device: the value becomes its attribute's last value (a number, else its text)
                JsonObject device = item(b.data.get("devices"), "deviceSn", Backend.str(p, "deviceSn"));
                String value = String.valueOf(Backend.str(p, "value"));
                for (String list : new String[] {"attribute", "attributeList"}) {
                    if (device == null || !device.has(list) && list.equals("attributeList")) {
                        continue;
                    }
                    if (!device.has(list) || !device.get(list).isJsonArray()) {
                        device.add(list, new JsonArray());
                    }
                    JsonObject a = item(device.getAsJsonArray(list), "basMeteId", Backend.str(p, "basMeteId"));
                    if (a == null) {
                        a = new JsonObject();
                        a.add("basMeteId", p.get("basMeteId"));
                        device.getAsJsonArray(list).add(a);
                    }
                    if (value.matches("-?\\d+(\\.0)?")) {
                        a.addProperty("lastValue", Long.parseLong(value.replaceAll("\\.0$", "")));
                    } else {
                        a.addProperty("lastValueStr", value);
                    }
                }
                return result("data", new com.google.gson.JsonPrimitive(""));
            }
            case "eachOf": {
                // every entry of the request's list kept as an item, with the rule's "new" fields
                JsonArray into = b.data.computeIfAbsent(Backend.str(rule, "c"), k -> new JsonArray());
                JsonElement list = p.get(Backend.str(rule, "list"));
                for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                    JsonObject entry = b.resolve(rule.get("new"), null, p).getAsJsonObject();
                    if (e.isJsonObject()) {
                        Backend.merge(entry, e.getAsJsonObject().deepCopy());
                    }
                    into.add(entry);
                }
                return new JsonObject();
            }
            case "sceneKey": {
                // a scene panel's key bound to a scene (bind: scenarioId given), or cleared (unbind)
                JsonObject device = item(b.data.get("devices"), "deviceId", Backend.str(p, "deviceId"));
                JsonObject scene = item(b.data.get("scenes"), "scenarioId", Backend.str(p, "scenarioId"));
                for (String list : new String[] {"attribute", "attributeList"}) {
                    JsonObject key = device == null || !device.has(list) ? null
                            : item(device.getAsJsonArray(list), "basMeteId", Backend.str(p, "basMeteId"));
                    if (key != null) {
                        key.add("scenarioId", scene == null ? new com.google.gson.JsonPrimitive(0) : scene.get("scenarioId"));
                        key.add("scenarioName", scene == null ? new com.google.gson.JsonPrimitive("") : scene.get("scenarioName"));
                    }
                }
                return result("data", new com.google.gson.JsonPrimitive(""));
            }
            case "discover": {
                // a scan (scanStatus 1) through the family's gateway: the rule's device joins it, once
                JsonObject family = item(b.data.get("families"), "familyId", Backend.str(p, "familyId"));
                String gw = family == null ? null : Backend.str(family, "gatewayId");
                if (Backend.same(String.valueOf(Backend.str(p, "scanStatus")), "1") && gw != null && !Backend.same(gw, "0")) {
                    JsonObject device = b.resolve(rule.get("new"), null, p).getAsJsonObject();
                    if (item(b.data.get("devices"), "deviceSn", Backend.str(device, "deviceSn")) == null) {
                        device.add("familyId", family.get("familyId"));
                        device.add("gatewayId", family.get("gatewayId"));
                        b.data.get("devices").add(device);
                    }
                }
                return result("data", com.google.gson.JsonNull.INSTANCE);
            }
            case "gateway": {
                // a gateway by its id (one being added: the stored one, else the rule's defaults), else the family's
                String id = Backend.str(p, "gwId");
                if (id == null || id.isEmpty()) {
                    JsonObject family = item(b.data.get("families"), "familyId", Backend.str(p, "familyId"));
                    id = family == null ? null : Backend.str(family, "gatewayId");
                    if (id == null || Backend.same(id, "0")) {
                        return result("data", com.google.gson.JsonNull.INSTANCE);
                    }
                }
                JsonObject gw = item(b.data.get("gateways"), "gatewayId", id);
                if (gw == null) {
                    gw = b.resolve(rule.get("new"), null, p).getAsJsonObject();
                    gw.addProperty("gatewayId", Long.parseLong(id.replaceAll("\\.0$", "")));
                    gw.addProperty("gatewayName", "");
                    gw.addProperty("deviceSN", id);
                }
                return result("data", gw);
            }
            case "defenceConfig": {
                // a device type's defence saved: its alarm level, its time plan (name and days) and the armed alarms
                JsonObject plan = item(b.data.get("defencePlans"), "templateId", Backend.str(p, "templateId"));
                JsonElement armed = p.get("basMeteIdList");
                for (JsonElement e : b.data.get("defenceConfigs")) {
                    JsonObject c = e.getAsJsonObject();
                    if (!Backend.same(String.valueOf(Backend.str(c, "familyId")), String.valueOf(Backend.str(p, "familyId")))
                            || !Backend.same(String.valueOf(Backend.str(c, "deviceType")), String.valueOf(Backend.str(p, "deviceType")))) {
                        continue;
                    }
                    c.addProperty("reportLevel", Integer.parseInt(Backend.str(p, "reportLevel")));
                    c.add("reportName", rule.getAsJsonObject("levels").get(Backend.str(p, "reportLevel")));
                    for (String f : new String[] {"templateId", "templateName", "monTime", "tueTime", "wedTime", "thuTime", "friTime", "sauTime", "sunTime"}) {
                        c.add(f, plan == null ? c.get(f) : plan.get(f));
                    }
                    for (JsonElement m : c.getAsJsonArray("deviceMeteList")) {
                        boolean on = armed != null && armed.isJsonArray() && armed.getAsJsonArray().contains(m.getAsJsonObject().get("basMeteId"));
                        m.getAsJsonObject().addProperty("status", on ? 1 : 0);
                    }
                }
                return result("data", com.google.gson.JsonNull.INSTANCE);
            }
            case "switchLink": {
                // two-way links between switch points (multi-way control): "act" bind, unbind, or info (a device's points and their links)
                JsonArray links = b.data.computeIfAbsent("switchLinks", k -> new JsonArray());
                if ("info".equals(Backend.str(rule, "act"))) {
                    JsonObject device = item(b.data.get("devices"), "deviceId", Backend.str(p, "deviceId"));
                    if (device == null) {
                        return result("data", com.google.gson.JsonNull.INSTANCE);
                    }
                    JsonArray models = new JsonArray();
                    for (JsonElement a : device.getAsJsonArray("attribute")) {
                        String point = Backend.str(a.getAsJsonObject(), "basMeteId");
                        JsonArray bound = new JsonArray();
                        for (JsonElement l : links) {
                            JsonObject link = l.getAsJsonObject();
                            if (point.equals(Backend.str(link, "basMeteId"))) {
                                JsonObject other = item(b.data.get("devices"), "deviceId", Backend.str(link, "relDeviceId"));
                                JsonObject otherPoint = other == null ? null : item(other.getAsJsonArray("attribute"), "basMeteId", Backend.str(link, "relBasMeteId"));
                                JsonObject o = new JsonObject();
                                o.addProperty("meteName", otherPoint == null ? "" : Backend.str(otherPoint, "meteName"));
                                o.addProperty("deviceName", other == null ? "" : Backend.str(other, "deviceName"));
                                o.add("basMeteId", link.get("relBasMeteId"));
                                o.add("deviceSn", link.get("relDeviceSn"));
                                o.add("deviceId", link.get("relDeviceId"));
                                bound.add(o);
                            }
                        }
                        JsonObject model = new JsonObject();
                        model.addProperty("basMeteId", point);
                        model.add("meteBindedInfoList", bound);
                        models.add(model);
                    }
                    JsonObject d = new JsonObject();
                    for (String f : new String[] {"deviceName", "deviceId", "deviceSn"}) {
                        d.add(f, device.get(f));
                    }
                    d.add("switchMeteBindInfoModels", models);
                    return result("data", d);
                }
                String[][] ends = {{"deviceId", "deviceSN", "basMeteId"}, {"relDeviceId", "relDeviceSN", "relBasMeteId"}};
                for (int i = 0; i < 2; i++) {
                    String[] from = ends[i];
                    String[] to = ends[1 - i];
                    for (JsonElement l : links.deepCopy()) {
                        if (Backend.same(String.valueOf(Backend.str(l.getAsJsonObject(), "basMeteId")), String.valueOf(Backend.str(p, from[2])))
                                && Backend.same(String.valueOf(Backend.str(l.getAsJsonObject(), "relBasMeteId")), String.valueOf(Backend.str(p, to[2])))) {
                            links.remove(l);
                        }
                    }
                    if ("bind".equals(Backend.str(rule, "act"))) {
                        JsonObject link = new JsonObject();
                        link.add("deviceId", p.get(from[0]));
                        link.add("deviceSn", p.get(from[1]));
                        link.add("basMeteId", p.get(from[2]));
                        link.add("relDeviceId", p.get(to[0]));
                        link.add("relDeviceSn", p.get(to[1]));
                        link.add("relBasMeteId", p.get(to[2]));
                        links.add(link);
                    }
                }
                return result("data", com.google.gson.JsonNull.INSTANCE);
            }
            case "exists":
                // the item the request names must be there (a gateway's backup before a recovery)
                return item(b.data.get(Backend.str(rule, "c")), Backend.str(rule, "id"), Backend.str(p, Backend.str(rule, "id"))) != null
                        ? new JsonObject() : fail("msg", rule.getAsJsonArray("fail").get(0).getAsInt(), rule.getAsJsonArray("fail").get(1).getAsString());
            case "assign":
                // dfs: the fid and address at the top level, beside code and msg
                return b.assign();
            case "lookup": {
                JsonObject where = b.assign();
                where.remove("fid");
                JsonArray locations = new JsonArray();
                locations.add(where);
                JsonObject o = new JsonObject();
                o.add("volumeId", p.get("volumeId"));
                o.add("locations", locations);
                return o;
            }
            case "upload": {
                // the uploaded file's address on the image server
                JsonArray urls = new JsonArray();
                urls.add(b.url() + "img/upload/" + Backend.str(p, "file"));
                return result(rule.has("as") ? rule.get("as").getAsString() : "result", urls);
            }
            default:
                return null;
        }
    }

    private static JsonObject byMobile(Backend b, String mobile) {
        for (JsonElement u : b.data.get("user")) {
            if (mobile.equals(Backend.str(u.getAsJsonObject(), "mobile"))) {
                return u.getAsJsonObject();
            }
        }
        return b.data.get("user").get(0).getAsJsonObject();
    }

    private static JsonObject item(JsonArray list, String id, String value) {
        for (JsonElement e : list == null ? new JsonArray() : list) {
            if (value != null && Backend.same(value, String.valueOf(Backend.str(e.getAsJsonObject(), id)))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Keeps the devices the posted floors grant the member (as "room/device"; the kit sends them by name). */
    private static JsonObject grant(Backend b, JsonObject p) {
        JsonObject m = member(b, Backend.str(p, "familyId"), Backend.str(p, "childUserId"));
        JsonArray granted = new JsonArray();
        for (JsonElement f : list(p, "floorList")) {
            for (JsonElement r : list(f.getAsJsonObject(), "room")) {
                for (JsonElement d : list(r.getAsJsonObject(), "devices")) {
                    if (Backend.same(String.valueOf(Backend.str(d.getAsJsonObject(), "permissionState")), "1")) {
                        granted.add(Backend.str(r.getAsJsonObject(), "roomName") + "/" + Backend.str(d.getAsJsonObject(), "deviceName"));
                    }
                }
            }
        }
        if (m != null) {
            m.add("grants", granted);
        }
        JsonObject data = new JsonObject();
        data.add("floors", p.has("floorList") ? p.get("floorList") : new JsonArray());
        return result("data", data);
    }

    /** The family's member row of that user, or null. */
    private static JsonObject member(Backend b, String familyId, String userId) {
        for (JsonElement e : b.data.get("members")) {
            JsonObject m = e.getAsJsonObject();
            if (Backend.same(String.valueOf(Backend.str(m, "familyId")), String.valueOf(familyId))
                    && Backend.same(String.valueOf(Backend.str(m, "childUserId")), String.valueOf(userId))) {
                return m;
            }
        }
        return null;
    }

    /** A list the request sends (as a JSON array), or none. */
    private static JsonArray list(JsonObject p, String name) {
        JsonElement e = p.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject named(JsonElement id, JsonElement name) {
        JsonObject o = new JsonObject();
        o.add("id", id);
        o.add("name", name);
        return o;
    }

    /** A time as the kit's lists read it, "yyyy-MM-dd HH:mm:ss". */
    private static String text(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    private static int indexOf(Backend b, JsonObject user) {
        for (int i = 0; i < b.data.get("user").size(); i++) {
            if (b.data.get("user").get(i) == user) {
                return i;
            }
        }
        return 0;
    }

    /** The request's version equals the item's, or is -1 (or absent). */
    private static boolean any(JsonObject p, JsonObject item, String name) {
        String want = Backend.str(p, name);
        return want == null || want.isEmpty() || Backend.same(want, "-1") || Backend.same(want, String.valueOf(Backend.str(item, name)));
    }

    private static JsonObject result(String name, com.google.gson.JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value.deepCopy());
        return o;
    }

    private static JsonObject fail(String text, int code, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty(text, desc);
        return o;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
