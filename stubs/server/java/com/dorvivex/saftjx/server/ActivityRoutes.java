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
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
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
        routes.add(p + "releaseActivity", ActivityRoutes::release);
        routes.add(p + "editActivity", ActivityRoutes::edit);
        routes.add(p + "deleteActivity", ActivityRoutes::delete);
        routes.add(p + "getActivitiesManager", ActivityRoutes::managerList);
        routes.add(p + "getUnitActivityList", ActivityRoutes::unitList);
        routes.add(p + "getActivitiesAbnormal", ActivityRoutes::abnormalList);
        routes.add(p + "getUnitActivitiesAbnormal", ActivityRoutes::unitAbnormalList);
        routes.add(p + "appealActivity", ActivityRoutes::appeal);
        routes.add(p + "activityScore", ActivityRoutes::score);
        routes.add(p + "getNotSummaryActivities", ActivityRoutes::notSummarized);
        routes.add("volunteer/api/mien/releaseMien", ActivityRoutes::releaseMien);
        routes.add("volunteer/api/mien/deleteMien", ActivityRoutes::deleteMien);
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
        JsonArray list = new JsonArray();
        for (JsonObject row : req.page(all, 10)) list.add(row);
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(all.size()));
        o.add("list", list);
        return o;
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

    // ---- publish, edit, delete ----

    /** A time as the app sends it ("yyyy-MM-dd HH", with optional ":mm" and ":ss", or epoch milliseconds), as millis; -1 if unreadable. */
    static long parseTime(String t) {
        t = t == null ? "" : t.trim();
        if (t.matches("\\d{10,}")) return Long.parseLong(t);
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH"};
        for (String pattern : patterns) {
            try {
                String full = pattern.equals("yyyy-MM-dd HH") ? t + ":00" : t;
                String pat = pattern.equals("yyyy-MM-dd HH") ? "yyyy-MM-dd HH:mm" : pattern;
                return LocalDateTime.parse(full, DateTimeFormatter.ofPattern(pat)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            } catch (DateTimeParseException e) {
                // next pattern
            }
        }
        return -1;
    }

    /** The user who manages: by phone (username) or by userid. */
    static JsonObject manager(Store store, Request req) {
        JsonObject u = store.user(req.param("username", ""));
        if (u == null) u = store.find("users", "userid", req.param("userid", ""));
        return u;
    }

    /** The publisher, an area admin (role 4) over the activity's area, or a unit admin (role 5) over its unit. */
    static boolean mayManage(Store store, JsonObject act, JsonObject user) {
        if (user == null) return false;
        if (text(act, "vpcontacts").equals(text(user, "userid"))) return true;
        String role = text(user, "roleId");
        for (String id : text(act, "vono").split(",")) {
            id = id.trim();
            if (id.isEmpty()) continue;
            if ("4".equals(role) && store.area(id) != null && within(store, "areas", id, text(user, "varea"))) return true;
            if ("5".equals(role) && store.unit(id) != null && within(store, "units", id, text(user, "vunit"))) return true;
        }
        return false;
    }

    /** Checks the fields the publish and edit forms send; null when they are acceptable, else why not. */
    static String checkForm(Request req, long begin, long end) {
        if (req.param("vpname", "").trim().isEmpty()) return "请输入活动名称";
        if (req.param("vpclass", "").trim().isEmpty()) return "请选择活动类型";
        if (begin < 0) return "请选择活动开始时间";
        if (end < 0) return "请选择活动结束时间";
        if (end <= begin) return "活动结束时间必须晚于开始时间";
        if (req.intParam("vpnumber", 0) < 3) return "招募人数不能少于3个";
        if (req.param("vpresume", "").trim().length() < 20) return "为了活动顺利开展，请您尽量详细描述活动详情(至少20字)";
        if (req.param("contact", "").trim().isEmpty()) return "请输入活动联系人";
        if (req.param("telephone", "").trim().length() != 11) return "请输入正确手机号码";
        if (req.param("vpaddress", "").trim().isEmpty()) return "请选择活动地点";
        if (req.param("vono", "").replace(",", "").trim().isEmpty()) return "请选择活动范围";
        return null;
    }

    /** Copies the form into the activity row: names of its areas and units go to orgname. */
    static void fill(Store store, JsonObject act, Request req, long begin, long end) {
        for (String f : new String[]{"vpname", "vpaddress", "vpclass", "vpresume", "vpobject", "vono", "parea", "lat", "lng"}) {
            act.addProperty(f, req.param(f, "").trim());
        }
        act.addProperty("vpnumber", String.valueOf(req.intParam("vpnumber", 0)));
        act.addProperty("vpbegin", String.valueOf(begin));
        act.addProperty("vpend", String.valueOf(end));
        act.addProperty("vpcondition", req.param("contact", "").trim());
        act.addProperty("vpcphone", req.param("telephone", "").trim());
        act.addProperty("vpcmobile", req.param("telephone", "").trim());
        List<String> names = new ArrayList<>();
        String orgId = null, unitId = null;
        for (String id : req.param("vono", "").split(",")) {
            id = id.trim();
            if (id.isEmpty()) continue;
            JsonObject a = store.area(id);
            JsonObject u = store.unit(id);
            if (a != null) names.add(text(a, "name"));
            if (u != null) {
                names.add(text(u, "name"));
                if (unitId == null) unitId = id;
            }
            if (orgId == null && (a != null || u != null)) orgId = id;
        }
        act.addProperty("orgId", orgId == null ? "" : orgId);
        act.addProperty("unitId", unitId == null ? "" : unitId);
        act.addProperty("orgname", String.join("、", names));
    }

    /** The uploaded pictures and video as FileBean rows. */
    static JsonArray saveFiles(Store store, Request req, String gid) {
        JsonArray files = new JsonArray();
        for (Request.Part part : req.files()) {
            String path = store.saveFile(part.filename, part.contentType, part.bytes);
            JsonObject f = new JsonObject();
            f.addProperty("fid", store.nextId());
            f.addProperty("fname", part.filename == null ? "" : part.filename);
            f.addProperty("fpath", path);
            f.addProperty("extend2", path);
            f.addProperty("fsize", String.valueOf(part.bytes.length));
            String type = part.contentType == null ? "" : part.contentType;
            String name = part.filename == null ? "" : part.filename.toLowerCase();
            f.addProperty("ftype", type.startsWith("video") || name.endsWith(".mp4") ? "2" : "1");
            f.addProperty("ftime", String.valueOf(System.currentTimeMillis()));
            if (gid != null) f.addProperty("gid", gid);
            files.add(f);
        }
        return files;
    }

    /** Multipart: the publish form (see checkForm), vpcontacts (the publisher's userid), roleid, file[]. Area and unit admins only. */
    static Reply release(Request req, Store store) {
        JsonObject user = store.find("users", "userid", req.param("vpcontacts", ""));
        if (user == null) return Reply.fail("500", "用户不存在");
        String role = text(user, "roleId");
        if (!"4".equals(role) && !"5".equals(role)) return Reply.fail("500", "您没有发布活动的权限");
        long begin = parseTime(req.param("vpbegin"));
        long end = parseTime(req.param("vpend"));
        String why = checkForm(req, begin, end);
        if (why != null) return Reply.fail("500", why);
        if (end <= System.currentTimeMillis()) return Reply.fail("500", "活动结束时间不能早于当前时间");
        JsonObject act = new JsonObject();
        String vpid = store.nextId();
        act.addProperty("vpid", vpid);
        act.addProperty("vpno", "HD" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + vpid);
        act.addProperty("vpcontacts", text(user, "userid"));
        fill(store, act, req, begin, end);
        act.addProperty("createdate", now());
        act.add("files", saveFiles(store, req, null));
        store.insert(ACT, act);
        return Reply.ok("活动发布成功", null);
    }

    /** Multipart: vpid and the publish form; new files replace the old ones. Until the activity ends, by those who manage it. */
    static Reply edit(Request req, Store store) {
        JsonObject act = activity(store, req.param("vpid"));
        if (act == null) return Reply.fail("500", "活动不存在或已删除");
        JsonObject user = store.find("users", "userid", req.param("vpcontacts", ""));
        if (!mayManage(store, act, user)) return Reply.fail("500", "您没有编辑该活动的权限");
        if (ended(act)) return Reply.fail("500", "活动已结束，无法编辑");
        long begin = parseTime(req.param("vpbegin"));
        long end = parseTime(req.param("vpend"));
        String why = checkForm(req, begin, end);
        if (why != null) return Reply.fail("500", why);
        if (req.intParam("vpnumber", 0) < joined(store, text(act, "vpid"))) return Reply.fail("500", "招募人数不能少于已报名人数");
        fill(store, act, req, begin, end);
        JsonArray files = saveFiles(store, req, null);
        if (files.size() > 0) act.add("files", files);
        return Reply.ok("编辑成功", null);
    }

    /** vpid, username (the phone), roleid, vpobject: removes the activity with its sign-ups, grades, appeal and summary. */
    static Reply delete(Request req, Store store) {
        JsonObject act = activity(store, req.param("vpid"));
        if (act == null) return Reply.fail("500", "活动不存在或已删除");
        if (!mayManage(store, act, manager(store, req))) return Reply.fail("500", "您没有删除该活动的权限");
        String vpid = text(act, "vpid");
        store.table(ACT).remove(act);
        for (String t : new String[]{SIGN, SCORE, APPEAL, MIEN}) {
            for (JsonObject row : store.findAll(t, "vpid", vpid)) store.table(t).remove(row);
        }
        return Reply.ok("删除成功", null);
    }

    // ---- management lists ----

    /** The manager's label: 未开始, 进行中, 已结束, or 已评分 once its participants were graded. */
    static String manageState(Store store, JsonObject act) {
        String state = timeState(act);
        if ("已结束".equals(state) && !store.findAll(SCORE, "vpid", text(act, "vpid")).isEmpty()) return "已评分";
        return state;
    }

    static String wantedState(Request req) {
        switch (req.param("astate", "")) {
            case "1": return "未开始";
            case "2": return "进行中";
            case "3": return "已结束";
            case "4": return "已评分";
            default: return "";
        }
    }

    /** Filters by state (astate) and keyword (searchCriteria, in the name), newest first, as a page of beans. */
    static Reply listOf(Store store, Request req, List<JsonObject> acts) {
        String want = wantedState(req);
        String q = req.param("searchCriteria", "").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject act : newestFirst(acts)) {
            String state = manageState(store, act);
            if (!want.isEmpty() && !want.equals(state)) continue;
            if (!q.isEmpty() && !text(act, "vpname").contains(q)) continue;
            JsonObject b = bean(store, act);
            b.addProperty("astate", state);
            out.add(b);
        }
        return Reply.ok(page(out, req));
    }

    /** Whether the activity recruits from the area id or an area under it. */
    static boolean inArea(Store store, JsonObject act, String areaId) {
        for (String id : text(act, "vono").split(",")) {
            id = id.trim();
            if (!id.isEmpty() && store.area(id) != null && within(store, "areas", id, areaId)) return true;
        }
        return false;
    }

    /** Whether the activity recruits from the unit id or a unit under it. */
    static boolean inUnit(Store store, JsonObject act, String unitId) {
        for (String id : text(act, "vono").split(",")) {
            id = id.trim();
            if (!id.isEmpty() && store.unit(id) != null && within(store, "units", id, unitId)) return true;
        }
        return false;
    }

    /** Own level (userid: activities published by admins of the user's own area) or jurisdiction (vparea: activities of that area and below). */
    static List<JsonObject> areaActivities(Store store, Request req) {
        List<JsonObject> acts = new ArrayList<>();
        String varea = req.param("vparea");
        if (varea != null) {
            if (varea.isEmpty()) return acts;
            for (JsonObject act : store.rows(ACT)) if (inArea(store, act, varea)) acts.add(act);
            return acts;
        }
        JsonObject user = store.find("users", "userid", req.param("userid", ""));
        if (user == null) return acts;
        for (JsonObject act : store.rows(ACT)) {
            JsonObject publisher = store.find("users", "userid", text(act, "vpcontacts"));
            if (publisher != null && "4".equals(text(publisher, "roleId")) && text(publisher, "varea").equals(text(user, "varea"))) acts.add(act);
        }
        return acts;
    }

    /** Unit activities: unitId and the units under it; with userid, only those that user published. */
    static List<JsonObject> unitActivities(Store store, Request req) {
        List<JsonObject> acts = new ArrayList<>();
        String unitId = req.param("unitId", "");
        String userid = req.param("userid", "");
        for (JsonObject act : store.rows(ACT)) {
            if (!inUnit(store, act, unitId)) continue;
            if (!userid.isEmpty() && !text(act, "vpcontacts").equals(userid)) continue;
            acts.add(act);
        }
        return acts;
    }

    static Reply managerList(Request req, Store store) {
        return listOf(store, req, areaActivities(store, req));
    }

    static Reply unitList(Request req, Store store) {
        return listOf(store, req, unitActivities(store, req));
    }

    // ---- abnormal activities and appeals ----

    /**
     * Not in line with the rules: ended with fewer than three people who signed up themselves (people who
     * joined later by an invitation do not clear it; a review that passed, appeal status "1", does).
     */
    static boolean abnormal(Store store, JsonObject act) {
        if (!ended(act)) return false;
        JsonObject appeal = store.find(APPEAL, "vpid", text(act, "vpid"));
        if (appeal != null && "1".equals(text(appeal, "status"))) return false;
        int own = 0;
        for (JsonObject s : store.findAll(SIGN, "vpid", text(act, "vpid"))) if (!"1".equals(text(s, "invited"))) own++;
        return own < 3;
    }

    static List<JsonObject> abnormalOnly(Store store, List<JsonObject> acts) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject act : acts) if (abnormal(store, act)) out.add(act);
        return out;
    }

    static Reply abnormalList(Request req, Store store) {
        return listOf(store, req, abnormalOnly(store, areaActivities(store, req)));
    }

    static Reply unitAbnormalList(Request req, Store store) {
        List<JsonObject> acts = new ArrayList<>();
        String unitId = req.param("unitId");
        if (unitId == null) {
            // own unit: the activities the user (userid) published
            for (JsonObject act : store.rows(ACT)) if (text(act, "vpcontacts").equals(req.param("userid", ""))) acts.add(act);
        } else {
            acts = unitActivities(store, req);
        }
        return listOf(store, req, abnormalOnly(store, acts));
    }

    /** vpid, vname, userid, appealReason: asks for a review of an abnormal activity that has since reached three people. */
    static Reply appeal(Request req, Store store) {
        JsonObject act = activity(store, req.param("vpid"));
        if (act == null) return Reply.fail("500", "活动不存在或已删除");
        String reason = req.param("appealReason", "").trim();
        if (reason.isEmpty()) return Reply.fail("500", "请填写申诉理由");
        JsonObject user = store.find("users", "userid", req.param("userid", ""));
        if (!mayManage(store, act, user)) return Reply.fail("500", "您没有申诉该活动的权限");
        if (joined(store, text(act, "vpid")) < 3) return Reply.fail("500", "参与活动人数少于3人，无法复核!");
        JsonObject old = store.find(APPEAL, "vpid", text(act, "vpid"));
        if (old != null && "0".equals(text(old, "status"))) return Reply.fail("500", "该活动正在复核中，请勿重复申诉");
        if (old != null) store.table(APPEAL).remove(old);
        JsonObject a = new JsonObject();
        a.addProperty("vpid", text(act, "vpid"));
        a.addProperty("userid", text(user, "userid"));
        a.addProperty("vname", req.param("vname", ""));
        a.addProperty("appealReason", reason);
        a.addProperty("status", "0");
        a.addProperty("time", now());
        store.insert(APPEAL, a);
        return Reply.ok("申诉成功!", null);
    }

    // ---- grades ----

    /** vpid, vid ("a,b,"), score ("1,2,": 1 good, 2 poor): grades an ended activity; the others get "0" (normal). */
    static Reply score(Request req, Store store) {
        JsonObject act = activity(store, req.param("vpid"));
        if (act == null) return Reply.fail("500", "活动不存在或已删除");
        if (!ended(act)) return Reply.fail("500", "活动尚未结束，无法评分");
        String vpid = text(act, "vpid");
        String[] vids = req.param("vid", "").split(",");
        String[] scores = req.param("score", "").split(",");
        List<String> given = new ArrayList<>();
        for (int i = 0; i < vids.length; i++) {
            String vid = vids[i].trim();
            if (vid.isEmpty()) continue;
            String sc = i < scores.length ? scores[i].trim() : "";
            if (!"1".equals(sc) && !"2".equals(sc) && !"0".equals(sc)) return Reply.fail("500", "评分数据有误");
            if (signup(store, vpid, vid) == null) return Reply.fail("500", "评分人员不是该活动的参与者");
            given.add(vid + "=" + sc);
        }
        for (JsonObject old : store.findAll(SCORE, "vpid", vpid)) store.table(SCORE).remove(old);
        for (JsonObject s : store.findAll(SIGN, "vpid", vpid)) {
            String vid = text(s, "vid");
            String sc = "0";
            for (String g : given) if (g.startsWith(vid + "=")) sc = g.substring(vid.length() + 1);
            JsonObject row = new JsonObject();
            row.addProperty("vpid", vpid);
            row.addProperty("vid", vid);
            row.addProperty("score", sc);
            row.addProperty("time", now());
            store.insert(SCORE, row);
        }
        return Reply.ok("评分成功", null);
    }

    // ---- summaries ----

    /** Ended activities without a summary that the admin manages (type "1": area vparea and below; "2": the user's unit). */
    static Reply notSummarized(Request req, Store store) {
        JsonObject user = store.find("users", "userid", req.param("userid", ""));
        List<JsonObject> acts = new ArrayList<>();
        if (user != null) {
            for (JsonObject act : store.rows(ACT)) {
                if (!ended(act) || !store.findAll(MIEN, "vpid", text(act, "vpid")).isEmpty()) continue;
                boolean mine = "1".equals(req.param("type")) ? inArea(store, act, req.param("vparea", ""))
                        : "2".equals(req.param("type")) && (inUnit(store, act, text(user, "vunit")) || text(act, "vpcontacts").equals(text(user, "userid")));
                if (mine) acts.add(act);
            }
        }
        return listOf(store, req, acts);
    }

    /**
     * Multipart: gid (empty for a new summary), sayinfo (at least 20 characters), guser, vpid, vcommunity, vunit,
     * gtype ("1" public, "2" not), file[] (3 to 6 pictures): the activity's summary, kept in "miens" for the feed.
     * Answers the summary's gid.
     */
    static Reply releaseMien(Request req, Store store) {
        JsonObject act = activity(store, req.param("vpid"));
        if (act == null) return Reply.fail("500", "活动不存在或已删除");
        JsonObject user = store.find("users", "userid", req.param("guser", ""));
        if (!mayManage(store, act, user)) return Reply.fail("500", "您没有总结该活动的权限");
        String say = req.param("sayinfo", "").trim();
        if (say.length() < 20) return Reply.fail("500", "内容不能少于20个字");
        if (!ended(act)) return Reply.fail("500", "活动尚未结束，无法总结");
        if (joined(store, text(act, "vpid")) < 3) return Reply.fail("500", "报名人数不能少于三人");
        String gid = req.param("gid", "");
        JsonObject mien = gid.isEmpty() ? null : store.find(MIEN, "gid", gid);
        if (mien == null && !store.findAll(MIEN, "vpid", text(act, "vpid")).isEmpty()) return Reply.fail("500", "该活动已有总结");
        if (mien == null && req.files().size() < 3) return Reply.fail("500", "图片不能少于三张");
        if (req.files().size() > 6) return Reply.fail("500", "最多选择6张照片");
        if (mien == null) {
            mien = new JsonObject();
            gid = store.nextId();
            mien.addProperty("gid", gid);
            mien.addProperty("createdate", String.valueOf(System.currentTimeMillis()));
            mien.addProperty("likesnum", "0");
            mien.addProperty("msgnum", "0");
            store.insert(MIEN, mien);
        }
        mien.addProperty("guser", text(user, "userid"));
        mien.addProperty("vname", text(user, "vname"));
        mien.addProperty("vlogo", text(user, "headportrait"));
        mien.addProperty("sayinfo", say);
        mien.addProperty("gtype", "2".equals(req.param("gtype")) ? "2" : "1");
        mien.addProperty("vpid", text(act, "vpid"));
        mien.addProperty("vpname", text(act, "vpname"));
        mien.addProperty("gtitle", text(act, "vpname"));
        mien.addProperty("vpbegin", text(act, "vpbegin"));
        mien.addProperty("vpend", text(act, "vpend"));
        mien.addProperty("orgname", text(act, "orgname"));
        mien.addProperty("gplace", text(act, "vpaddress"));
        mien.addProperty("glat", text(act, "lat"));
        mien.addProperty("glon", text(act, "lng"));
        mien.addProperty("vcommunity", req.param("vcommunity", ""));
        mien.addProperty("garea", req.param("vcommunity", ""));
        mien.addProperty("ghandle", text(act, "vpclass"));
        mien.addProperty("vunit", req.param("vunit", ""));
        mien.addProperty("vrnum", String.valueOf(joined(store, text(act, "vpid"))));
        JsonArray files = saveFiles(store, req, gid);
        if (files.size() > 0 || !mien.has("files")) mien.add("files", files);
        return Reply.ok("发布成功", gid);
    }

    /** vpid, guser: removes the activity's summary (the reply text carries "OK", which the app checks). */
    static Reply deleteMien(Request req, Store store) {
        JsonObject act = activity(store, req.param("vpid"));
        List<JsonObject> ms = store.findAll(MIEN, "vpid", req.param("vpid", ""));
        if (act == null || ms.isEmpty()) return Reply.fail("500", "该活动暂无总结");
        JsonObject user = store.find("users", "userid", req.param("guser", ""));
        if (!mayManage(store, act, user)) return Reply.fail("500", "您没有删除该总结的权限");
        for (JsonObject m : ms) store.table(MIEN).remove(m);
        return Reply.ok("删除成功", "OK");
    }
}
