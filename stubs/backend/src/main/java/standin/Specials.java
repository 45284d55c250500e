/*
 * Stand-in backend (not the real servers): the answers that are more than a table row, named by a
 * rule's "do" in seed.json: the logins against the seeded account, new passwords, a car's bind code, another app's
 * sign-in, the unpaid fee bills and their sums (also fee system v3's), the months not invoiced yet, the app's newer release, coupon exchange codes, the
 * key call, uploads, the smart-home file server's ids, the user's home functions, team evaluations, plug-in versions
 * and packages, infrared remotes, lock secrets, cameras by their QR code, gateways and the devices joining them,
 * devices' rooms and counts, the LAN gateway's address and reboot, a family kept for local control,
 * device commands (reported by the gateway; a curtain sent to an end takes that end's position), spoken
 * commands, scene panel keys, lists of log entries, defence settings, linked switches, visitor
 * passes past their day, the kit's password check, the devices and scenes a scene or automation still
 * finds, family members (a new family's creator first) and the devices each may use, what a unified fee order comes to, the main house
 * after one is unbound, a renovation record's new state.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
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
            case "validCode":
                // the code the request sends (validCode; a car bound with its owner's code) must be the one issued (the rule's "sent"), then the rule's operation
                return Backend.str(rule, "sent").equals(Backend.str(p, "validCode")) ? null : fail("desc", -10002, "验证码错误");
            case "editMe": {
                // the request's user, changed by what it posts (or by the rule's "set", filled from the request);
                // a new mobile comes with the SMS code sent to it ("content")
                if (p.has("mobile") && !acc.get("smsCode").getAsString().equals(Backend.str(p, "content"))) {
                    return fail("desc", -10002, "验证码错误");
                }
                JsonObject me = b.user();
                JsonObject posted = rule.has("set") ? b.resolve(rule.get("set"), null, p).getAsJsonObject() : p;
                for (java.util.Map.Entry<String, JsonElement> e : posted.entrySet()) {
                    if (!e.getKey().equals("head") && !e.getKey().equals("sessionId") && !e.getKey().equals("userId") && !e.getKey().equals("content")) {
                        me.add(e.getKey(), e.getValue().deepCopy());
                    }
                }
                return result("result", me);
            }
            case "password": {
                // a new password, given with the account's SMS code (forgotten) or the old password (the request's user changing it)
                boolean change = p.has("oldPassword");
                JsonObject a = b.account(change ? Backend.str(b.user(), "mobile") : Backend.str(p, "mobile"));
                if (a == null) {
                    return fail("desc", -10002, "该手机号未注册");
                }
                if (change ? !a.get("password").getAsString().equals(Backend.str(p, "oldPassword"))
                        : !a.get("smsCode").getAsString().equals(Backend.str(p, "code"))) {
                    return change ? fail("desc", -10004, "原密码错误") : fail("desc", -10002, "验证码错误");
                }
                a.addProperty("password", Backend.str(p, "password"));
                return new JsonObject();
            }
            case "oauth": {
                // another app signing in with this account: approved once the user agrees (isApprove "1"), then remembered
                JsonObject app = item(b.data.get("loginApps"), "appId", Backend.str(p, "accessCode"));
                if (app == null) {
                    return fail("desc", 10002, "应用未登记");
                }
                JsonObject me = b.user();
                JsonArray grants = b.data.computeIfAbsent("loginGrants", k -> new JsonArray());
                JsonObject grant = new JsonObject();
                grant.add("userId", me.get("userId"));
                grant.add("appId", app.get("appId"));
                if ("1".equals(Backend.str(p, "isApprove")) && !grants.contains(grant)) {
                    grants.add(grant);
                }
                boolean approved = grants.contains(grant);
                JsonObject answer = app.deepCopy();
                answer.addProperty("isApprove", approved ? "1" : "0");
                JsonObject account = b.account(Backend.str(me, "mobile"));
                answer.addProperty("accessCode", approved && account != null ? Backend.str(account, "accessToken") : "");
                return result("result", answer);
            }
            case "bills": {
                // the house's unpaid bills (of the fee type asked) and what they come to: the periods the request's
                // typeList chooses (a coupon calculation), else all of them; the rule's "r" is the rest of a detail
                JsonArray bills = unpaid(b, Backend.str(p, "houseCode"), Backend.str(p, "feeType"));
                JsonObject sums = sums(b, bills, p.get("typeList"));
                if (!rule.has("r")) {
                    return result("result", sums);
                }
                JsonObject detail = rule.getAsJsonObject("r").deepCopy();
                detail.add("typeList", bills);
                detail.add("coupon", sums);
                return result("result", detail);
            }
            case "houseBills": {
                // fee system v3: the house's unpaid bills ("c") in the rule's one bill group, with what they come to
                // (allAmount, the group's unpayAllAmount); no group when the house owes nothing
                JsonArray bills = new JsonArray();
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonElement e : b.data.get(Backend.str(rule, "c"))) {
                    if (Backend.same(String.valueOf(Backend.str(p, "houseCode")), String.valueOf(Backend.str(e.getAsJsonObject(), "houseCode")))) {
                        bills.add(e);
                        sum = sum.add(amount(e.getAsJsonObject(), "unpayAmount"));
                    }
                }
                JsonObject answer = b.resolve(rule.get("r"), null, p).getAsJsonObject();
                answer.addProperty("allAmount", sum.setScale(2).toPlainString());
                JsonObject group = answer.getAsJsonArray("billList").get(0).getAsJsonObject();
                group.addProperty("unpayAllAmount", sum.setScale(2).toPlainString());
                group.add("unpayBills", bills);
                if (bills.size() == 0) {
                    answer.add("billList", new JsonArray());
                }
                return result("result", answer);
            }
            case "invoices": {
                // the house's paid months not invoiced yet ("invoiceBills", each with its items): the items an
                // application posts ("items", by id) leave their month, a month left without items leaves the list;
                // status 1 while the house has any, else 0 (nothing to invoice)
                JsonArray left = new JsonArray();
                JsonArray house = new JsonArray();
                for (JsonElement e : b.data.get("invoiceBills")) {
                    JsonObject month = e.getAsJsonObject();
                    boolean mine = Backend.same(String.valueOf(Backend.str(p, "houseCode")), String.valueOf(Backend.str(month, "houseCode")));
                    for (JsonElement applied : mine ? list(p, "items") : new JsonArray()) {
                        month.getAsJsonArray("items").remove(item(list(month, "items"), "billDetailItemId", Backend.str(applied.getAsJsonObject(), "id")));
                    }
                    if (list(month, "items").size() > 0) {
                        left.add(month);
                        if (mine) {
                            house.add(month);
                        }
                    }
                }
                b.data.put("invoiceBills", left);
                JsonObject answer = b.resolve(rule.get("r"), null, p).getAsJsonObject();
                answer.addProperty("status", house.size() > 0 ? 1 : 0);
                answer.add("data", house);
                return result("result", answer);
            }
            case "newerVersion": {
                // the newest release ("c") above the asking app's version (its User-Agent ends in "|6.4.4"): code 10003 with it, else 10000
                String have = String.valueOf(b.agent).substring(String.valueOf(b.agent).lastIndexOf('|') + 1);
                JsonObject newest = null;
                for (JsonElement e : b.data.get(Backend.str(rule, "c"))) {
                    String version = Backend.str(e.getAsJsonObject(), "version");
                    if (newer(version, have) && (newest == null || newer(version, Backend.str(newest, "version")))) {
                        newest = e.getAsJsonObject();
                    }
                }
                if (newest == null) {
                    return fail("desc", 10000, "已是最新版本");
                }
                JsonObject o = fail("desc", 10003, "发现新版本");
                o.add("result", newest.deepCopy());
                return o;
            }
            case "exchange": {
                // an exchange code not used yet: its coupon joins the user's ("c", newest first), the code is used up
                JsonObject code = item(b.data.get("couponCodes"), "code", Backend.str(p, "code"));
                if (code == null || code.get("used").getAsBoolean()) {
                    return fail("desc", 20001, "兑换码无效");
                }
                code.addProperty("used", true);
                JsonArray coupons = new JsonArray();
                coupons.add(code.get("coupon").deepCopy());
                coupons.addAll(b.data.get(Backend.str(rule, "c")));
                b.data.put(Backend.str(rule, "c"), coupons);
                return new JsonObject();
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
                // the user's praise ("01") or criticism ("02") of a team member, counted once; the team
                // page reads praiseCount / badCount and evalResult, the keeper's page goodNumber /
                // badNumber and userEvaluateType
                for (JsonElement e : b.data.get("keeperTeam")) {
                    JsonObject m = e.getAsJsonObject();
                    if (Backend.same(Backend.str(m, "employeeId"), String.valueOf(Backend.str(p, "employeeId")))
                            && (Backend.str(m, "evalResult") == null || Backend.str(m, "evalResult").isEmpty())) {
                        boolean praise = "01".equals(Backend.str(p, "evalResult"));
                        String count = praise ? "praiseCount" : "badCount";
                        m.addProperty(count, String.valueOf(Integer.parseInt(Backend.str(m, count)) + 1));
                        m.addProperty("evalResult", Backend.str(p, "evalResult"));
                        String number = praise ? "goodNumber" : "badNumber";
                        m.addProperty(number, m.get(number).getAsInt() + 1);
                        m.addProperty("userEvaluateType", Backend.str(p, "evalResult"));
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
                device.addProperty("globalId", "SN" + id);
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
            case "creator": {
                // a new family (listed first) holds its creator, the signed-in user, as its first member
                JsonObject me = b.data.get("shUser").get(0).getAsJsonObject();
                JsonObject m = new JsonObject();
                m.add("childUserId", me.get("userId"));
                m.add("childUserName", me.get("nick"));
                m.add("childUserPicPath", me.get("picPath"));
                m.add("familyId", b.data.get("families").get(0).getAsJsonObject().get("familyId"));
                m.add("childUserPhone", me.get("phone"));
                b.data.get("members").add(m);
                return null;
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
                for (JsonElement e : b.data.get("motorEnds")) {
                    // a motor sent to an end (a curtain opened or closed) stops there: its position is that end's
                    JsonObject end = e.getAsJsonObject();
                    if (Backend.same(Backend.str(end, "basMeteId"), String.valueOf(Backend.str(p, "basMeteId"))) && Backend.same(Backend.str(end, "value"), value)) {
                        JsonObject position = end.getAsJsonObject("position").deepCopy();
                        position.add("deviceSn", p.get("deviceSn"));
                        return run(b, "control", rule, position);
                    }
                }
                // the gateway reports the device's new state to the kits connected to it
                b.gateway.changed(Backend.str(p, "deviceSn"));
                return result("data", new com.google.gson.JsonPrimitive(""));
            }
            case "voice": {
                // a spoken command: the family's device it names (the longest name) is given the action of its
                // type (voiceActions) that the rest of the words name; the answer says what was done to which device (the
                // action's "done" and the device's name), or that nothing was
                JsonObject device = null;
                String text = String.valueOf(Backend.str(p, "text"));
                for (JsonElement e : b.data.get("devices")) {
                    String called = Backend.str(e.getAsJsonObject(), "deviceName");
                    if (Backend.same(String.valueOf(Backend.str(e.getAsJsonObject(), "familyId")), String.valueOf(Backend.str(p, "familyId")))
                            && called != null && !called.isEmpty() && text.contains(called)
                            && (device == null || called.length() > Backend.str(device, "deviceName").length())) {
                        device = e.getAsJsonObject();
                    }
                }
                JsonObject control = null;
                for (JsonElement e : device == null ? new JsonArray() : b.data.get("voiceActions")) {
                    JsonObject action = e.getAsJsonObject();
                    if (Backend.same(Backend.str(action, "deviceType"), Backend.str(device, "deviceType"))
                            && text.replace(Backend.str(device, "deviceName"), "").contains(Backend.str(action, "word"))) {
                        control = action.deepCopy();
                        control.add("deviceSn", device.get("deviceSn"));
                    }
                }
                if (control != null) {
                    run(b, "control", rule, control);
                }
                JsonObject said = p.deepCopy();
                said.addProperty("answer", control != null ? "好的，已为您" + Backend.str(control, "done") + Backend.str(device, "deviceName") : "抱歉，没有找到可以这样控制的设备");
                b.data.get("voiceCommands").add(said);
                return result("data", said.get("answer"));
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
                // a scan (scanStatus 1) through the family's gateway: the devices in pairing mode near it (the
                // rule's "new") join it, once, found (to be added to a room); a scan for one code (deviceSn: a
                // device's code scanned, or an offline device paired again) joins only that device (of "new" or
                // "coded"), or brings it back online
                JsonObject family = item(b.data.get("families"), "familyId", Backend.str(p, "familyId"));
                String gw = family == null ? null : Backend.str(family, "gatewayId");
                if (Backend.same(String.valueOf(Backend.str(p, "scanStatus")), "1") && gw != null && !Backend.same(gw, "0")) {
                    String code = Backend.str(p, "deviceSn");
                    JsonObject known = code == null ? null : item(b.data.get("devices"), "deviceSn", code);
                    if (known != null) {
                        known.addProperty("onlineStatus", 1);
                    }
                    for (JsonElement e : code == null ? b.data.get("devices") : new JsonArray()) {
                        // the family's offline devices, reset as their help says, are found again: they stay in their
                        // rooms, offline, until added to a room (setting/updateDevice)
                        JsonObject d = e.getAsJsonObject();
                        if (Backend.same(String.valueOf(Backend.str(d, "familyId")), Backend.str(family, "familyId"))
                                && Backend.same(String.valueOf(Backend.str(d, "onlineStatus")), "0")) {
                            d.addProperty("found", 1);
                        }
                    }
                    JsonArray near = rule.getAsJsonArray("new").deepCopy();
                    if (code != null) {
                        near.addAll(rule.getAsJsonArray("coded"));
                    }
                    for (JsonElement e : known != null ? new JsonArray() : near) {
                        JsonObject device = b.resolve(e, null, p).getAsJsonObject();
                        if ((code == null || code.equals(Backend.str(device, "deviceSn")))
                                && item(b.data.get("devices"), "deviceSn", Backend.str(device, "deviceSn")) == null) {
                            device.add("familyId", family.get("familyId"));
                            device.add("gatewayId", family.get("gatewayId"));
                            device.addProperty("found", 1);
                            b.data.get("devices").add(device);
                        }
                    }
                    run(b, "placed", rule, p);
                }
                return result("data", com.google.gson.JsonNull.INSTANCE);
            }
            case "placed": {
                // after devices changed: each device's (and IR remote's) room and floor names from its room, and
                // the device counts of the rooms, floors and families
                for (String c : new String[] {"devices", "irRemotes"}) {
                    for (JsonElement e : b.data.get(c)) {
                        JsonObject d = e.getAsJsonObject();
                        JsonObject room = item(b.data.get("rooms"), "roomId", Backend.str(d, "roomId"));
                        JsonObject floor = room == null ? null : item(b.data.get("floors"), "floorId", Backend.str(room, "floorId"));
                        if (floor != null) {
                            d.add("roomName", room.get("roomName"));
                            d.add("floorId", floor.get("floorId"));
                            d.add("floorName", floor.get("floorName"));
                        }
                    }
                }
                String[][] counts = {{"rooms", "roomId", "deviceCount"}, {"floors", "floorId", "floorDeviceCount"}, {"families", "familyId", "deviceCount"}};
                for (String[] count : counts) {
                    for (JsonElement e : b.data.get(count[0])) {
                        int n = 0;
                        for (JsonElement d : b.data.get("devices")) {
                            JsonObject room = item(b.data.get("rooms"), "roomId", Backend.str(d.getAsJsonObject(), "roomId"));
                            n += room != null && Backend.same(String.valueOf(Backend.str(room, count[1])), Backend.str(e.getAsJsonObject(), count[1])) ? 1 : 0;
                        }
                        e.getAsJsonObject().addProperty(count[2], n);
                    }
                }
                return null;
            }
            case "serverConfig": {
                // where the kit's websocket goes in online mode: the LAN gateway
                JsonObject config = new JsonObject();
                config.addProperty("externalIp", Gateway.HOST);
                config.addProperty("externalPort", b.gateway.port());
                config.addProperty("subVersion", 0);
                return result("data", config);
            }
            case "reboot":
                b.gateway.reboot();
                return result("data", com.google.gson.JsonNull.INSTANCE);
            case "offlineFamily": {
                // what local control keeps of a family: its floors, rooms and devices (with the time each was
                // added), scenes and automations
                JsonArray floors = new JsonArray();
                for (JsonElement f : b.data.get("floors")) {
                    if (!Backend.same(String.valueOf(Backend.str(f.getAsJsonObject(), "familyId")), String.valueOf(Backend.str(p, "familyId")))) {
                        continue;
                    }
                    JsonObject floor = f.getAsJsonObject().deepCopy();
                    JsonArray rooms = new JsonArray();
                    for (JsonElement r : b.data.get("rooms")) {
                        if (Backend.same(String.valueOf(Backend.str(r.getAsJsonObject(), "floorId")), Backend.str(floor, "floorId"))) {
                            JsonObject room = r.getAsJsonObject().deepCopy();
                            JsonArray devices = new JsonArray();
                            for (JsonElement d : b.data.get("devices")) {
                                if (Backend.same(String.valueOf(Backend.str(d.getAsJsonObject(), "roomId")), Backend.str(room, "roomId"))) {
                                    JsonObject device = d.getAsJsonObject().deepCopy();
                                    if (!device.has("launchtime")) {
                                        device.addProperty("launchtime", "");
                                    }
                                    devices.add(device);
                                }
                            }
                            room.add("devices", devices);
                            rooms.add(room);
                        }
                    }
                    floor.add("rooms", rooms);
                    floors.add(floor);
                }
                JsonObject data = new JsonObject();
                data.add("subGWList", new JsonArray());
                data.add("sensorList", new JsonArray());
                data.add("offlineFamilyRoomsBo", new JsonObject());
                data.getAsJsonObject("offlineFamilyRoomsBo").add("floors", floors);
                data.add("scenarioRank", new JsonObject());
                data.getAsJsonObject("scenarioRank").add("scenarios", b.data.get("scenes"));
                data.add("automations", new JsonObject());
                data.getAsJsonObject("automations").add("automationList", b.data.get("automations"));
                return result("data", data);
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
            case "once": {
                // a request a user makes once ("once": [collection, field]; an enrolment): refused when the user's entry for its item is there
                String field = rule.getAsJsonArray("once").get(1).getAsString();
                for (JsonElement e : b.data.get(rule.getAsJsonArray("once").get(0).getAsString())) {
                    if (Backend.same(String.valueOf(Backend.str(e.getAsJsonObject(), field)), String.valueOf(Backend.str(p, field)))
                            && Backend.same(String.valueOf(Backend.str(e.getAsJsonObject(), "userId")), String.valueOf(Backend.str(b.user(), "userId")))) {
                        return fail("desc", rule.getAsJsonArray("fail").get(0).getAsInt(), rule.getAsJsonArray("fail").get(1).getAsString());
                    }
                }
                return null;
            }
            case "orderAmount": {
                // a unified order of fees comes to what the bills it posts (billData: the house, the periods chosen) sum to, less its coupon (couponAmount)
                JsonElement billData = p.get("billData");
                if (billData != null && billData.isJsonObject()) {
                    JsonObject bill = billData.getAsJsonObject();
                    BigDecimal pay = amount(sums(b, unpaid(b, Backend.str(bill, "houseCode"), null), bill.get("typeList")), "totPayAmt").subtract(amount(p, "couponAmount"));
                    p.addProperty("amount", pay.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
                }
                return null;
            }
            case "mainHouse": {
                // the user's main house, once unbound, is the first verified house left (else none), with its control flags
                JsonObject me = b.user();
                if (item(b.data.get("userHouses"), "houseCode", Backend.str(me, "mainHouseCode")) == null) {
                    JsonObject next = item(b.data.get("userHouses"), "status", "02");
                    for (String field : new String[] {"projectCode", "projectName", "buildingCode", "buildingName", "houseCode", "houseName",
                            "houseFullName", "relationType", "controlFlag"}) {
                        String main = "main" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
                        me.addProperty(main, next == null ? "" : Backend.str(next, field));
                    }
                    me.addProperty("mainCheckStatus", next == null ? "" : Backend.str(next, "status"));
                }
                return null;
            }
            case "expire": {
                // visitor passes whose last day (endEffectDate, China time) is over read "03" (expired); then the rule's list or item
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                f.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
                for (JsonElement e : b.data.get(Backend.str(rule, "c"))) {
                    JsonObject pass = e.getAsJsonObject();
                    try {
                        if ("01".equals(Backend.str(pass, "status")) && f.parse(String.valueOf(Backend.str(pass, "endEffectDate"))).getTime() < System.currentTimeMillis()) {
                            pass.addProperty("status", "03");
                        }
                    } catch (java.text.ParseException noEnd) {
                        // a pass without a last day stays as it is
                    }
                }
                return null;
            }
            case "state": {
                // the record's new state (the rule's "state", its type the record's) first in its statusList, which the detail pages read from the first, and its status
                JsonObject record = item(b.data.get(Backend.str(rule, "c")), Backend.str(rule, "id"), Backend.str(p, Backend.str(rule, "id")));
                if (record != null) {
                    JsonObject state = b.resolve(rule.get("state"), null, p).getAsJsonObject();
                    state.add("type", record.get("type"));
                    state.add("createTime", b.resolve(new com.google.gson.JsonPrimitive("@now"), null, p));
                    JsonArray states = new JsonArray();
                    states.add(state);
                    states.addAll(record.getAsJsonArray("statusList"));
                    record.add("statusList", states);
                    record.add("status", state.get("status"));
                }
                return null;
            }
            case "visitDays": {
                // the rule's number of days from today (China time), each offering the rule's time ranges
                JsonArray days = new JsonArray();
                java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai"));
                for (int i = 0; i < rule.get("days").getAsInt(); i++) {
                    java.time.LocalDate day = today.plusDays(i);
                    JsonObject offer = new JsonObject();
                    offer.addProperty("date", day.toString());
                    offer.addProperty("dateShow", day.getMonthValue() + "月" + day.getDayOfMonth() + "日");
                    offer.add("timeRange", rule.get("timeRange"));
                    days.add(offer);
                }
                return result("result", days);
            }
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

    /**
     * The package under cdn/ of a loader or plug-in part (its entry's link): a Shadow plug-in zip made
     * from the entry, config.json (UUID the main version, version the subVersion, the loader and
     * runtime or the part) beside its apks, which carry no code. A manager (type 0) is an apk, not a zip.
     */
    static byte[] pluginPackage(Backend b, String path) {
        for (JsonElement e : b.data.get("plugins")) {
            JsonObject o = e.getAsJsonObject();
            int type = o.get("type").getAsInt();
            if (type == 0 || !("{base}" + path).equals(Backend.str(o, "link"))) {
                continue;
            }
            String part = Backend.str(o, "part");
            JsonObject config = new JsonObject();
            config.add("version", o.get("subVersion"));
            config.addProperty("UUID", Backend.str(o, "mainVersion"));
            config.addProperty("UUID_NickName", Backend.str(o, "mainVersion") + "." + Backend.str(o, "subVersion"));
            java.util.List<String> apks = new java.util.ArrayList<>();
            if (type == 1) {
                for (String loaderPart : new String[] {"pluginLoader", "runtime"}) {
                    JsonObject apk = new JsonObject();
                    apk.addProperty("apkName", loaderPart + ".apk");
                    config.add(loaderPart, apk);
                    apks.add(loaderPart + ".apk");
                }
            } else {
                JsonObject plugin = new JsonObject();
                plugin.addProperty("partKey", part);
                plugin.addProperty("apkName", part + ".apk");
                plugin.addProperty("businessName", part);
                JsonArray plugins = new JsonArray();
                plugins.add(plugin);
                config.add("plugins", plugins);
                apks.add(part + ".apk");
            }
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("config.json"));
                zip.write(Backend.GSON.toJson(config).getBytes(StandardCharsets.UTF_8));
                for (String apk : apks) {
                    zip.putNextEntry(new java.util.zip.ZipEntry(apk));
                    zip.write(("stand-in " + apk + " of " + part + " " + config.get("UUID_NickName").getAsString()).getBytes(StandardCharsets.UTF_8));
                }
            } catch (java.io.IOException ex) {
                throw new IllegalStateException(ex);
            }
            return bytes.toByteArray();
        }
        return null;
    }

    /**
     * What the chosen periods of the bills come to ("typeList": per type its periods, or its parks' periods;
     * null: every period): the bills' sum, the fee coupons ("feeCoupons": a rate off a type's sum), what is
     * held up or collected, and the rest to pay.
     */
    private static JsonObject sums(Backend b, JsonArray bills, JsonElement chosen) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal holdUp = BigDecimal.ZERO;
        BigDecimal collect = BigDecimal.ZERO;
        java.util.Map<String, BigDecimal> byType = new java.util.HashMap<>();
        for (JsonElement e : bills) {
            JsonObject bill = e.getAsJsonObject();
            JsonObject want = null;
            if (chosen != null && chosen.isJsonArray()) {
                want = item(chosen.getAsJsonArray(), "type", Backend.str(bill, "type"));
                if (want == null) {
                    continue;
                }
            }
            java.util.List<JsonObject> periods = new java.util.ArrayList<>();
            periods(bill, want, periods);
            for (JsonElement park : list(bill, "parkList")) {
                JsonObject wanted = want == null ? null : item(list(want, "parkList"), "parkCode", Backend.str(park.getAsJsonObject(), "parkCode"));
                if (want == null || wanted != null) {
                    periods(park.getAsJsonObject(), wanted, periods);
                }
            }
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject period : periods) {
                for (JsonElement one : list(period, "billList")) {
                    sum = sum.add(amount(one.getAsJsonObject(), "totUnpaidAmt"));
                }
                holdUp = holdUp.add(amount(period, "holdUpAmt"));
                collect = collect.add(amount(period, "collectAmt"));
            }
            byType.merge(Backend.str(bill, "type"), sum, BigDecimal::add);
            total = total.add(sum);
        }
        BigDecimal off = BigDecimal.ZERO;
        JsonArray used = new JsonArray();
        for (JsonElement e : b.data.get("feeCoupons")) {
            JsonObject c = e.getAsJsonObject();
            BigDecimal base = byType.getOrDefault(Backend.str(c, "type"), BigDecimal.ZERO);
            if (base.signum() > 0) {
                BigDecimal amount = base.multiply(amount(c, "rate")).setScale(2, java.math.RoundingMode.HALF_UP);
                JsonObject one = new JsonObject();
                one.add("couponCode", c.get("couponCode"));
                one.add("couponName", c.get("couponName"));
                one.addProperty("totAmt", base.doubleValue());
                one.addProperty("couponAmt", amount.doubleValue());
                one.addProperty("payAmt", base.subtract(amount).doubleValue());
                used.add(one);
                off = off.add(amount);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalAmt", total.doubleValue());
        o.addProperty("totCouponAmt", off.doubleValue());
        o.addProperty("holdUpAmt", holdUp.doubleValue());
        o.addProperty("collectAmt", collect.doubleValue());
        o.addProperty("totPayAmt", total.subtract(off).subtract(holdUp).subtract(collect).doubleValue());
        o.add("couponList", used);
        o.addProperty("holdUpAmtName", "");
        o.addProperty("collectAmtName", "");
        return o;
    }

    /** The unpaid bills of the house (of the fee type, if one is given). */
    private static JsonArray unpaid(Backend b, String houseCode, String feeType) {
        JsonArray bills = new JsonArray();
        for (JsonElement e : b.data.get("unpaidBills")) {
            JsonObject bill = e.getAsJsonObject();
            if (Backend.same(String.valueOf(houseCode), String.valueOf(Backend.str(bill, "houseCode")))
                    && (feeType == null || feeType.equals(Backend.str(bill, "type")))) {
                bills.add(bill);
            }
        }
        return bills;
    }

    /** The holder's periods the request names in its "accPeriods" (want null: all of them). */
    private static void periods(JsonObject holder, JsonObject want, java.util.List<JsonObject> into) {
        for (JsonElement period : list(holder, "accList")) {
            if (want == null || list(want, "accPeriods").contains(period.getAsJsonObject().get("accountPeriod"))) {
                into.add(period.getAsJsonObject());
            }
        }
    }

    private static JsonArray list(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static BigDecimal amount(JsonObject o, String name) {
        String v = Backend.str(o, name);
        return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    /** Whether version a ("6.5.0", "v6.5") is above b, number by number. */
    private static boolean newer(String a, String b) {
        String[] x = String.valueOf(a).split("\\.");
        String[] y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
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
