package app.di

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import graphql.adapters.ScreenKindAdapter
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum

/**
 * A hand-written Apollo query with no variables that asks only for the top-level screenKind field.
 */
internal class LauncherQuery : Query<LauncherQuery.Data> {
    override fun adapter(): Adapter<Data> {
        // obj() wraps ScreenKindAdapter so it reads the response as a JSON object into Data.
        return ScreenKindAdapter.obj()
    }

    override fun id(): String {
        // A fixed operation id, returned as a constant string.
        return "b4655547891cc456efa636ecc5db3bd1d19d3428093fc571386973ffe5e5db23"
    }

    override fun document(): String {
        return queryText()
    }

    override fun rootField(): CompiledField {
        return app.context.rootField("Query")
    }

    /**
     * Left empty because the query takes no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }

    override fun name(): String {
        return "LauncherQuery"
    }

    /**
     * Since there are no variables, any two instances of this class are equal. hashCode uses the
     * class alone to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    /**
     * Holds the single field from the response.
     */
    data class Data(val screenKind: ScreenKindEnum) : Query.Data

    companion object {
        /**
         * Returns document of this query in the string form
         */
        fun queryText(): String {
            // This text must match the fields that the adapter reads.
            return "query LauncherQuery { screenKind }"
        }
    }
}
