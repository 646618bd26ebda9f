/*
 * An OkHttp interceptor that logs every call. It proceeds with the request and logs any thrown
 * error; on success it logs a request summary, then a response summary. Values are masked: only a
 * header named "token" appears, as "***", and POST form fields show names only. The optional
 * constructor block runs against the new instance during init.
 */
package com.misalin.scriptkill.net

import com.misalin.base.ext.llloge
import com.misalin.base.ext.lllog
import java.io.IOException
import okhttp3.Connection
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class LogInterceptor(block: (LogInterceptor.() -> Unit)? = null) : Interceptor {

    init {
        block?.invoke(this)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The failure is captured so it can be logged. `getOrThrow` below then rethrows it
        // unchanged, so callers see the same exception as without this interceptor.
        val result = runCatching { chain.proceed(request) }
        result.exceptionOrNull()?.let {
            it.llloge("misalin_log_request")
        }

        if (result.isSuccess) {
            val response = result.getOrThrow()
            // The request is logged only when a response arrived. A failed call logs just the
            // exception.
            logRequest(request, chain.connection())
            logResponse(response)
        }
        return result.getOrThrow()

    }


    private fun logResponse(response: Response) {
        val builder = StringBuilder()
        builder.append("响应 request Url " + response.request.url)
            .append('\n')
        builder.append("响应 sendRequestTime: " + response.sentRequestAtMillis + " receiveResponseTime : " + response.receivedResponseAtMillis)
            .append('\n')
        // `peekBody` buffers at most 1024 * 1024 bytes without consuming the real body, so later
        // readers still get the full response. Longer bodies are cut off in the log.
        builder.append(response.peekBody(1024 * 1024).string()).append('\n')
        lllog(builder.toString(), "misalin_log_response")
    }

    private fun logRequest(request: Request, connection: Connection?) {
        val builder = StringBuilder()
        builder.append("\n")
        builder.append("请求method : " + request.method + " url: " + request.url + " ")
        val headers = request.headers
        var i = 0
        val count = headers.size
        while (i < count) {
            /**
             * 只处理token，值不输出到日志
             */
            val name = headers.name(i)
            // The match is exact and case-sensitive, so a header such as "Token" is omitted rather
            // than masked.
            if (name == "token") {
                builder.append("\n")
                builder.append("请求header: " + name + "=***")
            }
            i++
        }
        if (request.method == "POST") {
            val body = request.body
            builder.append("\n")
            builder.append("POST params:")
            // Other POST bodies, such as JSON, log only the "POST params:" heading.
            if (body is FormBody) {
                for (index in 0 until body.size) {
                    builder.append("\n")
                    builder.append(body.encodedName(index)).append("=***")
                }
            }
        }
        lllog(builder.toString(), "misalin_log_request")
    }
}
