// Stand-in for RxHttp 2.x's upload extension (rxhttp.wrapper.param.upload), a library no registry serves:
// reports the progress of writing the request body; [progress] is launched in [coroutine] if given,
// otherwise it runs on the thread writing the body.
package rxhttp.wrapper.param

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import rxhttp.wrapper.entity.Progress

fun RxHttp.upload(coroutine: CoroutineScope? = null, progress: suspend (Progress) -> Unit): RxHttp =
    setUploadListener { p ->
        if (coroutine != null) coroutine.launch { progress(p) } else runBlocking { progress(p) }
    }
