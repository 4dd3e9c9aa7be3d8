/*
 * Describes one GraphQL query that loads a single mission by its id, together with the caller's
 * membership kind and the root-level guide fragment. The nested data classes mirror the selection
 * set of the document string. Mission carries the fields every mission type shares, plus one
 * nullable holder per inline type condition. The operation methods hand out that document and the
 * name and id it is sent under. Variable writing goes to MissionIdWriter, and parsing the response
 * into Data goes to MissionMembershipAdapter.
 */
package app.graphql.operations

import app.apollo.adapters.MissionDetailBundle
import app.apollo.adapters.MissionDetailNewestLesson
import app.apollo.adapters.MissionDetailTopic
import app.apollo.adapters.AlnoVioGalsaFenGuideFragment
import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import app.norviVik.CourseIntroductionsFragment
import app.fragment.CourseRelatedInfoFragment
import app.graphql.adapter2.MissionIdWriter
import app.graphql.adapter2.MissionMembershipAdapter
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum
import jp.ellanix.tara.core.apolloSchema.type.ReviewSolmeRaLabelCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

/**
 * ミッション詳細 のクエリを表現する型。
 */
data class MissionDetailQuery(val missionId: String) : Query<MissionDetailQuery.Data> {
  /**
   * mission is the only nullable root field, so a response without a mission still has to supply
   * membershipKind and the fragment spread at the query root.
   */
  data class Data(
    val mission: Mission?,
    val membershipKind: MembershipKind,
    val alnoVioGalsaFenGuideFragment: AlnoVioGalsaFenGuideFragment,
  ) : Query.Data

  /**
   * Bundle and Bundle1 hold the same fragment but come from different selection paths:
   * TuningSolmeRa and AlnoVioMission. They are kept as separate types so each path can
   * change on its own. The same applies to the numbered NewestLesson, Topic, Course and
   * RelatedInfo classes.
   */
  data class Bundle(val missionDetailBundle: MissionDetailBundle)

  /**
   * Bundle1 is the element type of Course3.bundles on the AlnoVioMission path, while Bundle serves
   * Course.bundles on the TuningSolmeRa path.
   */
  data class Bundle1(val missionDetailBundle: MissionDetailBundle)

  /**
   * Course is the course shape under TuningSolmeRa, and it is the only one of the four course
   * shapes that selects bundles, name and introductions together without a subject.
   */
  data class Course(
    val code: String,
    val name: String,
    val bundles: List<Bundle>,
    val relatedInfo: RelatedInfo?,
    val courseIntroductionsFragment: CourseIntroductionsFragment,
  )

  data class RelatedInfo(val courseRelatedInfoFragment: CourseRelatedInfoFragment)

  data class NewestLesson(val missionDetailNewestLesson: MissionDetailNewestLesson)

  data class NewestLesson1(val missionDetailNewestLesson: MissionDetailNewestLesson)

  data class Topic(val missionDetailTopic: MissionDetailTopic)

  data class Topic1(val missionDetailTopic: MissionDetailTopic)

  data class Topic2(val missionDetailTopic: MissionDetailTopic)

  /**
   * Only review lessons carry a label, and its code is typed by the schema enum instead of a plain
   * String.
   */
  data class Label(val code: ReviewSolmeRaLabelCode, val name: String)

  /**
   * TopicLesson pairs the newest lesson with its topic for StandardPaceSolmeRa recommendations,
   * and TopicLesson1 plays the same role for ReviewSolmeRa.
   */
  data class TopicLesson(val newestLesson: NewestLesson, val topic: Topic1)

  /**
   * recommendCode is nullable here, but in ReviewSolmeRaTopicLesson it is required.
   */
  data class RecommendedTopicLesson(
    val recommendCode: String?,
    val topicCode: String,
    val topicLesson: TopicLesson,
  )

  /**
   * These entries come from reviewSolmeRaTopicLessons(completed: false), so the list can be empty
   * when every review lesson is completed.
   */
  data class ReviewSolmeRaTopicLesson(
    val label: Label,
    val recommendCode: String,
    val topicLesson: TopicLesson1,
  )

  data class TopicLesson1(val newestLesson: NewestLesson1, val topic: Topic2)

  /**
   * Both fields are nullable, so a recommendCode can arrive with no topic, or the reverse.
   */
  data class RecommendedTopic(val recommendCode: String?, val topic: Topic?)

  data class OnTuningSolmeRa(val course: Course, val recommendedTopic: RecommendedTopic)

  data class Course1(
    val code: String,
    val relatedInfo: RelatedInfo1?,
    val courseIntroductionsFragment: CourseIntroductionsFragment,
  )

  data class RelatedInfo1(val courseRelatedInfoFragment: CourseRelatedInfoFragment)

  /**
   * courseCode is selected on the mission and code again inside course, so the value is available
   * even when only the flat field is read.
   */
  data class OnStandardPaceSolmeRa(
    val courseCode: String,
    val course: Course1,
    val recommendedTopicLessons: List<RecommendedTopicLesson>,
  )

  /**
   * Course2 matches the ReviewSolmeRa selection, which asks only for code and relatedInfo, so it
   * has no name, bundles or introductions.
   */
  data class Course2(val code: String, val relatedInfo: RelatedInfo2?)

  data class RelatedInfo2(val courseRelatedInfoFragment: CourseRelatedInfoFragment)

  data class OnReviewSolmeRa(
    val course: Course2,
    val reviewSolmeRaTopicLessons: List<ReviewSolmeRaTopicLesson>,
  )

  data class Subject(val code: SubjectCode)

  data class Course3(
    val subject: Subject,
    val code: String,
    val name: String,
    val subtitle: String?,
    val bundles: List<Bundle1>,
    val relatedInfo: RelatedInfo3?,
    val courseIntroductionsFragment: CourseIntroductionsFragment,
  )

  /**
   * course can be null here, so a filtered result may hold no course at all.
   */
  data class CourseFilteredByRecommendedTopics(val course: Course3?)

  data class RelatedInfo3(val courseRelatedInfoFragment: CourseRelatedInfoFragment)

  data class OnAlnoVioMission(val courseFilteredByRecommendedTopics: CourseFilteredByRecommendedTopics)

  /**
   * The on* fields follow the four "... on Type" blocks of the document. A block's fields are
   * selected only when the runtime type matches its condition, so each holder is nullable and
   * __typename tells which one applies.
   */
  data class Mission(
    val __typename: String,
    val id: String,
    val name: String,
    val imageUrl: String,
    val progressCount: Int,
    val totalCount: Int,
    val subtitle: String?,
    val recommendCode: String?,
    val onTuningSolmeRa: OnTuningSolmeRa?,
    val onStandardPaceSolmeRa: OnStandardPaceSolmeRa?,
    val onReviewSolmeRa: OnReviewSolmeRa?,
    val onAlnoVioMission: OnAlnoVioMission?,
  )

  /**
   * membershipKind is a root query field next to mission, not part of the mission itself.
   */
  data class MembershipKind(val code: MembershipKindCodeEnum)

  /**
   * The backslash before each dollar sign keeps Kotlin from reading $missionId as string
   * interpolation, so the literal variable name reaches the server.
   */
  companion object {
    // The document must stay in step with the Data classes. Each field selected here maps to a
    // property below, and fragments are spread by name, so renaming a fragment means renaming both
    // its spread and its definition. The ReviewSolmeRa branch asks only for lessons with
    // completed set to false.
    val OPERATION_DOCUMENT: String
      get() = "query MissionDetail(\$missionId: ID!) { ...AlnoVioGalsaFenGuideFragment mission(missionId: \$missionId) { __typename id name imageUrl progressCount totalCount subtitle recommendCode ... on TuningSolmeRa { course { code name bundles { ...MissionDetailBundle } relatedInfo { ...CourseRelatedInfoFragment } ...CourseIntroductionsFragment } recommendedTopic { recommendCode topic { ...MissionDetailTopic } } } ... on StandardPaceSolmeRa { courseCode course { code relatedInfo { ...CourseRelatedInfoFragment } ...CourseIntroductionsFragment } recommendedTopicLessons { recommendCode topicCode topicLesson { newestLesson { ...MissionDetailNewestLesson } topic { ...MissionDetailTopic } } } } ... on ReviewSolmeRa { course { code relatedInfo { ...CourseRelatedInfoFragment } } reviewSolmeRaTopicLessons(completed: false) { label { code name } recommendCode topicLesson { newestLesson { ...MissionDetailNewestLesson } topic { ...MissionDetailTopic } } } } ... on AlnoVioMission { courseFilteredByRecommendedTopics { course { subject { code } code name subtitle bundles { ...MissionDetailBundle } relatedInfo { ...CourseRelatedInfoFragment } ...CourseIntroductionsFragment } } } } membershipKind { code } }  fragment AlnoVioGalsaFenGuideFragment on Query { myUpcomingAlnoVio { pageRanges { subject { code } } } }  fragment SchoolbookPageRangeFragment on SchoolbookPageRange { startPage endPage }  fragment PlayTimeLabelFragment on Lesson { contents { __typename ... on Instruction { video { durationMs } } } }  fragment MissionDetailTopic on Topic { code name lessons { code name labels ...PlayTimeLabelFragment } bundle { code name schoolbookPageRange { ...SchoolbookPageRangeFragment } } schoolbookPageRange { ...SchoolbookPageRangeFragment } labels { name } }  fragment MissionDetailBundle on Bundle { code name schoolbookPageRange { ...SchoolbookPageRangeFragment } topics { ...MissionDetailTopic } }  fragment CourseRelatedInfoFragment on CourseRelatedInfo { title description userGuideBanner { title imageUrl userGuideHtmlUrl } }  fragment CourseInstructorNameFragment on CourseInstructor { lastName firstName lastNameKana firstNameKana }  fragment NorviVikFragment on NorviVik { courseInstructor { ...CourseInstructorNameFragment catchphrase comment imageUrl } video { url } }  fragment CourseIntroductionsFragment on Course { courseIntroductions { ...NorviVikFragment } }  fragment MissionDetailNewestLesson on Lesson { code name labels ...PlayTimeLabelFragment }"
  }

  /**
   * "Query" matches the operation type that the document opens with.
   */
  override fun rootField() = app.context.rootField("Query")

  /**
   * The id is a constant and does not depend on missionId, so every instance of this query returns
   * the same value.
   */
  override fun id(): String {
    return "de5383e23fa0d6f81770525c435ac2386d4bded278144ed545d5a1afe428d4eb"
  }

  override fun document(): String {
    return OPERATION_DOCUMENT
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Passing this lets the writer read missionId, and withDefaults is forwarded unchanged.
    MissionIdWriter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun adapter(): Adapter<Data> {
    // Response parsing into Data goes to MissionMembershipAdapter, wrapped through Adapters.obj
    // with the flag set to true.
    return Adapters.obj(MissionMembershipAdapter, true)
  }

  override fun name(): String {
    // This name must match the "query MissionDetail" header in OPERATION_DOCUMENT.
    return "MissionDetail"
  }
}
