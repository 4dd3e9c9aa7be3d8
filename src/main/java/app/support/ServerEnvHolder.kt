/*
 * Exposes one ServerEndpointFlows built from the given ServerEnvStore.
 */
package app.support

import app.environment.ServerEnvStore

class ServerEnvHolder(serverEnvStore: ServerEnvStore) {
    val env =  ServerEndpointFlows(serverEnvStore)
}
