package navigation

import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum

/** Opens the upsell (subscription) screen for a screen kind (impl app/launch/navigation/UpsellNavigationImpl). */
interface UpsellNavigation {
    /**
     * screenKind is required and passed through unchanged to the implementation.
     */
    fun showUpsell(screenKind: ScreenKindEnum)
}
