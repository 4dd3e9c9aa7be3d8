/*
 * Wraps a VideoSessionReportFragment in the OnVideoSessionReport holder. a calls reader.n() and
 * then hands the same reader to VideoSessionReportFragmentAdapter. b delegates to that adapter's b
 * and writes no field of its own.
 */
package app.elementary.report

public object OnVideoSessionReportAdapter : A4.a_2<LessonSessionReportFragment.OnVideoSessionReport> {
    public override fun a(reader: E4.f_2,
            customScalarAdapters: A4.q_2): LessonSessionReportFragment.OnVideoSessionReport {
        reader.n()
        val videoSessionReportFragment =
                VideoSessionReportFragmentAdapter.a(reader, customScalarAdapters)
        return LessonSessionReportFragment.OnVideoSessionReport(
            videoSessionReportFragment = videoSessionReportFragment,
        )
    }

    public override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: LessonSessionReportFragment.OnVideoSessionReport,
    ) {
        VideoSessionReportFragmentAdapter.b(writer, customScalarAdapters,
            value.videoSessionReportFragment)
    }
}
