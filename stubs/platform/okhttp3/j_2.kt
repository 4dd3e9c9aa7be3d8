// Stand-in (shim) for a minified OkHttp name: okhttp3.j_2 = okhttp3.ResponseBody (o = string).
package okhttp3

class j_2(val body: ResponseBody) {
    fun o(): String = body.string()
}
