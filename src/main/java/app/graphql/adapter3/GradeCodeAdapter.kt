/*
 * Reads and writes the myGrade object as MyGrade, which holds one required string field, code.
 * ProfileDataAdapter reaches it through obj(), which opens and closes the JSON object around these
 * calls.
 */
package app.graphql.adapter3

import capability.FeatureCapabilityQuery.MyGrade
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object GradeCodeAdapter : Adapter<MyGrade> {
    private val RESPONSE_KEYS = listOf("code")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyGrade {
      var _code: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_KEYS)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)!!
          else -> break
        }
      }

      // If code never appears, missingField fails the whole parse rather than returning a MyGrade
      // with no code.
      return MyGrade(
        code = _code ?: missingField(reader, "code")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyGrade) {

      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}
