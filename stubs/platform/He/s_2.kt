// Stand-in (shim) for a minified OkHttp name: He.s_2 = okhttp3.OkHttpClient, s_2.a_2 = its Builder
// (a = addInterceptor, c = build). Hands on to the real OkHttp client held in `client`.
package He

import okhttp3.Interceptor
import okhttp3.OkHttpClient

class s_2(val client: OkHttpClient) {
    class a_2 {
        private val builder = OkHttpClient.Builder()

        fun a(interceptor: Interceptor): a_2 = apply { builder.addInterceptor(interceptor) }

        fun c(): s_2 = s_2(builder.build())
    }
}
