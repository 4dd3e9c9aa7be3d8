package app.launch.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.elbetia.BottomSheetLayoutUtils
import component.Subject
import schoolbook.viewmodel.SchoolbookSelectModalContent
import schoolbook.viewmodel.SchoolbookSelectModalFragment
import schoolbook.viewmodel.SchoolbookListModel
import navigation.SchoolbookSelectNavigation

/**
 * Shows and dismisses the schoolbook picker bottom sheet under one fixed tag, shared by the show
 * and dismiss methods.
 */
class SchoolbookSelectNavigationImpl : SchoolbookSelectNavigation {
    override fun showSchoolbookSelect(fragment: Fragment, subject: component.Subject) {
        val modal: SchoolbookSelectModalFragment =
            schoolbook.viewmodel.SchoolbookSelectModalFragment.newInstance(
                subject.name,
                subject.subjectCode
            )
        // The tag string must match the one in dismissSchoolbookSelect, or the sheet can't be
        // found again; nesting it in childFragmentManager ties it to this fragment.
        app.elbetia.BottomSheetLayoutUtils.showOnce(
            modal,
            fragment.childFragmentManager,
            "SchoolbookSelectModalFragment"
        )
    }

    override fun showSchoolbookSelect(activity: FragmentActivity, subject: Subject) {
        val modal: SchoolbookSelectModalFragment =
            schoolbook.viewmodel.SchoolbookSelectModalFragment.newInstance(
                subject.name,
                subject.subjectCode
            )
        // The activity version uses supportFragmentManager, so dismissal must go through the
        // matching activity overload.
        app.elbetia.BottomSheetLayoutUtils.showOnce(
            modal,
            activity.supportFragmentManager,
            "SchoolbookSelectModalFragment"
        )
    }

    /**
     * The cast is unchecked: if no sheet with this tag is present, findFragmentByTag returns null
     * and the cast throws.
     */
    override fun dismissSchoolbookSelect(fragment: Fragment) {
        (fragment.childFragmentManager.findFragmentByTag("SchoolbookSelectModalFragment") as BottomSheetDialogFragment).W1()
    }

    override fun dismissSchoolbookSelect(activity: FragmentActivity) {
        (activity.supportFragmentManager.findFragmentByTag("SchoolbookSelectModalFragment") as BottomSheetDialogFragment).W1()
    }

    /**
     * Delegates to SchoolbookSelectModalContent so callers can add the same items to their own
     * list; a null list is passed through unchanged.
     */
    override fun addSchoolbookSelectItems(
        lazyListScope: LazyListScope,
        list: List<SchoolbookListModel>?,
        onSelectLaterClicked: (Unit) -> Unit,
        onSchoolbookClicked: (SchoolbookListModel) -> Unit,
        onOtherSchoolbookClicked: (Unit) -> Unit
    ) {
        SchoolbookSelectModalContent.addSchoolbookSelectItems(
            lazyListScope = lazyListScope,
            list = list,
            onSelectLaterClicked = onSelectLaterClicked,
            onSchoolbookClicked = onSchoolbookClicked,
            onOtherSchoolbookClicked = onOtherSchoolbookClicked
        )
    }
}
