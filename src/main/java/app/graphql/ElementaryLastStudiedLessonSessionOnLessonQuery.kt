/*
 * Defines a GraphQL query that fetches the last studied session of one lesson, given its code,
 * together with the fields of the ElementaryRestudyDialogFragment fragment.
 * LessonCodeVariablesAdapter writes lessonCode as the query's only variable, and
 * LastStudiedSessionAdapter parses the response into Data.
 */
package app.graphql

import app.achievement.ElementaryRestudyDialogFragment as ElementaryRestudyDialog
import app.graphql.adapter4.LastStudiedSessionAdapter
import app.graphql.adapter4.LessonCodeVariablesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * As a data class, equality and hashCode come from lessonCode, so two queries for the same lesson
 * compare equal.
 */
data class ElementaryLastStudiedLessonSessionOnLessonQuery(
    val lessonCode: String
) : Query<ElementaryLastStudiedLessonSessionOnLessonQuery.Data> {

    override fun rootField() = app.context.rootField("Query")

    override fun adapter(): Adapter<Data> = LastStudiedSessionAdapter.obj()

    override fun id(): String = "60d9d013a014e92c3a83dea762c5495123cd3c026bf98bdd9909162bb7bc63ff"

    override fun document(): String = OperationDocument

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        LessonCodeVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun name(): String = "ElementaryLastStudiedLessonSessionOnLesson"

    companion object {
        /**
         * ${'$'} yields a literal dollar sign inside the raw string, and the fragment definition
         * is appended after the query so the document carries everything it references.
         */
        val OperationDocument: String
            get() = """query ElementaryLastStudiedLessonSessionOnLesson(${'$'}lessonCode: String!) { lastStudiedLessonSessionOnLesson(lessonCode: ${'$'}lessonCode) { shouldRestudy ...ElementaryRestudyDialogFragment } }  fragment ElementaryRestudyDialogFragment on LessonSession { lessonCode topicCode lessonSessionContentUsages { __typename ... on LessonSessionQuestionUsage { lessonSessionAnswerUsages { isCorrect } } } }"""
    }

    /**
     * Null when the server returns null for the session field.
     */
    data class Data(
        val lastStudiedLessonSessionOnLesson: LastStudiedLessonSessionOnLesson?
    ) : Query.Data

    data class LastStudiedLessonSessionOnLesson(
        val shouldRestudy: Boolean,
        val elementaryRestudyDialogFragment: ElementaryRestudyDialog
    )
}
