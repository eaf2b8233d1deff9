// Stand-in for the Baidu search SDK's SearchResult (Baidu map SDK, not served by any registry).
package com.baidu.mapapi.search.core;

/** Base of all search results: the outcome of the request. */
public class SearchResult {
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        SEARCH_OPTION_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
