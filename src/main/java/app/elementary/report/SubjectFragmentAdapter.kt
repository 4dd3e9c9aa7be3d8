/*
 * Converts a SubjectFragment to and from a JSON object with the fields code, name and type. Code
 * and type pass through SubjectCodeAdapter and SubjectTypeAdapter, and name through StringAdapter.
 * fromJson accepts the fields in any order and throws through missingField when one is absent.
 * toJson writes all three every time, in the order code, name, type.
 */
package app.elementary.report

import apollo.adapter.SubjectCodeAdapter
import apollo.adapter.SubjectTypeAdapter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectType

object SubjectFragmentAdapter : Adapter<SubjectFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubjectFragment {
    var code: SubjectCode? = null
    var name: String? = null
    var type: SubjectType? = null

    // The loop stores each value in the slot chosen by its index in RESPONSE_NAMES, so reordering
    // that list means renumbering these branches too.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = SubjectCodeAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> type = SubjectTypeAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (code == null) {
      missingField(reader, "code")
    }
    if (name == null) {
      missingField(reader, "name")
    }
    if (type == null) {
      missingField(reader, "type")
    }

    return SubjectFragment(
      code = code,
      name = name,
      type = type
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubjectFragment
  ) {
    writer.name("code")
    SubjectCodeAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("type")
    SubjectTypeAdapter.toJson(writer, customScalarAdapters, value.type)
  }

  /**
   * Index positions here must match the branch numbers in fromJson; toJson names its fields by
   * literal and does not read this list.
   */
  private val RESPONSE_NAMES = listOf("code", "name", "type")
}
