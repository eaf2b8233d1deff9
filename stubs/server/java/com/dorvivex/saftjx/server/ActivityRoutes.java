// Stand-in server (test support, not the app's real server): volunteer activities (volunteer/api/activity/...)
// and the activity summaries (volunteer/api/mien/releaseMien, deleteMien).
//
// Tables: "activities" (one row per activity, in the field names of the app's ActiveDetailBean; vpbegin and
// vpend are epoch milliseconds as text; vpobject "1" community, "2" units, "3" area; vono the comma list of
// the area and/or unit ids the activity recruits from; vpcontacts the publisher's userid), "signups" (vpid,
// vid, signtime; ssigntime once signed in by QR; invited "1" when joined by an invitation code), "scores"
// (vpid, vid, score: "1" good, "0" normal, "2" poor), "appeals" (vpid, userid, vname, appealReason, status,
// time) and the shared "miens" (gid, guser, vpid, sayinfo, gtype, files, ...: the fields of VolunteeringBean).
package com.dorvivex.saftjx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.dorvivex.saftjx.server.Store.str;
import static com.dorvivex.saftjx.server.Store.text;

public final class ActivityRoutes {

    private ActivityRoutes() {}

    static final String ACT = "activities";
    static final String SIGN = "signups";
    static final String SCORE = "scores";
    static final String APPEAL = "appeals";
    static final String MIEN = "miens";

    static void register(Routes routes) {
        String p = "volunteer/api/activity/";
        routes.add(p + "getActivityList", ActivityRoutes::activityList);
        routes.add(p + "signActivity", ActivityRoutes::signActivity);
        routes.add(p + "getEnrolledActivities", ActivityRoutes::enrolled);
        routes.add(p + "getActivityById", ActivityRoutes::activityById);
        routes.add(p + "getActivityPersonById", ActivityRoutes::persons);
        routes.add(p + "scanSignActivity", ActivityRoutes::scanSign);
        routes.add(p + "activityInvite", ActivityRoutes::invite);
    }

    // ---- helpers ----

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static long millis(JsonObject act, String field) {
        try {
            return Long.parseLong(text(act, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject userByVid(Store store, String vid) {
        return vid == null || vid.isEmpty() ? null : store.find("users", "vid", vid);
    }

    static JsonObject activity(Store store, String vpid) {
        return vpid == null || vpid.isEmpty() ? null : store.find(ACT, "vpid", vpid);
    }

    static JsonObject signup(Store store, String vpid, String vid) {
        for (JsonObject s : store.findAll(SIGN, "vpid", vpid)) {
            if (text(s, "vid").equals(vid)) return s;
        }
        return null;
    }

    static JsonObject score(Store store, String vpid, String vid) {
        for (JsonObject s : store.findAll(SCORE, "vpid", vpid)) {
            if (text(s, "vid").equals(vid)) return s;
        }
        return null;
    }

    static int joined(Store store, String vpid) {
        return store.findAll(SIGN, "vpid", vpid).size();
    }

    static boolean ended(JsonObject act) {
        return System.currentTimeMillis() > millis(act, "vpend");
    }

    /** 未开始, 进行中 or 已结束, from the activity's times. */
    static String timeState(JsonObject act) {
        long now = System.currentTimeMillis();
        if (now < millis(act, "vpbegin")) return "未开始";
        if (now <= millis(act, "vpend")) return "进行中";
        return "已结束";
    }

    /** True when the area or unit `id` is `target` or one of its ancestors. */
    static boolean within(Store store, String table, String target, String id) {
        for (JsonObject o = store.find(table, "orgId", target); o != null; o = store.find(table, "orgId", str(o, "parentId"))) {
            if (text(o, "orgId").equals(id)) return true;
        }
        return false;
    }

    /** Whether the user is among those the activity recruits: its areas hold the user's community, or its units the user's unit. */
    static boolean inScope(Store store, JsonObject act, JsonObject user) {
        for (String id : text(act, "vono").split(",")) {
            id = id.trim();
            if (id.isEmpty()) continue;
            if (store.area(id) != null && within(store, "areas", text(user, "vcommunity"), id)) return true;
            if (store.unit(id) != null && within(store, "units", text(user, "vunit"), id)) return true;
        }
        return false;
    }

    /** The activity as the app's beans read it: the stored row plus the number joined. */
    static JsonObject bean(Store store, JsonObject act) {
        JsonObject b = act.deepCopy();
        b.addProperty("vpositionnum", String.valueOf(joined(store, text(act, "vpid"))));
        if (!b.has("files")) b.add("files", new JsonArray());
        return b;
    }

    static JsonObject page(List<JsonObject> all, Request req) {
        int page = Math.max(1, intParam(req, "page", 1));
        int rows = Math.max(1, intParam(req, "rows", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * rows; i < all.size() && i < page * rows; i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(all.size()));
        o.add("list", list);
        return o;
    }

    static int intParam(Request req, String name, int def) {
        try {
            return Integer.parseInt(req.param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject a) -> millis(a, "vpbegin")).reversed());
        return rows;
    }

    // ---- browse and join ----

    /** Activities still open (not ended) whose scope holds the user (vid); astate "1" offers the join button. */
    static Reply activityList(Request req, Store store) {
        JsonObject user = userByVid(store, req.param("vid"));
        if (user == null) return Reply.fail("500", "用户不存在");
        String vid = text(user, "vid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject act : newestFirst(store.rows(ACT))) {
            if (ended(act) || !inScope(store, act, user)) continue;
            JsonObject b = bean(store, act);
            b.addProperty("astate", "1");
            String type = signup(store, text(act, "vpid"), vid) != null ? "已报名"
                    : joined(store, text(act, "vpid")) >= intOf(act, "vpnumber") ? "已满员" : "招募中";
            b.addProperty("type", type);
            out.add(b);
        }
        return Reply.ok(page(out, req));
    }

    static int intOf(JsonObject o, String field) {
        try {
            return Integer.parseInt(text(o, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** vpid, vid: joins the user to an open activity of their scope, once, while places are left. */
    static Reply signActivity(Request req, Store store) {
        JsonObject act = activity(store, req.param("vpid"));
        JsonObject user = userByVid(store, req.param("vid"));
        if (act == null) return Reply.fail("500", "活动不存在");
        if (user == null) return Reply.fail("500", "用户不存在");
        String vpid = text(act, "vpid");
        String vid = text(user, "vid");
        if (ended(act)) return Reply.fail("500", "活动已结束，无法报名");
        if (signup(store, vpid, vid) != null) return Reply.fail("500", "您已报名该活动，请勿重复报名");
        if (!inScope(store, act, user)) return Reply.fail("500", "您不在该活动的招募范围内");
        if (joined(store, vpid) >= intOf(act, "vpnumber")) return Reply.fail("500", "招募人数已满");
        addSignup(store, vpid, vid, false);
        return Reply.ok("报名成功", null);
    }

    static void addSignup(Store store, String vpid, String vid, boolean invited) {
        JsonObject s = new JsonObject();
        s.addProperty("vpid", vpid);
        s.addProperty("vid", vid);
        s.addProperty("signtime", now());
        s.addProperty("ssigntime", "");
        s.addProperty("invited", invited ? "1" : "0");
        store.insert(SIGN, s);
    }

    /** The user's label for an activity they joined: 未开始, 进行中, 已结束, or 已评分 once they were rated. */
    static String myState(Store store, JsonObject act, String vid) {
        String state = timeState(act);
        if ("已结束".equals(state) && score(store, text(act, "vpid"), vid) != null) return "已评分";
        return state;
    }

    /** vid, astate ("" all, "1" 未开始, "2" 进行中, "3" 已结束, "4" 已评分), page, rows: the activities the user joined. */
    static Reply enrolled(Request req, Store store) {
        JsonObject user = userByVid(store, req.param("vid"));
        if (user == null) return Reply.fail("500", "用户不存在");
        String vid = text(user, "vid");
        String want = "";
        switch (req.param("astate", "")) {
            case "1": want = "未开始"; break;
            case "2": want = "进行中"; break;
            case "3": want = "已结束"; break;
            case "4": want = "已评分"; break;
            default: break;
        }
        List<JsonObject> acts = new ArrayList<>();
        for (JsonObject s : store.findAll(SIGN, "vid", vid)) {
            JsonObject act = activity(store, str(s, "vpid"));
            if (act != null) acts.add(act);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject act : newestFirst(acts)) {
            String state = myState(store, act, vid);
            if (!want.isEmpty() && !want.equals(state)) continue;
            JsonObject b = bean(store, act);
            b.addProperty("astate", state);
            out.add(b);
        }
        return Reply.ok(page(out, req));
    }

    // ---- detail ----

    /** The summaries (miens) of an activity, as MiensBean reads them. */
    static JsonArray miensOf(Store store, String vpid) {
        JsonArray out = new JsonArray();
        for (JsonObject m : store.findAll(MIEN, "vpid", vpid)) {
            JsonObject o = new JsonObject();
            o.addProperty("gid", text(m, "gid"));
            JsonElement files = m.get("files");
            o.add("files", files != null && files.isJsonArray() ? files.deepCopy() : new JsonArray());
            out.add(o);
        }
        return out;
    }

    /** vpid, vid: the activity with its count, its summary (miens, sayinfo), appeal state and the user's own sign-up. */
    static Reply activityById(Request req, Store store) {
        JsonObject act = activity(store, req.param("vpid"));
        if (act == null) return Reply.fail("500", "活动不存在或已删除");
        String vpid = text(act, "vpid");
        String vid = req.param("vid", "");
        JsonObject b = bean(store, act);
        b.addProperty("astate", signup(store, vpid, vid) != null ? myState(store, act, vid) : timeState(act));
        b.addProperty("type", timeState(act));
        JsonArray miens = miensOf(store, vpid);
        b.add("miens", miens);
        List<JsonObject> ms = store.findAll(MIEN, "vpid", vpid);
        b.addProperty("sayinfo", ms.isEmpty() ? "" : text(ms.get(0), "sayinfo"));
        JsonObject appeal = store.find(APPEAL, "vpid", vpid);
        b.addProperty("status", appeal == null ? "2" : text(appeal, "status"));
        if (appeal != null) {
            b.addProperty("handlerContent", text(appeal, "handlerContent"));
            b.addProperty("handlerVname", text(appeal, "handlerVname"));
            b.addProperty("handlerTime", text(appeal, "handlerTime"));
        }
        JsonObject mine = signup(store, vpid, vid);
        if (mine != null) {
            b.addProperty("ssigntime", text(mine, "ssigntime"));
            JsonObject sc = score(store, vpid, vid);
            if (sc != null) b.addProperty("score", text(sc, "score"));
        }
        return Reply.ok(b);
    }

    static String scoreText(String score) {
        switch (score) {
            case "1": return "优秀";
            case "0": return "良好";
            case "2": return "一般";
            default: return "";
        }
    }

    /** vpid, page, rows, searchCriteria (name or phone): the activity's participants as VserhourBean, with their grade. */
    static Reply persons(Request req, Store store) {
        JsonObject act = activity(store, req.param("vpid"));
        if (act == null) return Reply.fail("500", "活动不存在或已删除");
        String vpid = text(act, "vpid");
        String q = req.param("searchCriteria", "").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.findAll(SIGN, "vpid", vpid)) {
            JsonObject u = userByVid(store, str(s, "vid"));
            if (u == null) continue;
            if (!q.isEmpty() && !text(u, "vname").contains(q) && !text(u, "vmobile").contains(q)) continue;
            JsonObject p = new JsonObject();
            p.addProperty("vid", text(u, "vid"));
            p.addProperty("vname", text(u, "vname"));
            p.addProperty("vlogo", text(u, "headportrait"));
            p.addProperty("vmobile", text(u, "vmobile"));
            p.addProperty("vpolitical", text(u, "vpolitical"));
            JsonObject community = store.area(str(u, "vcommunity"));
            p.addProperty("name", community == null ? "" : text(community, "name"));
            JsonObject unit = store.unit(str(u, "vunit"));
            p.addProperty("vnature", unit == null ? "" : text(unit, "name"));
            JsonObject sc = score(store, vpid, text(u, "vid"));
            p.addProperty("vhremarks", sc == null ? "" : scoreText(text(sc, "score")));
            out.add(p);
        }
        return Reply.ok(page(out, req));
    }

    // ---- QR codes ----

    /** vpid, vid (the activity's sign-in code): signs in a participant while the activity runs, once. */
    static Reply scanSign(Request req, Store store) {
        JsonObject act = activity(store, req.param("vpid"));
        JsonObject user = userByVid(store, req.param("vid"));
        if (act == null) return Reply.fail("500", "无效的活动二维码");
        if (user == null) return Reply.fail("500", "用户不存在");
        JsonObject s = signup(store, text(act, "vpid"), text(user, "vid"));
        if (s == null) return Reply.fail("500", "您未报名该活动，无法签到");
        String state = timeState(act);
        if ("未开始".equals(state)) return Reply.fail("500", "活动尚未开始，无法签到");
        if ("已结束".equals(state)) return Reply.fail("500", "活动已结束，无法签到");
        if (!text(s, "ssigntime").isEmpty()) return Reply.fail("500", "您已签到，请勿重复签到");
        s.addProperty("ssigntime", String.valueOf(System.currentTimeMillis()));
        return Reply.ok("签到成功", null);
    }

    /**
     * vpid, pnum (the activity's number vpno, which the invitation code carries), vid: joins the user to
     * the activity, also after it ended (an invitation fills up an activity that had too few people).
     */
    static Reply invite(Request req, Store store) {
        JsonObject act = activity(store, req.param("vpid"));
        JsonObject user = userByVid(store, req.param("vid"));
        if (act == null || !text(act, "vpno").equals(req.param("pnum", ""))) return Reply.fail("500", "无效的邀请二维码");
        if (user == null) return Reply.fail("500", "用户不存在");
        if (signup(store, text(act, "vpid"), text(user, "vid")) != null) return Reply.fail("500", "您已参加该活动，无需再次加入");
        if (joined(store, text(act, "vpid")) >= intOf(act, "vpnumber")) return Reply.fail("500", "招募人数已满");
        addSignup(store, text(act, "vpid"), text(user, "vid"), true);
        return Reply.ok("已接受邀请，成功加入活动", null);
    }
}
