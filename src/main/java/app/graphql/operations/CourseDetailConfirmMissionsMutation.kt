/*
 * Describes CourseDetailConfirmMissions, which sends the same confirmMissions selection as
 * ConfirmMissionsMutation under a different operation name and id. Variables are written by
 * MissionInputWriter and responses are read through ConfirmMissionsAdapter3. Its ConfirmMissions
 * and Data are its own nested types, so its results cannot be passed where
 * ConfirmMissionsMutation.Data is expected.
 */
package app.graphql.operations

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import app.graphql.adapter2.ConfirmMissionsAdapter3
import app.graphql.adapter2.MissionInputWriter
import app.input.ConfirmMissionsInput
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Because this is a data class, equality and hashing come from input.
 */
data class CourseDetailConfirmMissionsMutation(
    val input: ConfirmMissionsInput
) : Mutation<CourseDetailConfirmMissionsMutation.Data> {
    override fun rootField() = app.context.rootField("Mutation")

    override fun id(): String = "984e30497fc30adfc61835b085349f569e712ca34e0e13d1fa07ea66209b691c"

    override fun name(): String = "CourseDetailConfirmMissions"

    companion object Document {
        fun getDocument(): String = "" +
            "mutation CourseDetailConfirmMissions(\$input: ConfirmMissionsInput!) {" +
            " confirmMissions(input: \$input) {" +
            " confirmedMissionIds" +
            " }" +
            " }"
    }

    override fun document(): String = Document.getDocument()

    /**
     * $input is non-null in the document, so the written variables must include input.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) = MissionInputWriter.write(writer, this, customScalarAdapters, withDefaults)

    override fun adapter(): Adapter<Data> = Adapters.d(ConfirmMissionsAdapter3)

    data class ConfirmMissions(
        val confirmedMissionIds: List<String>
    )

    data class Data(
        val confirmMissions: ConfirmMissions,
    ) : Mutation.Data
}
