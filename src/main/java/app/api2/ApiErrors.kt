/*
 * Maps a failed HTTP call to a ServerError. A 401 becomes an authentication failure carrying the
 * HTTP message. For other codes the JSON error body is parsed and converted by ServerError's
 * fromResponse, and any exception raised along the way yields an UnknownError instead of
 * propagating.
 */
package app.api2

import app.logging.Logger
import jp.ellanix.client.errors.ServerError
import jp.ellanix.client.server.api.ApiService
import retrofit2.HttpException
import serialization.Json
import java.util.Date

/**
 * Treats the receiver as seconds since the epoch, so 1700 becomes a Date of 1,700,000
 * milliseconds.
 */
fun Long.toDate(): Date = Date(this * 1000)

internal fun HttpException.toServerError(): ServerError {
    return try {
        if (code() == 401) {
            ServerError.AuthenticationFailedError(message())
        } else {
            val errorBody = response()?.errorBody()?.string()
            if (errorBody != null) {
                val response = Json.instance().fromJson(errorBody, ApiService.ErrorResponse::class.java)
                Logger.d("extractErrorResponse: Error Response  $response")
                // If parsing yields null, the !! throws, and the catch below turns that into the
                // invalid-response UnknownError.
                with(ServerError) { response!!.fromResponse() }
            } else {
                ServerError.UnknownError("Empty Error Response", false)
            }
        }
    } catch (throwable: Throwable) {
        Logger.error(throwable, "extractErrorResponse: Invalid error response found")
        ServerError.UnknownError("Invalid Error Response", false)
    }
}
