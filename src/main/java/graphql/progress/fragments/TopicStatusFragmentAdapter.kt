/*
 * Converts TopicStatusFragment to and from JSON. fromJson collects the four fields by name in any
 * order until no listed name remains, then requires every one of them. toJson emits them in
 * RESPONSE_NAMES order. The counts are copied as read, with no check between them: a progressCount
 * of 12 against a totalCount of 10 is returned unchanged.
 */
package graphql.progress.fragments

import apollo.adapter.TopicProgressStatusAdapter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import jp.ellanix.tara.core.apolloSchema.type.TopicProgressStatus

object TopicStatusFragmentAdapter : Adapter<TopicStatusFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicStatusFragment {
      var status: TopicProgressStatus? = null

      var topicCode: String? = null

      var progressCount: Int? = null

      var totalCount: Int? = null

      // The label names the loop that break@loop leaves when the next name is not one of the four
      // listed.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = TopicProgressStatusAdapter.fromJson(reader, customScalarAdapters)

          1 -> topicCode = StringAdapter.fromJson(reader, customScalarAdapters)

          // Both counts are read as plain Ints through IntAdapter.
          2 -> progressCount = IntAdapter.fromJson(reader, customScalarAdapters)

          3 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // missingField throws on the first absent field, so only that field is reported even when
      // several are missing.
      if (status == null) {
        missingField(reader, "status")
      }

      if (topicCode == null) {
        missingField(reader, "topicCode")
      }

      if (progressCount == null) {
        missingField(reader, "progressCount")
      }

      if (totalCount == null) {
        missingField(reader, "totalCount")
      }

      return TopicStatusFragment(
        status = status,
        topicCode = topicCode,
        progressCount = progressCount,
        totalCount = totalCount,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicStatusFragment,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES.
      writer.name("status")
      TopicProgressStatusAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("topicCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.topicCode)

      writer.name("progressCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.progressCount)

      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }

    /**
     * Indices 0 to 3 here correspond to the four branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("status","topicCode","progressCount","totalCount")
  }
