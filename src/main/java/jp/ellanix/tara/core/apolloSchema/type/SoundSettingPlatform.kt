package jp.ellanix.tara.core.apolloSchema.type

/**
 * The platform a sound setting is kept for; written from its callers (UpdateMySoundSettingInput,
 * SoundSettingPlatformAdapter, ed/ApolloWrapper).
 */
enum class SoundSettingPlatform(
  val rawValue: String,
) {
  /**
   * Android goes out on the wire as "native", not as its name.
   */
  ANDROID(rawValue = "native"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Unknown raw values map to UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): SoundSettingPlatform =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
