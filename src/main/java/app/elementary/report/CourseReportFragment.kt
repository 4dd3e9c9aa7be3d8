package app.elementary.report

/**
 * The fragment `CourseReportFragment on CourseReport { name subject { name } bundleReports { ...BundleReportFragment } }`
 * (DailyDrataViaQuery, WeeklyDrataViaQuery), as BundleReportAdapter reads it.
 */
data class CourseReportFragment(
    val name: String,
    val subject: Name,
    val bundleReports: List<SubjectReportItem>,
) : A4.w_2.a_2 {
    data class Name(
        val name: String,
    )

    /**
     * Each bundle report is held wrapped, its fragment read into reportSection.
     */
    data class SubjectReportItem(
        val reportSection: ReportSection,
    )
}

/**
 * The fragment `BundleReportFragment on BundleReport { name topicReports { ...TopicReportFragment } }`,
 * as ReportSectionAdapter reads it.
 */
data class ReportSection(
    val name: String,
    val topicReports: List<TopicReport>,
) : A4.w_2.a_2 {
    /**
     * One wrapper per topicReports entry, holding its TopicReportFragment.
     */
    data class TopicReport(
        val topicReportFragment: TopicReportFragment,
    )
}

/**
 * The fragment `DeletedContentReportFragment on DeletedContentReport { lessonSessionReports { __typename ...LessonSessionReportFragment } }`,
 * as LessonSessionReportsAdapter reads it.
 */
data class LessonSessionReports(
    val lessonSessionReports: List<LessonSessionReport>,
) : A4.w_2.a_2 {
    /**
     * __typename is kept next to the fragment so the concrete report type stays known.
     */
    data class LessonSessionReport(
        val __typename: String,
        val lessonSessionReportFragment: LessonSessionReportFragment,
    )
}
