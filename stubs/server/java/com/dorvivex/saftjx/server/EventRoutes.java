// Stand-in server (test support, not the app's real server): event reports (volunteer/api/event/...,
// volunteer/api/news/getDynamicsById). Table "events": one row per report in the app's MyReportBean shape
// (its files as FileBean rows served back at files/<name>), plus "flow" (its handling steps, ReportFlowBean)
// and "vunit". A report is unsolved (pstatus "0", cirstatus 待受理 or 流转中), solved (pstatus "1", 已办结;
// solve() is what the handling unit's back office does) and then rated (evaluate "2", 已评价).
package com.dorvivex.saftjx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import static com.dorvivex.saftjx.server.Store.str;
import static com.dorvivex.saftjx.server.Store.text;

public final class EventRoutes {

    private EventRoutes() {}

    static void register(Routes routes) {
        routes.add("volunteer/api/event/uploadEvent", EventRoutes::upload);
        routes.add("volunteer/api/event/eventList", EventRoutes::list);
        routes.add("volunteer/api/event/queryWaitEvaluate", EventRoutes::waitEvaluate);
        routes.add("volunteer/api/event/unitEventList", EventRoutes::unitList);
        routes.add("volunteer/api/event/eventFlow", EventRoutes::flow);
        routes.add("volunteer/api/event/getDynamicByPuserid", EventRoutes::rating);
        routes.add("volunteer/api/event/evaluate", EventRoutes::evaluate);
        routes.add("volunteer/api/event/deleteVpp", EventRoutes::delete);
        routes.add("volunteer/api/news/getDynamicsById", EventRoutes::detail);
    }

    /** Multipart: sayinfo, pplace, plon/plat, ptype, open, puserid, city, country, vcommunity, vunit, files under "file". */
    static Reply upload(Request req, Store store) {
        JsonObject user = store.find("users", "vid", req.param("puserid"));
        if (user == null) return Reply.fail("500", "用户不存在，请重新登录");
        String sayinfo = req.param("sayinfo", "").trim();
        if (sayinfo.isEmpty()) return Reply.fail("500", "请输入上报内容描述");
        JsonObject community = store.area(req.param("vcommunity"));
        if (community == null || text(community, "orgId").length() != 12) {
            return Reply.fail("500", "未找到问题所属社区");
        }
        List<Request.Part> parts = req.files("file");
        if (parts.isEmpty()) return Reply.fail("500", "请上传附件");

        String pid = store.nextId();
        String now = String.valueOf(System.currentTimeMillis());
        JsonArray files = new JsonArray();
        for (Request.Part p : parts) {
            String type = fileType(p);
            if (type == null) return Reply.fail("500", "不支持的附件类型：" + p.filename);
            String path = store.saveFile(p.filename, p.contentType, p.bytes);
            JsonObject f = new JsonObject();
            f.addProperty("fid", store.nextId());
            f.addProperty("fname", path.substring("files/".length()));
            f.addProperty("fpath", path);
            f.addProperty("extend2", path); // the thumbnail: the file itself
            f.addProperty("fsize", String.valueOf(p.bytes.length));
            f.addProperty("ftype", type);
            f.addProperty("ftime", now);
            f.addProperty("userid", text(user, "vid"));
            f.addProperty("gid", pid);
            files.add(f);
        }
        JsonObject e = new JsonObject();
        e.addProperty("pid", pid);
        e.addProperty("ptitle", sayinfo.length() > 20 ? sayinfo.substring(0, 20) : sayinfo);
        e.addProperty("pplace", req.param("pplace", ""));
        e.addProperty("ptype", req.param("ptype", "1"));
        e.addProperty("createdate", now);
        e.addProperty("sayinfo", sayinfo);
        e.addProperty("puserid", text(user, "vid"));
        e.addProperty("puser", text(user, "vname"));
        e.addProperty("headportrait", text(user, "headportrait"));
        e.addProperty("plon", req.param("plon", ""));
        e.addProperty("plat", req.param("plat", ""));
        e.addProperty("parea", text(community, "orgId"));
        e.addProperty("city", req.param("city", ""));
        e.addProperty("country", req.param("country", ""));
        e.addProperty("vunit", req.param("vunit", ""));
        e.addProperty("open", req.param("open", "0"));
        e.addProperty("pstatus", "0");
        e.addProperty("cirstatus", "待受理");
        e.addProperty("evaluate", "0");
        e.add("files", files);
        JsonArray flow = new JsonArray();
        flow.add(step(text(community, "name"), text(user, "vname"), "上报", now, ""));
        e.add("flow", flow);
        store.insert("events", e);
        return Reply.ok("上报成功", pid);
    }

    /** ftype as the app reads it: "1" image, "2" voice, "3" video; null for anything else. */
    private static String fileType(Request.Part p) {
        String type = p.contentType == null ? "" : p.contentType.toLowerCase(Locale.ROOT);
        String name = p.filename == null ? "" : p.filename.toLowerCase(Locale.ROOT);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        if (type.startsWith("image/") || List.of("jpg", "jpeg", "png", "gif", "webp", "bmp").contains(ext)) return "1";
        if (type.startsWith("video/") || List.of("mp4", "3gp", "mov", "avi", "mkv").contains(ext)) return "3";
        if (type.startsWith("audio/") || List.of("m4a", "aac", "amr", "mp3", "wav").contains(ext)) return "2";
        return null;
    }

    /**
     * pageNo, rows and one scope: userId (my reports, with pstatus "0" unsolved or "1" solved) or parea
     * (every report of that area and the areas under it, for its admins); searchCriteria filters the text.
     */
    static Reply list(Request req, Store store) {
        String userId = req.param("userId", "");
        String parea = req.param("parea", "");
        if (userId.isEmpty() && parea.isEmpty()) return Reply.fail("500", "缺少查询条件");
        String pstatus = req.param("pstatus", "");
        String search = req.param("searchCriteria", "");
        return page(req.param("pageNo"), req.param("rows"), store, e ->
                (userId.isEmpty() || userId.equals(str(e, "puserid")))
                        && (parea.isEmpty() || text(e, "parea").startsWith(parea))
                        && (pstatus.isEmpty() || pstatus.equals(str(e, "pstatus")))
                        && matches(e, search));
    }

    /** page, rows, userId: my solved reports not yet rated. */
    static Reply waitEvaluate(Request req, Store store) {
        String userId = req.param("userId", "");
        if (userId.isEmpty()) return Reply.fail("500", "缺少用户信息");
        return page(req.param("page"), req.param("rows"), store, e ->
                userId.equals(str(e, "puserid")) && "1".equals(str(e, "pstatus")) && !"2".equals(str(e, "evaluate")));
    }

    /** pageNo, rows, unitId, searchCriteria: reports filed by members of that unit or of units under it. */
    static Reply unitList(Request req, Store store) {
        String unitId = req.param("unitId", "");
        if (store.unit(unitId) == null) return Reply.fail("500", "单位不存在");
        String search = req.param("searchCriteria", "");
        return page(req.param("pageNo"), req.param("rows"), store, e -> underUnit(store, str(e, "vunit"), unitId) && matches(e, search));
    }

    private static boolean underUnit(Store store, String unit, String top) {
        for (int depth = 0; unit != null && !unit.isEmpty() && depth < 20; depth++) {
            if (unit.equals(top)) return true;
            unit = str(store.unit(unit), "parentId");
        }
        return false;
    }

    private static boolean matches(JsonObject e, String search) {
        String s = search.trim();
        return s.isEmpty() || text(e, "sayinfo").contains(s) || text(e, "pplace").contains(s) || text(e, "puser").contains(s);
    }

    /** MyReportPageBean: the matching reports, newest first, one page of them. */
    private static Reply page(String pageNo, String rows, Store store, Predicate<JsonObject> filter) {
        int p = number(pageNo, 1), n = number(rows, 10);
        if (p < 1 || n < 1) return Reply.fail("500", "分页参数错误");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject e : store.rows("events")) if (filter.test(e)) all.add(e);
        all.sort(Comparator.comparingLong((JsonObject e) -> ActivityRoutes.millis(e, "createdate")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject e : Request.slice(all, p, n)) list.add(bean(e));
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", String.valueOf(p));
        page.addProperty("pageSize", String.valueOf(n));
        page.addProperty("count", String.valueOf(all.size()));
        page.add("list", list);
        return Reply.ok(page);
    }

    /** pid: the report as MyReportBean (for a report opened from a message). */
    static Reply detail(Request req, Store store) {
        JsonObject e = store.find("events", "pid", req.param("pid"));
        return e == null ? Reply.fail("500", "上报问题不存在或已删除") : Reply.ok(bean(e));
    }

    /** pid: its handling steps (List of ReportFlowBean), oldest first. */
    static Reply flow(Request req, Store store) {
        JsonObject e = store.find("events", "pid", req.param("pid"));
        return e == null ? Reply.fail("500", "上报问题不存在或已删除") : Reply.ok(e.getAsJsonArray("flow"));
    }

    /** pid: its rating (ReportEvaluateBean: extend3 stars "n.0", extend4 comment, extend5 time); empty when not rated. */
    static Reply rating(Request req, Store store) {
        JsonObject e = store.find("events", "pid", req.param("pid"));
        if (e == null) return Reply.fail("500", "上报问题不存在或已删除");
        JsonObject r = new JsonObject();
        r.addProperty("pid", text(e, "pid"));
        r.addProperty("phandle", str(e, "phandle"));
        if ("2".equals(str(e, "evaluate"))) {
            r.addProperty("extend3", str(e, "extend3"));
            r.addProperty("extend4", str(e, "extend4"));
            r.addProperty("extend5", str(e, "extend5"));
        }
        return Reply.ok(r);
    }

    /** pid, elevel (1.0 to 5.0), econtent: rates a solved report, once. */
    static Reply evaluate(Request req, Store store) {
        JsonObject e = store.find("events", "pid", req.param("pid"));
        if (e == null) return Reply.fail("500", "上报问题不存在或已删除");
        if (!"1".equals(str(e, "pstatus"))) return Reply.fail("500", "问题尚未办结，暂不能评价");
        if ("2".equals(str(e, "evaluate"))) return Reply.fail("500", "该问题已评价");
        double level;
        try {
            level = Double.parseDouble(req.param("elevel", ""));
        } catch (NumberFormatException ex) {
            level = 0;
        }
        if (level < 1 || level > 5 || level != Math.floor(level)) return Reply.fail("500", "评分须为1到5颗星");
        String content = req.param("econtent", "").trim();
        if (content.isEmpty()) return Reply.fail("500", "请输入评价内容");
        e.addProperty("evaluate", "2");
        e.addProperty("cirstatus", "已评价");
        e.addProperty("extend3", String.valueOf(level));
        e.addProperty("extend4", content);
        e.addProperty("extend5", String.valueOf(System.currentTimeMillis()));
        return Reply.ok("评价成功", null);
    }

    /** pid: deletes a report that no one has begun to handle. */
    static Reply delete(Request req, Store store) {
        JsonObject e = store.find("events", "pid", req.param("pid"));
        if (e == null) return Reply.fail("500", "上报问题不存在或已删除");
        if (!"待受理".equals(str(e, "cirstatus"))) return Reply.fail("500", "问题已在处理中，不能删除");
        store.table("events").remove(e);
        return Reply.ok("删除成功", null);
    }

    /**
     * What the handling unit's back office does when it closes a report (the app has no screen for it):
     * a "办结" step by orgName with the opinion, the report becomes solved, and its reporter gets a message
     * about it (a "pushinfo" row of type "1" pointing at the pid). Returns the report.
     */
    public static JsonObject solve(Store store, String pid, String orgName, String handler, String opinion) {
        synchronized (store) {
            JsonObject e = store.find("events", "pid", pid);
            if (e == null) throw new IllegalArgumentException("no report " + pid);
            String now = String.valueOf(System.currentTimeMillis());
            e.getAsJsonArray("flow").add(step(orgName, handler, "办结", now, opinion));
            e.addProperty("pstatus", "1");
            e.addProperty("cirstatus", "已办结");
            e.addProperty("phandle", handler);
            JsonObject user = store.find("users", "vid", str(e, "puserid"));
            JsonObject push = new JsonObject();
            push.addProperty("pushId", "P" + store.nextId());
            push.addProperty("acceptUserid", text(user, "vmobile"));
            push.addProperty("vid", text(user, "vid"));
            push.addProperty("extend1", "1");
            push.addProperty("extend3", pid);
            push.addProperty("pushContent", "您上报的问题已办结，请对处理结果进行评价");
            push.addProperty("createTime", now);
            push.addProperty("isRead", "0");
            push.addProperty("status", "1");
            store.insert("pushinfo", push);
            return e;
        }
    }

    private static JsonObject step(String orgName, String user, String description, String time, String content) {
        JsonObject s = new JsonObject();
        s.addProperty("dealorgid", orgName);
        s.addProperty("dealusername", user);
        s.addProperty("dealstate", "1");
        s.addProperty("dealdescription", description);
        s.addProperty("dealtime", time);
        s.addProperty("content", content);
        s.add("file", new JsonArray());
        return s;
    }

    /** The report as the app's MyReportBean (without the stand-in's own fields). */
    private static JsonObject bean(JsonObject e) {
        JsonObject b = e.deepCopy();
        b.remove("flow");
        b.remove("vunit");
        b.remove("city");
        b.remove("country");
        return b;
    }

    private static int number(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException | NullPointerException ex) {
            return def;
        }
    }
}
