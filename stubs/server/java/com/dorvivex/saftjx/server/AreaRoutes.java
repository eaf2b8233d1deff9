// Stand-in server (test support, not the app's real server): areas (province to community) and the community found for a point.
package com.dorvivex.saftjx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.dorvivex.saftjx.server.Store.str;
import static com.dorvivex.saftjx.server.Store.text;

public final class AreaRoutes {

    /** A point belongs to the nearest community whose centre is at most this far away. */
    static final double COMMUNITY_RADIUS_METRES = 1500;

    private AreaRoutes() {}

    static void register(Routes routes) {
        routes.add("volunteer/api/userInfo/getOrgByParentId", AreaRoutes::getOrgByParentId);
        routes.add("volunteer/api/event/getCommunityByLaLng", AreaRoutes::getCommunityByLaLng);
    }

    /** orgId: the areas one level below it, as the app's CountAreaBean (name, orgId, parentId, isleaf, levels). */
    static Reply getOrgByParentId(Request req, Store store) {
        String parent = req.param("orgId", "").trim();
        if (parent.isEmpty()) return Reply.fail("500", "上级区域编号不能为空");
        if (store.area(parent) == null) return Reply.fail("500", "区域不存在");
        JsonArray list = new JsonArray();
        for (JsonObject a : store.findAll("areas", "parentId", parent)) {
            JsonObject bean = new JsonObject();
            bean.addProperty("name", text(a, "name"));
            bean.addProperty("orgId", text(a, "orgId"));
            bean.addProperty("parentId", parent);
            bean.addProperty("isleaf", store.findAll("areas", "parentId", text(a, "orgId")).isEmpty() ? "1" : "0");
            bean.addProperty("levels", String.valueOf(level(text(a, "orgId"))));
            list.add(bean);
        }
        return Reply.ok(list);
    }

    /**
     * plat, plon (WGS-84): the nearest community (areas with a lat/lng centre) within COMMUNITY_RADIUS_METRES,
     * as the app's MyCommunityBean with its street, county and city.
     */
    static Reply getCommunityByLaLng(Request req, Store store) {
        double lat, lng;
        try {
            lat = Double.parseDouble(req.param("plat", ""));
            lng = Double.parseDouble(req.param("plon", ""));
        } catch (NumberFormatException e) {
            return Reply.fail("500", "经纬度参数不正确");
        }
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject a : store.rows("areas")) {
            if (str(a, "lat") == null || str(a, "lng") == null) continue;
            double d = distance(lat, lng, Double.parseDouble(str(a, "lat")), Double.parseDouble(str(a, "lng")));
            if (d < bestDistance) {
                bestDistance = d;
                best = a;
            }
        }
        if (best == null || bestDistance > COMMUNITY_RADIUS_METRES) {
            return Reply.fail("500", "该位置不在已开通的社区范围内");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("orgId", text(best, "orgId"));
        bean.addProperty("orgName", text(best, "name"));
        for (JsonObject a = store.area(str(best, "parentId")); a != null; a = store.area(str(a, "parentId"))) {
            String prefix;
            switch (level(text(a, "orgId"))) {
                case 4: prefix = "street"; break;
                case 3: prefix = "country"; break;
                case 2: prefix = "city"; break;
                default: continue;
            }
            bean.addProperty(prefix + "Id", text(a, "orgId"));
            bean.addProperty(prefix + "Name", text(a, "name"));
        }
        return Reply.ok(bean);
    }

    /** 1 province (2 digits), 2 city (4), 3 county (6), 4 street (9), 5 community (12), else 0. */
    static int level(String orgId) {
        switch (orgId.length()) {
            case 2: return 1;
            case 4: return 2;
            case 6: return 3;
            case 9: return 4;
            case 12: return 5;
            default: return 0;
        }
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
