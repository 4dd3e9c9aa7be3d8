/*
 * Asks the gateway service whether a deeplink URL is allowed and wraps that call in a cold flow
 * inside an ApiResult.
 */
package app.auth

import app.api3.AppInstructionApi
import app.support.ApiResult
import kotlinx.coroutines.flow.flow

class DeeplinkRepository(
    private val taraApiGatewayService: AppInstructionApi,
) : DeeplinkUrlChecker {
    override fun isDeeplinkUrlAllowed(url: String): ApiResult<Boolean> {
        return ApiResult(
            flow = flow {
                // The call runs only when the flow is collected, and only the isAllowed flag is
                // emitted.
                val response = taraApiGatewayService.checkDeeplinkUrl(url)
                emit(response.data.isAllowed)
            },
        )
    }
}
