/*
 * Describes a GraphQL query with no parameters that fetches the elementary curriculum's title and
 * url. The client takes the query's id, name and text from the companion constants and sends no
 * variables. It turns the reply into Data through adapter(), which wraps
 * ElementaryCurriculumAdapter with Adapters.obj.
 */
package app.settings

import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import curriculum.adapter.ElementaryCurriculumAdapter

class SettingsQuery() : Query<SettingsQuery.Data> {
  data class Data(
    val elementaryCurriculum: ElementaryCurriculum
  ) : Query.Data

  data class ElementaryCurriculum(
    val title: String,
    val url: String
  )

  override fun rootField() = app.context.rootField("Query")

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun adapter(): Adapter<Data> = Adapters.obj(ElementaryCurriculumAdapter)

  /**
   * Equality depends only on the class, since the query holds no fields, and hashCode follows the
   * same rule.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == SettingsQuery::class.java

  override fun hashCode(): Int = SettingsQuery::class.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "5f59950bc50574847642258691ef0563a970122fcba09bfadd6fb33fa4d639d8"

    // A getter, so the string is returned on each access rather than stored as a const like the id
    // and name.
    val OPERATION_DOCUMENT: String
      get() = """query SettingsQuery { elementaryCurriculum { title url } }"""

    const val OPERATION_NAME: String = "SettingsQuery"
  }
}
