package app.auth

import app.support.ApiResult

/** Asks the server whether a deep link URL may be opened. */
interface DeeplinkUrlChecker {
    /**
     * The answer is true when the server allows the URL and false otherwise.
     */
    fun isDeeplinkUrlAllowed(url: String): ApiResult<Boolean>
}
