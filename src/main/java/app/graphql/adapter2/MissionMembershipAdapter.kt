/*
 * Converts the Data of MissionDetailQuery. It reads mission through SolmeRaAdapter and
 * membershipKind through MembershipKindCodeAdapter2. It then rewinds and lets
 * AlnoVioGalsaFenGuideAdapter parse the same object into a fragment. toJson writes the two fields,
 * then the fragment, all into one object.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.apollo.adapters.AlnoVioGalsaFenGuideAdapter
import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.MissingFields
import app.graphql.operations.MissionDetailQuery.MembershipKind
import app.graphql.operations.MissionDetailQuery.Mission
import app.graphql.operations.MissionDetailQuery.Data

object MissionMembershipAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf<String>(
    "mission",
    "membershipKind",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var mission: Mission? = null
    var membershipKind: MembershipKind? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // mission is nullable and stays null when absent. Only membershipKind is checked as
        // required after the loop.
        0 -> mission = Adapters.nullable(Adapters.wrap(SolmeRaAdapter, true)).fromJson(reader, customScalarAdapters)
        1 -> membershipKind = Adapters.wrap(MembershipKindCodeAdapter2).fromJson(reader, customScalarAdapters)
        else ->  {
          // The rewind must follow the loop, which has consumed every field, so the fragment
          // adapter sees the object from its start. The required check runs after this second
          // pass.
          reader.rewind()
          val alnoVioGalsaFenGuide = AlnoVioGalsaFenGuideAdapter.fromJson(reader, customScalarAdapters)
          if (membershipKind == null) {
            MissingFields.report(reader, "membershipKind")
          }
          return Data(
            mission =mission,
            membershipKind =membershipKind,
            alnoVioGalsaFenGuideFragment =alnoVioGalsaFenGuide
          )
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {

    writer.name("mission")
    Adapters.nullable(Adapters.wrap(SolmeRaAdapter, true)).toJson(writer, customScalarAdapters, value.mission)

    writer.name("membershipKind")
    Adapters.wrap(MembershipKindCodeAdapter2).toJson(writer, customScalarAdapters, value.membershipKind)

    // Written last, through write rather than toJson, so the fragment's fields follow mission and
    // membershipKind.
    AlnoVioGalsaFenGuideAdapter.write(writer, customScalarAdapters, value.alnoVioGalsaFenGuideFragment)  }
}
