/*
 * Describes one GraphQL operation that loads a course and the learner's state in a single request:
 * course details, progress, last studied lesson, membership kind and text purchase data. The
 * constructor properties are the operation's variables, and serializeVariables writes them into
 * the request. adapter parses the response into Data, whose nested classes mirror the selection
 * sets in OPERATION_DOCUMENT. The companion holds the operation's id, text and name.
 */
package app.graphql.operations

import app.apollo.adapters.TextPurchaseFragment
import app.course.card.BundleCard
import app.norviVik.CourseIntroductionsFragment
import app.fragment.CourseRelatedInfoFragment
import app.graphql.adapter2.CourseMembershipAdapter
import app.graphql.adapter2.CourseMissionInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import jp.ellanix.tara.core.apolloSchema.type.CourseMissionInfoMissionOrderBy
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.core.apolloSchema.type.PdfType

/**
 * コースのデータを取得します。
 */
data class CourseQuery(
  val courseCode: String,
  val missionStatuses: List<MissionStatus>,
  val courseMissionInfoMissionOrderBy: Optional<CourseMissionInfoMissionOrderBy?>
) : Query<CourseQuery.Data> {
  /**
   * Passes "Query", the root type this operation selects from.
   */
  override fun rootField() = app.context.rootField("Query")

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The whole query object is handed to the adapter, so it reads courseCode, missionStatuses and
   * the Optional order-by straight from these properties. Optional lets the order-by be left out
   * or sent as an explicit null, which matches the nullable variable in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    CourseMissionInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * The true argument asks for buffered reading. The response object is read in full first, so
   * root fields from the TextPurchaseFragment spread and the plain selections can be read in any
   * order.
   */
  override fun adapter(): Adapter<Data> = CourseMembershipAdapter.obj(true)

  /**
   * Each field matches one selection under course. courseIntroductionsFragment is not nullable
   * because its fragment is spread on Course itself.
   */
  data class Course(
    val code: String,
    val name: String,
    val subtitle: String?,
    val credit: String?,
    val pdfs: List<Pdf>,
    val schoolbookSeries: SchoolbookSeries?,
    val bundles: List<Bundle>,
    val courseMissionInfo: CourseMissionInfo?,
    val relatedInfo: RelatedInfo?,
    val courseIntroductionsFragment: CourseIntroductionsFragment
  )

  /**
   * One entry per item in the pdfs selection, holding its type and url.
   */
  data class Pdf(
    val type: PdfType,
    val url: String
  )

  /**
   * course and lastStudiedLesson may be null, while courseProgress and membershipKind may not.
   * textPurchaseFragment is read from the root, since its fragment is on Query and also selects
   * course with the same courseCode argument.
   */
  data class Data(
    val course: Course?,
    val courseProgress: CourseProgress,
    val lastStudiedLesson: LastStudiedLesson?,
    val membershipKind: MembershipKind,
    val textPurchaseFragment: TextPurchaseFragment
  ) : Query.Data

  /**
   * Identifies the lesson to resume by its lesson code and topic code, both of which are required.
   */
  data class LastStudiedLesson(
    val lessonCode: String,
    val topicCode: String
  )

  /**
   * The missions list is filtered by missionStatuses and ordered by the order-by variable.
   * progressCount and totalCount are selected next to it, not computed from it here.
   */
  data class CourseMissionInfo(
    val missions: List<Mission>,
    val progressCount: Int,
    val totalCount: Int
  )

  /**
   * Holds a single enum code from the membershipKind selection.
   */
  data class MembershipKind(
    val code: MembershipKindCodeEnum
  )

  /**
   * Carries only the count of completed topics for the requested course.
   */
  data class CourseProgress(
    val numberOfCompletedTopics: Int
  )

  /**
   * Selected as code and name, and null when the course has no series.
   */
  data class SchoolbookSeries(
    val code: String,
    val name: String
  )

  /**
   * Wraps the BundleCardFragment selection, which itself pulls in topic, lesson and page range
   * fragments.
   */
  data class Bundle(
    val bundleCardFragment: BundleCard
  )

  /**
   * __typename is selected explicitly in the document, alongside the mission's fields.
   */
  data class Mission(
    val __typename: String,
    val id: String,
    val imageUrl: String,
    val name: String,
    val status: MissionStatus,
    val progressCount: Int,
    val totalCount: Int,
    val recommendCode: String?
  )

  /**
   * Wraps the CourseRelatedInfoFragment selection for the course.
   */
  data class RelatedInfo(
    val courseRelatedInfoFragment: CourseRelatedInfoFragment
  )

  /**
   * Shared by every instance, since these values describe the operation and not its variables.
   */
  companion object {
    /**
     * Returned by id().
     */
    const val OPERATION_ID: String = "acd8944a9706d5f5918c182fd1d8c5d9f00fef06f0b9d70111b43a3a51782d47"

    /**
     * クエリ本文と、参照するすべてのフラグメント定義を含むドキュメントです。
     */
    val OPERATION_DOCUMENT: String
      get() = "query Course(\$courseCode: String!, \$missionStatuses: [MissionStatus!]!, \$courseMissionInfoMissionOrderBy: CourseMissionInfoMissionOrderBy) { ...TextPurchaseFragment course(courseCode: \$courseCode) { code name subtitle credit pdfs { type url } schoolbookSeries { code name } bundles { ...BundleCardFragment } courseMissionInfo { missions(orderBy: \$courseMissionInfoMissionOrderBy, statuses: \$missionStatuses) { __typename id imageUrl name status progressCount totalCount recommendCode } progressCount totalCount } relatedInfo { ...CourseRelatedInfoFragment } ...CourseIntroductionsFragment } courseProgress(courseCode: \$courseCode) { numberOfCompletedTopics } lastStudiedLesson(courseCode: \$courseCode) { lessonCode topicCode } membershipKind { code } } " +
          " fragment TextPurchaseFragment on Query { course(courseCode: \$courseCode) { textbook { addToCartUrl } } currentTextbookSale { onDiscountSale } } " +
          " fragment SchoolbookPageRangeFragment on SchoolbookPageRange { startPage endPage } " +
          " fragment PlayTimeLabelFragment on Lesson { contents { __typename ... on Instruction { video { durationMs } } } } " +
          " fragment LessonStatusFragment on LessonProgress { status lessonCode } " +
          " fragment AccordionLessonItemFragment on Lesson { code name labels ...PlayTimeLabelFragment progress { ...LessonStatusFragment } } " +
          " fragment TopicStatusFragment on TopicProgress { status topicCode progressCount totalCount } " +
          " fragment TopicCardFragment on Topic { code name lessons { code } lessons { ...AccordionLessonItemFragment } schoolbookPageRange { ...SchoolbookPageRangeFragment } progress { ...TopicStatusFragment } labels { code name } } " +
          " fragment BundleCardFragment on Bundle { code name schoolbookPageRange { ...SchoolbookPageRangeFragment } topics { code } topics { ...TopicCardFragment } } " +
          " fragment CourseRelatedInfoFragment on CourseRelatedInfo { title description userGuideBanner { title imageUrl userGuideHtmlUrl } } " +
          " fragment CourseInstructorNameFragment on CourseInstructor { lastName firstName lastNameKana firstNameKana } " +
          " fragment NorviVikFragment on NorviVik { courseInstructor { ...CourseInstructorNameFragment catchphrase comment imageUrl } video { url } } " +
          " fragment CourseIntroductionsFragment on Course { courseIntroductions { ...NorviVikFragment } }"

    /**
     * Matches the name after "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "Course"
  }
}
