// Stand-in for the Baidu search SDK's GeoCoder (Baidu map SDK, not served by any registry).
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Geocoding without the remote service: it answers from the places a test registers with
 * {@link #addTestPlace}. Forward: the place whose address equals the requested address, else the
 * first whose address contains it or is contained in it; none = RESULT_NOT_FOUND. Reverse: the
 * address of the place nearest the point (none registered = RESULT_NOT_FOUND), with every
 * registered POI within 1 km, nearest first. Results reach the listener set at delivery time,
 * posted to the main looper like the real service's replies.
 */
public class GeoCoder {
    private static final double POI_RADIUS_METRES = 1000;
    private static final List<Place> places = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private static final class Place {
        final String address;
        final LatLng location;
        final ReverseGeoCodeResult.AddressComponent detail;
        final List<PoiInfo> pois;

        Place(String address, LatLng location, ReverseGeoCodeResult.AddressComponent detail, List<PoiInfo> pois) {
            this.address = address;
            this.location = location;
            this.detail = detail;
            this.pois = pois;
        }
    }

    /**
     * Registers a place: its full address, its point, its address parts and the POIs around it
     * (each PoiInfo needs a location to be found by reverse geocoding; may be null).
     */
    public static void addTestPlace(String address, LatLng location,
            ReverseGeoCodeResult.AddressComponent detail, List<PoiInfo> pois) {
        places.add(new Place(address, location, detail,
                pois != null ? new ArrayList<>(pois) : new ArrayList<>()));
    }

    public static void clearTestPlaces() {
        places.clear();
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Starts a forward lookup; false if the request is unusable or the coder is destroyed. */
    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option == null) return false;
        String query = option.address != null ? option.address.trim() : "";
        Place found = null;
        if (!query.isEmpty()) {
            for (Place p : places) {
                if (query.equals(p.address)) { found = p; break; }
            }
            if (found == null) {
                for (Place p : places) {
                    if (p.address != null && !p.address.isEmpty()
                            && (p.address.contains(query) || query.contains(p.address))) { found = p; break; }
                }
            }
        }
        GeoCodeResult result = found != null
                ? new GeoCodeResult(SearchResult.ERRORNO.NO_ERROR, found.location, found.address)
                : new GeoCodeResult(query.isEmpty() ? SearchResult.ERRORNO.SEARCH_OPTION_ERROR
                        : SearchResult.ERRORNO.RESULT_NOT_FOUND, null, option.address);
        main.post(() -> {
            if (!destroyed && listener != null) listener.onGetGeoCodeResult(result);
        });
        return true;
    }

    /** Starts a reverse lookup; false if the request has no point or the coder is destroyed. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) return false;
        final LatLng point = option.location;
        Place nearest = null;
        double best = Double.MAX_VALUE;
        List<PoiInfo> near = new ArrayList<>();
        for (Place p : places) {
            double d = distance(point, p.location);
            if (d < best) { best = d; nearest = p; }
            for (PoiInfo poi : p.pois) {
                if (poi.location != null && distance(point, poi.location) <= POI_RADIUS_METRES) near.add(poi);
            }
        }
        near.sort(Comparator.comparingDouble(poi -> distance(point, poi.location)));
        ReverseGeoCodeResult result = nearest != null
                ? new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, point, nearest.address,
                        nearest.detail != null ? nearest.detail : new ReverseGeoCodeResult.AddressComponent(), near)
                : new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, point, null, null, near);
        main.post(() -> {
            if (!destroyed && listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /** Great-circle distance in metres. */
    static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
