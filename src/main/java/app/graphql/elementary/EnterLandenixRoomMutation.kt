/*
 * Describes a GraphQL mutation that takes no variables, enters a room on the native platform and
 * reads back one presignedUrl string. The operation text is fixed in the companion document.
 * EnterLandenixRoomAdapter parses the response into Data, and because the class holds no state,
 * every instance is interchangeable.
 */
package app.graphql.elementary

import app.graphql.adapter.EnterLandenixRoomAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class EnterLandenixRoomMutation : Mutation<EnterLandenixRoomMutation.Data> {
    companion object {
        val document: String
            get() = "mutation Landenix { enterLandenixRoom(input: { platform: native } ) { presignedUrl } }"
    }

    data class Data(
        val enterLandenixRoom: EnterLandenixRoom
    ) : Mutation.Data

    data class EnterLandenixRoom(
        /**
         Sapumon用のルームへのpresignedUrl。
         */
        val presignedUrl: String
    )

    override fun rootField() = app.context.rootField("Mutation")

    override fun adapter(): Adapter<Data> = EnterLandenixRoomAdapter.obj()

    override fun id(): String = "178ddcaaff9382b742a8df8042fc04fb382f80a3401f14856ab121542fbda26c"

    override fun document(): String = document

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // no variable
    }

    override fun name(): String = "Landenix"

    /**
     * Equality rests on the runtime class alone, since the mutation carries no fields, so two
     * separately created instances compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

    /**
     * Hashes the class so that all instances, which are all equal, share one hash code.
     */
    override fun hashCode(): Int {
        return this::class.hashCode()
    }
}
