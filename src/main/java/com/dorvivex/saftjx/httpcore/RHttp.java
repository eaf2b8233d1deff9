/*
 * Runs one okhttp request per instance: Builder gathers method, base and API URL, parameters and
 * an optional lifecycle, and request turns them into a Request, gives the callback a canceller and
 * enqueues the call. Only onConvert runs on okhttp's thread; every other callback is posted to the
 * main looper. Cancelling, from the callback, the lifecycle or cancel, shows up as onCancel when
 * the failure path finds the call cancelled.
 */
package com.dorvivex.saftjx.httpcore;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dorvivex.saftjx.httpcore.exception.ApiException;
import com.dorvivex.saftjx.httpcore.exception.ExceptionEngine;
import com.dorvivex.saftjx.httpcustom.callback.RHttpCallback;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The older screens' HTTP client on okhttp: a GET or form POST of the parameters to baseUrl + apiUrl. The reply
 * goes through the callback's onConvert off the main thread, then onSuccess (or onError) and onComplete on the
 * main thread. A request bound to a lifecycle is cancelled when it is destroyed.
 */
public class RHttp {
    private final Builder builder;
    /**
     * Set by request; until then cancel does nothing.
     */
    private Call call;

    private RHttp(Builder builder) {
        this.builder = builder;
    }

    public <T> void request(final RHttpCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        call = rxhttp.wrapper.param.RxHttp.getOkHttpClient().newCall(buildRequest());
        // Given after call is set, so the callback's canceller reaches this very call.
        callback.setCanceller(this::cancel);
        if (builder.lifecycle != null) {
            builder.lifecycle.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    // The observer stays until ON_DESTROY even if the request has long finished,
                    // then removes itself and cancels.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        cancel();
                    }
                }
            });
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> {
                    // A cancelled call gets onCancel alone; onComplete runs only on the error and
                    // success paths.
                    if (c.isCanceled()) {
                        callback.onCancel();
                        return;
                    }
                    ApiException ex = ExceptionEngine.handleException(e);
                    callback.onError(ex.getCode(), ex.getMsg());
                    callback.onComplete();
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                T result;
                // try-with-resources closes the response on every path, including a failed
                // conversion.
                try (Response r = response) {
                    // A non-2xx status becomes an IOException so it shares the error mapping of
                    // network and parsing failures; a 404, say, reaches ExceptionEngine as "HTTP
                    // 404".
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    // onConvert runs here on okhttp's background thread and gets the whole body as
                    // one string.
                    result = callback.onConvert(r.body().string());
                } catch (Exception e) {
                    ApiException ex = ExceptionEngine.handleException(e);
                    main.post(() -> {
                        callback.onError(ex.getCode(), ex.getMsg());
                        callback.onComplete();
                    });
                    return;
                }
                main.post(() -> {
                    // A null from onConvert skips onSuccess but still ends in onComplete.
                    if (result != null) {
                        callback.onSuccess(result);
                    }
                    callback.onComplete();
                });
            }
        });
    }

    /** Cancels the request; the callback gets onCancel. */
    public void cancel() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    private Request buildRequest() {
        // The parts are joined as plain strings, so the slash must come from one of them, such as
        // a base ending in "/" and "api/list"; an invalid result throws from HttpUrl.get inside
        // request, before anything is enqueued.
        HttpUrl url = HttpUrl.get(builder.baseUrl + builder.apiUrl);
        Request.Builder request = new Request.Builder();
        if (builder.post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> p : builder.parameters.entrySet()) {
                // A null value is left out of a POST form, while a GET still sends its name: {a=1,
                // b=null} posts a=1 but queries ?a=1&b.
                if (p.getValue() != null) {
                    form.add(p.getKey(), String.valueOf(p.getValue()));
                }
            }
            return request.url(url).post(form.build()).build();
        }
        HttpUrl.Builder query = url.newBuilder();
        for (Map.Entry<String, Object> p : builder.parameters.entrySet()) {
            query.addQueryParameter(p.getKey(), p.getValue() == null ? null : String.valueOf(p.getValue()));
        }
        return request.url(query.build()).get().build();
    }

    public static class Builder {
        private boolean post;
        private String baseUrl = "";
        private String apiUrl = "";
        /**
         * A TreeMap sends parameters in key order, and a null key throws when added.
         */
        private final Map<String, Object> parameters = new TreeMap<>();
        private LifecycleOwner lifecycle;

        public Builder post() {
            post = true;
            return this;
        }

        public Builder get() {
            post = false;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder apiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
            return this;
        }

        /**
         * Merges with earlier calls; a repeated key keeps its last value.
         */
        public Builder addParameter(Map<String, ?> parameters) {
            this.parameters.putAll(parameters);
            return this;
        }

        public Builder lifecycle(LifecycleOwner lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        /**
         * The RHttp keeps this builder, not a copy, so builder changes after build still affect a
         * later request call.
         */
        public RHttp build() {
            return new RHttp(this);
        }
    }
}
