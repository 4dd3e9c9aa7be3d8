package app.support

import app.environment.AyaEnvironment as ServerEnvironment
import app.environment.ServerEnvStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Provides reactive flows for server endpoints.
 *
 * These flows observe the active server environment and emit the corresponding endpoint URLs,
 * enabling repositories and data sources to stay in sync with the currently selected server
 * without hardcoding URLs or environment logic.
 */
class ServerEndpointFlows(serverEnvStore: ServerEnvStore) {
  // Base URL flow
  private val flow = BaseUrlFlow(serverEnvStore.observeAyaServerEnv())

  /**
   * Flow emitting the upgrade endpoint
   */
  fun upgradeFlow(): Flow<String> = UpgradeFlow(flow)

  /**
   * Flow emitting the registration endpoint
   */
  fun registrationFlow(): Flow<String> = RegistrationFlow(flow)

  /**
   * Wraps the upstream flow without buffering; each collection starts a new collection of the
   * environment store.
   */
  private class UpgradeFlow(private val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
      // Collection suspends for as long as the upstream keeps emitting.
      upstream.collect(UpgradeUrlCollector(collector))
    }

    private class UpgradeUrlCollector(private val collector: FlowCollector<String>) :
      FlowCollector<String> {
      override suspend fun emit(value: String) {
        collector.emit("$value/my/learners/orders/upgrade")
      }
    }
  }

  private class RegistrationFlow(private val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
      upstream.collect(RegistrationUrlCollector(collector))
    }

    private class RegistrationUrlCollector(private val collector: FlowCollector<String>) :
      FlowCollector<String> {
      override suspend fun emit(value: String) {
        collector.emit("$value/registration/accounts/new")
      }
    }
  }

  private class BaseUrlFlow(
    private val upstream: Flow<ServerEnvironment>
  ) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
      upstream.collect(BaseUrlCollector(collector))
    }

    class BaseUrlCollector(private val collector: FlowCollector<String>): FlowCollector<ServerEnvironment>{
      override suspend fun emit(value: ServerEnvironment) {
        // Every environment emission maps to exactly one base URL, so downstream flows re-emit
        // whenever the selected server changes.
        collector.emit(value.manageBaseUrl)
      }
    }
  }

  private companion object
}
