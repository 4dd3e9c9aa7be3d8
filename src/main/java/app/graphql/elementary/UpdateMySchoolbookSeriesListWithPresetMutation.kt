/*
 * Describes a mutation that takes no variables, applies a preset to the schoolbook series list,
 * sends an empty input object and selects only __typename. PresetUpdateAdapter parses the reply
 * into Data, so a successful result tells the caller that the mutation returned, but it does not
 * carry the updated list.
 */
package app.graphql.elementary

import app.graphql.adapter.PresetUpdateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class UpdateMySchoolbookSeriesListWithPresetMutation : Mutation<UpdateMySchoolbookSeriesListWithPresetMutation.Data> {
    companion object {
        val document: String
            get() = "mutation UpdateMySchoolbookSeriesListWithPreset { updateMySchoolbookSeriesListWithPreset(input: {  } ) { __typename } }"
    }

    data class Data(
        val updateMySchoolbookSeriesListWithPreset: UpdateMySchoolbookSeriesListWithPreset
    ) : Mutation.Data

    /**
     * Holds only the type name, the one field the document selects.
     */
    data class UpdateMySchoolbookSeriesListWithPreset(
        val __typename: String
    )

    override fun rootField() = app.context.rootField("Mutation")

    override fun adapter(): Adapter<Data> = PresetUpdateAdapter.obj()

    override fun id(): String = "d7c1c005a7b4118afa1e8d7ac6d824a661b3f17302edad944be303e174c762e9"

    override fun document(): String = document

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) { // no variables
    }

    override fun name(): String = "UpdateMySchoolbookSeriesListWithPreset"

    /**
     * Equality is class-based because the mutation has no state, so any two instances compare
     * equal and, through hashCode, hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }
}
