/*
 * Checks every response from chain.a. When g() returns 503, it decodes the peeked body and passes
 * its message to onServerMaintenance. The response is returned unchanged either way.
 */
package jp.ellanix.tara.core.network

import He.r_2
import kotlinx.serialization.json.Json
import app.callback.MaintenanceModeCallback
import okhttp3.i_2

/**
 * メンテナンスを検知するInterceptor
 */
internal class MaintenanceModeInterceptor(
    private val serverMaintenanceModeCallback: MaintenanceModeCallback,
    private val json: Json
) : r_2 {

    override fun a(chain: r_2.a_2): i_2 {
        val request = chain.j()
        val response = chain.a(request)

        if (response.g() == 503) {
            val maintenanceModeBody = try {
                val source = response.peekBody(Long.MAX_VALUE).o()
                json.decodeFromString(ServerMaintenanceModeBody.serializer(), source)
            } catch (e: Exception) {
                // A body that cannot be decoded still triggers the callback, with a null message.
                null
            }
            serverMaintenanceModeCallback.onServerMaintenance(maintenanceModeBody?.message)
        }

        return response
    }
}
