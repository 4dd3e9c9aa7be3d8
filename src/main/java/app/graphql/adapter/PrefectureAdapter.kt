/*
 * Converts a city object of the my-page profile query between JSON and City. A city has two
 * strings, code and name, and a nested prefecture object handled by CodeNameAdapter through obj().
 * fromJson reads keys in any order and requires all three. toJson writes them in FIELD_NAMES order
 * without opening an object of its own.
 */
package app.graphql.adapter

import app.graphql.elementary.MyPageProfileQuery.City
import app.graphql.elementary.MyPageProfileQuery.Prefecture
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PrefectureAdapter : Adapter<City> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): City {
          var code: kotlin.String? = null
          var name: kotlin.String? = null
          var prefecture: Prefecture? = null
          while (true) {
            when (reader.selectName(FIELD_NAMES)) {
              // Indexes 0 and 1 both read strings, so swapping the first two FIELD_NAMES entries
              // would silently swap code and name.
              0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> prefecture = CodeNameAdapter.obj().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          // The fields are checked in the order code, name, prefecture. missingField throws at the
          // first absent one, so an empty object reports code.
          if (code == null) {
            missingField(reader, "code")
          }
          if (name == null) {
            missingField(reader, "name")
          }
          if (prefecture == null) {
            missingField(reader, "prefecture")
          }
          return City(
            code = code,
            name = name,
            prefecture = prefecture
          )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: City
        ) {
          writer.name("code")
          StringAdapter.toJson(writer, customScalarAdapters, value.code)
          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("prefecture")
          CodeNameAdapter.obj().toJson(writer, customScalarAdapters, value.prefecture)
        }

        private val FIELD_NAMES = listOf("code", "name", "prefecture")
      }
