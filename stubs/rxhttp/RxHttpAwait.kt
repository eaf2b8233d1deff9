// Stand-in for RxHttp 2.x's coroutine extensions (package rxhttp: IAwait, toParser, toDownload,
// toAppendDownload), a library no registry serves. The request goes out through RxHttp's OkHttpClient;
// the reply is parsed, or the file written, on Dispatchers.IO. A non-2xx status throws
// HttpStatusCodeException; cancelling the awaiting coroutine cancels the HTTP call.
package rxhttp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resumeWithException

/** A request that has been described but not yet sent; await() sends it. */
interface IAwait<T> {
    suspend fun await(): T
}

/** Sends the request and hands the successful (2xx) response to [parser]. */
fun <T> RxHttp.toParser(parser: Parser<T>): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T = counted {
        withContext(Dispatchers.IO) {
            execute(buildRequest()).use { response ->
                if (!response.isSuccessful) throw HttpStatusCodeException(response)
                parser.onParse(response)
            }
        }
    }
}

/** Downloads to [destPath] (overwriting it); [progress] runs in [context] if given. Returns destPath. */
fun RxHttp.toDownload(
    destPath: String,
    context: CoroutineContext? = null,
    progress: (suspend (Progress) -> Unit)? = null
): IAwait<String> = download(destPath, false, progress?.let { inContext(context, it) })

/** Downloads to [destPath] (overwriting it); [progress] is launched in [scope]. Returns destPath. */
fun RxHttp.toDownload(
    destPath: String,
    scope: CoroutineScope,
    progress: (suspend (Progress) -> Unit)? = null
): IAwait<String> = download(destPath, false, progress?.let { inScope(scope, it) })

/**
 * Continues a download: if [destPath] already has bytes, asks for the rest with a Range header and
 * appends (a server that ignores the range gets the file rewritten from the start; 416 means the file
 * is already complete). Progress counts the bytes already on disk. Returns destPath.
 * destPath may be typed nullable (DownloadService passes Bundle.getString's result); null fails in await().
 */
fun RxHttp.toAppendDownload(
    destPath: String?,
    context: CoroutineContext? = null,
    progress: (suspend (Progress) -> Unit)? = null
): IAwait<String> = download(destPath, true, progress?.let { inContext(context, it) })

private fun inContext(context: CoroutineContext?, progress: suspend (Progress) -> Unit): suspend (Progress) -> Unit =
    { p -> if (context != null) withContext(context) { progress(p) } else progress(p) }

private fun inScope(scope: CoroutineScope, progress: suspend (Progress) -> Unit): suspend (Progress) -> Unit =
    { p -> scope.launch { progress(p) } }

private fun RxHttp.download(destPath: String?, append: Boolean, report: (suspend (Progress) -> Unit)?): IAwait<String> =
    object : IAwait<String> {
        override suspend fun await(): String = counted { withContext(Dispatchers.IO) {
            if (destPath == null) throw IllegalArgumentException("destPath is null")
            val file = File(destPath)
            val offset = if (append && file.exists()) file.length() else 0L
            if (offset > 0) addHeader("Range", "bytes=$offset-")
            execute(buildRequest()).use { response ->
                if (offset > 0 && response.code == 416) return@withContext destPath
                if (!response.isSuccessful) throw HttpStatusCodeException(response)
                val body = response.body ?: throw IOException("empty response body: ${response.request.url}")
                val appending = offset > 0 && response.code == 206
                var done = if (appending) offset else 0L
                val length = body.contentLength()
                val total = if (length >= 0) done + length else -1L
                file.parentFile?.mkdirs()
                var lastPercent = Int.MIN_VALUE
                FileOutputStream(file, appending).use { out ->
                    body.byteStream().use { input ->
                        val buf = ByteArray(8192)
                        while (true) {
                            val n = input.read(buf)
                            if (n < 0) break
                            out.write(buf, 0, n)
                            done += n
                            ensureActive()
                            if (report != null) {
                                val p = Progress(done, total)
                                if (p.progress != lastPercent) {
                                    lastPercent = p.progress
                                    report(p)
                                }
                            }
                        }
                    }
                }
                if (report != null && total < 0) report(Progress(done, done))
                destPath
            }
        } }
    }

private val awaiting = AtomicInteger()

/** How many await() calls have not returned yet (tests wait for none). */
val pendingAwaits: Int get() = awaiting.get()

private suspend fun <T> counted(block: suspend () -> T): T {
    awaiting.incrementAndGet()
    try {
        return block()
    } finally {
        awaiting.decrementAndGet()
    }
}

/** Runs the call on OkHttp; cancelling the coroutine cancels the call. */
@OptIn(ExperimentalCoroutinesApi::class)
private suspend fun execute(request: Request): Response = suspendCancellableCoroutine { cont ->
    val call = RxHttp.getOkHttpClient().newCall(request)
    cont.invokeOnCancellation { call.cancel() }
    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            cont.resume(response) { response.close() }
        }
    })
}
