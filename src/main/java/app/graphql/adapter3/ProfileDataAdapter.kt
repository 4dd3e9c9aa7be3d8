/*
 * Maps the query's top-level data object to QueryData. It reads capabilityProfile and myGrade in
 * whatever order the response sends them and delegates each to its nested adapter. Both fields are
 * required, and toJson always writes capabilityProfile first.
 */
package app.graphql.adapter3

import capability.FeatureCapabilityQuery.CapabilityProfile
import capability.FeatureCapabilityQuery.MyGrade
import capability.FeatureCapabilityQuery.Data as QueryData
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ProfileDataAdapter : Adapter<QueryData> {
    private val RESPONSE_KEYS = listOf("capabilityProfile","myGrade")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QueryData {
      var _capabilityProfile: CapabilityProfile? = null
      var _myGrade: MyGrade? = null

      while(true) {
        when(reader.selectName(RESPONSE_KEYS)) {
          // Plain obj() streams this object without buffering. The buffering that the fragment
          // rewind needs is added one level down, in AlnoVioAdapter.
          0 -> _capabilityProfile = AlnoVioAdapter.obj().fromJson(reader, customScalarAdapters)!!
          1 -> _myGrade = GradeCodeAdapter.obj().fromJson(reader, customScalarAdapters)!!
          else -> break
        }
      }

      // Example: a response with only myGrade fails at missingField for capabilityProfile, since
      // that argument is evaluated before myGrade is checked.
      return QueryData(
        capabilityProfile = _capabilityProfile ?: missingField(reader, "capabilityProfile"),
        myGrade = _myGrade ?: missingField(reader, "myGrade")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QueryData) {

      writer.name("capabilityProfile")
      AlnoVioAdapter.obj().toJson(writer, customScalarAdapters, value.capabilityProfile)

      writer.name("myGrade")
      GradeCodeAdapter.obj().toJson(writer, customScalarAdapters, value.myGrade)
    }
}
