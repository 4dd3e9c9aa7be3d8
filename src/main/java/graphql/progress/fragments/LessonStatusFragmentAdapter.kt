/*
 * Converts LessonStatusFragment to and from JSON. fromJson reads the known fields by name in
 * whatever order they arrive, stops once no listed name remains, and then requires both fields.
 * toJson writes them back in a fixed order.
 */
package graphql.progress.fragments

import apollo.adapter.LessonProgressStatusAdapter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import jp.ellanix.tara.core.apolloSchema.type.LessonProgressStatus

object LessonStatusFragmentAdapter : Adapter<LessonStatusFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonStatusFragment {
      var status: LessonProgressStatus? = null

      var lessonCode: String? = null

      while (true) {
        // selectName returns the field's index in RESPONSE_NAMES, so the when branches depend on
        // that list's order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = LessonProgressStatusAdapter.fromJson(reader, customScalarAdapters)

          1 -> lessonCode = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // missingField throws, so after these checks both locals are known to be non-null and can be
      // passed to the constructor.
      if (status == null) {
        missingField(reader, "status")
      }

      if (lessonCode == null) {
        missingField(reader, "lessonCode")
      }

      return LessonStatusFragment(
        status = status,
        lessonCode = lessonCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LessonStatusFragment,
    ) {
      writer.name("status")
      LessonProgressStatusAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("lessonCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.lessonCode)
    }

    /**
     * Order must match the when indices in fromJson: 0 is status and 1 is lessonCode.
     */
    private val RESPONSE_NAMES: List<String> = listOf("status","lessonCode")
  }
