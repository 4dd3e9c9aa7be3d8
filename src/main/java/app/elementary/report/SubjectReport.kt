package app.elementary.report

/**
 * The fragment `ElementaryCourseReportFragment on ElementaryCourseReport { name topicReports { ...ElementaryTopicReportFragment } }`
 * (ElementaryDailyDrataViaQuery, ElementaryWeeklyDrataViaQuery), as TopicReportsAdapter reads it.
 */
data class SubjectReport(
    val name: String,
    val topicReports: List<TopicReport>,
) : A4.w_2.a_2 {
    /**
     * Each topic report holds only its fragment, TopicReportDetails, and has no fields of its own.
     */
    data class TopicReport(
        val topicReportDetails: TopicReportDetails,
    )
}

/**
 * The fragment `ElementaryTopicReportFragment on ElementaryTopicReport { name lessonReports { ...ElementaryLessonReportFragment } }`,
 * as ElementaryCourseReportAdapter reads it.
 */
data class TopicReportDetails(
    val name: String,
    val lessonReports: List<LessonReportRef>,
) : A4.w_2.a_2 {
    /**
     * A lesson report entry holds nothing but ElementaryLessonReportFragment.
     */
    data class LessonReportRef(
        val elementaryLessonReportFragment: ElementaryLessonReportFragment,
    )
}

/**
 * The fragment `ElementaryDeletedContentReportFragment on ElementaryDeletedContentReport { lessonSessionReports { __typename ...ElementaryLessonSessionReportFragment } }`,
 * as LessonSessionReportsAdapter2 reads it.
 */
data class ElementaryDeletedContentReportFragment(
    val lessonSessionReports: List<LessonSessionReport>,
) : A4.w_2.a_2 {
    /**
     * __typename is kept beside the fragment because the document selects it on every session
     * report.
     */
    data class LessonSessionReport(
        val __typename: String,
        val elementaryLessonSessionReportFragment: ElementaryLessonSessionReportFragment,
    )
}
