/*
 * Defines a GraphQL query for the code of the lesson most recently studied in one subject, with an
 * optional grade filter. document() returns the query text held in the companion.
 * SubjectGradeWriter writes the variables, and ElementaryLastStudiedLessonAdapter parses the
 * response into Data. Data holds a nullable ElementaryLastStudiedLesson, so callers must handle a
 * response with no lesson in it.
 */
package elementary.query

import app.elementary.adapters.ElementaryLastStudiedLessonAdapter
import app.elementary.adapters.SubjectGradeWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode

/**
 * The document declares subjectCode as non-null ElementarySubjectCode and gradeCode as a nullable
 * ID, so only gradeCode is wrapped in Optional and may be left out of the variables.
 */
data class ElementaryLastStudiedLessonQuery(
  val subjectCode: ElementarySubjectCode,
  val gradeCode: Optional<String?>
) : Query<ElementaryLastStudiedLessonQuery.Data> {
  /**
   * Id of operation using document and its deps
   */
  override fun rootField() = app.context.rootField("Query")

  override fun id(): String = "5d3b56fab331704cdfd73f58a97c4f20c4733df6cc74c057f7105844e47edce4"

  /**
   * Document with the GraphQL query/
   */
  override fun document(): String = QueryText.document()

  /**
   * Name used in logs, metrics, stacktraces
   */
  override fun name(): String = "ElementaryLastStudiedLesson"

  /**
   * [subjectCode] : 教科コード
   *
   * [gradeCode] : 学年コード
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    SubjectGradeWriter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun adapter(): Adapter<Data> = ElementaryLastStudiedLessonAdapter.obj()

  /**
   * Operation data
   */
  data class Data(
    /**
     * 直近に勉強したレッスン
     */
    val elementaryLastStudiedLesson: ElementaryLastStudiedLesson?
  ) : Query.Data

  data class ElementaryLastStudiedLesson(
    /**
     * 直近に勉強したレッスンコード
     */
    val lessonCode: String
  )

  companion object QueryText {
    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string, so the server receives the
     * variable names as $subjectCode and $gradeCode.
     */
    fun document(): String = "query ElementaryLastStudiedLesson(${'$'}subjectCode: ElementarySubjectCode!, ${'$'}gradeCode: ID) { elementaryLastStudiedLesson(subjectCode: ${'$'}subjectCode, gradeCode: ${'$'}gradeCode) { lessonCode } }"
  }
}
