// Stand-in for OkGo (com.lzy.okgo), a library no registry serves: entry point for requests, on okhttp.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public class OkGo {

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
