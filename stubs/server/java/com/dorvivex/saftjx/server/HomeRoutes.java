// Stand-in server (test support, not the app's real server): home dashboard, messages (pushinfo), notices, services and the community tab.
package com.dorvivex.saftjx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static com.dorvivex.saftjx.server.Store.str;
import static com.dorvivex.saftjx.server.Store.text;

/**
 * Tables: "communities" (per community orgId: orgInfo, orgLeader, leaderPhone, leaderPic, orgPolice, policePhone,
 * policePic), "gridoperators" (orgId of the community, userRealName, telephone, gridName), "pushinfo" (one row per
 * message and receiving user: pushId, acceptUserid = the user's phone, vid, admin "1" for administrators' messages,
 * pushContent, createTime in epoch ms, extend1 = type, extend3 = the key it points to, descInfo = a page address,
 * isRead, readTime), "notices" (nid, orgId of the area it is published to, fileType, fileName, fileArea, fileTime,
 * fileSave "A"/"S" = show as a popup, extend1 = summary, content = text or an address, files), "satisfaction"
 * (one vote: orgid, vid, vhtimes 1..3, month yyyy-MM), "contributions" (tgid, title, content, crdate, username,
 * orgname, files).
 */
public final class HomeRoutes {

    private HomeRoutes() {}

    static void register(Routes routes) {
        routes.add("volunteer/api/community/getSynopsis", HomeRoutes::synopsis);
        routes.add("volunteer/api/userInfo/modifyOrgPolice", HomeRoutes::modifyOrgPolice);
        routes.add("volunteer/api/userInfo/queryGridoperator", HomeRoutes::gridOperators);
        routes.add("volunteer/api/pushinfo/query", HomeRoutes::personalFeed);
        routes.add("volunteer/api/pushinfo/queryAdminInfo", HomeRoutes::adminFeed);
        routes.add("volunteer/api/pushinfo/updateById", HomeRoutes::readOne);
        routes.add("volunteer/api/pushinfo/updateByVid", HomeRoutes::readAll);
        routes.add("volunteer/api/news/getNoticeList", HomeRoutes::notices);
        routes.add("volunteer/api/community/getSatisfaction", HomeRoutes::satisfaction);
        routes.add("volunteer/api/community/score", HomeRoutes::score);
        routes.add("volunteer/api/community/queryContributionList", HomeRoutes::contributions);
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** {list: rows of the page} for 1-based page and rows (defaults 1 and 10). */
    static JsonObject page(Request req, List<JsonObject> all) {
        JsonArray list = new JsonArray();
        for (JsonObject row : req.page(all, 10)) list.add(row.deepCopy());
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", all.size());
        return o;
    }

    private static List<JsonObject> where(Store store, String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.rows(table)) if (keep.test(row)) out.add(row);
        return out;
    }

    /** The area and every area above it. */
    private static List<String> withAncestors(Store store, String orgId) {
        List<String> out = new ArrayList<>();
        for (JsonObject a = store.area(orgId); a != null; a = store.area(str(a, "parentId"))) out.add(text(a, "orgId"));
        return out;
    }

    private static boolean isCommunity(Store store, String orgId) {
        return orgId != null && orgId.length() == 12 && store.area(orgId) != null;
    }

    // ---- community: contacts, police and grid leader, grid workers ----

    /** orgid: the community's introduction and contacts, as CommunityDetailBean. */
    static Reply synopsis(Request req, Store store) {
        String orgId = req.param("orgid", "").trim();
        if (!isCommunity(store, orgId)) return Reply.fail("500", orgId.isEmpty() ? "请先完善您所属的社区" : "社区不存在");
        JsonObject bean = new JsonObject();
        JsonObject info = store.find("communities", "orgId", orgId);
        if (info != null) bean = info.deepCopy();
        bean.addProperty("orgId", orgId);
        bean.addProperty("orgCode", orgId);
        bean.addProperty("orgname", text(store.area(orgId), "name"));
        return Reply.ok(bean);
    }

    /**
     * orgId, policeName, policePhone, leaderName, leaderPhone, username (the phone of the user doing it): only an
     * area admin (role "4") whose area is the community or one above it may set them.
     */
    static Reply modifyOrgPolice(Request req, Store store) {
        String orgId = req.param("orgId", "").trim();
        String policeName = req.param("policeName", "").trim();
        String policePhone = req.param("policePhone", "").trim();
        String leaderName = req.param("leaderName", "").trim();
        String leaderPhone = req.param("leaderPhone", "").trim();
        if (!isCommunity(store, orgId)) return Reply.fail("500", "请您先选择社区");
        JsonObject user = store.user(req.param("username", ""));
        if (user == null) return Reply.fail("500", "用户不存在，请重新登录");
        if (!"4".equals(str(user, "roleId")) || !withAncestors(store, orgId).contains(text(user, "varea"))) {
            return Reply.fail("500", "您无权设置该社区的民警和网格长");
        }
        if (policeName.isEmpty()) return Reply.fail("500", "民警姓名必须填写");
        if (leaderName.isEmpty()) return Reply.fail("500", "网格长姓名必须填写");
        if (!policePhone.matches("1\\d{10}") || !leaderPhone.matches("1\\d{10}")) {
            return Reply.fail("500", "手机号不合法,请重新输入");
        }
        JsonObject info = store.find("communities", "orgId", orgId);
        if (info == null) {
            info = new JsonObject();
            info.addProperty("orgId", orgId);
            store.insert("communities", info);
        }
        info.addProperty("orgPolice", policeName);
        info.addProperty("policePhone", policePhone);
        info.addProperty("orgLeader", leaderName);
        info.addProperty("leaderPhone", leaderPhone);
        info.addProperty("modifiedBy", text(user, "vmobile"));
        info.addProperty("modifyTime", LocalDateTime.now().format(TIME));
        return Reply.ok("设置成功", null);
    }

    /** orgId (the community), page, rows: its grid workers, as GridPageBean (orgName is the worker's grid). */
    static Reply gridOperators(Request req, Store store) {
        String orgId = req.param("orgId", "").trim();
        if (!isCommunity(store, orgId)) return Reply.fail("500", orgId.isEmpty() ? "请先完善您所属的社区" : "社区不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : store.findAll("gridoperators", "orgId", orgId)) {
            JsonObject bean = g.deepCopy();
            bean.addProperty("orgName", text(g, "gridName"));
            rows.add(bean);
        }
        return Reply.ok(page(req, rows));
    }

    // ---- messages ----

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> Long.parseLong(text(r, "createTime"))).reversed());
        return rows;
    }

    /** userID (vid), createUser (the phone), page, rows: the user's own messages, newest first, as PersonalPageBean. */
    static Reply personalFeed(Request req, Store store) {
        JsonObject user = store.find("users", "vid", req.param("userID", ""));
        if (user == null || !text(user, "vmobile").equals(req.param("createUser", ""))) {
            return Reply.fail("500", "用户信息有误，请重新登录");
        }
        String phone = text(user, "vmobile");
        return Reply.ok(page(req, newestFirst(where(store, "pushinfo",
                r -> phone.equals(str(r, "acceptUserid")) && !"1".equals(str(r, "admin"))))));
    }

    /** userID (the user's userid), page, rows: administrators' messages to the user, newest first. */
    static Reply adminFeed(Request req, Store store) {
        JsonObject user = store.find("users", "userid", req.param("userID", ""));
        if (user == null) return Reply.fail("500", "用户信息有误，请重新登录");
        String phone = text(user, "vmobile");
        return Reply.ok(page(req, newestFirst(where(store, "pushinfo",
                r -> phone.equals(str(r, "acceptUserid")) && "1".equals(str(r, "admin"))))));
    }

    private static void markRead(JsonObject row) {
        if (!"1".equals(str(row, "isRead"))) {
            row.addProperty("isRead", "1");
            row.addProperty("readTime", String.valueOf(System.currentTimeMillis()));
        }
    }

    /** pushId: that message is read. */
    static Reply readOne(Request req, Store store) {
        JsonObject row = store.find("pushinfo", "pushId", req.param("pushId", ""));
        if (row == null) return Reply.fail("500", "消息不存在");
        markRead(row);
        return Reply.ok("操作成功", null);
    }

    /** vid and acceptUserid (the phone): every message to that user is read. */
    static Reply readAll(Request req, Store store) {
        JsonObject user = store.find("users", "vid", req.param("vid", ""));
        if (user == null || !text(user, "vmobile").equals(req.param("acceptUserid", ""))) {
            return Reply.fail("500", "用户信息有误，请重新登录");
        }
        for (JsonObject r : store.findAll("pushinfo", "acceptUserid", text(user, "vmobile"))) markRead(r);
        return Reply.ok("操作成功", null);
    }

    // ---- notices ----

    /**
     * page, rows, fileType, orgId (the user's community): the notices of that type published to the community or
     * an area above it, newest first, as NoticePageBean. A stored file's fpath is answered as this server's address
     * of the file, as the screens load it unchanged.
     */
    static Reply notices(Request req, Store store) {
        String orgId = req.param("orgId", "").trim();
        if (store.area(orgId) == null) return Reply.fail("500", orgId.isEmpty() ? "请先完善您所属的社区" : "区域不存在");
        List<String> areas = withAncestors(store, orgId);
        String type = req.param("fileType", "0");
        List<JsonObject> rows = where(store, "notices", n -> areas.contains(text(n, "orgId")) && type.equals(text(n, "fileType")));
        rows.sort(Comparator.comparing((JsonObject n) -> text(n, "fileTime")).reversed());
        JsonObject reply = page(req, rows);
        String host = req.headers.getFirst("Host");
        for (JsonElement e : reply.getAsJsonArray("list")) {
            JsonElement files = e.getAsJsonObject().get("files");
            if (files == null || !files.isJsonArray()) continue;
            for (JsonElement f : files.getAsJsonArray()) {
                String path = str(f.getAsJsonObject(), "fpath");
                if (host != null && path != null && path.startsWith("files/")) {
                    f.getAsJsonObject().addProperty("fpath", "http://" + host + "/" + path);
                }
            }
        }
        return Reply.ok(reply);
    }

    // ---- satisfaction vote ----

    private static String thisMonth() {
        return LocalDate.now().toString().substring(0, 7);
    }

    /** orgid, vid: this month's votes for the community and the user's own, as SatisfactionBean. */
    static Reply satisfaction(Request req, Store store) {
        String orgId = req.param("orgid", "").trim();
        if (!isCommunity(store, orgId)) return Reply.fail("500", orgId.isEmpty() ? "请先完善您所属的社区" : "社区不存在");
        String vid = req.param("vid", "");
        String month = thisMonth();
        List<JsonObject> votes = where(store, "satisfaction", v -> orgId.equals(str(v, "orgid")) && month.equals(str(v, "month")));
        long satisfied = votes.stream().filter(v -> "3".equals(str(v, "vhtimes"))).count();
        JsonObject mine = null;
        for (JsonObject v : votes) if (vid.equals(str(v, "vid"))) mine = v;

        LocalDate first = LocalDate.now().withDayOfMonth(1);
        JsonObject bean = new JsonObject();
        bean.addProperty("orgid", orgId);
        bean.addProperty("orgname", text(store.area(orgId), "name"));
        bean.addProperty("vid", vid);
        bean.addProperty("currentMonth", String.valueOf(first.getMonthValue()));
        bean.addProperty("monthstartdate", first.toString());
        bean.addProperty("monthenddate", first.plusMonths(1).minusDays(1).toString());
        bean.addProperty("evaluatenum", String.valueOf(votes.size()));
        bean.addProperty("satisfaction", votes.isEmpty() ? "满意度 暂无评价" : "满意度 " + Math.round(satisfied * 100.0 / votes.size()) + "%");
        bean.addProperty("score", mine == null ? "1" : "2");
        if (mine != null) {
            bean.addProperty("eid", text(mine, "eid"));
            bean.addProperty("vhtimes", text(mine, "vhtimes"));
            bean.addProperty("createdate", text(mine, "createdate"));
        }
        return Reply.ok(bean);
    }

    /** orgid, vid, vhtimes ("3" satisfied, "2", "1" unsatisfied): one vote per user and community a month. */
    static Reply score(Request req, Store store) {
        String orgId = req.param("orgid", "").trim();
        String vid = req.param("vid", "");
        String vhtimes = req.param("vhtimes", "");
        if (!isCommunity(store, orgId)) return Reply.fail("500", orgId.isEmpty() ? "请先完善您所属的社区" : "社区不存在");
        if (store.find("users", "vid", vid) == null) return Reply.fail("500", "用户不存在，请重新登录");
        if (!vhtimes.matches("[123]")) return Reply.fail("500", "评价选项有误");
        String month = thisMonth();
        for (JsonObject v : store.findAll("satisfaction", "vid", vid)) {
            if (orgId.equals(str(v, "orgid")) && month.equals(str(v, "month"))) return Reply.fail("500", "您本月已评价，请下月再来");
        }
        JsonObject vote = new JsonObject();
        vote.addProperty("eid", store.nextId());
        vote.addProperty("orgid", orgId);
        vote.addProperty("vid", vid);
        vote.addProperty("vhtimes", vhtimes);
        vote.addProperty("month", month);
        vote.addProperty("createdate", LocalDateTime.now().format(TIME));
        store.insert("satisfaction", vote);
        return Reply.ok("评价成功", null);
    }

    // ---- contributions ----

    /** page, rows: the contributions, newest first, as GuideFilePageBean. */
    static Reply contributions(Request req, Store store) {
        List<JsonObject> rows = store.rows("contributions");
        rows.sort(Comparator.comparingLong((JsonObject c) -> Long.parseLong(text(c, "crdate"))).reversed());
        return Reply.ok(page(req, rows));
    }
}
