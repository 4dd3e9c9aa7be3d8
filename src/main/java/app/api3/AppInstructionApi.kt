package app.api3

import jp.ellanix.tara.core.schema.tara.AppInstruction
import jp.ellanix.tara.core.schema.tara.IsDeeplinkUrlAllowed
import retrofit2.http.GET
import retrofit2.http.Query

/** Tara API gateway (base = taraApiBaseUrl): force-update instruction and deeplink check. */
interface AppInstructionApi {
    @GET("api/v1/app_instruction")
    suspend fun fetchAppInstruction(): AppInstruction

    /**
     * url goes as a query value, and Retrofit URL-encodes it, so pass it unencoded.
     */
    @GET("api/v1/deeplink_url")
    suspend fun checkDeeplinkUrl(@Query("url") url: String): IsDeeplinkUrlAllowed
}
