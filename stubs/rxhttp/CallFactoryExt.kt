// Stand-in for RxHttp 2.x (not served here): the coroutine members this app calls, doing real HTTP through OkHttp.
package rxhttp

import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import rxhttp.wrapper.param.RxHttp

interface IAwait<T> {
    suspend fun await(): T
}

/** progress is the downloaded percentage, 0..100. */
class Progress(val progress: Int)

private fun RxHttp.execute(): Response {
    val response = RxHttp.okClient.newCall(buildRequest()).execute()
    if (!response.isSuccessful) {
        response.close()
        // A failed status throws a plain IOException in this stub, unlike RxHttp, which throws its
        // HttpStatusCodeException.
        throw IOException("HTTP ${response.code} ${response.request.url}")
    }
    return response
}

fun RxHttp.toStr(): IAwait<String> = object : IAwait<String> {
    override suspend fun await(): String = withContext(Dispatchers.IO) { execute().use { it.body!!.string() } }
}

/** Downloads to destPath; progress is called (in context, when given) each time the percentage grows, last with 100. */
fun RxHttp.toDownload(
    destPath: String,
    context: CoroutineContext? = null,
    progress: (suspend (Progress) -> Unit)? = null,
): IAwait<String> = object : IAwait<String> {
    override suspend fun await(): String = withContext(Dispatchers.IO) {
        val report: suspend (Progress) -> Unit = { p ->
            if (progress != null) if (context != null) withContext(context) { progress(p) } else progress(p)
        }
        execute().use { response ->
            val body = response.body!!
            val total = body.contentLength()
            var done = 0L
            var last = -1
            File(destPath).apply { parentFile?.mkdirs() }.outputStream().use { out ->
                body.byteStream().use { input ->
                    val buf = ByteArray(8192)
                    while (true) {
                        val n = input.read(buf)
                        if (n < 0) break
                        out.write(buf, 0, n)
                        done += n
                        val percent = if (total > 0) (done * 100 / total).toInt() else 0
                        if (percent > last && percent < 100) {
                            last = percent
                            report(Progress(percent))
                        }
                    }
                }
            }
            report(Progress(100))
        }
        destPath
    }
}

suspend fun RxHttp.awaitDownload(
    destPath: String,
    context: CoroutineContext? = null,
    progress: (suspend (Progress) -> Unit)? = null,
): String = toDownload(destPath, context, progress).await()
