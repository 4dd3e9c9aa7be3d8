/*
 * Sends a FeatureCapabilityQuery through the injected API client's query call.
 */
package capability

import app.support.ApolloApiClient

class FeatureCapabilityFetcher(
  private val api: ApolloApiClient,
) {
  fun fetch() = api.query {
    FeatureCapabilityQuery()
  }
}
