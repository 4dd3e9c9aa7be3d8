/*
 * Turns refresh requests, a selected day, a target week, a tab choice and a lesson code into one
 * view state for a study report screen, and into lesson navigation requests. MutableStateFlows and
 * two replaying shared flows are the inputs. Each fetch flow restarts through transformLatest
 * whenever its inputs change, so only the newest request is collected. The daily query runs only
 * on the DAILY tab and the weekly query only on WEEKLY; the inactive side yields Content(null).
 * All eight inputs meet in one combine that calls buildViewState, and only DEFAULT is seen until
 * refresh() has emitted.
 */
package dratavia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.EventWrapper as Event
import app.support.LoadState as Resource
import app.support.StateFlows.toStateFlow as toResource
import app.support.DateTimeUtils.today
import jp.ellanix.tara.original.navigation.DrataViaTabStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import app.elbetia.ElbeTiaDialogInfo
import app.elbetia.countAnswerResults
import reportcontent.StudyReportScreenContent
import app.graphql.elementary.DailyDrataViaQuery
import app.graphql.elementary.WeeklyDrataViaQuery
import app.elementary.report.Category as DrataViaScreenData

@HiltViewModel
class DrataViaViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val apolloWrapper: LessonRepository,
) : ViewModel() {
    /**
     * Replays its last Unit, so a collector that starts late, or restarts after the view state's
     * five-second stop, still runs its fetch. Each refresh() call restarts all three fetch flows.
     */
    private val refreshTrigger: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1)
    /**
     * Day shown on the daily tab; it moves one day per step.
     */
    private val selectedDateState: MutableStateFlow<LocalDate> = MutableStateFlow(LocalDate.today())
    /**
     * Any day inside the week shown on the weekly tab; it moves by seven days, so it keeps its
     * weekday.
     */
    private val targetDateState: MutableStateFlow<LocalDate> = MutableStateFlow(LocalDate.today())
    /**
     * Starts from the tab passed under this saved-state key and falls back to DAILY when the key
     * is absent.
     */
    private val tabStatusState: MutableStateFlow<DrataViaTabStatus> =
        MutableStateFlow(
            savedStateHandle.get<DrataViaTabStatus>("args_study_report_initial_tab_status")
                ?: DrataViaTabStatus.DAILY
        )

    /**
     * Emits nothing before the first refresh. After that, each new refresh cancels the running
     * categories fetch and starts a fresh one.
     */
    private val screenContentFlow: Flow<Resource<DrataViaScreenData?>> = refreshTrigger.transformLatest {
        emitAll(apolloWrapper.getCategories().toFlow().toResource())
    }
    /**
     * Because refreshTrigger is combined in, a date change, a tab change or a refresh each cancels
     * the previous query. The Triple's third value only signals a restart and is dropped.
     */
    private val selectedWeekFlow: Flow<Resource<DailyDrataViaQuery.MyDailyDrataVia?>> = combine(
        selectedDateState,
        tabStatusState,
        refreshTrigger,
        ::Triple,
    ).transformLatest { (selectedDate, tabStatus) ->
        emitAll(
            when (tabStatus) {
                DrataViaTabStatus.DAILY -> apolloWrapper.getLessonsByDate(selectedDate).toFlow().toResource()
                // Emitting Content(null) instead of nothing keeps the downstream combine supplied
                // and not loading while the weekly tab is open.
                DrataViaTabStatus.WEEKLY -> flowOf(Resource.Content(null))
            }
        )
    }
    /**
     * Mirrors the daily flow: it queries the schedule for targetDate only while the WEEKLY tab is
     * selected.
     */
    private val targetWeekFlow: Flow<Resource<WeeklyDrataViaQuery.MyWeeklyDrataVia?>> = combine(
        targetDateState,
        tabStatusState,
        refreshTrigger,
        ::Triple,
    ).transformLatest { (targetDate, tabStatus) ->
        emitAll(
            when (tabStatus) {
                DrataViaTabStatus.DAILY -> flowOf(Resource.Content(null))
                DrataViaTabStatus.WEEKLY -> apolloWrapper.getScheduleByDate(targetDate).toFlow().toResource()
            }
        )
    }
    /**
     * With replay 1 and DROP_OLDEST, emit never suspends and the newest code is the one replayed.
     * A null value means no lesson is being looked up.
     */
    private val elbeTiaTrigger: MutableSharedFlow<String?> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Maps a lesson code to dialog info. A found lesson that needs restudy yields answer counts
     * for the dialog. Any other found lesson starts at once and yields no dialog.
     */
    private val elbeTiaFlow: Flow<Resource<ElbeTiaDialogInfo?>> = elbeTiaTrigger.transformLatest { code ->
        emitAll(
            if (code == null) {
                flowOf(Resource.Content(null))
            } else {
                apolloWrapper.getLessonByCode(code).toFlow().toResource().map { resource ->
                    val lesson = resource.dataOrNull()
                    if (lesson != null) {
                        if (lesson.shouldRestudy) {
                            // The two counts are passed to ElbeTiaDialogInfo in the order
                            // countAnswerResults returns them.
                            val (correctCount, wrongCount) = countAnswerResults(lesson.lessonSessionContentUsages)
                            Resource.Content(
                                ElbeTiaDialogInfo(
                                    lesson.lessonCode,
                                    lesson.topicCode,
                                    correctCount,
                                    wrongCount,
                                )
                            )
                        } else {
                            // No dialog needed: start the lesson right away.
                            startLesson(
                                lessonCode = lesson.lessonCode,
                                topicCode = lesson.topicCode,
                                isRestudy = false,
                            )
                            // No dialog for this case; navigation goes through elbeTiaRequestState
                            // instead.
                            Resource.Content(null)
                        }
                    } else {
                        // With no lesson data, an error passes through as Error. Anything else,
                        // such as a loading state, becomes Content(null).
                        resource.errorOrNull()?.let { Resource.Error(it) } ?: Resource.Content(null)
                    }
                }
            },
        )
    }

    /**
     * Combine emits only after every one of the eight flows has emitted once, so the state stays
     * at DEFAULT until refresh() is first called and init seeds elbeTiaTrigger. Values arrive
     * as an untyped array, so reordering these flows means updating the indices below.
     */
    private val viewStateFlow: StateFlow<ViewState> = combine(
        selectedDateState,
        targetDateState,
        tabStatusState,
        screenContentFlow,
        selectedWeekFlow,
        targetWeekFlow,
        elbeTiaTrigger,
        elbeTiaFlow,
    ) { values ->
        // Indices follow the order of the flows passed to combine.
        @Suppress("UNCHECKED_CAST")
        buildViewState(
            selectedDate = values[0] as LocalDate,
            targetDate = values[1] as LocalDate,
            targetTabStatus = values[2] as DrataViaTabStatus,
            study = values[3] as Resource<DrataViaScreenData?>,
            drataViaDaily = values[4] as Resource<DailyDrataViaQuery.MyDailyDrataVia?>,
            drataViaWeekly = values[5] as Resource<WeeklyDrataViaQuery.MyWeeklyDrataVia?>,
            targetRetryLessonCode = values[6] as String?,
            elbeTia = values[7] as Resource<ElbeTiaDialogInfo?>,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = ViewState.DEFAULT,
    )

    /**
     * Holds the latest lesson navigation request until startLesson replaces it. It is null until
     * the first request.
     */
    private val elbeTiaRequestState: MutableStateFlow<Event<NavigationEvent>?> = MutableStateFlow(null)
    private val elbeTiaRequestFlow: StateFlow<Event<NavigationEvent>?> = elbeTiaRequestState.asStateFlow()

    init {
        // Seeds elbeTiaTrigger with null so that combine gets a value for it and
        // elbeTiaFlow starts at Success(null), with no dialog shown.
        dismissElbeTia(null)
    }

    /**
     * Derives one ViewState from the latest value of every input. It runs on each emission of the
     * combine above.
     */
    private fun buildViewState(
        selectedDate: LocalDate,
        targetDate: LocalDate,
        targetTabStatus: DrataViaTabStatus,
        study: Resource<DrataViaScreenData?>,
        drataViaDaily: Resource<DailyDrataViaQuery.MyDailyDrataVia?>,
        drataViaWeekly: Resource<WeeklyDrataViaQuery.MyWeeklyDrataVia?>,
        targetRetryLessonCode: String?,
        elbeTia: Resource<ElbeTiaDialogInfo?>,
    ): ViewState {
        // True while any of the four fetches is loading. The tab's inactive side emits
        // Content(null), so it never counts as loading.
        val isLoading: Boolean =
            study.isLoading() || drataViaDaily.isLoading() || drataViaWeekly.isLoading() || elbeTia.isLoading()
        // An ElbeTia error wins only when a retry code is known. With the code null, return@let
        // makes the first branch null, and the elvis falls through to the first of the study,
        // daily and weekly errors, in that order. Example: ElbeTia failed, the trigger is null and
        // weekly failed, which gives FetchDrataViaScreenContentError carrying the weekly
        // throwable.
        val error: Error? = elbeTia.errorOrNull()?.let {
            Error.FetchElbeTiaDialogInfoError(
                lessonCode = targetRetryLessonCode ?: return@let null,
                throwable = it,
            )
        } ?: (study.errorOrNull()
            ?: drataViaDaily.errorOrNull()
            ?: drataViaWeekly.errorOrNull())?.let {
            Error.FetchDrataViaScreenContentError(it)
        }
        // Content exists only once the categories fetch has data. The daily or weekly part stays
        // null when its tab is inactive or its data has not arrived.
        val content = study.dataOrNull()?.let {
            StudyReportScreenContent(it, drataViaDaily.dataOrNull(), drataViaWeekly.dataOrNull())
        }
        val showElbeTiaDialog = elbeTia.dataOrNull()
        // Read from saved state on every build; false when the key is absent.
        val showCloseButton: Boolean = savedStateHandle.get<Boolean>("args_show_close_button") ?: false
        return ViewState(
            isLoading = isLoading,
            error = error,
            drataViaScreenContent = content,
            selectedDate = selectedDate,
            targetDateInWeek = targetDate,
            drataViaTabStatus = targetTabStatus,
            showElbeTiaDialog = showElbeTiaDialog,
            showCloseButton = showCloseButton,
        )
    }

    /**
     * Clears the lookup trigger first, then publishes the navigation event. elbeTiaFlow also calls
     * it for lessons that need no restudy.
     */
    fun startLesson(lessonCode: String, topicCode: String, isRestudy: Boolean) {
        requestElbeTia()
        elbeTiaRequestState.value = Event(NavigationEvent.StartLesson(lessonCode, topicCode, isRestudy))
    }

    fun setTabStatus(drataViaTabStatus: DrataViaTabStatus) {
        tabStatusState.value = drataViaTabStatus
    }

    /**
     * Emitting null sets elbeTiaFlow to Content(null), so the view state's dialog info becomes
     * null. The emit runs in a launched coroutine, not before this method returns.
     */
    fun requestElbeTia() {
        viewModelScope.launch {
            elbeTiaTrigger.emit(null)
        }
    }

    fun getElbeTiaRequest(): StateFlow<Event<NavigationEvent>?> = elbeTiaRequestFlow

    fun getViewState(): StateFlow<ViewState> = viewStateFlow

    /**
     * Reads the current tab synchronously, without collecting.
     */
    fun isDailyTab() = tabStatusState.value == DrataViaTabStatus.DAILY

    /**
     * The first call is what lets the view state leave DEFAULT, because the three fetch flows wait
     * on this trigger.
     */
    fun refresh() {
        viewModelScope.launch {
            refreshTrigger.emit(Unit)
        }
    }

    /**
     * One day per step; LocalDate arithmetic carries across month and year ends.
     */
    fun moveSelectedDateForward() {
        selectedDateState.update { it.plus(1, DateTimeUnit.DAY) }
    }

    /**
     * Seven days per step, so the date lands in the following week on the same weekday.
     */
    fun moveTargetWeekForward() {
        targetDateState.update { it.plus(7, DateTimeUnit.DAY) }
    }

    /**
     * One day back per step, crossing month and year starts as needed.
     */
    fun moveSelectedDateBack() {
        selectedDateState.update { it.minus(1, DateTimeUnit.DAY) }
    }

    /**
     * Seven days back, to the same weekday of the previous week.
     */
    fun moveTargetWeekBack() {
        targetDateState.update { it.minus(7, DateTimeUnit.DAY) }
    }

    /**
     * A non-null code starts a lesson lookup for that code, and null clears it. Init calls this
     * with null.
     */
    fun dismissElbeTia(code: String?) {
        viewModelScope.launch { elbeTiaTrigger.emit(code) }
    }

    /**
     * Ignores the previous value and returns to the week holding the current day.
     */
    fun resetTargetWeek() {
        targetDateState.update { LocalDate.today() }
    }

    fun resetSelectedDate() {
        selectedDateState.value = LocalDate.today()
    }

    /**
     * The base keeps cause private. Callers read throwable, which each subclass passes to the base
     * as well.
     */
    sealed class Error(private val cause: Throwable) {
        abstract val throwable: Throwable

        /**
         * Built only while elbeTiaTrigger holds a code, and carries that code.
         */
        data class FetchElbeTiaDialogInfoError(
            val lessonCode: String,
            override val throwable: Throwable,
        ) : Error(throwable)

        /**
         * Covers the categories, daily and weekly fetches, and carries the first failing one in
         * that order.
         */
        data class FetchDrataViaScreenContentError(
            override val throwable: Throwable,
        ) : Error(throwable)
    }

    sealed class NavigationEvent {
        data class StartLesson(
            val lessonCode: String,
            val topicCode: String,
            val isRestudy: Boolean,
        ) : NavigationEvent()
    }

    /**
     * Snapshot the screen renders. buildViewState creates a new instance on every input change.
     */
    data class ViewState(
        val isLoading: Boolean,
        val error: Error?,
        val drataViaScreenContent: StudyReportScreenContent?,
        val selectedDate: LocalDate,
        val targetDateInWeek: LocalDate,
        val drataViaTabStatus: DrataViaTabStatus,
        val showElbeTiaDialog: ElbeTiaDialogInfo?,
        val showCloseButton: Boolean,
    ) {
        /**
         * True when either the daily or the weekly report is present; false while content is null.
         */
        val canStartTraining: Boolean get() = drataViaScreenContent?.dailyReport != null || drataViaScreenContent?.weeklyReport != null

        companion object {
            /**
             * Shown until combine has a value from all eight inputs. today() is read once, when
             * the companion initializes, so DEFAULT's dates don't advance later.
             */
            val DEFAULT = ViewState(
                isLoading = false,
                error = null,
                drataViaScreenContent = null,
                selectedDate = LocalDate.today(),
                targetDateInWeek = LocalDate.today(),
                drataViaTabStatus = DrataViaTabStatus.DAILY,
                showElbeTiaDialog = null,
                showCloseButton = false,
            )
        }
    }
}
