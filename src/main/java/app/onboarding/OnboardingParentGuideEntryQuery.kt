/*
 * Describes a GraphQL query with no variables that reads whether skipping the onboarding movie is
 * enabled. The document aliases the feature field so that it maps onto
 * Data.enableSkipOnboardingMovie. id(), name() and document() return the constants below, and
 * adapter() parses the response with DataAdapter.
 */
package app.onboarding

import app.onboarding.adapter.DataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class OnboardingParentGuideEntryQuery : Query<OnboardingParentGuideEntryQuery.Data> {
    companion object {
        const val OPERATION_ID: String =
            "4bc0e92539bc1766eb1ce0390254fb9fb37da5b40b6619414d0b585e478892f6"
        val OPERATION_DOCUMENT: String
            get() = "query OnboardingParentGuideEntry { enableSkipOnboardingMovie: feature(variantKey: \"enable-skip-onboarding-movie\") { enabled } }"

        const val OPERATION_NAME: String = "OnboardingParentGuideEntry"
    }

    override fun rootField() = app.context.rootField("Query")

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes nothing because the query declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
    }

    /**
     * With no variables, any two instances of this class are equal, and hashCode uses the class
     * alone to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return other::class == this::class
    }

    override fun hashCode(): Int = this::class.hashCode()

    data class Data(val enableSkipOnboardingMovie: EnableSkipOnboardingMovie) : Query.Data

    data class EnableSkipOnboardingMovie(val enabled: Boolean)
}
