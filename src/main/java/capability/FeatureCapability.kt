package capability

/**
 * Which exam features are enabled, as derived from the capability query.
 */
data class FeatureCapability(
  val alnoVio: Boolean,
  val dradeZo: DradeZo,
)
