/*
 * Declares tag-keyed tracking of RxJava Disposables: add, remove, cancel by tag, or cancel all.
 */
package com.dorvivex.saftjx.httpcore.cancel;

import io.reactivex.disposables.Disposable;

public interface RequestManager<T> {
    void add(T tag,Disposable disposable);
    void remove(T tag);
    void cancel(T tag);
    void cancelAll();
}
