// Stand-in for rxlife-coroutine (com.rxlife.coroutine.RxLifeScope), a library no registry serves:
// a coroutine scope on the main thread whose launch() wraps a block with start / error / finally
// callbacks. close() cancels everything it launched (androidx.lifecycle.rxLifeScope does that when
// its lifecycle is destroyed).
package com.rxlife.coroutine

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.Closeable

class RxLifeScope : Closeable {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** `launch { ... }`: the block alone (its failures are logged). */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, null, null, null)

    /**
     * Runs [onStart], then [block] (and anything it launches), on the main thread. [onError] gets any
     * failure except cancellation; [onFinally] runs in every case. A failure with no [onError] is logged.
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onFinally: (() -> Unit)? = null
    ): Job = scope.launch {
        try {
            onStart?.invoke()
            coroutineScope { block() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (onError != null) onError(e) else Log.w("RxLifeScope", "uncaught failure in launch", e)
        } finally {
            onFinally?.invoke()
        }
    }

    override fun close() {
        scope.cancel()
    }
}
