/*
 * Converts SettingsQuery's data to and from Apollo JSON. The outer adapter handles the single
 * elementaryCurriculum field and passes the nested object to a private adapter that handles title
 * and url. Each reader loops on selectName and stops at any index it does not handle. A required
 * value that never arrived then falls to missingField, so the order of fields in the JSON does not
 * matter.
 */
package curriculum.adapter

import app.context.Adapter
import app.context.StringAdapter
import app.context.missingField
import app.context.obj
import app.settings.SettingsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes the data of SettingsQuery: elementaryCurriculum { title url }, all required.
 */
object ElementaryCurriculumAdapter : Adapter<SettingsQuery.Data> {
  /**
   * selectName returns a position in this list, so 0 stands for elementaryCurriculum.
   */
  private val RESPONSE_NAMES = listOf("elementaryCurriculum")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SettingsQuery.Data {
    // Stays null when the field never appears, and the return below then falls back to
    // missingField.
    var curriculum: SettingsQuery.ElementaryCurriculum? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps the nested adapter so it also reads the braces of the JSON object.
        0 -> curriculum = CurriculumAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SettingsQuery.Data(curriculum ?: missingField(reader, "elementaryCurriculum"))
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SettingsQuery.Data) {
    writer.name("elementaryCurriculum")
    // The nested object goes out through the same obj() wrapper that reads it.
    CurriculumAdapter.obj().toJson(writer, customScalarAdapters, value.elementaryCurriculum)
  }

  private object CurriculumAdapter : Adapter<SettingsQuery.ElementaryCurriculum> {
    /**
     * Positions 0 and 1 map to title and url in the when below.
     */
    private val RESPONSE_NAMES = listOf("title", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SettingsQuery.ElementaryCurriculum {
      var title: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so either one missing goes to missingField instead of building a
      // partial object.
      return SettingsQuery.ElementaryCurriculum(
        title = title ?: missingField(reader, "title"),
        url = url ?: missingField(reader, "url"),
      )
    }

    /**
     * Writes title and then url, the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SettingsQuery.ElementaryCurriculum) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
