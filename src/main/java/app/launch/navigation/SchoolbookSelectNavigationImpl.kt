/*
 * Shows, dismisses and fills the schoolbook selection bottom sheet. The show and dismiss overloads
 * pair up by host: the Fragment versions use childFragmentManager and the FragmentActivity
 * versions use supportFragmentManager. Both sides find the modal by the same tag string, so a
 * modal shown through one host must be dismissed through that same host. addSchoolbookSelectItems
 * only delegates to the shared list content builder, so a caller can put the same rows into its
 * own lazy list.
 */
package app.launch.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.elbetia.showOnce
import app.elementary.report.SchoolbookSeriesFragment
import app.elementary.report.SubjectFragment as Subject
import app.graphql.operations.SchoolbookSeriesListBySubjectQuery
import schoolbook.viewmodel.schoolbookSelectModalContent
import schoolbook.viewmodel.SchoolbookSelectModalFragment
import navigation.SchoolbookSelectNavigation

class SchoolbookSelectNavigationImpl : SchoolbookSelectNavigation {
    override fun showSchoolbookSelect(fragment: Fragment, subject: Subject) {
        // The modal is created from the subject's name and code, and both show overloads build it
        // the same way.
        val modal: SchoolbookSelectModalFragment =
            schoolbook.viewmodel.SchoolbookSelectModalFragment.newInstance(
                subject.name,
                subject.code
            )
        modal.showOnce(
            fragment.childFragmentManager,
            "SchoolbookSelectModalFragment"
        )
    }

    override fun showSchoolbookSelect(activity: FragmentActivity, subject: Subject) {
        val modal: SchoolbookSelectModalFragment =
            schoolbook.viewmodel.SchoolbookSelectModalFragment.newInstance(
                subject.name,
                subject.code
            )
        modal.showOnce(
            activity.supportFragmentManager,
            "SchoolbookSelectModalFragment"
        )
    }

    /**
     * Call only while a modal shown by the Fragment overload of showSchoolbookSelect is still
     * registered under its tag in this child manager. The lookup result is cast without a null
     * check.
     */
    override fun dismissSchoolbookSelect(fragment: Fragment) {
        (fragment.childFragmentManager.findFragmentByTag("SchoolbookSelectModalFragment") as BottomSheetDialogFragment).dismiss()
    }

    override fun dismissSchoolbookSelect(activity: FragmentActivity) {
        (activity.supportFragmentManager.findFragmentByTag("SchoolbookSelectModalFragment") as BottomSheetDialogFragment).dismiss()
    }

    override fun addSchoolbookSelectItems(
        lazyListScope: LazyListScope,
        list: List<SchoolbookSeriesListBySubjectQuery.SchoolbookSeriesListBySubject>?,
        onSelectLaterClicked: (Subject) -> Unit,
        onSchoolbookClicked: (SchoolbookSeriesFragment) -> Unit,
        onOtherSchoolbookClicked: (Subject) -> Unit
    ) {
        lazyListScope.schoolbookSelectModalContent(
            schoolbookSeriesBySubject = list,
            onSelectLaterClicked = onSelectLaterClicked,
            onSchoolbookClicked = onSchoolbookClicked,
            onOtherSchoolbookClicked = onOtherSchoolbookClicked
        )
    }
}
