/*
 * Converts RouterInfoQuery.Data to and from JSON across five named fields. The booleans use
 * BooleanAdapter, and each nested object goes through its own adapter wrapped by obj(), which
 * handles the object's braces. fromJson accepts the names in any order; toJson writes them in list
 * order.
 */
package app.graphql.adapter2

import app.graphql.operations.RouterInfoQuery
import app.context.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MySchoolDataAdapter: Adapter<RouterInfoQuery.Data>{
  /**
   * The index of each name in this list is the number matched in the when branches, for example
   * "myGrade" is 3.
   */
  private val FIELD_NAMES = listOf(
    "mySchool",
    "isSchoolbookSeriesRegistered",
    "isLearningSubjectsSelected",
    "myGrade",
    "membershipKind"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RouterInfoQuery.Data {
    var mySchool: RouterInfoQuery.MySchool? = null
    var isSchoolbookSeriesRegistered: Boolean? = null
    var isLearningSubjectsSelected: Boolean? = null
    var myGrade: RouterInfoQuery.MyGrade? = null
    var membershipKind: RouterInfoQuery.MembershipKind? = null
    // The loop collects fields until selectName returns -1 at the end of the object; unknown names
    // are skipped, and a repeated name overwrites the earlier value.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // nullable() turns a JSON null into a Kotlin null, so mySchool may legitimately stay null.
        0 -> mySchool = TypenameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> isSchoolbookSeriesRegistered = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> isLearningSubjectsSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> myGrade = CodeAdapter.obj().fromJson(reader, customScalarAdapters)
        4 -> membershipKind = MembershipKindDataAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Every field except mySchool is required, so a payload missing, say, "myGrade" throws from
    // missingField. mySchool passes through unchecked because null is a valid value for it.
    return RouterInfoQuery.Data(
        mySchool = mySchool,
        isSchoolbookSeriesRegistered = isSchoolbookSeriesRegistered ?: missingField(reader,
            "isSchoolbookSeriesRegistered"),
        isLearningSubjectsSelected = isLearningSubjectsSelected ?: missingField(reader,
            "isLearningSubjectsSelected"),
        myGrade = myGrade ?: missingField(reader, "myGrade"),
        membershipKind = membershipKind ?: missingField(reader, "membershipKind")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RouterInfoQuery.Data
  ) {
    writer.name("mySchool")
    // The nullable wrapper writes JSON null when value.mySchool is null.
    TypenameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.mySchool)
    writer.name("isSchoolbookSeriesRegistered")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isSchoolbookSeriesRegistered)
    writer.name("isLearningSubjectsSelected")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isLearningSubjectsSelected)
    writer.name("myGrade")
    CodeAdapter.obj().toJson(writer, customScalarAdapters, value.myGrade)
    writer.name("membershipKind")
    MembershipKindDataAdapter.obj().toJson(writer, customScalarAdapters, value.membershipKind)
  }
}
