/*
 * Defines a GraphQL query for schedule registration that always fetches the user's grade (code and
 * label) and fetches the AlnoVio kinds only when asked. The skipAlnoVioKinds flag is sent as a
 * variable, and the document's @skip directive uses it to leave out alnoVioKinds.
 * ExamKindsGradeAdapter parses the response into Data, and equality follows the flag because this
 * is a data class.
 */
package app.graphql.operations

import app.apollo.adapters.AlnoVioGradeSelectModalListItemFragment
import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import app.fragment.AlnoVioKindFragment
import app.graphql.adapter2.ExamKindsGradeAdapter
import app.graphql.adapter2.SkipExamKindsVariableWriter
import com.apollographql.apollo.api.json.JsonWriter as JsonOutputWriter

/**
 * スケジュール登録に必要な情報を取得します。
 * @param skipAlnoVioKinds 定期テスト種類の取得をスキップするか
 */
data class AlnoVioScheduleRegisterQuery(
    val skipAlnoVioKinds: Boolean
) : Query<AlnoVioScheduleRegisterQuery.Data> {
    override fun rootField() = app.context.rootField("Query")

    override fun name(): String {
        // Matches the operation name in document().
        return "AlnoVioScheduleRegisterQuery"
    }

    override fun id(): String {
        return "1e08f9f58122314150ba4c497a7b41d2ac5be586498ac8e511705fb420c16176"
    }

    override fun document(): String {
        return Companion.document()
    }

    override fun serializeVariables(writer: JsonOutputWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Writes skipAlnoVioKinds, which the document declares as a required Boolean.
        SkipExamKindsVariableWriter.writeSkipAlnoVioKinds(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = Adapters.adapterOf<Data>(ExamKindsGradeAdapter, false)

    data class Data(
        val alnoVioKinds: List<AlnoVioKind>?,
        val myGrade: MyGrade
    ) : Query.Data

    data class MyGrade(
        val alnoVioGradeSelectModalListItemFragment: AlnoVioGradeSelectModalListItemFragment
    )

    /**
     * Reuses the same AlnoVioKindFragment class as AlnoVioKindsQuery, since both documents define
     * the fragment with identical text.
     */
    data class AlnoVioKind(
        val alnoVioKindFragment: AlnoVioKindFragment
    )

    companion object {
        fun document(): String {
            // Both fragment definitions must be appended after the operation, because the
            // operation spreads them by name.
            return "query AlnoVioScheduleRegisterQuery(\$skipAlnoVioKinds: Boolean!) { alnoVioKinds @skip(if: \$skipAlnoVioKinds) { ...AlnoVioKindFragment } myGrade { ...AlnoVioGradeSelectModalListItemFragment } }  fragment AlnoVioKindFragment on AlnoVioKind { id name term { code name } }  fragment AlnoVioGradeSelectModalListItemFragment on Grade { code label }"
        }
    }
}
