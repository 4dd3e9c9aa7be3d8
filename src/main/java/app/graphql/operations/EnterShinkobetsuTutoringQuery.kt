/*
 * Describes a variable-free GraphQL query for the user's next shinkobetsu tutoring session: its
 * room's meeting URL plus the schedule fields of ShinkobetsuBannerFragment. With no arguments,
 * equality and hashing depend on the class alone, and serializeVariables writes nothing. adapter()
 * maps the response to Data through UpcomingTutoringAdapter.
 */
package app.graphql.operations

import app.apollo.adapters.ShinkobetsuBannerFragment
import app.graphql.adapter2.UpcomingTutoringAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class EnterShinkobetsuTutoringQuery : Query<EnterShinkobetsuTutoringQuery.Data> {
  // The query has no variables, so all instances are equal.
  override fun rootField() = app.context.rootField("Query")

  /**
   * Compares exact runtime classes, so a subclass instance is not equal; hashCode uses the same
   * class, so equal queries share a hash.
   */
  public override fun equals(other: Any?): Boolean =
      other != null && other::class == EnterShinkobetsuTutoringQuery::class

  public override fun hashCode(): Int = EnterShinkobetsuTutoringQuery::class.hashCode()

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = QUERY_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the document declares no variables.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
  }

  public override fun adapter(): Adapter<Data> {
    return UpcomingTutoringAdapter.obj()
  }


  /**
   * room is nullable, so a session can arrive without one; zoomMeetingUrl is non-null whenever a
   * room is present.
   */
  public data class MyUpcomingShinkobetsuTutoring(
    val room: Room?,
    val shinkobetsuBannerFragment: ShinkobetsuBannerFragment,
  )

  public data class Room(
    val zoomMeetingUrl: String,
  )

  public data class Data(
    val myUpcomingShinkobetsuTutoring: MyUpcomingShinkobetsuTutoring,
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "62e42c819deb6c78ebed38ff117b39bb4032864e0b8109c3f3554bf9636bd5d1"

    public val QUERY_DOCUMENT: String
      get() = "query EnterShinkobetsuTutoring { myUpcomingShinkobetsuTutoring { room { zoomMeetingUrl } ...ShinkobetsuBannerFragment } }  fragment ShinkobetsuBannerFragment on MyUpcomingShinkobetsuTutoring { schedule { dateTime } }"

    public const val OPERATION_NAME: String = "EnterShinkobetsuTutoring"
  }
}
