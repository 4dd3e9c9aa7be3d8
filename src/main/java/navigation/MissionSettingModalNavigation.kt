package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows and dismisses the mission subject setting sheet (implemented by
 * app.launch.navigation.MissionSettingModalNavigationImpl; the Java placeholder stays out of the
 * build). show/open/dismiss are the forms home, the mission list and my page call.
 */
interface MissionSettingModalNavigation {
    /**
     * Implementations supply these four methods. The short forms below only forward to them, so
     * the show, open and dismiss aliases always behave like the long names.
     */
    fun showMissionSettingModal(fragment: Fragment)

    fun showMissionSettingModal(activity: FragmentActivity)

    fun dismissMissionSettingModal(fragment: Fragment)

    fun dismissMissionSettingModal(activity: FragmentActivity)

    fun show(fragment: Fragment) = showMissionSettingModal(fragment)

    fun show(activity: FragmentActivity) = showMissionSettingModal(activity)

    fun open(activity: FragmentActivity) = showMissionSettingModal(activity)

    fun dismiss(fragment: Fragment) = dismissMissionSettingModal(fragment)
}

/** The name the mission list gives the same contract. */
typealias MissionSubjectSettingNavigation = MissionSettingModalNavigation
