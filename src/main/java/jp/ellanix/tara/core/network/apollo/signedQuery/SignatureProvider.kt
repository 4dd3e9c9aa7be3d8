/*
 * Returns a signature for an operation id from a JSON map decoded at construction, picking the
 * staging or production string by the current server environment; development environments get
 * null, and the release ones throw when nothing is found.
 */
package jp.ellanix.tara.core.network.apollo.signedQuery

import app.environment.ServerEnvStore
import app.environment.TaraEnv
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class SignatureProvider(
    private val json: Json,
    private val serverEnvStore: ServerEnvStore,
    fileString: String,
) {
    private val signatures: Map<String, Signature> = json.decodeFromString(fileString)

    fun findSignature(operationId: String): String? {
        // runBlocking waits on the calling thread for only the first value the store emits.
        return when (runBlocking { serverEnvStore.observeTaraServerEnv().first() }) {
            is TaraEnv.Pr -> null
            is TaraEnv.Develop -> null
            is TaraEnv.DevelopApiLocalLearn -> null
            is TaraEnv.Release -> {
                // A null staging value throws just as a missing id does.
                signatures[operationId]?.staging ?: error("Signature not found for operationId: $operationId")
            }
            is TaraEnv.Production -> {
                signatures[operationId]?.production ?: error("Signature not found for operationId: $operationId")
            }
        }
    }

    /**
     * Decoding needs production in every entry, while staging may be null.
     */
    @Serializable
    private data class Signature(
        val production: String,
        val staging: String?,
    )
}
