/*
 * Declares the schoolbook picker's contract: show and dismiss overloads for a fragment or an
 * activity host, plus a builder that adds the picker's rows to a lazy list and reports clicks
 * through three callbacks.
 */
package navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.elementary.report.SchoolbookSeriesFragment
import app.elementary.report.SubjectFragment
import app.graphql.operations.SchoolbookSeriesListBySubjectQuery

/**
 * The schoolbook picker (implemented by app.launch.navigation.SchoolbookSelectNavigationImpl; the Java
 * placeholder of the same name stays out of the build).
 */
interface SchoolbookSelectNavigation {
    fun showSchoolbookSelect(fragment: Fragment, subject: SubjectFragment)

    fun showSchoolbookSelect(activity: FragmentActivity, subject: SubjectFragment)

    fun dismissSchoolbookSelect(fragment: Fragment)

    fun dismissSchoolbookSelect(activity: FragmentActivity)

    /**
     * The list may be null; the later and other-schoolbook callbacks get the subject, while a
     * schoolbook click gets the chosen series.
     */
    fun addSchoolbookSelectItems(
        lazyListScope: LazyListScope,
        list: List<SchoolbookSeriesListBySubjectQuery.SchoolbookSeriesListBySubject>?,
        onSelectLaterClicked: (SubjectFragment) -> Unit,
        onSchoolbookClicked: (SchoolbookSeriesFragment) -> Unit,
        onOtherSchoolbookClicked: (SubjectFragment) -> Unit,
    )
}
