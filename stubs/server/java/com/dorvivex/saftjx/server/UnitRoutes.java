// Stand-in server (test support, not the app's real server): units and their administration
// (volunteer/api/userInfo/... unit lookups, unit info, unit members; volunteer/api/activity/... statistics).
// A unit row: orgId, name, parentId (a unit, or "" at the top), areaId (the area it belongs to).
package com.dorvivex.saftjx.server;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.dorvivex.saftjx.server.Store.str;
import static com.dorvivex.saftjx.server.Store.text;

public final class UnitRoutes {

    private UnitRoutes() {}

    static void register(Routes routes) {
        routes.add("volunteer/api/userInfo/getUnitsByOrg", UnitRoutes::unitsByOrg);
        routes.add("volunteer/api/userInfo/getUnitByParentId", UnitRoutes::unitsByParent);
        routes.add("volunteer/api/userInfo/queryUnitById", UnitRoutes::unitAndBelow);
        routes.add("volunteer/api/userInfo/queryUnitInfos", UnitRoutes::unitInfos);
        routes.add("volunteer/api/userInfo/queryUnitNumInfo", UnitRoutes::unitNumInfo);
        routes.add("volunteer/api/userInfo/addUnitInfo", UnitRoutes::addUnitInfo);
        routes.add("volunteer/api/userInfo/queryVinfos", UnitRoutes::unitVolunteers);
        routes.add("volunteer/api/userInfo/moveOutUnit", UnitRoutes::moveOutUnit);
        routes.add("volunteer/api/userInfo/queryVinfosByOrgId", UnitRoutes::areaVolunteers);
        routes.add("volunteer/api/activity/getAssociationInfo", UnitRoutes::areaSociety);
        routes.add("volunteer/api/activity/getUnitAssociationInfo", UnitRoutes::unitSociety);
        routes.add("volunteer/api/activity/getDataList", UnitRoutes::areaDataList);
        routes.add("volunteer/api/activity/getUnitDataListByOrgId", UnitRoutes::unitDataListByOrg);
        routes.add("volunteer/api/activity/geUnitDataList", UnitRoutes::unitDataList);
    }

    // ---- unit lookups ----

    /** orgId (an area), unitname: the top units of that area and the areas below it, by name. */
    static Reply unitsByOrg(Request req, Store store) {
        String orgId = req.param("orgId", "").trim();
        if (orgId.isEmpty()) return Reply.fail("500", "请选择区域");
        String name = req.param("unitname", "").trim();
        JsonArray out = new JsonArray();
        for (JsonObject u : store.rows("units")) {
            if (!inArea(store, u, orgId) || !name(u, name)) continue;
            JsonObject parent = store.unit(str(u, "parentId"));
            if (parent != null && inArea(store, parent, orgId)) continue;
            out.add(unitBean(store, u));
        }
        return Reply.ok(out);
    }

    /** unitId, unitname (optional): the units directly under a unit. */
    static Reply unitsByParent(Request req, Store store) {
        String unitId = req.param("unitId", "").trim();
        if (unitId.isEmpty()) return Reply.fail("500", "单位编号不能为空");
        String name = req.param("unitname", "").trim();
        JsonArray out = new JsonArray();
        for (JsonObject u : store.findAll("units", "parentId", unitId)) {
            if (name(u, name)) out.add(unitBean(store, u));
        }
        return Reply.ok(out);
    }

    /** orgId (a unit): that unit and every unit below it. */
    static Reply unitAndBelow(Request req, Store store) {
        JsonObject unit = store.unit(req.param("orgId", "").trim());
        if (unit == null) return Reply.fail("500", "您还未加入单位");
        JsonArray out = new JsonArray();
        for (JsonObject u : subtree(store, unit)) out.add(unitBean(store, u));
        return Reply.ok(out);
    }

    /** page, rows, orgId (an area), searchCriteria: units of the area and below, with their members and their sub-units' (vnum). */
    static Reply unitInfos(Request req, Store store) {
        String orgId = req.param("orgId", "").trim();
        String name = req.param("searchCriteria", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : store.rows("units")) {
            if (!orgId.isEmpty() && inArea(store, u, orgId) && name(u, name)) found.add(u);
        }
        JsonArray list = new JsonArray();
        for (JsonObject u : req.page(found, 10)) {
            JsonObject b = new JsonObject();
            b.addProperty("orgId", text(u, "orgId"));
            b.addProperty("name", text(u, "name"));
            List<String> ids = ids(subtree(store, u));
            int members = 0;
            for (JsonObject user : store.users()) if (ids.contains(text(user, "vunit"))) members++;
            b.addProperty("vnum", String.valueOf(members));
            list.add(b);
        }
        return Reply.ok(pageBean(req, list, found.size()));
    }

    // ---- unit info ----

    /** orgId (a unit): the figures its admin entered: extend1 workers, extend2 sub-units, units their names. */
    static Reply unitNumInfo(Request req, Store store) {
        JsonObject unit = store.unit(req.param("orgId", "").trim());
        if (unit == null) return Reply.fail("500", "您还未加入单位");
        JsonObject b = new JsonObject();
        b.addProperty("extend1", text(unit, "workerNum"));
        b.addProperty("extend2", text(unit, "secondaryUnitNum"));
        JsonArray names = unit.has("secondaryUnitNames") ? unit.getAsJsonArray("secondaryUnitNames").deepCopy() : new JsonArray();
        b.add("units", names);
        return Reply.ok(b);
    }

    /** orgId, workerNum, secondaryUnitNum, secondaryUnitName (comma-separated), username (the admin's phone). */
    static Reply addUnitInfo(Request req, Store store) {
        JsonObject unit = store.unit(req.param("orgId", "").trim());
        if (unit == null) return Reply.fail("500", "您还未加入单位");
        JsonObject user = store.user(req.param("username", "").trim());
        if (user == null || !"5".equals(str(user, "roleId")) || !text(unit, "orgId").equals(str(user, "vunit"))) {
            return Reply.fail("500", "只有本单位管理员才能录入单位信息");
        }
        String workers = req.param("workerNum", "").trim();
        String subs = req.param("secondaryUnitNum", "").trim();
        if (!workers.matches("\\d{1,7}")) return Reply.fail("500", "职工人数须为整数");
        if (!subs.matches("\\d{1,5}")) return Reply.fail("500", "下级单位个数须为整数");
        JsonArray names = new JsonArray();
        for (String n : req.param("secondaryUnitName", "").split(",")) {
            if (!n.trim().isEmpty()) names.add(n.trim());
        }
        unit.addProperty("workerNum", String.valueOf(Integer.parseInt(workers)));
        unit.addProperty("secondaryUnitNum", String.valueOf(Integer.parseInt(subs)));
        unit.add("secondaryUnitNames", names);
        return Reply.ok("保存成功", "保存成功");
    }

    // ---- volunteers of a unit, of an area ----

    /** page, rows, searchCriteria (name or phone), orgId (a unit): the members of the unit and its sub-units. */
    static Reply unitVolunteers(Request req, Store store) {
        JsonObject unit = store.unit(req.param("orgId", "").trim());
        if (unit == null) return Reply.fail("500", "您还未加入单位");
        List<String> ids = ids(subtree(store, unit));
        String q = req.param("searchCriteria", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : store.users()) {
            if (ids.contains(text(u, "vunit")) && person(u, q)) found.add(u);
        }
        return Reply.ok(pageBean(req, volunteerRows(store, req.page(found, 10)), found.size()));
    }

    /**
     * vid (the member), unitName (the member's unit as the list showed it), oper (the admin's name): takes the
     * member out of the unit; a unit admin is not moved out. Kept in the "unitMoves" table.
     */
    static Reply moveOutUnit(Request req, Store store) {
        JsonObject user = store.find("users", "vid", req.param("vid", "").trim());
        if (user == null) return Reply.fail("500", "志愿者不存在");
        JsonObject unit = store.unit(str(user, "vunit"));
        if (unit == null) return Reply.fail("500", "该志愿者未加入任何单位");
        if (!text(unit, "name").equals(req.param("unitName", "").trim())) return Reply.fail("500", "该志愿者已不在该单位");
        if ("5".equals(str(user, "roleId"))) return Reply.fail("500", "不能移出单位管理员");
        String oper = req.param("oper", "").trim();
        if (oper.isEmpty()) return Reply.fail("500", "操作人不能为空");
        JsonObject move = new JsonObject();
        move.addProperty("vid", text(user, "vid"));
        move.addProperty("unitId", text(unit, "orgId"));
        move.addProperty("unitName", text(unit, "name"));
        move.addProperty("oper", oper);
        move.addProperty("time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        store.insert("unitMoves", move);
        user.addProperty("vunit", "");
        user.addProperty("vnature", "");
        return Reply.ok("移出成功", "移出成功");
    }

    /**
     * page, rows, searchCriteria, orgId (an area), role ("1" admins, "2" volunteers, else all), vunit (a unit,
     * optional): the people living in the area (and in the unit and its sub-units when given).
     */
    static Reply areaVolunteers(Request req, Store store) {
        String orgId = req.param("orgId", "").trim();
        if (store.area(orgId) == null) return Reply.fail("500", "请选择区域");
        String role = req.param("role", "").trim();
        JsonObject unit = store.unit(req.param("vunit", "").trim());
        List<String> units = unit == null ? null : ids(subtree(store, unit));
        String q = req.param("searchCriteria", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : store.users()) {
            if (!areaWithin(store, str(u, "vcommunity"), orgId) || !person(u, q)) continue;
            if (units != null && !units.contains(text(u, "vunit"))) continue;
            boolean admin = isAdmin(u);
            if ("1".equals(role) && !admin || "2".equals(role) && admin) continue;
            found.add(u);
        }
        return Reply.ok(pageBean(req, volunteerRows(store, req.page(found, 10)), found.size()));
    }

    /** People as the app's UserBean, with their reports (findnum) and activities joined (activitynum) counted. */
    static JsonArray volunteerRows(Store store, List<JsonObject> users) {
        JsonArray out = new JsonArray();
        for (JsonObject u : users) {
            JsonObject b = AccountRoutes.userBean(store, u);
            b.addProperty("findnum", String.valueOf(store.findAll("events", "puserid", text(u, "vid")).size()));
            b.addProperty("activitynum", String.valueOf(store.findAll("signups", "vid", text(u, "vid")).size()));
            out.add(b);
        }
        return out;
    }

    static boolean isAdmin(JsonObject user) {
        String r = text(user, "roleId");
        return "4".equals(r) || "5".equals(r);
    }

    static boolean person(JsonObject user, String q) {
        return q.isEmpty() || text(user, "vname").contains(q) || text(user, "vmobile").contains(q);
    }

    // ---- statistics ----
    // For an area or a unit (with its sub-units): pnum people (registered by the end of qryYear), vnum
    // activities it published (running in qryYear), anum its admins, unum its units, evnum reports made
    // (in qryYear), score the people's average points. Rows are ranked by activities, then people.

    /** orgId (an area), qryYear ("" all years): one row per area directly under it (the area itself if none). */
    static Reply areaDataList(Request req, Store store) {
        JsonObject area = store.area(req.param("orgId", "").trim());
        if (area == null) return Reply.fail("500", "请选择区域");
        String year = req.param("qryYear", "").trim();
        List<JsonObject> areas = store.findAll("areas", "parentId", text(area, "orgId"));
        if (areas.isEmpty()) areas.add(area);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : areas) rows.add(areaCount(store, text(a, "orgId"), year));
        return Reply.ok(rankedPage(req, rows));
    }

    /** orgId (an area), classType (a unit type, "" all), qryYear: one row per top unit of the area. */
    static Reply unitDataListByOrg(Request req, Store store) {
        String orgId = req.param("orgId", "").trim();
        if (store.area(orgId) == null) return Reply.fail("500", "请选择区域");
        String type = req.param("classType", "").trim();
        String year = req.param("qryYear", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : store.rows("units")) {
            if (!inArea(store, u, orgId)) continue;
            JsonObject parent = store.unit(str(u, "parentId"));
            if (parent != null && inArea(store, parent, orgId)) continue;
            if (!type.isEmpty() && !type.equals(str(u, "classType"))) continue;
            rows.add(unitCount(store, u, year));
        }
        return Reply.ok(rankedPage(req, rows));
    }

    /** unitId: one row per sub-unit of the unit (the unit itself if it has none), all years. */
    static Reply unitDataList(Request req, Store store) {
        JsonObject unit = store.unit(req.param("unitId", "").trim());
        if (unit == null) return Reply.fail("500", "您还未加入单位");
        List<JsonObject> units = store.findAll("units", "parentId", text(unit, "orgId"));
        if (units.isEmpty()) units.add(unit);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : units) rows.add(unitCount(store, u, ""));
        return Reply.ok(rankedPage(req, rows));
    }

    /** orgId (an area): its name, people, activities, volunteers who took part (excellentNum), rank among its sibling areas. */
    static Reply areaSociety(Request req, Store store) {
        JsonObject area = store.area(req.param("orgId", "").trim());
        if (area == null) return Reply.fail("500", "请选择区域");
        List<JsonObject> peers = new ArrayList<>();
        for (JsonObject a : store.findAll("areas", "parentId", text(area, "parentId"))) peers.add(areaCount(store, text(a, "orgId"), ""));
        return Reply.ok(society(store, areaCount(store, text(area, "orgId"), ""), peers));
    }

    /** unitId: the same for a unit and its sub-units, ranked among the units beside it. */
    static Reply unitSociety(Request req, Store store) {
        JsonObject unit = store.unit(req.param("unitId", "").trim());
        if (unit == null) return Reply.fail("500", "您还未加入单位");
        List<JsonObject> peers = new ArrayList<>();
        for (JsonObject u : store.findAll("units", "parentId", text(unit, "parentId"))) peers.add(unitCount(store, u, ""));
        return Reply.ok(society(store, unitCount(store, unit, ""), peers));
    }

    static JsonObject society(Store store, JsonObject count, List<JsonObject> peers) {
        sortRanked(peers);
        int rank = 1;
        while (rank <= peers.size() && !text(peers.get(rank - 1), "orgId").equals(text(count, "orgId"))) rank++;
        int active = 0;
        for (com.google.gson.JsonElement vid : count.getAsJsonArray("people")) {
            for (JsonObject s : store.findAll("signups", "vid", vid.getAsString())) {
                if (!text(s, "ssigntime").isEmpty()) { active++; break; }
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("name", text(count, "name"));
        b.addProperty("personNum", text(count, "pnum"));
        b.addProperty("activityNum", text(count, "vnum"));
        b.addProperty("excellentNum", String.valueOf(active));
        b.addProperty("multipleRanking", String.valueOf(rank));
        return b;
    }

    static JsonObject areaCount(Store store, String areaId, String year) {
        List<JsonObject> people = new ArrayList<>();
        int admins = 0;
        for (JsonObject u : store.users()) {
            if (areaWithin(store, str(u, "vcommunity"), areaId) && registeredBy(u, year)) people.add(u);
            if ("4".equals(str(u, "roleId")) && areaWithin(store, str(u, "varea"), areaId)) admins++;
        }
        int acts = 0;
        for (JsonObject a : store.rows("activities")) {
            String by = text(a, "orgId");
            JsonObject unit = store.unit(by);
            String place = unit != null ? text(unit, "areaId") : by;
            if (areaWithin(store, place, areaId) && runsIn(a, year)) acts++;
        }
        int units = 0;
        for (JsonObject u : store.rows("units")) if (areaWithin(store, str(u, "areaId"), areaId)) units++;
        int events = 0;
        for (JsonObject e : store.rows("events")) {
            if (areaWithin(store, str(e, "parea"), areaId) && madeIn(e, year)) events++;
        }
        return count(store, areaId, text(store.area(areaId), "name"), people, acts, admins, units, events);
    }

    static JsonObject unitCount(Store store, JsonObject unit, String year) {
        List<String> ids = ids(subtree(store, unit));
        List<JsonObject> people = new ArrayList<>();
        int admins = 0;
        for (JsonObject u : store.users()) {
            if (!ids.contains(text(u, "vunit"))) continue;
            if (registeredBy(u, year)) people.add(u);
            if ("5".equals(str(u, "roleId"))) admins++;
        }
        int acts = 0;
        for (JsonObject a : store.rows("activities")) if (ids.contains(text(a, "orgId")) && runsIn(a, year)) acts++;
        int events = 0;
        for (JsonObject e : store.rows("events")) {
            if (ids.contains(text(e, "vunit")) && madeIn(e, year)) events++;
        }
        return count(store, text(unit, "orgId"), text(unit, "name"), people, acts, admins, ids.size() - 1, events);
    }

    static JsonObject count(Store store, String orgId, String name, List<JsonObject> people, int acts, int admins, int units, int events) {
        double points = 0;
        JsonArray vids = new JsonArray();
        for (JsonObject u : people) {
            vids.add(text(u, "vid"));
            points += ProfileRoutes.points(store, text(u, "vid"));
        }
        JsonObject b = new JsonObject();
        b.addProperty("orgId", orgId);
        b.addProperty("name", name);
        b.addProperty("pnum", String.valueOf(people.size()));
        b.addProperty("vnum", String.valueOf(acts));
        b.addProperty("anum", String.valueOf(admins));
        b.addProperty("unum", String.valueOf(units));
        b.addProperty("evnum", String.valueOf(events));
        b.addProperty("score", people.isEmpty() ? "0" : String.format("%.1f", points / people.size()));
        b.add("people", vids);
        return b;
    }

    static void sortRanked(List<JsonObject> rows) {
        rows.sort((a, b) -> {
            int c = Integer.compare(Integer.parseInt(text(b, "vnum")), Integer.parseInt(text(a, "vnum")));
            return c != 0 ? c : Integer.compare(Integer.parseInt(text(b, "pnum")), Integer.parseInt(text(a, "pnum")));
        });
    }

    static JsonObject rankedPage(Request req, List<JsonObject> rows) {
        sortRanked(rows);
        JsonArray list = new JsonArray();
        for (JsonObject r : req.page(rows, 10)) {
            JsonObject b = r.deepCopy();
            b.remove("people");
            list.add(b);
        }
        return pageBean(req, list, rows.size());
    }

    /** Registered (createdate) by the end of the year; any time when year is "". */
    static boolean registeredBy(JsonObject user, String year) {
        String d = text(user, "createdate");
        return year.isEmpty() || d.length() < 4 || d.substring(0, 4).compareTo(year) <= 0;
    }

    /** Whether the row's createdate (millis) falls in the year; always when year is "". */
    static boolean madeIn(JsonObject row, String year) {
        return year.isEmpty() || String.valueOf(java.time.Instant.ofEpochMilli(ActivityRoutes.millis(row, "createdate"))
                .atZone(java.time.ZoneId.of("Asia/Shanghai")).getYear()).equals(year);
    }

    /** Whether the activity (vpbegin..vpend, millis) runs at some time in the year; always when year is "". */
    static boolean runsIn(JsonObject act, String year) {
        if (year.isEmpty()) return true;
        try {
            int y = Integer.parseInt(year);
            java.time.ZoneId zone = java.time.ZoneId.of("Asia/Shanghai");
            long from = java.time.LocalDate.of(y, 1, 1).atStartOfDay(zone).toInstant().toEpochMilli();
            long to = java.time.LocalDate.of(y + 1, 1, 1).atStartOfDay(zone).toInstant().toEpochMilli();
            long begin = Long.parseLong(text(act, "vpbegin"));
            String endText = text(act, "vpend");
            long end = endText.isEmpty() ? begin : Long.parseLong(endText);
            return begin < to && end >= from;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Whether the area is the ancestor or lies below it (by the areas' parentId). */
    static boolean areaWithin(Store store, String areaId, String ancestor) {
        if (areaId == null || areaId.isEmpty() || ancestor == null || ancestor.isEmpty()) return false;
        int guard = 0;
        for (JsonObject a = store.area(areaId); a != null && guard++ < 20; a = store.area(str(a, "parentId"))) {
            if (ancestor.equals(text(a, "orgId"))) return true;
        }
        return false;
    }

    static List<String> ids(List<JsonObject> units) {
        List<String> out = new ArrayList<>();
        for (JsonObject u : units) out.add(text(u, "orgId"));
        return out;
    }

    // ---- helpers ----

    /** A unit as the app's UnitBean / CountAreaBean: unum "1" and isleaf "0" when it has sub-units. */
    static JsonObject unitBean(Store store, JsonObject u) {
        boolean parent = !store.findAll("units", "parentId", text(u, "orgId")).isEmpty();
        JsonObject b = new JsonObject();
        b.addProperty("orgId", text(u, "orgId"));
        b.addProperty("name", text(u, "name"));
        b.addProperty("parentId", text(u, "parentId"));
        b.addProperty("isleaf", parent ? "0" : "1");
        b.addProperty("levels", String.valueOf(depth(store, u)));
        b.addProperty("unum", parent ? "1" : "0");
        return b;
    }

    static int depth(Store store, JsonObject u) {
        int d = 1;
        for (JsonObject p = store.unit(str(u, "parentId")); p != null && d < 20; p = store.unit(str(p, "parentId"))) d++;
        return d;
    }

    /** The unit and every unit below it, parents first. */
    static List<JsonObject> subtree(Store store, JsonObject unit) {
        List<JsonObject> out = new ArrayList<>();
        out.add(unit);
        for (int i = 0; i < out.size() && out.size() < 10000; i++) {
            out.addAll(store.findAll("units", "parentId", text(out.get(i), "orgId")));
        }
        return out;
    }

    /** Whether a unit belongs to the area or to one below it. */
    static boolean inArea(Store store, JsonObject unit, String areaId) {
        return areaWithin(store, str(unit, "areaId"), areaId);
    }

    static boolean name(JsonObject row, String part) {
        return part.isEmpty() || text(row, "name").contains(part);
    }

    /** The app's page beans: pageNo, pageSize, count (all rows found) and list. */
    static JsonObject pageBean(Request req, JsonArray list, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("pageNo", String.valueOf(Math.max(1, req.intParam("page", 1))));
        o.addProperty("pageSize", String.valueOf(Math.max(1, req.intParam("rows", 10))));
        o.addProperty("count", String.valueOf(count));
        o.add("list", list);
        return o;
    }

}
