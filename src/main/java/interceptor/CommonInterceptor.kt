package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Place of the common request parameters; the ones sent today come from AuthHeaderInterceptor. */
class CommonInterceptor : Interceptor {
    /**
     * Passes the request on unchanged and adds no parameters.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
