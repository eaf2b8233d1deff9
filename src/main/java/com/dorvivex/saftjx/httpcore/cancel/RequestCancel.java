/*
 * Declares a cancel action and a separate onCanceled notification for implementers to provide.
 */
package com.dorvivex.saftjx.httpcore.cancel;

public interface RequestCancel {
    void onCanceled();
    void cancel();
}
