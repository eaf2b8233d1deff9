// Stand-in for rxlife-coroutine's androidx.lifecycle.rxLifeScope extension, a library no registry serves:
// one RxLifeScope per Lifecycle (activity or fragment), closed (its coroutines cancelled) at ON_DESTROY.
// Read it on the main thread, as the Lifecycle requires.
package androidx.lifecycle

import com.rxlife.coroutine.RxLifeScope
import java.util.WeakHashMap

private val scopes = WeakHashMap<Lifecycle, RxLifeScope>()

val LifecycleOwner.rxLifeScope: RxLifeScope
    get() {
        val lc = lifecycle
        scopes[lc]?.let { return it }
        val scope = RxLifeScope()
        if (lc.currentState == Lifecycle.State.DESTROYED) {
            scope.close()
            return scope
        }
        scopes[lc] = scope
        lc.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    scopes.remove(lc)
                    scope.close()
                }
            }
        })
        return scope
    }
