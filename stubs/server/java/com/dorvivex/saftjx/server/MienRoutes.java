// Stand-in server (test support, not the app's real server): volunteer mien posts, likes and comments (volunteer/api/mien/...).
package com.dorvivex.saftjx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static com.dorvivex.saftjx.server.Store.str;
import static com.dorvivex.saftjx.server.Store.text;

/**
 * Tables (rows use the field names of the app's beans):
 * - "miens": activity summaries (VolunteeringBean fields: gid, vpid, guser, sayinfo, gtype, vunit, vcommunity,
 *   garea, gplace, createdate, files [FileBean], vpname, ghandle, orgname, vname, vlogo ...). The activities
 *   step writes them (releaseMien); what a row lacks is read from its activity ("activities" by vpid).
 * - "personalmiens": personal posts (gid, guser, gtitle, sayinfo, gplace, createdate, files, vname, vlogo).
 * - "likes": {mid, gid, mtype "3", muser, mvid, musername, logo, mtime}.
 * - "comments": {mid, gid, mtype "1" comment / "2" reply, minfo, mreply, muser, mvid, musername, logo,
 *   parent (the comment a reply belongs to), mcommname, rvid (the replied-to author), mtime, mstatus}.
 * - "shields": {pmid, userid, username, type "1" shield / "2" report, time}; a shield hides the post from that user.
 * Times are epoch milliseconds as text, which the app's screens read.
 */
public final class MienRoutes {

    private MienRoutes() {}

    /** The six activity types of the search screen, by their 1-based codes (vpclass). */
    private static final List<String> TYPES = Arrays.asList(
            "维护公共安全", "组织治安巡逻", "化解矛盾纠纷", "关爱特殊群体", "开展平安宣传", "其他志愿活动");

    static void register(Routes routes) {
        routes.add("volunteer/api/mien/getMienList", MienRoutes::mienList);
        routes.add("volunteer/api/community/queryHotMien", MienRoutes::hotList);
        routes.add("volunteer/api/mien/getPersonalMienList", MienRoutes::personalList);
        routes.add("volunteer/api/mien/getMienByVpid", (req, store) -> detail(req, store, false));
        routes.add("volunteer/api/mien/getPersonalMien", (req, store) -> detail(req, store, true));
        routes.add("volunteer/api/mien/saveLikes", (req, store) -> like(req, store, false));
        routes.add("volunteer/api/mien/saveLikesStyle", (req, store) -> like(req, store, true));
        routes.add("volunteer/api/mien/cancelLikes", (req, store) -> unlike(req, store, false));
        routes.add("volunteer/api/mien/cancelLikesStyle", (req, store) -> unlike(req, store, true));
        routes.add("volunteer/api/mien/saveComment", (req, store) -> comment(req, store, false));
        routes.add("volunteer/api/mien/saveCommentStyle", (req, store) -> comment(req, store, true));
        routes.add("volunteer/api/mien/saveReply", (req, store) -> reply(req, store, false));
        routes.add("volunteer/api/mien/saveReplyStyle", (req, store) -> reply(req, store, true));
        routes.add("volunteer/api/mien/deleteMsg", MienRoutes::deleteMsg);
        routes.add("volunteer/api/mien/personalMienShield", MienRoutes::shield);
        routes.add("volunteer/api/mien/releaseStyle", MienRoutes::releaseStyle);
        routes.add("volunteer/api/userInfo/getMyComment", MienRoutes::myComments);
    }

    // ---- lists ----

    /**
     * The recommended feed of activity summaries, in one of four forms: vid (mine: published by me or of an
     * activity I signed up for), unitid (my unit's), orgid (within my area), else by city (vcity, an area code,
     * trailing "00" pairs ignored; public summaries only, gtype not "2") with a keyword (searchCriteria) in the field stype names (1 activity name,
     * 2 unit, 3 contact, 4 phone; none: name, unit or text) and the types of vpclass ("2,6").
     */
    static Reply mienList(Request req, Store store) {
        Predicate<JsonObject> filter;
        if (req.param("vid") != null) {
            String vid = req.param("vid");
            if (vid.isEmpty()) return Reply.fail("500", "用户信息已过期，请重新登录");
            Set<String> joined = new HashSet<>();
            for (JsonObject s : store.findAll("signups", "vid", vid)) joined.add(text(s, "vpid"));
            filter = m -> vid.equals(str(m, "guser")) || joined.contains(text(m, "vpid"));
        } else if (req.param("unitid") != null) {
            String unit = req.param("unitid");
            if (unit.isEmpty()) return Reply.fail("500", "您还没有加入单位");
            filter = m -> unit.equals(str(m, "vunit"));
        } else if (req.param("orgid") != null) {
            String org = req.param("orgid");
            if (org.isEmpty()) return Reply.fail("500", "您没有归属地区");
            filter = m -> text(m, "garea").startsWith(org);
        } else {
            String city = areaPrefix(req.param("vcity", ""));
            String keyword = req.param("searchCriteria", "").trim();
            String stype = req.param("stype", "");
            Set<String> types = new HashSet<>();
            for (String code : req.param("vpclass", "").split(",")) {
                int i = code.trim().isEmpty() ? -1 : Integer.parseInt(code.trim()) - 1;
                if (i >= 0 && i < TYPES.size()) types.add(TYPES.get(i));
            }
            filter = m -> !"2".equals(str(m, "gtype")) && text(m, "garea").startsWith(city)
                    && (types.isEmpty() || types.contains(text(m, "ghandle")))
                    && (keyword.isEmpty() || matches(m, stype, keyword));
        }
        String viewer = req.param("guser", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.rows("miens")) {
            JsonObject m = bean(store, row, viewer, false);
            if (filter.test(m)) out.add(m);
        }
        out.sort(Comparator.comparingLong((JsonObject m) -> Long.parseLong(text(m, "createdate"))).reversed());
        return page(req, out);
    }

    /** The hot list: public activity summaries with the most likes and comments first (newest first among equals). */
    static Reply hotList(Request req, Store store) {
        String viewer = req.param("guser", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.rows("miens")) {
            if (!"2".equals(str(row, "gtype"))) out.add(bean(store, row, viewer, false));
        }
        out.sort(Comparator.comparingLong((JsonObject m) -> -(Long.parseLong(text(m, "likesnum")) + Long.parseLong(text(m, "msgnum"))))
                .thenComparing(Comparator.comparingLong((JsonObject m) -> Long.parseLong(text(m, "createdate"))).reversed()));
        return page(req, out);
    }

    /** Every personal post except those the user (userid) has shielded, newest first. */
    static Reply personalList(Request req, Store store) {
        String viewer = req.param("userid", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.rows("personalmiens")) {
            if (shielded(store, text(row, "gid"), viewer)) continue;
            out.add(bean(store, row, viewer, true));
        }
        out.sort(Comparator.comparingLong((JsonObject m) -> Long.parseLong(text(m, "createdate"))).reversed());
        return page(req, out);
    }

    /** One post (gid; getMienByVpid also takes vpid) as the viewer (userid) sees it, with likes and comments. */
    static Reply detail(Request req, Store store, boolean personal) {
        String gid = req.param("gid", "");
        JsonObject row = gid.isEmpty() ? store.find("miens", "vpid", req.param("vpid")) : post(store, gid);
        if (row == null) return Reply.fail("500", "该风采不存在或已删除");
        return Reply.ok(bean(store, row, req.param("userid", ""), isPersonal(store, row)));
    }

    // ---- likes ----

    static Reply like(Request req, Store store, boolean style) {
        JsonObject user = user(store, req.param("guser"));
        if (user == null) return Reply.fail("500", "用户信息已过期，请重新登录");
        String gid = req.param("gid", "");
        if (post(store, gid) == null) return Reply.fail("500", "该风采不存在或已删除");
        if (liked(store, gid, text(user, "vid")) != null) return Reply.fail("500", "您已经点过赞了");
        JsonObject like = new JsonObject();
        like.addProperty("mid", store.nextId());
        like.addProperty("gid", gid);
        like.addProperty("mtype", "3");
        like.addProperty("muser", text(user, "vid"));
        like.addProperty("mvid", text(user, "vid"));
        like.addProperty("musername", text(user, "vname"));
        like.addProperty("logo", text(user, "headportrait"));
        like.addProperty("mtime", now());
        store.insert("likes", like);
        return Reply.ok("点赞成功", null);
    }

    static Reply unlike(Request req, Store store, boolean style) {
        JsonObject user = user(store, req.param("guser"));
        if (user == null) return Reply.fail("500", "用户信息已过期，请重新登录");
        JsonObject like = liked(store, req.param("gid", ""), text(user, "vid"));
        if (like == null) return Reply.fail("500", "您还没有点赞");
        store.table("likes").remove(like);
        return Reply.ok("取消点赞成功", null);
    }

    // ---- comments ----

    /** gid, guser, minfo (the text). */
    static Reply comment(Request req, Store store, boolean style) {
        JsonObject user = user(store, req.param("guser"));
        if (user == null) return Reply.fail("500", "用户信息已过期，请重新登录");
        String gid = req.param("gid", "");
        if (post(store, gid) == null) return Reply.fail("500", "该风采不存在或已删除");
        String text = req.param("minfo", "").trim();
        if (text.isEmpty()) return Reply.fail("500", "请填写评论内容");
        JsonObject c = message(store, user, gid, "1");
        c.addProperty("minfo", text);
        store.insert("comments", c);
        return Reply.ok("评论成功", null);
    }

    /** gid, guser, minfo (the mid replied to), mreply (the text). A reply to a reply joins that reply's comment. */
    static Reply reply(Request req, Store store, boolean style) {
        JsonObject user = user(store, req.param("guser"));
        if (user == null) return Reply.fail("500", "用户信息已过期，请重新登录");
        String gid = req.param("gid", "");
        JsonObject to = store.find("comments", "mid", req.param("minfo"));
        if (to == null || !gid.equals(str(to, "gid"))) return Reply.fail("500", "该评论不存在或已删除");
        String text = req.param("mreply", "").trim();
        if (text.isEmpty()) return Reply.fail("500", "请填写回复内容");
        JsonObject r = message(store, user, gid, "2");
        r.addProperty("mreply", text);
        r.addProperty("minfo", text(to, "mid"));
        r.addProperty("parent", "1".equals(str(to, "mtype")) ? text(to, "mid") : text(to, "parent"));
        r.addProperty("mcommname", text(to, "musername"));
        r.addProperty("rvid", text(to, "mvid"));
        store.insert("comments", r);
        return Reply.ok("回复成功", null);
    }

    /** mid, guser: one's own comment (with its replies) or reply. */
    static Reply deleteMsg(Request req, Store store) {
        JsonObject c = store.find("comments", "mid", req.param("mid"));
        if (c == null) return Reply.fail("500", "该评论不存在或已删除");
        if (!text(c, "muser").equals(req.param("guser", ""))) return Reply.fail("500", "只能删除自己的评论");
        JsonArray t = store.table("comments");
        t.remove(c);
        for (JsonObject r : store.findAll("comments", "parent", text(c, "mid"))) t.remove(r);
        return Reply.ok("删除成功", null);
    }

    // ---- personal posts ----

    /** type "1" shield (hides the post from that user) or "2" report; pmid (the post), userid, username. */
    static Reply shield(Request req, Store store) {
        String type = req.param("type", "");
        if (!"1".equals(type) && !"2".equals(type)) return Reply.fail("500", "操作类型不正确");
        JsonObject user = user(store, req.param("userid"));
        if (user == null) return Reply.fail("500", "用户信息已过期，请重新登录");
        String pmid = req.param("pmid", "");
        JsonObject post = store.find("personalmiens", "gid", pmid);
        if (post == null) return Reply.fail("500", "该风采不存在或已删除");
        if (text(user, "vid").equals(str(post, "guser"))) return Reply.fail("500", "不能屏蔽或举报自己发布的内容");
        for (JsonObject s : store.findAll("shields", "pmid", pmid)) {
            if (text(user, "vid").equals(str(s, "userid")) && type.equals(str(s, "type"))) {
                return Reply.fail("500", "1".equals(type) ? "您已屏蔽该内容" : "您已举报过该内容");
            }
        }
        JsonObject s = new JsonObject();
        s.addProperty("pmid", pmid);
        s.addProperty("userid", text(user, "vid"));
        s.addProperty("username", req.param("username", ""));
        s.addProperty("type", type);
        s.addProperty("time", now());
        store.insert("shields", s);
        return Reply.ok("1".equals(type) ? "屏蔽成功" : "举报成功", null);
    }

    /** Multipart: sayinfo, userid, title, gplace, file (3-6 pictures or one video). Answers the new gid. */
    static Reply releaseStyle(Request req, Store store) {
        JsonObject user = user(store, req.param("userid"));
        if (user == null) return Reply.fail("500", "用户信息已过期，请重新登录");
        String title = req.param("title", "").trim();
        String say = req.param("sayinfo", "").trim();
        if (title.isEmpty()) return Reply.fail("500", "请输入标题");
        if (say.isEmpty()) return Reply.fail("500", "请输入内容描述");
        List<Request.Part> parts = req.files("file");
        int pictures = 0, videos = 0;
        for (Request.Part p : parts) {
            if (isVideo(p)) videos++; else pictures++;
        }
        if (videos > 0 && (videos > 1 || pictures > 0)) return Reply.fail("500", "图片和视频只能选择一种上报");
        if (videos == 0 && (pictures < 3 || pictures > 6)) return Reply.fail("500", "请上传3到6张图片");
        String gid = store.nextId();
        JsonArray files = new JsonArray();
        for (Request.Part p : parts) {
            String path = store.saveFile(p.filename, p.contentType, p.bytes);
            JsonObject f = new JsonObject();
            f.addProperty("fid", store.nextId());
            f.addProperty("fname", p.filename);
            f.addProperty("fpath", path);
            f.addProperty("extend2", path);
            f.addProperty("fsize", String.valueOf(p.bytes.length));
            f.addProperty("ftype", isVideo(p) ? "2" : "1");
            f.addProperty("ftime", now());
            f.addProperty("userid", text(user, "vid"));
            f.addProperty("gid", gid);
            files.add(f);
        }
        JsonObject post = new JsonObject();
        post.addProperty("gid", gid);
        post.addProperty("guser", text(user, "vid"));
        post.addProperty("gtitle", title);
        post.addProperty("sayinfo", say);
        post.addProperty("gplace", req.param("gplace", ""));
        post.addProperty("garea", text(user, "vcommunity"));
        post.addProperty("createdate", now());
        post.add("files", files);
        store.insert("personalmiens", post);
        return Reply.ok("发布成功", gid);
    }

    // ---- my comments ----

    /** page, rows, guser: the user's comments (mtype 1), replies (2) and likes (3), newest first. */
    static Reply myComments(Request req, Store store) {
        String vid = req.param("guser", "");
        if (user(store, vid) == null) return Reply.fail("500", "用户信息已过期，请重新登录");
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> mine = new ArrayList<>(store.findAll("comments", "muser", vid));
        mine.addAll(store.findAll("likes", "muser", vid));
        for (JsonObject c : mine) {
            JsonObject post = post(store, text(c, "gid"));
            if (post == null) continue;
            JsonObject b = c.deepCopy();
            b.remove("parent");
            JsonObject author = user(store, text(post, "guser"));
            if (!"2".equals(str(c, "mtype"))) {
                // a comment or a like names the post's publisher
                b.addProperty("musername", author != null ? text(author, "vname") : text(bean(store, post, vid, isPersonal(store, post)), "vname"));
            }
            b.addProperty("logo", author != null ? text(author, "headportrait") : "");
            b.addProperty("replys", "");
            out.add(b);
        }
        out.sort(Comparator.comparingLong((JsonObject m) -> Long.parseLong(text(m, "mtime"))).reversed());
        return page(req, out);
    }

    // ---- helpers ----

    /** A post as VolunteeringBean for the viewer: its stored fields, what its activity adds, likes and comments. */
    static JsonObject bean(Store store, JsonObject row, String viewer, boolean personal) {
        JsonObject b = row.deepCopy();
        JsonObject act = store.find("activities", "vpid", str(row, "vpid"));
        if (act != null) {
            fill(b, "vpname", text(act, "vpname"));
            fill(b, "ghandle", text(act, "vpclass"));
            fill(b, "gplace", text(act, "vpaddress"));
            fill(b, "orgname", text(act, "orgname"));
            fill(b, "vpbegin", text(act, "vpbegin"));
            fill(b, "vpend", text(act, "vpend"));
            fill(b, "vunit", text(act, "unitId"));
            int joined = store.findAll("signups", "vpid", str(row, "vpid")).size();
            fill(b, "vrnum", joined > 0 ? String.valueOf(joined) : text(act, "vpositionnum"));
        }
        fill(b, "garea", text(row, "vcommunity"));
        JsonObject author = user(store, str(row, "guser"));
        if (author != null) {
            fill(b, "vname", text(author, "vname"));
            fill(b, "vlogo", text(author, "headportrait"));
            fill(b, "garea", text(author, "vcommunity"));
            if (!personal && store.unit(str(row, "vunit")) != null) fill(b, "orgname", text(store.unit(str(row, "vunit")), "name"));
        }
        for (String f : new String[]{"vpname", "gtitle", "sayinfo", "gplace", "orgname", "vrnum", "ghandle", "garea"}) fill(b, f, "");
        if (personal) fill(b, "vpname", text(b, "gtitle")); else fill(b, "gtitle", text(b, "vpname"));
        b.addProperty("createdate", millis(str(row, "createdate")));
        if (!b.has("files") || !b.get("files").isJsonArray()) b.add("files", new JsonArray());
        b.addProperty("gtype", personal ? "3" : text(row, "gtype"));

        String gid = text(row, "gid");
        JsonArray likeList = new JsonArray();
        boolean liked = false;
        for (JsonObject l : store.findAll("likes", "gid", gid)) {
            likeList.add(l.deepCopy());
            liked |= viewer != null && viewer.equals(str(l, "muser"));
        }
        b.add("likeList", likeList);
        b.addProperty("likesnum", String.valueOf(likeList.size()));
        b.addProperty("likes", liked ? "2" : "1");
        b.addProperty("whetherLike", liked ? "2" : "1");

        JsonArray messages = new JsonArray();
        List<JsonObject> all = store.findAll("comments", "gid", gid);
        for (JsonObject c : all) {
            if (!"1".equals(str(c, "mtype"))) continue;
            JsonObject m = c.deepCopy();
            m.remove("parent");
            JsonArray replys = new JsonArray();
            for (JsonObject r : all) {
                if ("2".equals(str(r, "mtype")) && text(c, "mid").equals(str(r, "parent"))) {
                    JsonObject rc = r.deepCopy();
                    rc.remove("parent");
                    replys.add(rc);
                }
            }
            m.add("replys", replys);
            messages.add(m);
        }
        b.add("messages", messages);
        b.addProperty("msgnum", String.valueOf(messages.size()));
        return b;
    }

    private static JsonObject message(Store store, JsonObject user, String gid, String type) {
        JsonObject c = new JsonObject();
        c.addProperty("mid", store.nextId());
        c.addProperty("gid", gid);
        c.addProperty("mtype", type);
        c.addProperty("muser", text(user, "vid"));
        c.addProperty("mvid", text(user, "vid"));
        c.addProperty("musername", text(user, "vname"));
        c.addProperty("logo", text(user, "headportrait"));
        c.addProperty("mtime", now());
        c.addProperty("mstatus", "1");
        return c;
    }

    /** A post by gid: an activity summary or a personal post. */
    private static JsonObject post(Store store, String gid) {
        JsonObject p = store.find("miens", "gid", gid);
        return p != null ? p : store.find("personalmiens", "gid", gid);
    }

    private static boolean isPersonal(Store store, JsonObject row) {
        return store.find("personalmiens", "gid", str(row, "gid")) == row;
    }

    private static boolean shielded(Store store, String gid, String viewer) {
        for (JsonObject s : store.findAll("shields", "pmid", gid)) {
            if ("1".equals(str(s, "type")) && viewer.equals(str(s, "userid"))) return true;
        }
        return false;
    }

    private static JsonObject liked(Store store, String gid, String vid) {
        for (JsonObject l : store.findAll("likes", "gid", gid)) {
            if (vid.equals(str(l, "muser"))) return l;
        }
        return null;
    }

    /** A user by vid (the app sends userid or vaddcode, which are the vid here). */
    private static JsonObject user(Store store, String id) {
        if (id == null || id.isEmpty()) return null;
        JsonObject u = store.find("users", "vid", id);
        if (u == null) u = store.find("users", "userid", id);
        if (u == null) u = store.find("users", "vaddcode", id);
        return u;
    }

    private static boolean matches(JsonObject m, String stype, String keyword) {
        switch (stype) {
            case "1": return text(m, "vpname").contains(keyword);
            case "2": return text(m, "orgname").contains(keyword);
            case "3": return text(m, "contact").contains(keyword) || text(m, "vname").contains(keyword);
            case "4": return text(m, "telephone").contains(keyword);
            default: return text(m, "vpname").contains(keyword) || text(m, "orgname").contains(keyword)
                    || text(m, "sayinfo").contains(keyword);
        }
    }

    /** "360100" names the city 3601 and "360000" the province 36 (padded codes); "3601" stays. */
    private static String areaPrefix(String code) {
        String c = code.trim();
        while (c.length() > 2 && c.endsWith("00")) c = c.substring(0, c.length() - 2);
        return c;
    }

    private static boolean isVideo(Request.Part p) {
        String type = p.contentType == null ? "" : p.contentType;
        String name = p.filename == null ? "" : p.filename.toLowerCase();
        return type.startsWith("video/") || name.endsWith(".mp4") || name.endsWith(".3gp");
    }

    private static void fill(JsonObject b, String field, String value) {
        if (text(b, field).isEmpty() && value != null) b.addProperty(field, value);
    }

    private static Reply page(Request req, List<JsonObject> all) {
        JsonArray list = new JsonArray();
        for (JsonObject row : req.page(all, 10)) list.add(row);
        return Reply.ok(UnitRoutes.pageBean(req, list, all.size()));
    }

    /** Epoch milliseconds as text, from millis or from "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd HH:mm" / "yyyy-MM-dd". */
    static String millis(String time) {
        if (time == null || time.isEmpty()) return now();
        if (time.matches("\\d+")) return time;
        String t = time.length() == 10 ? time + " 00:00:00" : time.length() == 16 ? time + ":00" : time;
        try {
            return String.valueOf(LocalDateTime.parse(t, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        } catch (RuntimeException e) {
            return now();
        }
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }
}
