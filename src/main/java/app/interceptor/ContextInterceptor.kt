package app.interceptor

import android.content.Context
import app.network.NetworkError
import app.network.common.canAccess
import okhttp3.Interceptor
import okhttp3.Response

/** Fails a REST request at once with [NetworkError] when the device has no network. */
class ContextInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws before proceed, so nothing is sent; as an IOException, NetworkError reaches the
        // caller as a call failure.
        if (!canAccess(context)) throw NetworkError()
        return chain.proceed(chain.request())
    }
}
