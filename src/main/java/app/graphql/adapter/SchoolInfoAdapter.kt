/*
 * Converts the profile query's OnSchool object, made of a nested city object plus the code and
 * name strings. City goes through PrefectureAdapter wrapped by obj, which opens and closes the
 * nested object, while the two strings use StringAdapter. All three fields are required on read,
 * and they are always written in the order city, code, name.
 */
package app.graphql.adapter

import app.graphql.elementary.MyPageProfileQuery.City
import app.graphql.elementary.MyPageProfileQuery.OnSchool
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

internal object SchoolInfoAdapter : Adapter<OnSchool> {
  /**
   * The index positions drive the when branches below: 0 is city, 1 is code, 2 is name.
   */
  private val RESPONSE_NAMES = listOf("city", "code", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSchool {
    var city: City? = null
    var code: String? = null
    var name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() is unbuffered here, unlike the obj(true) used elsewhere in these adapters.
        0 -> city = PrefectureAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in declaration order, so when city and code are both absent the error names
    // city.
    return OnSchool(
        city = city ?: missingField(reader, "city"),
        code = code ?: missingField(reader, "code"),
        name = name ?: missingField(reader, "name")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSchool) {
    writer.name("city")
    PrefectureAdapter.obj().toJson(writer, customScalarAdapters, value.city)
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
