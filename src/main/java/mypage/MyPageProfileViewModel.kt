/*
 * Drives the my-page profile screen through one immutable ViewState flow and a separate logout
 * event flow. loadKarteBanners combines the profile query with the billing status stream and
 * writes both into state. Each of the three update calls (preset schoolbook list, school,
 * schoolbook series) runs loadKarteBanners again once it reaches Content, so the screen reloads
 * after a change. Restore, logout, dialog flags and errors all write into the same state through
 * copy, so each writer replaces only the fields it names.
 */
package mypage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthSession
import app.banner.BannerValidator
import app.distribution.DistributionPlatformProvider
import app.elementary.report.SchoolbookSeriesFragment
import app.elementary.report.SubjectFragment
import app.schoolbook.state.SeriesState
import app.graphql.elementary.MyPageProfileQuery
import karte.banner.KarteBannerVariable
import karte.banner.KarteVariableForImageBanner as KarteBanner
import app.payment.PaymentStatusLoader
import app.payment.RestoreFlowController
import app.support.EventWrapper
import app.support.LoadState
import app.support.collectApiResult
import app.support.collectInScope
import app.support.StateFlows.toStateFlow
import billing.IABError as IabError
import billing.SubscriptionState
import jp.ellanix.tara.core.karte.KarteImageBannerKeys
import jp.ellanix.tara.core.schema.DistributionPlatform
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Constructor parameters are named for the action they serve here, not for their types: logout is
 * the AuthSession, getBillingInfo supplies the billing status stream, and getKarteBannerUseCase
 * validates banners.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class MyPageProfileViewModel @javax.inject.Inject constructor(
    private val apolloWrapper: ApolloWrapper,
    private val logout: AuthSession,
    private val getBillingInfo: PaymentStatusLoader,
    private val restorePurchase: RestoreFlowController,
    private val getKarteBannerUseCase: BannerValidator,
    private val distributionPlatformProvider: DistributionPlatformProvider,
) : ViewModel() {

    /**
     * Holds at most one error at a time. Every writer sets error from its own result, so any later
     * emission without an error, from any operation, clears an earlier one.
     */
    data class ViewState(
        val isLoading: Boolean,
        val error: Error?,
        val myPageProfileQueryData: MyPageProfileQuery.Data?,
        val billingInfo: SubscriptionState?,
        val isPurchaseRestoreSucceeded: Boolean,
        val isSchoolbookUpdated: Boolean,
        val showUpdateMySchoolbookSeriesListWithPresetConfirmDialog: Boolean,
        val showPurchaseRestoreConfirmDialog: Boolean,
        val showLogoutConfirmDialog: Boolean,
        val distributionPlatform: DistributionPlatform?,
        val karteBanners: List<KarteBannerVariable>?,
    ) {
        /**
         * Declared in the class body, so it is left out of equals and copy but is computed again
         * for each new instance. It is null until banners are loaded or when no image-banner
         * variable passed validation.
         */
        val karteBanner = karteBanners?.filterIsInstance<KarteBanner>()?.firstOrNull()

        /**
         * Guards against showing an update result before any profile data has arrived, for example
         * while the first profile load is still pending.
         */
        val isSchoolbookUpdatedWithProfile: Boolean
            get() = myPageProfileQueryData != null && isSchoolbookUpdated

        // 年度末ラベルが有効な場合は年度末用のラベルを返す
        fun MyPageProfileQuery.MyGrade.resolveDisplayName(): String {
            // Declared as an extension inside ViewState so it reads the flag from this snapshot.
            // When the query data or the flag is null, it falls back to labelForParent.
            return if (myPageProfileQueryData?.showEndOfFyGradeLabel?.enabled == true) labelEndOfFy else labelForParent
        }

        companion object {
            /**
             * All flags start false and all data null. The screen shows no loading state until
             * loadKarteBanners first emits.
             */
            private val DEFAULT: ViewState = ViewState(
                isLoading = false,
                error = null,
                myPageProfileQueryData = null,
                billingInfo = null,
                isPurchaseRestoreSucceeded = false,
                isSchoolbookUpdated = false,
                showUpdateMySchoolbookSeriesListWithPresetConfirmDialog = false,
                showPurchaseRestoreConfirmDialog = false,
                showLogoutConfirmDialog = false,
                distributionPlatform = null,
                karteBanners = null,
            )
            val default: ViewState get() = DEFAULT
        }
    }

    /**
     * Apart from the first variant, each failure keeps the arguments of the failed call next to
     * the throwable, so the same request can be described or rebuilt from the error alone.
     */
    sealed class Error {
        data class GetMyPageProfileDataError(val throwable: Throwable) : Error()
        data class UpdateMySchoolError(
            val throwable: Throwable,
            val selectedSchoolCode: String?,
        ) : Error()

        data class UpdateMySchoolbookSeriesError(
            val throwable: Throwable,
            val subjectFragment: SubjectFragment,
            val schoolbookSeriesFragment: SchoolbookSeriesFragment?,
            val notApplicable: Boolean?,
        ) : Error()

        data class UpdateMySchoolbookSeriesListWithPresetError(val throwable: Throwable) : Error()
        /**
         * Only IabError failures from the restore flow reach this variant. See restorePurchase.
         */
        data class RequestRestoreError(val iabError: IabError) : Error()
        data class LogoutError(val throwable: Throwable) : Error()
    }

    sealed class Event {
        data object Logout : Event()
    }

    private val mutableState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.default)
    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    /**
     * Kept outside ViewState so the logout signal is not lost or repeated through state copies. A
     * StateFlow replays its latest value to new collectors, so the last wrapped event stays until
     * it is replaced.
     */
    private val mutableLogoutEvent: MutableStateFlow<EventWrapper<Event>?> = MutableStateFlow(null)
    val logoutEvent: StateFlow<EventWrapper<Event>?> = mutableLogoutEvent.asStateFlow()

    fun loadKarteBanners() {
        // Banners are validated once, before the coroutine starts, and every emission below reuses
        // this same list.
        val validBanners = getKarteBannerUseCase.validBanners(
            listOf(
                KarteBanner(KarteImageBannerKeys.TaraMyPageProfileImageBanner1),
            ),
        )
        viewModelScope.launch {
            collectInScope(
                combine(
                    apolloWrapper.myPageProfileQuery().flow,
                    getBillingInfo.createStatusFlow(),
                ) { profileResult, payStatusResult ->
                    Pair(profileResult, payStatusResult)
                },
            ) { result ->
                mutableState.update {
                    // isPurchaseRestoreSucceeded is reset on every profile or billing emission, so
                    // a restore success flag can be cleared by a reload as well as by
                    // clearPurchaseRestoreSucceeded. distributionPlatform is read again on each
                    // emission.
                    it.copy(
                        isLoading = result.isLoading,
                        error = result.errorOrNull?.let { throwable ->
                            Error.GetMyPageProfileDataError(throwable)
                        },
                        myPageProfileQueryData = result.dataOrNull?.first,
                        billingInfo = result.dataOrNull?.second,
                        isPurchaseRestoreSucceeded = false,
                        distributionPlatform = distributionPlatformProvider.get(),
                        karteBanners = validBanners,
                    )
                }
            }
        }
    }

    fun updateSchoolbookSeriesListWithPreset() {
        viewModelScope.launch {
            // The state type is non-null, so checkNotNull always passes. A loading emission sets
            // isSchoolbookUpdated back to false, and only Content makes it true.
            collectApiResult(apolloWrapper.updateSchoolbookSeriesListWithPreset()) { apiResult ->
                mutableState.value = checkNotNull(mutableState.value).copy(
                    isLoading = apiResult.isLoading,
                    error = apiResult.errorOrNull?.let { throwable ->
                        Error.UpdateMySchoolbookSeriesListWithPresetError(throwable = throwable)
                    },
                    isSchoolbookUpdated = apiResult is LoadState.Content,
                )
                // A successful preset update reloads the profile, so the new series list replaces
                // the cached query data.
                if (apiResult is LoadState.Content) {
                    loadKarteBanners()
                }
            }
        }
    }

    fun updateMySchool(selectedSchoolCode: String?) {
        viewModelScope.launch {
            // Unlike the schoolbook calls, this one leaves isSchoolbookUpdated untouched.
            collectApiResult(apolloWrapper.updateMySchool(selectedSchoolCode)) { apiResult ->
                mutableState.update { currentViewState ->
                    currentViewState.copy(
                        isLoading = apiResult.isLoading,
                        error = apiResult.errorOrNull?.let { throwable ->
                            Error.UpdateMySchoolError(
                                throwable = throwable,
                                selectedSchoolCode = selectedSchoolCode,
                            )
                        },
                    )
                }
                if (apiResult is LoadState.Content) {
                    loadKarteBanners()
                    // The reload above only launches a coroutine, so this flag is set right away.
                    // The reload's copy never touches it, so it survives until
                    // dismissUpdateSchoolbookDialog.
                    mutableState.value = checkNotNull(mutableState.value).copy(
                        showUpdateMySchoolbookSeriesListWithPresetConfirmDialog = true,
                    )
                }
            }
        }
    }

    fun mapSchoolbookSeries(
        schoolbookSeriesList: List<MyPageProfileQuery.RegisteredSchoolbookSeries>,
    ): Map<SubjectFragment, SeriesState> {
        // Branches are checked in order and the first non-null fragment wins: not registered gives
        // Enrolled, not applicable gives Pending, and a chosen series gives Selected. Entries with
        // none of the three are dropped. If two entries produce equal subject keys, toMap keeps
        // the later one.
        return schoolbookSeriesList.mapNotNull { schoolbookSeries ->
            when {

                schoolbookSeries.onNotRegisteredSchoolbookSeries != null -> {
                    schoolbookSeries.onNotRegisteredSchoolbookSeries.subject.subjectFragment to
                            SeriesState.Enrolled
                }

                schoolbookSeries.onNotApplicableSchoolbookSeries != null -> {
                    schoolbookSeries.onNotApplicableSchoolbookSeries.subject.subjectFragment to
                            SeriesState.Pending
                }

                schoolbookSeries.onSchoolbookSeries != null -> {
                    // The key comes from the series fragment's own subject, not from a separate
                    // subject field.
                    schoolbookSeries.onSchoolbookSeries.schoolbookSeriesFragment.subject.subjectFragment.let { subject ->
                        subject to SeriesState.Selected(
                            schoolbookSeries.onSchoolbookSeries.schoolbookSeriesFragment
                        )
                    }
                }

                else -> null
            }
        }.toMap()
    }

    fun updateMySchoolbookSeries(
        subject: SubjectFragment,
        schoolbookSeriesFragment: SchoolbookSeriesFragment?,
        notApplicable: Boolean?,
    ) {
        // Returns without sending anything when the profile or its registered list has not loaded
        // yet.
        val mySchoolbookSeriesMap = mutableState.value
            .myPageProfileQueryData
            ?.registeredSchoolbookSeries
            ?.let { schoolbookSeriesList ->
                mapSchoolbookSeries(schoolbookSeriesList)
            } ?: return
        // Only the entry whose subject code matches is replaced, matched by code rather than by
        // whole fragment. A given fragment beats notApplicable, and a null or false notApplicable
        // gives Enrolled. If no entry matches, the current selections are sent unchanged.
        val requestSchoolbookSeriesMap =
            mySchoolbookSeriesMap.mapValues { (sub, series) ->
                if (subject.code == sub.code) {
                    if (schoolbookSeriesFragment != null) {
                        SeriesState.Selected(schoolbookSeriesFragment)
                    } else if (notApplicable == true) {
                        SeriesState.Pending
                    } else {
                        SeriesState.Enrolled
                    }
                } else {
                    series
                }
            }
        // Example: {A: Selected(s1), B: Pending, C: Enrolled} gives series codes [s1.code] and
        // not-applicable codes [B.code]. C, being Enrolled, appears in neither list.
        val schoolbookSeriesCodeList = requestSchoolbookSeriesMap.mapNotNull { (_, series) ->
            when (series) {
                is SeriesState.Selected -> series.series.code
                else -> null
            }
        }
        val schoolbookNotApplicableSubjectCodeList =
            requestSchoolbookSeriesMap.filter { (_, series) ->
                series is SeriesState.Pending
            }.map { (subject, _) ->
                subject.code
            }

        viewModelScope.launch {
            collectApiResult(
                apolloWrapper.updateMySchoolbookSeries(
                    schoolbookSeriesCodeList = schoolbookSeriesCodeList,
                    schoolbookNotApplicableSubjectsCodeList = schoolbookNotApplicableSubjectCodeList,
                ),
            ) { apiResult ->
                mutableState.update { currentViewState ->
                    currentViewState.copy(
                        isLoading = apiResult.isLoading,
                        error = apiResult.errorOrNull?.let { throwable ->
                            Error.UpdateMySchoolbookSeriesError(
                                throwable = throwable,
                                subjectFragment = subject,
                                schoolbookSeriesFragment = schoolbookSeriesFragment,
                                notApplicable = notApplicable
                            )
                        },
                        isSchoolbookUpdated = apiResult is LoadState.Content,
                    )
                }
                // Reloads the profile on success, so the next call builds its map from fresh data.
                if (apiResult is LoadState.Content) {
                    loadKarteBanners()
                }
            }
        }
    }

    fun dismissUpdateSchoolbookDialog() {
        // Only hides the dialog that updateMySchool opened. The preset update itself runs only
        // through updateSchoolbookSeriesListWithPreset.
        mutableState.value = checkNotNull(mutableState.value).copy(
            showUpdateMySchoolbookSeriesListWithPresetConfirmDialog = false,
        )
    }

    fun setPurchaseRestoreConfirmDialogVisible(isVisible: Boolean) {
        mutableState.update { currentViewState ->
            currentViewState.copy(showPurchaseRestoreConfirmDialog = isVisible)
        }
    }

    /**
     * Each call starts a new collection in viewModelScope.
     */
    fun restorePurchase() {
        restorePurchase.startRestoreFlow()
            .toStateFlow()
            .onEach { result ->
                mutableState.update { currentViewState ->
                    currentViewState.copy(
                        isLoading = result.isLoading,
                        error = result.errorOrNull?.let { throwable ->
                            if (throwable is IabError) {
                                Error.RequestRestoreError(iabError = throwable)
                            } else {
                                // A failure that is not an IabError leaves error null, so the UI
                                // sees only loading end and isPurchaseRestoreSucceeded stay false.
                                null
                            }
                        },
                        isPurchaseRestoreSucceeded = result is LoadState.Content,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun clearPurchaseRestoreSucceeded() {
        mutableState.update { currentViewState ->
            currentViewState.copy(isPurchaseRestoreSucceeded = false)
        }
    }

    fun setLogoutConfirmDialogVisible(isVisible: Boolean) {
        mutableState.update { currentViewState ->
            currentViewState.copy(showLogoutConfirmDialog = isVisible)
        }
    }

    fun logout() {
        // The state update runs before the event is set, so the loading state has already ended
        // when observers receive Logout.
        logout.logout()
            .toStateFlow()
            .onEach { loadState ->
                mutableState.update { currentViewState ->
                    currentViewState.copy(
                        isLoading = loadState.isLoading,
                        error = loadState.errorOrNull?.let { throwable ->
                            Error.LogoutError(throwable)
                        },
                    )
                }
                when (loadState) {
                    is LoadState.Content -> {
                        // A new wrapper is created for each success, so repeated logouts emit
                        // distinct values even though the event object is the same.
                        mutableLogoutEvent.value = EventWrapper(Event.Logout)
                    }

                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Clears only error. Loading, data and dialog flags keep their current values.
     */
    fun clearError() {
        mutableState.update { currentViewState ->
            currentViewState.copy(error = null)
        }
    }
}
