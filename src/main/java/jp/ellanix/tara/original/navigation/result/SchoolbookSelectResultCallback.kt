package jp.ellanix.tara.original.navigation.result

import app.elementary.report.SchoolbookSeriesFragment
import app.elementary.report.SubjectFragment

/**
 * What the schoolbook picker sheet hands back to the screen that opened it (written from
 * SchoolbookSelectModalFragment, its caller).
 */
interface SchoolbookSelectResultCallback {
    fun onSubjectSelected(subject: SubjectFragment)

    fun onSchoolbookSelected(schoolbookSeries: SchoolbookSeriesFragment)

    /**
     * This has the same argument type as onSubjectSelected. The host tells the two apart only by
     * which method is called.
     */
    fun onSubjectDetail(subject: SubjectFragment)
}
