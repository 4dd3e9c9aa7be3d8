/*
 * Reads and writes OnboardingParentGuideEntryQuery.Data. Its one field, enableSkipOnboardingMovie,
 * is an object holding one Boolean, enabled. Both levels use the same loop: match the expected
 * key, read it, and stop at the first result that is not index 0. A key never seen goes to
 * missingField. toJson writes each name and then its value, and hands the inner object to
 * EnabledAdapter through obj().
 */
package app.onboarding.adapter

import app.context.Adapter
import app.onboarding.OnboardingParentGuideEntryQuery
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads OnboardingParentGuideEntryQuery's data: the `enableSkipOnboardingMovie` feature flag
 * (`feature(variantKey: "enable-skip-onboarding-movie") { enabled }`); both are required.
 */
object DataAdapter : Adapter<OnboardingParentGuideEntryQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingParentGuideEntryQuery.Data {
    var enableSkipOnboardingMovie: OnboardingParentGuideEntryQuery.EnableSkipOnboardingMovie? = null
    while (true) {
      // The one-name list is built again on every pass; index 0 is the only match, and any other
      // result ends the loop.
      when (reader.selectName(listOf("enableSkipOnboardingMovie"))) {
        0 -> enableSkipOnboardingMovie = EnabledAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnboardingParentGuideEntryQuery.Data(
      enableSkipOnboardingMovie ?: missingField(reader, "enableSkipOnboardingMovie"),
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingParentGuideEntryQuery.Data) {
    writer.name("enableSkipOnboardingMovie")
    EnabledAdapter.obj().toJson(writer, customScalarAdapters, value.enableSkipOnboardingMovie)
  }

  private object EnabledAdapter : Adapter<OnboardingParentGuideEntryQuery.EnableSkipOnboardingMovie> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingParentGuideEntryQuery.EnableSkipOnboardingMovie {
      // enabled starts as null, so a missing key is not mistaken for false.
      var enabled: Boolean? = null
      while (true) {
        when (reader.selectName(listOf("enabled"))) {
          0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnboardingParentGuideEntryQuery.EnableSkipOnboardingMovie(enabled ?: missingField(reader, "enabled"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingParentGuideEntryQuery.EnableSkipOnboardingMovie) {
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }
}
