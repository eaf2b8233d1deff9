// Stand-in for the Baidu search SDK's SuggestionResult (Baidu map SDK, not served by any registry).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/** The suggestions for a keyword. */
public class SuggestionResult extends SearchResult {
    /** One suggestion. Public fields, as in the library; pt may be null (e.g. a bare region). */
    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public String address;
        public String uid;
        public LatLng pt;

        public SuggestionInfo() {}

        public SuggestionInfo(String key, String city, String district, LatLng pt) {
            this.key = key;
            this.city = city;
            this.district = district;
            this.pt = pt;
        }
    }

    private List<SuggestionInfo> allSuggestions;

    public SuggestionResult() {}

    SuggestionResult(ERRORNO error, List<SuggestionInfo> suggestions) {
        this.error = error;
        this.allSuggestions = suggestions;
    }

    /** The matches, or null when there are none. */
    public List<SuggestionInfo> getAllSuggestions() {
        return allSuggestions;
    }
}
