// Stand-in server (test support, not the app's real server): guide files, questionnaires, study videos and experience sharing.
package com.dorvivex.saftjx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static com.dorvivex.saftjx.server.Store.str;
import static com.dorvivex.saftjx.server.Store.text;

/**
 * Tables: "guides" (guide files, list type "1"), "videos" (study videos, type "2"), "expers" (shared
 * experience videos), "questionnaires" (each with its "questions") and "answers" (one row per user and
 * questionnaire). Guide files, videos and experiences are answered as the app's GuideFileBean: tgid,
 * title, content, crdate (milliseconds as text), username, orgname, extend1 (times viewed) and files
 * (FileBean: fid, fname, fpath, extend2 = thumbnail, ftype: "1" image, "0001" Word, "0002" Excel,
 * "0101" PDF, "video"). List type "3" (the community tab's banner) reads the "contributions" table.
 */
public final class StudyRoutes {

    private StudyRoutes() {}

    static void register(Routes routes) {
        routes.add("volunteer/api/community/queryTrainGuidances", StudyRoutes::queryTrainGuidances);
        routes.add("volunteer/api/community/queryTrainGuidanceInfo", StudyRoutes::queryTrainGuidanceInfo);
        routes.add("volunteer/api/community/queryQuestionnaires", StudyRoutes::queryQuestionnaires);
        routes.add("volunteer/api/community/queryQuestionnaireInfo", StudyRoutes::queryQuestionnaireInfo);
        routes.add("volunteer/api/community/saveResult", StudyRoutes::saveResult);
        routes.add("volunteer/api/community/queryExpers", StudyRoutes::queryExpers);
        routes.add("volunteer/api/community/releaseExper", StudyRoutes::releaseExper);
        routes.add("volunteer/api/community/deleteExper", StudyRoutes::deleteExper);
    }

    private static final String[] TGID_TABLES = {"guides", "videos", "expers", "contributions"};

    /** page, rows, guser, type ("1" guides, "2" videos, "3" contributions), searchCriteria (in title or content). */
    static Reply queryTrainGuidances(Request req, Store store) {
        String type = req.param("type", "1");
        String table;
        switch (type) {
            case "1": table = "guides"; break;
            case "2": table = "videos"; break;
            case "3": table = "contributions"; break;
            default: return Reply.fail("500", "类型错误");
        }
        String search = req.param("searchCriteria", "").trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : store.rows(table)) {
            if (search.isEmpty() || text(row, "title").contains(search) || text(row, "content").contains(search)) {
                hits.add(row);
            }
        }
        return Reply.ok(page(req, newestFirst(hits)));
    }

    /** tgid: one guide file, video, experience or contribution; each query counts as one view (extend1). */
    static Reply queryTrainGuidanceInfo(Request req, Store store) {
        String tgid = req.param("tgid", "");
        for (String table : TGID_TABLES) {
            JsonObject row = store.find(table, "tgid", tgid);
            if (row != null) {
                row.addProperty("extend1", String.valueOf(number(str(row, "extend1")) + 1));
                return Reply.ok(row.deepCopy());
            }
        }
        return Reply.fail("500", "内容不存在或已删除");
    }

    /**
     * page, rows, guser (the user's vaddcode), orgid (the user's community): the questionnaires of areas
     * that hold the community (area codes are prefixes of the codes below them), newest first, each with
     * answer "1" when guser has answered it, else "2".
     */
    static Reply queryQuestionnaires(Request req, Store store) {
        String guser = req.param("guser", "");
        String orgid = req.param("orgid", "");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject q : store.rows("questionnaires")) {
            String area = text(q, "orgid");
            if (!orgid.startsWith(area)) continue;
            JsonObject bean = new JsonObject();
            bean.addProperty("qid", text(q, "qid"));
            bean.addProperty("qname", text(q, "qname"));
            bean.addProperty("qdate", text(q, "qdate"));
            bean.addProperty("answer", answerOf(store, text(q, "qid"), guser) != null ? "1" : "2");
            hits.add(bean);
        }
        hits.sort(Comparator.comparing((JsonObject o) -> text(o, "qdate")).reversed());
        return Reply.ok(page(req, hits));
    }

    /** qid: the questionnaire with its questions (qibList). */
    static Reply queryQuestionnaireInfo(Request req, Store store) {
        JsonObject q = store.find("questionnaires", "qid", req.param("qid", ""));
        if (q == null) return Reply.fail("500", "问卷不存在");
        JsonObject bean = new JsonObject();
        bean.addProperty("qid", text(q, "qid"));
        bean.addProperty("qname", text(q, "qname"));
        bean.addProperty("qdate", text(q, "qdate"));
        bean.add("qibList", q.get("questions").deepCopy());
        return Reply.ok(bean);
    }

    /**
     * qid, userid (vaddcode), aid ("id#id#...") and rchoose ("A#BC#text#..."), both in the order of the
     * questions: every question answered once, choices among the question's options (one for a single
     * choice), free text not blank; a user answers a questionnaire once.
     */
    static Reply saveResult(Request req, Store store) {
        JsonObject q = store.find("questionnaires", "qid", req.param("qid", ""));
        if (q == null) return Reply.fail("500", "问卷不存在");
        String userid = req.param("userid", "");
        if (store.find("users", "vaddcode", userid) == null) return Reply.fail("500", "请先登录");
        if (answerOf(store, text(q, "qid"), userid) != null) return Reply.fail("500", "您已作答过该问卷");
        String[] aids = req.param("aid", "").split("#", -1);
        String[] chosen = req.param("rchoose", "").split("#", -1);
        JsonArray questions = q.getAsJsonArray("questions");
        // both end with "#": one empty piece after the last answer
        if (aids.length != questions.size() + 1 || chosen.length != aids.length) {
            return Reply.fail("500", "答案与题目数量不符");
        }
        JsonArray items = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject question = questions.get(i).getAsJsonObject();
            String answer = chosen[i];
            if (!text(question, "aid").equals(aids[i])) return Reply.fail("500", "题目与问卷不符");
            if (answer.trim().isEmpty()) return Reply.fail("500", "第" + (i + 1) + "题未作答");
            String qtype = text(question, "qtype");
            if (!"3".equals(qtype)) {
                if ("1".equals(qtype) && answer.length() != 1) return Reply.fail("500", "单选题只能选择一个答案");
                for (char c : answer.toCharArray()) {
                    String option = "qanswer" + Character.toLowerCase(c);
                    if (c < 'A' || c > 'D' || text(question, option).isEmpty() || answer.indexOf(c) != answer.lastIndexOf(c)) {
                        return Reply.fail("500", "答案选项无效");
                    }
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("aid", aids[i]);
            item.addProperty("answer", answer);
            items.add(item);
        }
        JsonObject row = new JsonObject();
        row.addProperty("rid", store.nextId());
        row.addProperty("qid", text(q, "qid"));
        row.addProperty("userid", userid);
        row.addProperty("rchoose", req.param("rchoose"));
        row.addProperty("time", String.valueOf(System.currentTimeMillis()));
        row.add("items", items);
        store.insert("answers", row);
        return Reply.ok("提交成功", "提交成功");
    }

    /** page, rows, guser, type: "4" everyone's shared experiences, "5" those guser shared. */
    static Reply queryExpers(Request req, Store store) {
        String type = req.param("type", "4");
        String guser = req.param("guser", "");
        List<JsonObject> hits;
        if ("5".equals(type)) {
            if (guser.isEmpty()) return Reply.fail("500", "请先登录");
            hits = store.findAll("expers", "userid", guser);
        } else if ("4".equals(type)) {
            hits = store.rows("expers");
        } else {
            return Reply.fail("500", "类型错误");
        }
        return Reply.ok(page(req, newestFirst(hits)));
    }

    /** Multipart: title, userid (vaddcode), username, orgid (for area and unit admins), one video as "file". */
    static Reply releaseExper(Request req, Store store) {
        String title = req.param("title", "").trim();
        String userid = req.param("userid", "");
        JsonObject user = store.find("users", "vaddcode", userid);
        if (user == null) return Reply.fail("500", "请先登录");
        if (title.isEmpty()) return Reply.fail("500", "请填写标题");
        List<Request.Part> parts = req.files("file");
        if (parts.isEmpty() || parts.get(0).bytes.length == 0) return Reply.fail("500", "视频未上传");
        Request.Part video = parts.get(0);
        if (!isVideo(video)) return Reply.fail("500", "只能上传视频文件");
        String path = store.saveFile(video.filename, video.contentType, video.bytes);

        JsonObject file = new JsonObject();
        file.addProperty("fid", store.nextId());
        file.addProperty("fname", video.filename);
        file.addProperty("fpath", path);
        file.addProperty("extend2", path);
        file.addProperty("ftype", "video");
        file.addProperty("fsize", String.valueOf(video.bytes.length));
        file.addProperty("userid", userid);
        JsonArray files = new JsonArray();
        files.add(file);

        String orgid = req.param("orgid", text(user, "vcommunity"));
        JsonObject area = store.area(orgid);
        JsonObject unit = store.unit(orgid);
        JsonObject row = new JsonObject();
        row.addProperty("tgid", store.nextId());
        row.addProperty("title", title);
        row.addProperty("content", "");
        row.addProperty("crdate", String.valueOf(System.currentTimeMillis()));
        row.addProperty("userid", userid);
        row.addProperty("username", req.param("username", text(user, "vname")));
        row.addProperty("orgid", orgid);
        row.addProperty("orgname", area != null ? text(area, "name") : unit != null ? text(unit, "name") : "");
        row.addProperty("extend1", "0");
        row.add("files", files);
        store.insert("expers", row);
        return Reply.ok("发布成功", text(row, "tgid"));
    }

    /** tgid, userid: one's own shared experience is removed. */
    static Reply deleteExper(Request req, Store store) {
        JsonObject row = store.find("expers", "tgid", req.param("tgid", ""));
        if (row == null) return Reply.fail("500", "该视频不存在或已删除");
        if (!text(row, "userid").equals(req.param("userid", ""))) return Reply.fail("500", "只能删除自己发布的视频");
        store.table("expers").remove(row);
        return Reply.ok("删除成功", "删除成功");
    }

    // ---- helpers ----

    private static JsonObject answerOf(Store store, String qid, String userid) {
        for (JsonObject a : store.findAll("answers", "qid", qid)) {
            if (!userid.isEmpty() && userid.equals(str(a, "userid"))) return a;
        }
        return null;
    }

    private static boolean isVideo(Request.Part part) {
        if (part.contentType != null && part.contentType.toLowerCase(Locale.ROOT).startsWith("video/")) return true;
        String name = part.filename == null ? "" : part.filename.toLowerCase(Locale.ROOT);
        return name.matches(".*\\.(mp4|3gp|mov|avi|mkv|webm)");
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong((JsonObject o) -> number(str(o, "crdate"))).reversed());
        return out;
    }

    /** {"list": [...]} with the rows of page (from 1) of size rows (10 when absent), as copies. */
    private static JsonObject page(Request req, List<JsonObject> rows) {
        int page = (int) Math.max(1, number(req.param("page", "1")));
        int size = (int) number(req.param("rows", "10"));
        if (size <= 0) size = 10;
        JsonArray list = new JsonArray();
        for (JsonObject row : Request.slice(rows, page, size)) list.add(row.deepCopy());
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", rows.size());
        return out;
    }

    private static long number(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
