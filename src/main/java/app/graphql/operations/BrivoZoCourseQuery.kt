/*
 * Defines a GraphQL query that, for one course code, fetches the course name and subtitle, the
 * course's bundles with their topics, lessons and progress, and a myEdgeLesson that names a topic
 * code and lesson code. The query text lives in the companion's document getter and is returned by
 * c(). d() passes the writer and this query, whose only property is courseCode, to
 * CourseCodeInputAdapter. a() builds the result handler from MyEdgeLessonAdapter, and Data mirrors
 * the response as two Query-level fragments plus the lesson.
 */
package app.graphql.operations

import app.apollo.adapters.AdjustHeaderFragment
import app.apollo.adapters.LessonEdgeMeta
import app.apollo.adapters.TopicCardMyEdgeLessonFragment
import app.graphql.adapter2.CourseCodeInputAdapter
import app.graphql.adapter2.MyEdgeLessonAdapter

data class BrivoZoCourseQuery(
  val courseCode: String,
): A4.L_2<BrivoZoCourseQuery.Data> {
  override fun e(): String = "BrivoZoCourse"

  override fun c(): String = document

  override fun b(): String = "66795c46e5e1b163b5a6e4858ecacdaebc3d852ef79359a21e34d83c32a0c417"

  override fun d(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    withDefaultValues: Boolean,
  ) {
    CourseCodeInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override
      fun a(): A4.a_2<Data> =
      A4.c(MyEdgeLessonAdapter, true)

  /**
   * myEdgeLesson may be null, while both fragment properties are non-null types, matching the two
   * fragments spread directly on Query in document.
   */
  data class Data(
    val myEdgeLesson: MyEdgeLesson?,
    val brivoZoHeaderFragment: AdjustHeaderFragment,
    val brivoZoBundlesFragment: LessonEdgeMeta,
  ): A4.G_2.a_2

  data class MyEdgeLesson(
    val topicCardMyEdgeLessonFragment: TopicCardMyEdgeLessonFragment,
  )

  companion object {
    /**
     * Both Query fragments and myEdgeLesson read the same $courseCode variable, so the one value
     * written by d() drives all three fields. Every fragment named by a spread, including nested
     * ones such as SchoolbookPageRangeFragment, must stay defined in this string.
     */
    val document: String
      get() = 
          "query BrivoZoCourse(\$courseCode: String!) { ...BrivoZoHeaderFragment ...BrivoZoBundlesFragment myEdgeLesson(courseCode: \$courseCode) { ...TopicCardMyEdgeLessonFragment } }  fragment BrivoZoHeaderFragment on Query { course(courseCode: \$courseCode) { name subtitle } }  fragment SchoolbookPageRangeFragment on SchoolbookPageRange { startPage endPage }  fragment PlayTimeLabelFragment on Lesson { contents { __typename ... on Instruction { video { durationMs } } } }  fragment LessonStatusFragment on LessonProgress { status lessonCode }  fragment AccordionLessonItemFragment on Lesson { code name labels ...PlayTimeLabelFragment progress { ...LessonStatusFragment } }  fragment TopicStatusFragment on TopicProgress { status topicCode progressCount totalCount }  fragment TopicCardFragment on Topic { code name lessons { code } lessons { ...AccordionLessonItemFragment } schoolbookPageRange { ...SchoolbookPageRangeFragment } progress { ...TopicStatusFragment } labels { code name } }  fragment BundleCardFragment on Bundle { code name schoolbookPageRange { ...SchoolbookPageRangeFragment } topics { code } topics { ...TopicCardFragment } }  fragment BrivoZoBundlesFragment on Query { course(courseCode: \$courseCode) { bundles { ...BundleCardFragment } } }  fragment TopicCardMyEdgeLessonFragment on EdgeLesson { topicCode lessonCode }"
  }

}
