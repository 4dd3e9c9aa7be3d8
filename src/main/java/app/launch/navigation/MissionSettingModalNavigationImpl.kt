/*
 * Shows and dismisses the mission subject setting bottom sheet, hosted either in a fragment's
 * child fragment manager or in an activity's support fragment manager. Show and dismiss are linked
 * only by the shared tag, so a dismiss must use the same kind of host as the matching show. A
 * sheet shown from an activity is not found through a fragment's child manager.
 */
package app.launch.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.elbetia.showOnce
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import feature.missionsubject.MissionSubjectSettingModalFragment as MissionSubjectSettingFragment
import navigation.MissionSettingModalNavigation

class MissionSettingModalNavigationImpl : MissionSettingModalNavigation {
    override fun dismissMissionSettingModal(fragment: Fragment) {
        val bottomSheetDialogFragment =
            fragment.childFragmentManager.findFragmentByTag("MissionSettingModalFragment")
        val bottomSheetDialogFragmentCasted =
            bottomSheetDialogFragment as BottomSheetDialogFragment
        bottomSheetDialogFragmentCasted.dismiss()
    }

    override fun dismissMissionSettingModal(activity: FragmentActivity) {
        val bottomSheetDialogFragment =
            activity.supportFragmentManager.findFragmentByTag("MissionSettingModalFragment")
        val bottomSheetDialogFragmentCasted =
            bottomSheetDialogFragment as BottomSheetDialogFragment
        bottomSheetDialogFragmentCasted.dismiss()
    }

    override fun showMissionSettingModal(fragment: Fragment) {
        MissionSubjectSettingFragment.newInstance().showOnce(
            fragment.childFragmentManager,
            "MissionSettingModalFragment"
        )
    }

    override fun showMissionSettingModal(activity: FragmentActivity) {
        MissionSubjectSettingFragment.newInstance().showOnce(
            activity.supportFragmentManager,
            "MissionSettingModalFragment"
        )
    }
}
