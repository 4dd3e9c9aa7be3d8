package app.auth

import app.support.ApiResult

/** The force-update instruction: true when the server asks for an app update. */
typealias AppInstructionResult = ApiResult<Boolean>

fun interface CheckAppInstructionRepository {
    // Returns without a request, and fetching starts once the result's flow is collected.
    fun observeAppInstructionFlag(): AppInstructionResult
}
