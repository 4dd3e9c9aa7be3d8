// Stand-in (shim) for a minified OkHttp name: okhttp3.i_2 = okhttp3.Response (g = code, c = body).
package okhttp3

class i_2(val response: Response) {
    fun g(): Int = response.code

    fun c(): j_2? = response.body?.let(::j_2)

    fun peekBody(byteCount: Long): j_2 = j_2(response.peekBody(byteCount))
}
