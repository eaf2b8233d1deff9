// Stand-in server (test support, not the app's real server): account endpoints (volunteer/api/userInfo/...).
package com.dorvivex.saftjx.server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static com.dorvivex.saftjx.server.Store.str;
import static com.dorvivex.saftjx.server.Store.text;

public final class AccountRoutes {

    private AccountRoutes() {}

    static void register(Routes routes) {
        routes.add("volunteer/api/userInfo/login", AccountRoutes::login);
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
        login.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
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
