package app.schoolbook.state

import app.elementary.report.SchoolbookSeriesFragment

/**
 * A subject's schoolbook series choice (written from its callers: the schoolbook select and
 * confirm screens, the list item and my page): not chosen yet, chosen later (pending), not
 * applicable (enrolled without a series), or a chosen series.
 */
sealed class SeriesState {
    /**
     * Loading stands for "not chosen yet" and carries no series.
     */
    data object Loading : SeriesState()

    data object Pending : SeriesState()

    data object Enrolled : SeriesState()

    /**
     * Only this state carries a series; the three object states hold none.
     */
    data class Selected(val series: SchoolbookSeriesFragment) : SeriesState()
}
