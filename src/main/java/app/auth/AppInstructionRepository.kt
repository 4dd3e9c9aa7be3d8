/*
 * Wraps the instruction API in a cold flow that calls it on each collection and emits only its
 * shouldUpdate flag, inside an AppInstructionResult.
 */
package app.auth

import app.api3.AppInstructionApi
import kotlinx.coroutines.flow.flow

class AppInstructionRepository(private val taraApiGatewayService: AppInstructionApi) :
    CheckAppInstructionRepository {
    override fun observeAppInstructionFlag(): AppInstructionResult {
        val mapped = flow {
            val appInstruction = taraApiGatewayService.fetchAppInstruction()
            emit(appInstruction.shouldUpdate)
        }
        return AppInstructionResult(mapped)
    }
}
