/*
 * Blocks requests marked with a NEED-LOGIN header while the user is not logged in, answering
 * locally with a 401 and an empty body instead of reaching the network; otherwise it strips the
 * marker before sending.
 */
package app.net

import android.app.Application
import com.welsalia.common.AhzyCommon
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE
import org.koin.java.KoinJavaComponent

class AuthInterceptor : Interceptor {
    val application: Application by lazy { KoinJavaComponent.get<Application>(Application::class.java) }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("NEED-LOGIN") != null && !AhzyCommon.isLoggedIn(application)) {
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(401)
                .body(EMPTY_RESPONSE)
                .message("must login")
                .build()
        }
        // Only the marker's presence matters, not its value, and it is removed so the server never
        // receives it.
        return chain.proceed(request.header("NEED-LOGIN")?.let {
            request.newBuilder().removeHeader("NEED-LOGIN").build()
        } ?: request)
    }

    companion object
}
