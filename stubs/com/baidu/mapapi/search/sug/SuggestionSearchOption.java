// Stand-in for the Baidu search SDK's SuggestionSearchOption (Baidu map SDK, not served by any registry).
package com.baidu.mapapi.search.sug;

/** A suggestion request: the typed keyword and a region hint. */
public class SuggestionSearchOption {
    String keyword;
    String city;

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /** A region hint (results are not limited to it, as with the library's default). */
    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }
}
