// Stand-in for the Baidu search SDK's ReverseGeoCodeResult (Baidu map SDK, not served by any registry).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/** The address of a point and the places near it. */
public class ReverseGeoCodeResult extends SearchResult {
    /** The parts of an address. Public fields, as in the library. */
    public static class AddressComponent {
        public String countryName;
        public String province;
        public String city;
        public String district;
        public String street;

        public AddressComponent() {}

        public AddressComponent(String countryName, String province, String city, String district, String street) {
            this.countryName = countryName;
            this.province = province;
            this.city = city;
            this.district = district;
            this.street = street;
        }
    }

    private LatLng location;
    private String address;
    private AddressComponent addressDetail;
    private List<PoiInfo> poiList = new ArrayList<>();

    public ReverseGeoCodeResult() {}

    ReverseGeoCodeResult(ERRORNO error, LatLng location, String address, AddressComponent detail, List<PoiInfo> pois) {
        this.error = error;
        this.location = location;
        this.address = address;
        this.addressDetail = detail;
        this.poiList = pois;
    }

    /** The requested point. */
    public LatLng getLocation() { return location; }

    public String getAddress() { return address; }

    public AddressComponent getAddressDetail() { return addressDetail; }

    /** Places within 1 km of the point, nearest first (a new, modifiable list; never null). */
    public List<PoiInfo> getPoiList() { return poiList; }
}
