// Stand-in (shim) for a minified Retrofit name: Ze.y_2 = retrofit2.Retrofit (b = create), y_2.b_2 =
// Retrofit.Builder (f = client, b = baseUrl, a = addConverterFactory, d = build). Hands on to Retrofit.
package Ze

import He.s_2
import retrofit2.Converter
import retrofit2.Retrofit

class y_2(private val retrofit: Retrofit) {
    fun <T> b(service: Class<T>): T = retrofit.create(service)

    class b_2 {
        private val builder = Retrofit.Builder()

        fun f(client: s_2): b_2 = apply { builder.client(client.client) }

        fun b(baseUrl: String): b_2 = apply { builder.baseUrl(baseUrl) }

        fun a(factory: Converter.Factory): b_2 = apply { builder.addConverterFactory(factory) }

        fun d(): y_2 = y_2(builder.build())
    }
}
