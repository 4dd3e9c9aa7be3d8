/*
 * Decides whether to show the notification permission popup. It takes the current permission flag
 * once from the repository and combines it with view state, the skip flag and platform checks. It
 * returns the NotificationPermission object or null.
 */
package jp.ellanix.tara.original.feature.home.popup

import homepopup.HomeViewStates
import homepopup.PopupSource
import app.distribution.DistributionPlatformProvider
import app.auth.FlagRepository as NotificationPermissionRepository
import jp.ellanix.tara.core.schema.DistributionPlatform
import jp.ellanix.tara.original.feature.home.HomeViewModel
import kotlinx.coroutines.flow.first

/**
 * 通知許可ポップアップ
 */
class NotificationPermissionPopupSource(
    private val viewState: HomeViewModel.ViewState,
    private val skipPopup: Boolean,
    private val notificationPermissionRepository: NotificationPermissionRepository,
    private val distributionPlatformProvider: DistributionPlatformProvider,
) : PopupSource {
    override suspend fun popup(): HomePopup? {

        // 通知許可判定
        val isGranted = notificationPermissionRepository
            .observeFlag()
            .first()

        // All four conditions must hold: onboarding is not finished, permission is not granted,
        // skipPopup is false, and the platform is not AMAZON. For example, a granted flag alone
        // gives null.
        val shouldShow = HomeViewStates.isOnboardingNotFinished(viewState) &&
                !isGranted &&
                !skipPopup &&
                distributionPlatformProvider.get() != DistributionPlatform.AMAZON

        if (shouldShow) {
            return HomePopup.NotificationPermission
        }

        return null
    }
}
