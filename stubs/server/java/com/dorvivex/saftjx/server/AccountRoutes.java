// Stand-in server (test support, not the app's real server): account endpoints (volunteer/api/userInfo/...)
// and the SMS codes they rest on (smsSend/volunteer/...). No SMS is sent: the code made for a phone is kept
// in the "smscodes" table, where a test reads it.
package com.dorvivex.saftjx.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Pattern;

import static com.dorvivex.saftjx.server.Store.str;
import static com.dorvivex.saftjx.server.Store.text;

public final class AccountRoutes {

    private AccountRoutes() {}

    static void register(Routes routes) {
        routes.add("volunteer/api/userInfo/login", AccountRoutes::login);
        routes.add("smsSend/volunteer/sendSms", AccountRoutes::sendSms);
        routes.add("smsSend/volunteer/checkRandom", AccountRoutes::checkRandom);
        routes.add("smsSend/volunteer/checkRandomUser", AccountRoutes::checkRandomUser);
        routes.add("volunteer/api/userInfo/register", AccountRoutes::register);
        routes.add("volunteer/api/userInfo/forgetPwd", AccountRoutes::forgetPwd);
        routes.add("volunteer/api/userInfo/modifiPwd", AccountRoutes::modifiPwd);
        routes.add("volunteer/api/userInfo/replaceAccount", AccountRoutes::replaceAccount);
    }

    /** The app's password rule (Constants.PWDREGEX). */
    static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[\\W_]).{8,}$");
    static final String PASSWORD_MSG = "密码必须包含大小写字母、数字和特殊字符且不能少于8位";
    static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** An SMS code can be checked, and a checked code used, for this long after it was made. */
    static final Duration CODE_LIFE = Duration.ofMinutes(5);
    /** The SMS endpoints answer "done" (sent, verified) with code 1, which the app reads through fail(1). */
    static final String SMS_DONE = "1";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** telephone: makes a 6-digit code for it, kept in "smscodes" (telephone, code, time, verified, userid). */
    static Reply sendSms(Request req, Store store) {
        String phone = req.param("telephone", "").trim();
        if (!MOBILE.matcher(phone).matches()) return Reply.fail("500", "手机号码格式不正确");
        store.table("smscodes").remove(store.find("smscodes", "telephone", phone));
        JsonObject row = new JsonObject();
        row.addProperty("telephone", phone);
        row.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        row.addProperty("time", LocalDateTime.now().format(TIME));
        row.addProperty("verified", false);
        store.insert("smscodes", row);
        return Reply.fail(SMS_DONE, "验证码已发送，请注意查收");
    }

    /** telephone, random: checks the code made for the phone. */
    static Reply checkRandom(Request req, Store store) {
        String phone = req.param("telephone", "").trim();
        JsonObject row = store.find("smscodes", "telephone", phone);
        String refusal = checkCode(row, req.param("random", "").trim());
        if (refusal != null) return Reply.fail("500", refusal);
        row.addProperty("verified", true);
        return Reply.fail(SMS_DONE, "验证成功");
    }

    /** telephone (the new phone), random, userid: checks the code for a user's change of phone. */
    static Reply checkRandomUser(Request req, Store store) {
        String phone = req.param("telephone", "").trim();
        String userid = req.param("userid", "");
        JsonObject user = store.find("users", "userid", userid);
        if (user == null) return Reply.fail("500", "用户不存在，请重新登录");
        if (store.user(phone) != null) return Reply.fail("500", "该手机号已被注册");
        JsonObject row = store.find("smscodes", "telephone", phone);
        String refusal = checkCode(row, req.param("random", "").trim());
        if (refusal != null) return Reply.fail("500", refusal);
        row.addProperty("verified", true);
        row.addProperty("userid", userid);
        return Reply.fail(SMS_DONE, "验证成功");
    }

    /** Why the code is refused, or null when it is the phone's current code. */
    private static String checkCode(JsonObject row, String code) {
        if (code.isEmpty()) return "验证码未填写";
        if (row == null) return "请先获取验证码";
        if (expired(row)) return "验证码已过期，请重新获取";
        if (!code.equals(str(row, "code"))) return "验证码错误";
        return null;
    }

    private static boolean expired(JsonObject row) {
        return LocalDateTime.parse(str(row, "time"), TIME).plus(CODE_LIFE).isBefore(LocalDateTime.now());
    }

    /** Takes the phone's checked code (null when the phone has none): a code serves one change only. */
    private static JsonObject useCheckedCode(Store store, String phone) {
        JsonObject row = store.find("smscodes", "telephone", phone);
        if (row == null || !row.get("verified").getAsBoolean() || expired(row)) return null;
        store.table("smscodes").remove(row);
        return row;
    }

    /**
     * telephone (checked by code), vname, vsex, password, vaddress, lat, lng, vcity, vcounty, vstreet,
     * vcommunity: a new volunteer of that community; vcity, vcounty and vstreet must be those of the community.
     */
    static Reply register(Request req, Store store) {
        String phone = req.param("telephone", "").trim();
        String name = req.param("vname", "").trim();
        String password = req.param("password", "");
        if (!MOBILE.matcher(phone).matches()) return Reply.fail("500", "手机号码格式不正确");
        if (store.user(phone) != null) return Reply.fail("500", "该手机号已注册");
        if (name.length() < 2 || name.length() > 4) return Reply.fail("500", "名字长度不能小于两位，不能大于四位");
        if (req.param("vsex", "").isEmpty()) return Reply.fail("500", "性别未选择");
        if (!PASSWORD.matcher(password).matches()) return Reply.fail("500", PASSWORD_MSG);
        if (req.param("vaddress", "").trim().isEmpty()) return Reply.fail("500", "地址未填写");
        JsonObject community = store.area(req.param("vcommunity", ""));
        if (community == null || AreaRoutes.level(text(community, "orgId")) != 5) return Reply.fail("500", "请选择所在社区");
        JsonObject street = store.area(str(community, "parentId"));
        JsonObject county = store.area(str(street, "parentId"));
        JsonObject city = store.area(str(county, "parentId"));
        if (!text(street, "orgId").equals(req.param("vstreet", "")) || !text(county, "orgId").equals(req.param("vcounty", ""))
                || !text(city, "orgId").equals(req.param("vcity", ""))) {
            return Reply.fail("500", "所在市、区、街道与社区不符");
        }
        if (useCheckedCode(store, phone) == null) return Reply.fail("500", "请先验证手机验证码");
        JsonObject user = new JsonObject();
        String vid = store.nextId();
        user.addProperty("vid", vid);
        user.addProperty("userid", vid);
        user.addProperty("vaddcode", vid);
        user.addProperty("vmobile", phone);
        user.addProperty("password", password);
        user.addProperty("vname", name);
        user.addProperty("vsex", req.param("vsex"));
        user.addProperty("vaddress", req.param("vaddress").trim());
        user.addProperty("lat", req.param("lat", ""));
        user.addProperty("lng", req.param("lng", ""));
        user.addProperty("vcity", req.param("vcity"));
        user.addProperty("vcounty", req.param("vcounty"));
        user.addProperty("vstreet", req.param("vstreet"));
        user.addProperty("vcommunity", text(community, "orgId"));
        user.addProperty("varea", text(community, "orgId"));
        user.addProperty("vunit", "");
        user.addProperty("roleId", "1");
        user.addProperty("headportrait", "files/head_default.png");
        user.addProperty("starRating", "1");
        user.addProperty("points", "0");
        user.addProperty("findnum", "0");
        user.addProperty("activitynum", "0");
        user.addProperty("createdate", LocalDateTime.now().format(TIME));
        store.insert("users", user);
        return Reply.ok("注册成功", null);
    }

    /** userName (the phone, checked by code), newPwd. */
    static Reply forgetPwd(Request req, Store store) {
        String phone = req.param("userName", "").trim();
        String password = req.param("newPwd", "");
        JsonObject user = store.user(phone);
        if (user == null) return Reply.fail("500", "该手机号未注册");
        if (!PASSWORD.matcher(password).matches()) return Reply.fail("500", PASSWORD_MSG);
        if (useCheckedCode(store, phone) == null) return Reply.fail("500", "请先验证手机验证码");
        user.addProperty("password", password);
        return Reply.ok("重置密码成功", null);
    }

    /** userName (the phone), oldPwd, newPwd. */
    static Reply modifiPwd(Request req, Store store) {
        JsonObject user = store.user(req.param("userName", "").trim());
        if (user == null) return Reply.fail("500", "用户不存在");
        if (!req.param("oldPwd", "").equals(str(user, "password"))) return Reply.fail("500", "原密码错误");
        String password = req.param("newPwd", "");
        if (!PASSWORD.matcher(password).matches()) return Reply.fail("500", PASSWORD_MSG);
        user.addProperty("password", password);
        return Reply.ok("修改密码成功", null);
    }

    /** userid, vid, username (the new phone, checked by checkRandomUser for this user). */
    static Reply replaceAccount(Request req, Store store) {
        String phone = req.param("username", "").trim();
        JsonObject user = store.find("users", "vid", req.param("vid", ""));
        if (user == null || !text(user, "userid").equals(req.param("userid", ""))) return Reply.fail("500", "用户不存在，请重新登录");
        if (store.user(phone) != null) return Reply.fail("500", "该手机号已被注册");
        JsonObject code = store.find("smscodes", "telephone", phone);
        if (code == null || !text(user, "userid").equals(str(code, "userid")) || useCheckedCode(store, phone) == null) {
            return Reply.fail("500", "请先验证新手机号的验证码");
        }
        user.addProperty("vmobile", phone);
        return Reply.ok("更换手机号成功", null);
    }

    /** username (the phone) and password; appVersion, androidVersion and model are recorded in the "logins" table. */
    static Reply login(Request req, Store store) {
        String phone = req.param("username", "").trim();
        String password = req.param("password", "");
        if (phone.isEmpty() || password.isEmpty()) {
            return Reply.fail("500", "用户名或密码不能为空");
        }
        JsonObject user = store.user(phone);
        if (user == null || !password.equals(str(user, "password"))) {
            return Reply.fail("500", "用户名或密码错误");
        }
        JsonObject login = new JsonObject();
        login.addProperty("vid", str(user, "vid"));
        login.addProperty("vmobile", phone);
        login.addProperty("appVersion", req.param("appVersion", ""));
        login.addProperty("androidVersion", req.param("androidVersion", ""));
        login.addProperty("model", req.param("model", ""));
        login.addProperty("time", LocalDateTime.now().format(TIME));
        store.insert("logins", login);
        return Reply.ok("登录成功", userBean(store, user));
    }

    /**
     * A stored user as the app's UserBean: every stored field but the password, plus what follows from the
     * areas and units: orgname/communityCode (the community), vstreet/vcounty/vcity (codes of the
     * community's street, county and city), vnature (the unit's name), manageArea (the unit's name for a
     * unit admin, role "5", else the name of the area varea), username (the phone), and vjobyear (the role,
     * which lists of users read as the admin flag).
     */
    public static JsonObject userBean(Store store, JsonObject user) {
        JsonObject bean = user.deepCopy();
        bean.remove("password");
        bean.addProperty("username", text(user, "vmobile"));
        if (str(user, "userid") == null) bean.addProperty("userid", text(user, "vid"));
        if (str(user, "vjobyear") == null) bean.addProperty("vjobyear", text(user, "roleId"));

        JsonObject community = store.area(str(user, "vcommunity"));
        if (community != null) {
            bean.addProperty("orgname", text(community, "name"));
            bean.addProperty("communityCode", text(community, "orgId"));
            for (JsonObject a = store.area(str(community, "parentId")); a != null; a = store.area(str(a, "parentId"))) {
                String id = text(a, "orgId");
                switch (id.length()) {
                    case 9: bean.addProperty("vstreet", id); break;
                    case 6: bean.addProperty("vcounty", id); break;
                    case 4: bean.addProperty("vcity", id); break;
                    default: break;
                }
            }
        }
        JsonObject unit = store.unit(str(user, "vunit"));
        if (unit != null && text(user, "vnature").isEmpty()) {
            bean.addProperty("vnature", text(unit, "name"));
        }
        JsonObject area = store.area(str(user, "varea"));
        if ("5".equals(str(user, "roleId")) && unit != null) {
            bean.addProperty("manageArea", text(unit, "name"));
        } else if (area != null) {
            bean.addProperty("manageArea", text(area, "name"));
        }
        return bean;
    }
}
