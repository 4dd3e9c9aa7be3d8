/*
 * Owns the OkHttpClient for authenticated calls. Each request first gets the token and app
 * headers, then passes the maintenance-mode check. A token refresh component is installed as the
 * authenticator.
 */
package app.network

import app.api3.TaraAuthApi
import app.callback.MaintenanceModeCallback
import app.callback.RefreshTokenCallback
import app.header.AppHeaderParams
import app.network.common.RefreshTokenInterceptor
import jp.ellanix.tara.core.network.MaintenanceModeInterceptor
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

class TaraHttpClientHolder(
    taraAuthService: TaraAuthApi,
    refreshTokenCallback: RefreshTokenCallback,
    taraAuthTokenProvider: TaraAuthTokenProvider,
    taraAuthTokenRefreshedCallback: TaraAuthTokenRefreshedCallback,
    serverMaintenanceModeCallback: MaintenanceModeCallback,
    taraAppHeaderParams: AppHeaderParams,
    json: Json,
) {
    val httpClient = OkHttpClient().newBuilder()
        .addInterceptor(
            AuthTokenInterceptor(
                taraAuthTokenProvider,
                this,
                taraAppHeaderParams,
                refreshTokenCallback,
            ),
        )
        .authenticator(
            RefreshTokenInterceptor(
                taraAuthTokenProvider,
                refreshTokenCallback,
                taraAppHeaderParams,
                taraAuthService,
                taraAuthTokenRefreshedCallback,
            ),
        )
        .addInterceptor(MaintenanceModeInterceptor(serverMaintenanceModeCallback, json))
        .build()
}
