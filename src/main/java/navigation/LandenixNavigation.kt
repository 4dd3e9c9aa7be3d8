package navigation

import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.student.navigation.LandenixDestination

/** Opens the coin room (Landenix) page (impl app/navigation3/LandenixNavigator). */
interface LandenixNavigation {
    /**
     * Both arguments are required; there is no default destination or screen kind.
     */
    fun openLandenix(destination: LandenixDestination, screenKindEnum: ScreenKindEnum)
}
