// Stand-in for the Baidu search SDK's OnGetSuggestionResultListener (Baidu map SDK, not served by any registry).
package com.baidu.mapapi.search.sug;

/** Receives suggestion results on the main thread. */
public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
