/*
 * Defines a variable-free GraphQL query for the list of AlnoVio kinds, each parsed as an
 * AlnoVioKindFragment (id, name, term code and name). AlnoVioKindsAdapter turns the response into
 * Data.
 */
package app.graphql.operations

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import app.fragment.AlnoVioKindFragment
import app.graphql.adapter2.AlnoVioKindsAdapter
import com.apollographql.apollo.api.json.JsonWriter as JsonOutputWriter

/**
 * 定期試験の種類を取得します。
 */
class AlnoVioKindsQuery : Query<AlnoVioKindsQuery.Data> {
    override fun rootField() = app.context.rootField("Query")

    override fun name(): String {
        return "AlnoVioKinds"
    }

    override fun id(): String {
        return "17171307ca10c8ad89f3337ff6fb3356867afe6c663b5c03cfa7327e82d37de5"
    }

    override fun document(): String {
        return Companion.document()
    }

    /**
     * Left empty because the document declares no variables.
     */
    override fun serializeVariables(writer: JsonOutputWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }

    override fun adapter(): Adapter<Data> = Adapters.adapterOf<Data>(AlnoVioKindsAdapter, false)

    data class Data(
        val alnoVioKinds: List<AlnoVioKind>
    ) : Query.Data

    data class AlnoVioKind(
        val alnoVioKindFragment: AlnoVioKindFragment
    )

    /**
     * The class has no properties, so any two instances of exactly this class are equal. hashCode
     * uses the class as well, which keeps the two consistent for map keys.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class.java == this::class.java
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    companion object {
        fun document(): String {
            return "query AlnoVioKinds { alnoVioKinds { ...AlnoVioKindFragment } }  fragment AlnoVioKindFragment on AlnoVioKind { id name term { code name } }"
        }
    }
}
