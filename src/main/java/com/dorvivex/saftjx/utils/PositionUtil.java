/*
 * Converts a BD-09 point to WGS-84 in two steps: first BD-09 to GCJ-02, then GCJ-02 to WGS-84.
 * Each step returns a new Gps that holds latitude and longitude in that order.
 */
package com.dorvivex.saftjx.utils;

/**
 * Converts the map's BD-09 coordinates to WGS-84 (through GCJ-02), the coordinates the server keeps.
 */
public class PositionUtil {
    private static final double PI = 3.1415926535897932384626;
    /**
     * Scale factor for the small angular terms of the BD-09 conversion.
     */
    private static final double X_PI = PI * 3000.0 / 180.0;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static class Gps {
        private final double lat;
        private final double lng;

        public Gps(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    public static Gps bd09_To_Gps84(double bdLat, double bdLng) {
        Gps gcj = bd09_To_Gcj02(bdLat, bdLng);
        return gcj_To_Gps84(gcj.getLat(), gcj.getLng());
    }

    public static Gps bd09_To_Gcj02(double bdLat, double bdLng) {
        // Removes BD-09's fixed shift (0.0065 on longitude, 0.006 on latitude). The result is then
        // treated as a polar radius z and angle theta, and both get small corrections.
        double x = bdLng - 0.0065, y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // Latitude comes from sin and longitude from cos, because y was derived from latitude and
        // x from longitude.
        return new Gps(z * Math.sin(theta), z * Math.cos(theta));
    }

    /** GCJ-02 to WGS-84 by subtracting the offset computed at the given point. */
    public static Gps gcj_To_Gps84(double lat, double lng) {
        // The offset polynomials take the point relative to 105° longitude and 35° latitude.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Turns the polynomial results into degree offsets, using factors that depend on the
        // point's latitude through the sine and cosine of radLat.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        // The offset is computed at the GCJ-02 point itself and subtracted once, with no further
        // iteration.
        return new Gps(lat - dLat, lng - dLng);
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
