package capability

import app.support.ApiResult

class FeatureCapabilityRepository(private val apolloWrapper: FeatureCapabilityFetcher) {
  /**
   * Maps only a successful response; an error result passes through unmapped.
   */
  fun fetchCapability(): ApiResult<FeatureCapability> =
    apolloWrapper
      .fetch()
      .map {
        // alnoVio is true only when the server resolved the ActivatedCapability fragment; any
        // other typename yields false. A grade code of "g9" gives DradeZo(false, true), any
        // other code gives (true, false).
        FeatureCapability(
          it.capabilityProfile.alnoVio.onActivatedCapability != null,
          DradeZo(it.myGrade.code != "g9", it.myGrade.code == "g9"),
        )
      }
}
