/*
 * Describes the mutation that changes the lesson countdown timer setting and returns whether the
 * timer should be displayed. As a data class over its input, two mutations with equal inputs are
 * equal and hash alike. InputAdapter sends the input as the non-null \$input variable, and
 * UpdateCountdownTimerSettingAdapter turns the response into Data.
 */
package app.graphql.elementary

import app.graphql.adapter.InputAdapter
import app.graphql.adapter.UpdateCountdownTimerSettingAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.input.UpdateMyLessonCountdownTimerSettingInput

data class UpdateMyLessonCountdownTimerSettingMutation(
    val input: UpdateMyLessonCountdownTimerSettingInput
) : Mutation<UpdateMyLessonCountdownTimerSettingMutation.Data> {
    companion object {
        val document: String
            get() = "mutation UpdateMyLessonCountdownTimerSetting(\$input: UpdateMyLessonCountdownTimerSettingInput!) { updateMyLessonCountdownTimerSetting(input: \$input) { shouldDisplay } }"
    }

    override fun rootField() = app.context.rootField("Mutation")

    override fun adapter(): Adapter<Data> = UpdateCountdownTimerSettingAdapter.obj()

    override fun id(): String = "3779ed0f08897e1b5b0e3f8c367fa2d9e0c27342d71630b28a36fa25467a958d"

    override fun document(): String = document

    /**
     * Gives InputAdapter the whole operation rather than the bare input, along with the scalar
     * adapters and the withDefaults flag.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        InputAdapter.writeInput(writer, this, customScalarAdapters, withDefaults)
    }

    override fun name(): String = "UpdateMyLessonCountdownTimerSetting"

    data class Data(
        val updateMyLessonCountdownTimerSetting: UpdateMyLessonCountdownTimerSetting
    ) : Mutation.Data

    /**
     * shouldDisplay is read from the mutation's response, not copied from the input that was sent.
     */
    data class UpdateMyLessonCountdownTimerSetting(
        val shouldDisplay: Boolean
    )
}
