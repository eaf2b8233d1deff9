// Stand-in server (test support, not the app's real server): the Me tab, profile, points and ranks, organisation and feedback.
package com.dorvivex.saftjx.server;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static com.dorvivex.saftjx.server.Store.str;
import static com.dorvivex.saftjx.server.Store.text;

public final class ProfileRoutes {

    private ProfileRoutes() {}

    static void register(Routes routes) {
        routes.add("volunteer/api/userInfo/uploadHeadportrait", ProfileRoutes::uploadHeadportrait);
        routes.add("volunteer/api/userInfo/infoEdit", ProfileRoutes::infoEdit);
        routes.add("volunteer/api/userInfo/getPoints", ProfileRoutes::getPoints);
        routes.add("volunteer/api/userInfo/queryUnitRank", ProfileRoutes::queryUnitRank);
        routes.add("volunteer/api/userInfo/getMyOrg", ProfileRoutes::getMyOrg);
        routes.add("volunteer/api/userInfo/queryMyUnits", ProfileRoutes::queryMyUnits);
        routes.add("volunteer/api/userInfo/queryVinfosByUnitId", ProfileRoutes::queryVinfosByUnitId);
        routes.add("volunteer/api/userInfo/queryPersonHome", ProfileRoutes::queryPersonHome);
        routes.add("volunteer/api/userInfo/guestBook", ProfileRoutes::guestBook);
    }

    // ---- points: the one place that says what a user has earned ----

    /** Points per hour of an activity by the grade the organiser gave: "1" good, "0" normal, "2" poor. */
    static int pointsPerHour(String score) {
        if ("1".equals(score)) return 2;
        if ("0".equals(score)) return 1;
        return 0;
    }

    /**
     * The user's point records (IntegralBean rows, newest first): one per activity the user signed in
     * to ("signups" row with an ssigntime) and was rated in ("scores" row of the activity step): its
     * hours (vpend - vpbegin, at least 1) times {@link #pointsPerHour} of the grade; vhremarks "2".
     */
    public static List<JsonObject> pointRecords(Store store, String vid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject signup : store.findAll("signups", "vid", vid)) {
            if (!signedIn(signup)) continue;
            String vpid = str(signup, "vpid");
            String score = null;
            for (JsonObject s : store.findAll("scores", "vpid", vpid)) if (vid.equals(str(s, "vid"))) score = str(s, "score");
            if (score == null) continue;
            JsonObject activity = store.find("activities", "vpid", vpid);
            long begin = millis(str(activity, "vpbegin"));
            long end = millis(str(activity, "vpend"));
            long hours = Math.max(1, (end - begin) / 3_600_000L);
            JsonObject r = new JsonObject();
            r.addProperty("pid", vpid + "_" + vid);
            r.addProperty("vid", vid);
            r.addProperty("vhtimes", String.valueOf(hours * pointsPerHour(score)));
            r.addProperty("vhremarks", "2");
            r.addProperty("createdate", String.valueOf(end > 0 ? end : begin));
            out.add(r);
        }
        out.sort(Comparator.comparingLong((JsonObject r) -> Long.parseLong(text(r, "createdate"))).reversed());
        return out;
    }

    /** The user's points: the sum of {@link #pointRecords}. */
    public static int points(Store store, String vid) {
        int sum = 0;
        for (JsonObject r : pointRecords(store, vid)) sum += Integer.parseInt(text(r, "vhtimes"));
        return sum;
    }

    /** A sign-up counts once the user signed in at the activity (its ssigntime is set). */
    static boolean signedIn(JsonObject signup) {
        return !text(signup, "ssigntime").isEmpty();
    }

    /** How many activities the user signed in to. */
    static int activityCount(Store store, String vid) {
        int n = 0;
        for (JsonObject s : store.findAll("signups", "vid", vid)) if (signedIn(s)) n++;
        return n;
    }

    /** How many problems the user reported. */
    static int reportCount(Store store, String vid) {
        return store.findAll("events", "puserid", vid).size();
    }

    /** Epoch milliseconds of a stored time: milliseconds already, or "yyyy-MM-dd[ HH[:mm[:ss]]]"; 0 if none. */
    static long millis(String t) {
        if (t == null || t.isEmpty()) return 0;
        if (t.matches("\\d{9,}")) return Long.parseLong(t);
        String s = t.length() == 13 ? t + ":00:00" : t.length() == 16 ? t + ":00" : t.length() == 10 ? t + " 00:00:00" : t;
        try {
            return LocalDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A user as the app's OrgMemBean: profile fields with its counts and points computed. */
    public static JsonObject member(Store store, JsonObject user) {
        String vid = text(user, "vid");
        JsonObject m = new JsonObject();
        for (String f : new String[]{"vid", "vname", "vmobile", "headportrait", "vunit", "vpolitical", "varea", "roleId", "vsex", "vspecialty"}) {
            m.addProperty(f, text(user, f));
        }
        JsonObject unit = store.unit(str(user, "vunit"));
        m.addProperty("vnature", unit != null ? text(unit, "name") : text(user, "vnature"));
        m.addProperty("vjobyear", text(user, "roleId"));
        m.addProperty("points", String.valueOf(points(store, vid)));
        m.addProperty("findnum", String.valueOf(reportCount(store, vid)));
        m.addProperty("activitynum", String.valueOf(activityCount(store, vid)));
        return m;
    }

    /** Members matching the filter, most points first, each with its 1-based "rank". */
    static List<JsonObject> ranked(Store store, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.users()) if (which.test(u)) out.add(member(store, u));
        out.sort(Comparator.comparingInt((JsonObject m) -> Integer.parseInt(text(m, "points"))).reversed()
                .thenComparing(m -> text(m, "vid")));
        for (int i = 0; i < out.size(); i++) out.get(i).addProperty("rank", String.valueOf(i + 1));
        return out;
    }

    /** The user's rank among them ("" when not among them). */
    static String rankOf(List<JsonObject> ranked, String vid) {
        for (JsonObject m : ranked) if (vid.equals(str(m, "vid"))) return text(m, "rank");
        return "";
    }

    /** One page (page is 1-based, rows per page) of the rows. */
    static JsonArray page(List<JsonObject> rows, Request req, int defRows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : req.page(rows, defRows)) out.add(row);
        return out;
    }

    /** The county (6-digit area code) a community code lies in, or "". */
    static String countyOf(String community) {
        return community != null && community.length() >= 6 ? community.substring(0, 6) : "";
    }

    /** The unit and every unit under it. */
    static List<JsonObject> unitTree(Store store, String unitId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject unit = store.unit(unitId);
        if (unit == null) return out;
        out.add(unit);
        for (int i = 0; i < out.size(); i++) {
            out.addAll(store.findAll("units", "parentId", text(out.get(i), "orgId")));
        }
        return out;
    }

    // ---- endpoints ----

    /** vid, userid and one image part "file": the user's new avatar (headportrait = its files/ path). */
    static Reply uploadHeadportrait(Request req, Store store) {
        JsonObject user = store.find("users", "vid", req.param("vid"));
        if (user == null) return Reply.fail("500", "用户不存在");
        List<Request.Part> files = req.files("file");
        if (files.isEmpty() || files.get(0).bytes.length == 0) return Reply.fail("500", "请选择头像图片");
        Request.Part part = files.get(0);
        String type = part.contentType == null ? "" : part.contentType;
        String name = part.filename == null ? "" : part.filename.toLowerCase();
        if (!type.startsWith("image/") && !name.matches(".*\\.(jpg|jpeg|png|gif|webp)")) {
            return Reply.fail("500", "头像必须是图片");
        }
        String path = store.saveFile(part.filename, type.startsWith("image/") ? type : "image/jpeg", part.bytes);
        user.addProperty("headportrait", path);
        return Reply.ok("上传成功", path);
    }

    /**
     * vid, vname, vsex, vspecialty, vpolitical, vaddress, vzone, varea, vcommunity, vunit, vnature,
     * lat and lng (vmobile changes only through the phone change). The app's rules: a name of 2 to 4
     * characters, a sex, an address, a community (an area code of 10 or more digits that exists); a
     * unit admin keeps the unit; a unit given must exist. vnature follows the unit.
     */
    static Reply infoEdit(Request req, Store store) {
        JsonObject user = store.find("users", "vid", req.param("vid"));
        if (user == null) return Reply.fail("500", "用户不存在");
        String name = req.param("vname", "").trim();
        if (name.length() < 2 || name.length() > 4) return Reply.fail("500", "姓名不能为空且不能小于两位，不能大于四位");
        String sex = req.param("vsex", "");
        if (!"男".equals(sex) && !"女".equals(sex)) return Reply.fail("500", "性别不能为空");
        if (req.param("vaddress", "").trim().isEmpty()) return Reply.fail("500", "居住区域不能为空");
        String community = req.param("vcommunity", "");
        if (community.length() < 10 || store.area(community) == null) {
            return Reply.fail("500", "居住社区不能为空，且必须归属到乡镇(街道)下属社区");
        }
        String unit = req.param("vunit", "");
        if ("5".equals(str(user, "roleId")) && !unit.equals(text(user, "vunit"))) {
            return Reply.fail("500", "单位管理员无法更换单位");
        }
        if (!unit.isEmpty() && store.unit(unit) == null) return Reply.fail("500", "所选单位不存在");

        user.addProperty("vname", name);
        user.addProperty("vsex", sex);
        for (String f : new String[]{"vspecialty", "vpolitical", "vaddress", "vzone", "varea", "lat", "lng"}) {
            String v = req.param(f);
            if (v != null) user.addProperty(f, v);
        }
        user.addProperty("vcommunity", community);
        user.addProperty("vunit", unit);
        user.addProperty("vnature", unit.isEmpty() ? "" : text(store.unit(unit), "name"));
        return Reply.ok("修改成功", null);
    }

    /**
     * vid, orgId (community), unitId, countyId, page, rows, ptype ("" all, "1" reports, "2"
     * activities): the totals, the three ranks and a page of point records.
     */
    static Reply getPoints(Request req, Store store) {
        String vid = req.param("vid", "");
        JsonObject user = store.find("users", "vid", vid);
        if (user == null) return Reply.fail("500", "用户不存在");
        String community = req.param("orgId", "");
        String unit = req.param("unitId", "");
        String county = req.param("countyId", "");
        String ptype = req.param("ptype", "");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject r : pointRecords(store, vid)) {
            if (ptype.isEmpty() || ptype.equals(str(r, "vhremarks"))) records.add(r);
        }
        JsonObject o = new JsonObject();
        o.addProperty("vid", vid);
        o.addProperty("headportrait", text(user, "headportrait"));
        o.addProperty("vhtimes", String.valueOf(points(store, vid)));
        o.addProperty("reportnum", String.valueOf(reportCount(store, vid)));
        o.addProperty("partakenum", String.valueOf(activityCount(store, vid)));
        o.addProperty("communityRank", community.isEmpty() ? ""
                : rankOf(ranked(store, u -> community.equals(str(u, "vcommunity"))), vid));
        o.addProperty("unitRank", unit.isEmpty() ? ""
                : rankOf(ranked(store, u -> unit.equals(str(u, "vunit"))), vid));
        o.addProperty("associationRank", county.isEmpty() ? ""
                : rankOf(ranked(store, u -> county.equals(countyOf(str(u, "vcommunity")))), vid));
        o.addProperty("orgId", community);
        o.addProperty("unitId", unit);
        o.addProperty("countyId", county);
        o.add("vponits", page(records, req, 10));
        return Reply.ok(o);
    }

    /** unitId, page, rows: the unit's name, its member count and a page of its members by points. */
    static Reply queryUnitRank(Request req, Store store) {
        String unitId = req.param("unitId", "");
        JsonObject unit = store.unit(unitId);
        if (unit == null) return Reply.fail("500", "您还没有加入单位");
        List<JsonObject> members = ranked(store, u -> unitId.equals(str(u, "vunit")));
        JsonObject o = new JsonObject();
        o.addProperty("name", text(unit, "name"));
        o.addProperty("unitNum", String.valueOf(members.size()));
        o.addProperty("count", String.valueOf(members.size()));
        o.add("vtibs", page(members, req, 10));
        return Reply.ok(o);
    }

    /** orgId (community), page, rows: its grid worker ("gridoperators" of the home step), member and admin counts and a page of its members by points. */
    static Reply getMyOrg(Request req, Store store) {
        String orgId = req.param("orgId", "");
        if (store.area(orgId) == null) return Reply.fail("500", "您还没有加入社区");
        List<JsonObject> members = ranked(store, u -> orgId.equals(str(u, "vcommunity")));
        int admins = 0;
        for (JsonObject m : members) if ("4".equals(str(m, "roleId")) || "5".equals(str(m, "roleId"))) admins++;
        JsonObject o = new JsonObject();
        o.addProperty("gridmanNum", String.valueOf(store.findAll("gridoperators", "orgId", orgId).size()));
        o.addProperty("pnum", String.valueOf(members.size()));
        o.addProperty("anum", String.valueOf(admins));
        o.addProperty("count", String.valueOf(members.size()));
        o.add("vtibs", page(members, req, 10));
        return Reply.ok(o);
    }

    /** unitId, page, rows: the unit and the units under it, each with its member count. */
    static Reply queryMyUnits(Request req, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : unitTree(store, req.param("unitId", ""))) {
            JsonObject r = new JsonObject();
            r.addProperty("orgId", text(u, "orgId"));
            r.addProperty("name", text(u, "name"));
            r.addProperty("pnum", String.valueOf(store.findAll("users", "vunit", text(u, "orgId")).size()));
            rows.add(r);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(rows.size()));
        o.add("list", page(rows, req, 200));
        return Reply.ok(o);
    }

    /** vunit, page, rows: the unit's members by points, with their count. */
    static Reply queryVinfosByUnitId(Request req, Store store) {
        String unitId = req.param("vunit", "");
        JsonObject unit = store.unit(unitId);
        if (unit == null) return Reply.fail("500", "您还没有加入单位");
        List<JsonObject> members = ranked(store, u -> unitId.equals(str(u, "vunit")));
        JsonObject o = new JsonObject();
        o.addProperty("name", text(unit, "name"));
        o.addProperty("count", String.valueOf(members.size()));
        o.add("list", page(members, req, 20));
        return Reply.ok(o);
    }

    /** vid, page, rows: a volunteer's profile, counts and points, and a page of the activities they signed up to. */
    static Reply queryPersonHome(Request req, Store store) {
        JsonObject user = store.find("users", "vid", req.param("vid"));
        if (user == null) return Reply.fail("500", "用户不存在");
        JsonObject o = member(store, user);
        List<JsonObject> acts = new ArrayList<>();
        for (JsonObject s : store.findAll("signups", "vid", text(user, "vid"))) {
            JsonObject a = store.find("activities", "vpid", str(s, "vpid"));
            if (a == null) continue;
            JsonObject r = a.deepCopy();
            r.addProperty("vpbegin", String.valueOf(millis(str(a, "vpbegin"))));
            r.addProperty("vpend", String.valueOf(millis(str(a, "vpend"))));
            acts.add(r);
        }
        acts.sort(Comparator.comparingLong((JsonObject a) -> Long.parseLong(text(a, "vpbegin"))).reversed());
        o.add("activitys", page(acts, req, 10));
        return Reply.ok(o);
    }

    /** type (1 咨询, 2 建议, 3 投诉, 4 其他), content, email, and phone, name, workunit when logged in: kept in "guestbook". */
    static Reply guestBook(Request req, Store store) {
        String type = req.param("type", "");
        if (!type.matches("[1-4]")) return Reply.fail("500", "请选择分类");
        String content = req.param("content", "").trim();
        if (content.isEmpty()) return Reply.fail("500", "请填写您的建议或者意见");
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId());
        row.addProperty("type", type);
        row.addProperty("content", content);
        for (String f : new String[]{"email", "phone", "name", "workunit"}) row.addProperty(f, req.param(f, ""));
        row.addProperty("createdate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        store.insert("guestbook", row);
        return Reply.ok("提交成功", null);
    }
}
