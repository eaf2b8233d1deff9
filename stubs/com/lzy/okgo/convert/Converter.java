// Stand-in for OkGo (com.lzy.okgo.convert.Converter), a library no registry serves: turns an okhttp reply into T.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
