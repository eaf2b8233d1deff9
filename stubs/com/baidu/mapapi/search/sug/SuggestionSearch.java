// Stand-in for the Baidu search SDK's SuggestionSearch (Baidu map SDK, not served by any registry).
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword suggestions without the remote service: it searches the suggestions a test registers
 * with {@link #addTestSuggestion}. A suggestion matches when its key, or its "city district key",
 * contains the keyword. No match = RESULT_NOT_FOUND with null suggestions; an empty keyword =
 * SEARCH_OPTION_ERROR. Results reach the listener on the main looper.
 */
public class SuggestionSearch {
    private static final List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    public static void addTestSuggestion(SuggestionResult.SuggestionInfo info) {
        suggestions.add(info);
    }

    public static void clearTestSuggestions() {
        suggestions.clear();
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null) return false;
        String keyword = option.keyword != null ? option.keyword.trim() : "";
        SuggestionResult result;
        if (keyword.isEmpty()) {
            result = new SuggestionResult(SearchResult.ERRORNO.SEARCH_OPTION_ERROR, null);
        } else {
            List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
            for (SuggestionResult.SuggestionInfo s : suggestions) {
                String full = s.city + " " + s.district + " " + s.key;
                if ((s.key != null && s.key.contains(keyword)) || full.contains(keyword)) found.add(s);
            }
            result = found.isEmpty()
                    ? new SuggestionResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                    : new SuggestionResult(SearchResult.ERRORNO.NO_ERROR, found);
        }
        main.post(() -> {
            if (!destroyed && listener != null) listener.onGetSuggestionResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
