/*
 * Builds a Retrofit ApiService on a fresh OkHttp client for each call. The first interceptor sets
 * every entry of httpHeaders on each request and the second logs; bodies are converted with Gson
 * from Json.instance().
 */
package app.network

import app.config.HttpLoggingConfig
import jp.ellanix.client.server.api.ApiService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import serialization.Json

/** Builds the billing server's REST client ([ApiService], Gson bodies) for a base URL. */
object ApiServiceFactory {
    fun create(baseUrl: String, httpLoggingConfig: HttpLoggingConfig, httpHeaders: Map<String, String>): ApiService {
        val logging = HttpLoggingInterceptor().apply {
            level = httpLoggingConfig.getLoggingLevelSpec()
            // Only the value of the Authorization header is hidden in the logs.
            if (httpLoggingConfig.redactAuthToken) redactHeader("Authorization")
        }
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // header() replaces any existing value with the same name. This interceptor runs
                // before the logging one, so the logs show these headers.
                httpHeaders.forEach { (name, value) -> request.header(name, value) }
                chain.proceed(request.build())
            }
            .addInterceptor(logging)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Json.instance()))
            .build()
            .create(ApiService::class.java)
    }
}
