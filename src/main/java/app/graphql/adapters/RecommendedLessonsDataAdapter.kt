/*
 * Maps each recommended lesson to and from its StartMissionListItemFragment. Both directions go to
 * StartMissionListItemFragmentAdapter, so the lesson adds no fields of its own.
 */
package app.graphql.adapters

import A4.q_2
import E4.g_2
import app.lesson.graphql.MyElementaryMonthlyFirstRecommendedLessonsQuery
import startmission.StartMissionListItemFragmentAdapter

object RecommendedLessonsDataAdapter : A4.a_2<MyElementaryMonthlyFirstRecommendedLessonsQuery.MyElementaryMonthlyFirstRecommendedLesson> {
  override fun a(reader: E4.f_2, customScalarAdapters: q_2): MyElementaryMonthlyFirstRecommendedLessonsQuery.MyElementaryMonthlyFirstRecommendedLesson {
    // This runs before the fragment adapter reads, so that adapter starts from whatever position
    // n() leaves; the writer side b has no matching call.
    reader.n()
    val startMissionListItemFragment = StartMissionListItemFragmentAdapter.a(reader, customScalarAdapters)
    return MyElementaryMonthlyFirstRecommendedLessonsQuery.MyElementaryMonthlyFirstRecommendedLesson(
      startMissionListItemFragment = startMissionListItemFragment
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: MyElementaryMonthlyFirstRecommendedLessonsQuery.MyElementaryMonthlyFirstRecommendedLesson) {
    StartMissionListItemFragmentAdapter.b(writer, customScalarAdapters, value.startMissionListItemFragment)
  }

}
