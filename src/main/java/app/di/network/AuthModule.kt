/*
 * Wires the authentication pieces used by the dependency graph: the authenticated HTTP client and
 * the callbacks it fires. createTaraAuthService gives TaraHttpClientHolder the auth API, accessors
 * for token storage and the callbacks built here, and returns only the holder's client. The logout
 * callback and the refresh-expiry callback both end in handleTokenExpired, which wipes the stored
 * credentials and opens the expired-token screen. The maintenance callback opens the maintenance
 * screen with the content the server sends. Every screen is started from the Application context
 * rather than from an activity.
 */
package app.di.network

import android.app.Application
import android.os.Build
import app.auth.AyaAuthPreferences
import app.auth.TokenStorage
import app.callback.LorsaRelCallback
import app.callback.MaintenanceModeCallback
import app.callback.RefreshTokenCallback
import app.session.AyaAccessTokenCallback
import app.api3.TaraAuthApi
import app.alarm.usecase.CancelAllAlarms
import app.header.AppHeaderParams
import app.logging.Logger
import app.network.TaraHttpClientHolder
import app.support.UserAgentBuilder
import app.network.TaraAuthTokenProvider
import app.network.TaraAuthTokenRefreshedCallback
import okhttp3.OkHttpClient as HttpClient
import jp.ellanix.tara.original.common.ui.dialog.TokenExpiredDialogActivity
import jp.ellanix.tara.student.feature.lorsaRel.AyaIntroduceForLorsaRelActivity
import jp.ellanix.tara.student.feature.maintenance.ServerMaintenanceModeActivity
import kotlinx.serialization.json.Json

internal object AuthModule {
    fun createTaraAuthService(
        taraAuthService: TaraAuthApi,
        refreshTokenCallback: RefreshTokenCallback,
        taraAuthTokenRepository: TokenStorage,
        serverMaintenanceModeCallback: MaintenanceModeCallback,
        taraAppHeaderParams: AppHeaderParams,
        json: Json,
    ): HttpClient = TaraHttpClientHolder(
        taraAuthService = taraAuthService,
        refreshTokenCallback = refreshTokenCallback,
        taraAuthTokenProvider = TaraAuthTokenProvider(taraAuthTokenRepository::getTaraAuthToken),
        taraAuthTokenRefreshedCallback = TaraAuthTokenRefreshedCallback(taraAuthTokenRepository::setTaraAuthToken),
        serverMaintenanceModeCallback = serverMaintenanceModeCallback,
        taraAppHeaderParams = taraAppHeaderParams,
        json = json,
    ).httpClient

    /**
     * Nothing runs when the callback is created; the logout happens each time the returned
     * callback is invoked.
     */
    fun provideLogoutAction(
        application: Application,
        taraAuthTokenRepository: TokenStorage,
        ayaAuthTokenRepository: AyaAuthPreferences,
    ): AyaAccessTokenCallback {
        return AyaAccessTokenCallback {
            runLogout(application, taraAuthTokenRepository, ayaAuthTokenRepository)
        }
    }

    fun provideCancelAlarmsAction(
        application: Application,
        cancelAllStudyAlarmsUseCase: CancelAllAlarms,
    ): LorsaRelCallback {
        return object : LorsaRelCallback {
            /**
             * Alarms are cancelled first. Because the function suspends, the intro screen opens
             * only after cancellation returns.
             */
            override suspend fun cancelAlarmsAndIntroduce() {
                cancelAllStudyAlarmsUseCase()
                application.startActivity(AyaIntroduceForLorsaRelActivity.createIntent(application))
            }
        }
    }

    /**
     * Combines a fixed version name with the running device's OS release, manufacturer and model,
     * as read from Build at call time.
     */
    fun provideAppBuildInfo(): UserAgentBuilder {
        return UserAgentBuilder(
            versionName = "25.7.0",
            osVersion = Build.VERSION.RELEASE,
            deviceManufacturerName = Build.MANUFACTURER,
            deviceModelName = Build.MODEL,
        )
    }

    fun provideExpiredCallback(
        application: Application,
        taraAuthTokenRepository: TokenStorage,
        ayaAuthTokenRepository: AyaAuthPreferences,
    ): RefreshTokenCallback {
        return RefreshTokenCallback {
            runLogoutOnRefresh(application, taraAuthTokenRepository, ayaAuthTokenRepository)
        }
    }

    fun provideServerMaintenanceCallback(application: Application): MaintenanceModeCallback {
        // The nullable content string is passed unchanged to the maintenance screen, so a null
        // reaches the screen as null.
        return MaintenanceModeCallback { showServerMaintenance(application, it) }
    }

    /**
     * Delegates to handleTokenExpired with the same arguments that runLogoutOnRefresh uses, so
     * both callbacks behave identically.
     */
    private fun runLogout(
        application: Application,
        taraAuthTokenRepository: TokenStorage,
        ayaAuthTokenRepository: AyaAuthPreferences,
    ) {
        handleTokenExpired(
            application,
            taraAuthTokenRepository,
            ayaAuthTokenRepository,
        )
    }

    private fun runLogoutOnRefresh(
        application: Application,
        taraAuthTokenRepository: TokenStorage,
        ayaAuthTokenRepository: AyaAuthPreferences,
    ) {
        handleTokenExpired(
            application,
            taraAuthTokenRepository,
            ayaAuthTokenRepository,
        )
    }

    private fun handleTokenExpired(
        application: Application,
        taraAuthTokenRepository: TokenStorage,
        ayaAuthTokenRepository: AyaAuthPreferences,
    ) {
        // A missing token is treated as an unexpected state. It is logged, and the method returns
        // without clearing anything or showing the dialog.
        val taraAuthToken = taraAuthTokenRepository.getTaraAuthToken()
        if (taraAuthToken == null) {
            Logger.error(IllegalStateException("taraAuthToken is null."))
            return
        }

        // Both credential stores and the user id are cleared before the dialog starts, so the
        // expired-token screen appears only after local credentials are gone.
        taraAuthTokenRepository.clear()
        ayaAuthTokenRepository.clearAuthToken()
        ayaAuthTokenRepository.clearUserId()
        application.startActivity(TokenExpiredDialogActivity.createIntent(application))
    }

    private fun showServerMaintenance(
        application: Application,
        serverMaintenanceModeCallbackContent: String?,
    ) {
        application.startActivity(
            ServerMaintenanceModeActivity.createIntent(
                application,
                serverMaintenanceModeCallbackContent,
            ),
        )
    }
}
