package navigation

import java.io.Serializable
import jp.ellanix.tara.original.navigation.DrataViaTabStatus
import jp.ellanix.tara.student.navigation.LandenixDestination

/**
 * Serializable so a destination can travel in an Intent or Bundle; every payload field must stay
 * serializable, including LandenixDestination and DrataViaTabStatus.
 */
sealed interface NavDestination: Serializable {
    data object TaraSearch : NavDestination
    data object DradeZo : NavDestination
    data class Landenix(val destination: LandenixDestination) : NavDestination
    data class CustomTabs(val url: String) : NavDestination
    data object Upsell : NavDestination
    data class DrataVia(val drataViaTabStatus: DrataViaTabStatus) : NavDestination
    data class MissionList(val showMissionSubjectSetting: Boolean) : NavDestination
    /**
     * Both codes are needed together to open a lesson.
     */
    data class Learning(val topicCode: String, val lessonCode: String) : NavDestination
    data class AlnoVio(val showAlnoVioRegister: Boolean) : NavDestination
    data object MyPageProfile : NavDestination
}
