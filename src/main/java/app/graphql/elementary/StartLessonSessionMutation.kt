/*
 * Describes the mutation that starts a lesson session from a StartLessonSessionInput.
 * StartLessonSessionInputSerializer writes the input as the non-null \$input variable, and
 * StartLessonSessionAdapter parses the reply into Data. The result is polymorphic: a
 * StartLessonSessionResult carries the new session, while an AuthorizationError carries a reason
 * that may name a required ContractPlan.
 */
package app.graphql.elementary

import app.graphql.adapter.StartLessonSessionAdapter
import app.graphql.adapter.StartLessonSessionInputSerializer
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.input.StartLessonSessionInput
import jp.ellanix.tara.core.apolloSchema.type.ContractPlan

data class StartLessonSessionMutation(
    val input: StartLessonSessionInput
) : Mutation<StartLessonSessionMutation.Data> {
    companion object {
        val document: String
            get() = "mutation StartLessonSession(\$input: StartLessonSessionInput!) { startLessonSession(input: \$input) { __typename ... on StartLessonSessionResult { lessonSession { id learningUrlPath topicCode lessonCode } } ... on AuthorizationError { reason { __typename ... on RequiredPlan { requiredPlan } } } } }"
    }

    override fun rootField() = app.context.rootField("Mutation")

    override fun adapter(): Adapter<Data> = StartLessonSessionAdapter.obj()

    override fun id(): String = "d7517b1bd21896821628c757c565ab6ba7a686b245414668fa7d6d1622483191"

    override fun document(): String = document

    /**
     * Hands the operation itself, and with it its input, to the serializer, together with the
     * scalar adapters and the unchanged withDefaults flag.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        StartLessonSessionInputSerializer.writeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun name(): String = "StartLessonSession"

    data class Data(
        val startLessonSession: StartLessonSession
    ) : Mutation.Data

    /**
     * The document selects lessonSession only on StartLessonSessionResult and reason only on
     * AuthorizationError, so both fields are nullable and callers should branch on which one is
     * set.
     */
    data class StartLessonSession(
        val __typename: String,
        val onStartLessonSessionResult: OnStartLessonSessionResult?,
        val onAuthorizationError: OnAuthorizationError?
    )

    data class OnStartLessonSessionResult(
        val lessonSession: LessonSession
    )

    data class LessonSession(
        val id: String,
        val learningUrlPath: String,
        val topicCode: String,
        val lessonCode: String
    )

    data class OnAuthorizationError(
        val reason: Reason
    )

    /**
     * The document selects requiredPlan only on RequiredPlan, so any other reason type yields no
     * plan.
     */
    data class Reason(
        val __typename: String,
        val onRequiredPlan: OnRequiredPlan?
    )

    data class OnRequiredPlan(
        val requiredPlan: ContractPlan
    )
}
