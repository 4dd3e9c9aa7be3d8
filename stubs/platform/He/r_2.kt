// Stand-in (shim) for a minified OkHttp name: He.r_2 = okhttp3.Interceptor (a = intercept),
// r_2.a_2 = Interceptor.Chain (j = request, a = proceed). The request is handed over as
// r_2.b_2 (h = newBuilder; its builder: a = addHeader, b = build). Hands on to real OkHttp.
package He

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

interface r_2 : Interceptor {
    fun a(chain: a_2): okhttp3.i_2

    override fun intercept(chain: Interceptor.Chain): Response = a(a_2(chain)).response

    class a_2(private val chain: Interceptor.Chain) {
        fun j(): b_2 = b_2(chain.request())

        fun a(request: b_2): okhttp3.i_2 = okhttp3.i_2(chain.proceed(request.request))
    }

    class b_2(val request: Request) {
        fun h(): Builder = Builder(request.newBuilder())

        class Builder(private val builder: Request.Builder) {
            fun a(name: String, value: String): Builder = apply { builder.addHeader(name, value) }

            fun b(): b_2 = b_2(builder.build())
        }
    }
}
