/*
 * Describes the ContentSearchResult query, which searches content by a keyword and returns a hit
 * count and the matching courses. The keyword is written as the $keyword variable through
 * KeywordInputWriter, and each returned course is read into a Course that holds a ContentFragment.
 * The document nests fragments from course to bundle to topic to lesson, so a single request
 * returns progress status, schoolbook page ranges and video durations down to the lesson level.
 */
package app.graphql.operations

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import app.graphql.adapter2.ContentSearchResultAdapter
import app.graphql.adapter2.KeywordInputWriter
import com.apollographql.apollo.api.json.JsonWriter
import app.search.fragment.ContentFragment

data class ContentSearchResultQuery(
    val keyword: String
) : Query<ContentSearchResultQuery.Data> {
    override fun rootField() = app.context.rootField("Query")

    override fun id(): String = "fe407a759a7935b06176441a7e01dcd3736da73526cab65c66f1fb6b5fbcb109"
    override fun name(): String = "ContentSearchResult"

    /**
     * SearchResultCourseFragment spreads BundleCardWithProgressFragment, which spreads
     * TopicCardWithProgressFragment, which spreads AccordionLessonItemFragment, which spreads
     * PlayTimeLabelFragment and LessonStatusFragment. Every fragment reached this way is defined
     * in the same string, and removing any one of them leaves a spread without a definition, which
     * makes the document invalid.
     */
    companion object Document {
        /**
         * __typename is selected next to the inline fragment on Instruction so that each lesson
         * content item's concrete type can be told apart, and only Instruction items select
         * video.durationMs. The lessons and topics fields are each selected twice, once for code
         * and once through a fragment, and GraphQL merges same-named selections into one field.
         */
        fun getDocument(): String = "" +
            "query ContentSearchResult(\$keyword: String!) {" +
            " contentSearchResult(keyword: \$keyword) {" +
            " count" +
            " courses {" +
            " ...SearchResultCourseFragment" +
            " }" +
            " }" +
            " }" +
            "  fragment SchoolbookPageRangeFragment on SchoolbookPageRange {" +
            " startPage" +
            " endPage" +
            " }" +
            "  fragment PlayTimeLabelFragment on Lesson {" +
            " contents {" +
            " __typename" +
            " ... on Instruction {" +
            " video {" +
            " durationMs" +
            " }" +
            " }" +
            " }" +
            " }" +
            "  fragment LessonStatusFragment on LessonProgress {" +
            " status" +
            " lessonCode" +
            " }" +
            "  fragment AccordionLessonItemFragment on Lesson {" +
            " code" +
            " name" +
            " labels" +
            " ...PlayTimeLabelFragment" +
            " progress {" +
            " ...LessonStatusFragment" +
            " }" +
            " }" +
            "  fragment TopicStatusFragment on TopicProgress {" +
            " status" +
            " topicCode" +
            " progressCount" +
            " totalCount" +
            " }" +
            "  fragment TopicCardWithProgressFragment on Topic {" +
            " code" +
            " name" +
            " lessons {" +
            " code" +
            " }" +
            " lessons {" +
            " ...AccordionLessonItemFragment" +
            " }" +
            " schoolbookPageRange {" +
            " ...SchoolbookPageRangeFragment" +
            " }" +
            " progress {" +
            " ...TopicStatusFragment" +
            " }" +
            " tarasearchRefValue" +
            " }" +
            "  fragment BundleCardWithProgressFragment on Bundle {" +
            " code" +
            " name" +
            " schoolbookPageRange {" +
            " ...SchoolbookPageRangeFragment" +
            " }" +
            " topics {" +
            " code" +
            " }" +
            " topics {" +
            " ...TopicCardWithProgressFragment" +
            " }" +
            " }" +
            "  fragment SearchResultCourseFragment on Course {" +
            " name" +
            " bundles {" +
            " ...BundleCardWithProgressFragment" +
            " }" +
            " }"
    }
    /**
     * Data holds the single contentSearchResult root field.
     */
    data class Data(
        val contentSearchResult: ContentSearchResult,
    ) : Query.Data

    /**
     * count is read as the server returns it and is not computed from courses.
     */
    data class ContentSearchResult(
        val count: Int,
        val courses: List<Course>
    )

    /**
     * Course holds only fragment data, because the document selects nothing on Course outside
     * SearchResultCourseFragment.
     */
    data class Course(
        val searchResultCourseFragment: ContentFragment
    )

    override fun adapter(): Adapter<Data> = Adapters.d(ContentSearchResultAdapter)

    override fun document(): String = Document.getDocument()

    /**
     * The document declares $keyword as String!, so the written variables must supply keyword.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) = KeywordInputWriter.write(writer, this, customScalarAdapters, withDefaults)
}
