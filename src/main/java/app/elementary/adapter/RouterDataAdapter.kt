/*
 * Reads and writes the top-level data of ElementaryRouterQuery: an optional onboarding savepoint
 * and a required membership kind. fromJson collects both keys in any order. It then requires
 * membershipKind through missingField, while nextElementaryOnboardingSavepoint stays null when
 * absent. toJson writes both keys in list order, and a missing savepoint is written as JSON null.
 */
package app.elementary.adapter

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import apollo.adapter.ElementaryOnboardingSavepointAdapter
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint
import jp.ellanix.tara.elementary.router.ElementaryRouterQuery

object RouterDataAdapter: Adapter<ElementaryRouterQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementaryRouterQuery.Data {
      var nextElementaryOnboardingSavepoint: ElementaryOnboardingSavepoint? = null
      var membershipKind: ElementaryRouterQuery.MembershipKind? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null before
          // ElementaryOnboardingSavepointAdapter is reached, so that adapter only sees real
          // values.
          0 -> nextElementaryOnboardingSavepoint = ElementaryOnboardingSavepointAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // obj() opens and closes the nested membershipKind object around MembershipKindAdapter,
          // which itself only reads the keys inside it.
          1 -> membershipKind = MembershipKindAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ElementaryRouterQuery.Data(
        nextElementaryOnboardingSavepoint = nextElementaryOnboardingSavepoint,
        membershipKind = membershipKind ?: missingField(reader, "membershipKind")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ElementaryRouterQuery.Data,
    ) {
      writer.name("nextElementaryOnboardingSavepoint")
      ElementaryOnboardingSavepointAdapter.nullable().toJson(writer, customScalarAdapters, value.nextElementaryOnboardingSavepoint)
      writer.name("membershipKind")
      MembershipKindAdapter.obj().toJson(writer, customScalarAdapters, value.membershipKind)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "nextElementaryOnboardingSavepoint",
      "membershipKind",
    )
}
