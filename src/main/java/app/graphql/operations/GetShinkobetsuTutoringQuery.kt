/*
 * Builds a query with no variables that asks for the upcoming tutoring entry, and from it only the
 * schedule date-time, reached through a fragment. The adapter from MyUpcomingTutoringAdapter.obj
 * decodes the response into Data. Data wraps the field in MyUpcomingShinkobetsuTutoring, which
 * holds the fragment result.
 */
package app.graphql.operations

import app.apollo.adapters.ShinkobetsuBannerFragment
import app.graphql.adapter2.MyUpcomingTutoringAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class GetShinkobetsuTutoringQuery(
) : Query<GetShinkobetsuTutoringQuery.Data> {
    companion object {
        fun queryDocument(): String =
            "query GetShinkobetsuTutoring { myUpcomingShinkobetsuTutoring { ...ShinkobetsuBannerFragment } }  fragment ShinkobetsuBannerFragment on MyUpcomingShinkobetsuTutoring { schedule { dateTime } }"
    }

    override fun rootField() = app.context.rootField("Query")

    override fun adapter(): Adapter<Data> = MyUpcomingTutoringAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The query has no variables.
    }

    override fun name(): String = "GetShinkobetsuTutoring"

    override fun id(): String = "1b9b8b43616a7b12ff63f970b36f06d9681b97e1e26eb1328adacfa80a8ae02e"

    override fun equals(other: Any?): Boolean {
        // Any two instances compare equal because the class has no properties. hashCode stays
        // consistent by hashing the class.
        return other != null && other::class == this::class
    }

    override fun hashCode(): Int = this::class.hashCode()

    override fun document(): String = queryDocument()

    data class Data(
        val myUpcomingShinkobetsuTutoring: MyUpcomingShinkobetsuTutoring,
    ) : Query.Data

    /**
     * This wrapper mirrors the nesting of the response: the field object contains the fragment
     * spread, so the fragment data sits one level below Data.
     */
    data class MyUpcomingShinkobetsuTutoring(
        val shinkobetsuBannerFragment: ShinkobetsuBannerFragment,
    )
}
