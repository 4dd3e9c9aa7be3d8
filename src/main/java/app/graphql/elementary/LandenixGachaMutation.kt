/*
 * Sends a GraphQL mutation with no variables that enters the Landenix gacha for the native
 * platform and reads back a single presigned URL. The companion object holds the mutation text,
 * operation id and name, and the class methods return them. EnterLandenixGachaAdapter turns the
 * response into Data.
 */
package app.graphql.elementary

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import app.graphql.adapter.EnterLandenixGachaAdapter

class LandenixGachaMutation : Mutation<LandenixGachaMutation.Data> {

    override fun rootField() = app.context.rootField("Mutation")

    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data> = EnterLandenixGachaAdapter.obj()

    /**
     * The platform argument is written inline in the document, so there is no variable to write.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * The mutation holds no state, so any two instances are equal. hashCode returns the class hash
     * so that equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class.java == this::class.java

    override fun hashCode(): Int = LandenixGachaMutation::class.hashCode()

    companion object {

        const val OPERATION_ID: String = "5a9a58ff84a1a5ac9e4e93f92ca04904fd862d1ce9188a644d76d053f9cceb9d"

        const val OPERATION_NAME: String = "LandenixGacha"

        fun document(): String = "mutation LandenixGacha { enterLandenixGacha(input: { platform: native } ) { presignedUrl } }"
    }

    data class Data(
        val enterLandenixGacha: EnterLandenixGacha,
    ) : Mutation.Data

    data class EnterLandenixGacha(
        val presignedUrl: String,
    )
}
