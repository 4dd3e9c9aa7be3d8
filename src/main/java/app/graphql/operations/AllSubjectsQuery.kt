/*
 * Describes the variable-free allSubjects query, which fetches each subject's type plus the code
 * and name that SubjectCardFragment selects. Apollo sends the request using document(), id() and
 * name(), and uses adapter() to build Data, whose subjects list holds one Subject per returned
 * element.
 */
package app.graphql.operations

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import app.fragment.SubjectCardFragment
import app.graphql.adapter2.SubjectsAdapter
import com.apollographql.apollo.api.json.JsonWriter
import jp.ellanix.tara.core.apolloSchema.type.SubjectType

class AllSubjectsQuery : Query<AllSubjectsQuery.Data> {
    companion object Document {
        /**
         * The fragment definition is appended after the query because a GraphQL document must
         * define every fragment it spreads.
         */
        fun getDocument(): String = "" +
            "query allSubjects {" +
            " subjects {" +
            " type" +
            " ...SubjectCardFragment" +
            " }" +
            " }" +
            "" +
            "  fragment SubjectCardFragment on Subject {" +
            " code" +
            " name" +
            " }"
    }
    data class Data(
        val subjects: List<Subject>
    ) : Query.Data

    data class Subject(
        val type: SubjectType,
        val subjectCardFragment: SubjectCardFragment
    )

    override fun rootField() = app.context.rootField("Query")

    override fun adapter(): Adapter<Data> = Adapters.d(SubjectsAdapter)

    override fun id(): String = "5e45b173bfb881855a2de81f9727133a6488560c4f192109235bf5f13d071b21"

    override fun document(): String = Document.getDocument()

    /**
     * The document declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) = Unit

    override fun name(): String = "allSubjects"

    /**
     * With no fields, all instances are equal, and hashCode uses only the class so that it stays
     * consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return other::class == this::class
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }
}
