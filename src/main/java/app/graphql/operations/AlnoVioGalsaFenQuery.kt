/*
 * Defines a GraphQL query that takes one SubjectCode and fetches two things: the user's upcoming
 * AlnoVio (its id, kind name and per-subject page ranges) and the schoolbook series for that
 * subject. The query text comes from the companion's document(). SubjectCodeInputAdapter writes
 * the variable, and ExamSeriesAdapter, wrapped by Adapters.adapterOf, parses the response into the
 * nested Data classes. Because this is a data class, two queries with the same subjectCode are
 * equal.
 */
package app.graphql.operations

import app.apollo.adapters.SchoolbookInfoFragment
import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import app.graphql.adapter2.ExamSeriesAdapter
import app.graphql.adapter2.SubjectCodeInputAdapter
import com.apollographql.apollo.api.json.JsonWriter as JsonOutputWriter
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

data class AlnoVioGalsaFenQuery(
    val subjectCode: SubjectCode
) : Query<AlnoVioGalsaFenQuery.Data> {
    override fun rootField() = app.context.rootField("Query")

    override fun name(): String {
        // Must match the operation name written in document().
        return "AlnoVioGalsaFen"
    }

    override fun id(): String {
        return "603887bb621cabd7b62ae4c17fc11ce6ec9ba168f833fbe25f118fb3ebc097f6"
    }

    override fun document(): String {
        return Companion.document()
    }

    override fun serializeVariables(writer: JsonOutputWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The adapter is handed the whole query object. The document declares $subjectCode as a
        // non-null SubjectCode! and passes it only to mySchoolbookSeries.
        SubjectCodeInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * ExamSeriesAdapter must produce objects matching the Data tree below, so field changes here
     * need matching adapter changes.
     */
    override fun adapter(): Adapter<Data> = Adapters.adapterOf<Data>(ExamSeriesAdapter, false)

    /**
     * myUpcomingAlnoVio is nullable because the user may have no upcoming exam, while
     * mySchoolbookSeries is always present.
     */
    data class Data(
        val myUpcomingAlnoVio: MyUpcomingAlnoVio?,
        val mySchoolbookSeries: MySchoolbookSeries
    ) : Query.Data

    /**
     * The parser uses __typename to decide whether the inline fragment on SchoolbookSeries
     * applies. onSchoolbookSeries is null for any other type.
     */
    data class MySchoolbookSeries(
        val __typename: String,
        val onSchoolbookSeries: OnSchoolbookSeries?
    )

    data class MyUpcomingAlnoVio(
        val id: String,
        val alnoVioKind: AlnoVioKind,
        val pageRanges: List<PageRange>
    )

    data class OnSchoolbookSeries(
        val schoolbookInfoFragment: SchoolbookInfoFragment
    )

    /**
     * Each range carries its own subject code, so one upcoming AlnoVio can list page ranges for
     * several subjects.
     */
    data class PageRange(
        val subject: Subject,
        val startPage: Int,
        val endPage: Int
    )

    data class AlnoVioKind(
        val name: String
    )

    data class Subject(
        val code: SubjectCode
    )

    companion object {
        fun document(): String {
            // The string holds both the operation and the SchoolbookInfoFragment definition it
            // spreads. Renaming a field here means the Data classes and the adapter must change to
            // match.
            return "query AlnoVioGalsaFen(\$subjectCode: SubjectCode!) { myUpcomingAlnoVio { id alnoVioKind { name } pageRanges { subject { code } startPage endPage } } mySchoolbookSeries(subjectCode: \$subjectCode) { __typename ... on SchoolbookSeries { ...SchoolbookInfoFragment } } }  fragment SchoolbookInfoFragment on SchoolbookSeries { subject { code name } name publisher { name } }"
        }
    }
}
