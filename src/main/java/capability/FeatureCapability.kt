package capability

/**
 * Which exam features are enabled, as derived from the capability query.
 */
data class FeatureCapability(
  val alnoVio: Boolean,
  val dradeZo: DradeZo,
)

/** The entrance-exam capability is the Java class [DradeZoCapability] (home, bottom navigation). */
typealias DradeZo = DradeZoCapability
