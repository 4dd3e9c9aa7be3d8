/*
 * Returns a copy of an OkHttp request carrying the access token header and five app headers. Each
 * app header comes from an AppHeaderParams pair of name and value.
 */
package app.network

import app.header.AppHeaderParams
import jp.ellanix.tara.core.schema.tara.TaraAuthToken
import okhttp3.Request

fun Request.addAuthAndAppHeaders(accessToken: TaraAuthToken, taraAppHeaderParams: AppHeaderParams): Request {
    return newBuilder()
        // Tara Access Token
        .header("X-AccessToken", accessToken.taraAccessToken)
        .addHeader(taraAppHeaderParams.platform.first, taraAppHeaderParams.platform.second)
        .addHeader(taraAppHeaderParams.version.first, taraAppHeaderParams.version.second)
        .addHeader(taraAppHeaderParams.deviceCategory.first, taraAppHeaderParams.deviceCategory.second)
        .addHeader(taraAppHeaderParams.buildType.first, taraAppHeaderParams.buildType.second)
        .addHeader(taraAppHeaderParams.distributionPlatform.first, taraAppHeaderParams.distributionPlatform.second)
        .build()
}
