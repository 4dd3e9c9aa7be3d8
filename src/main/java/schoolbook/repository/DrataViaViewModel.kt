/*
 * Builds one ViewState from three repository fetches: a subject list, a per-day result and a
 * per-week result. Three MutableStateFlows (selected day, target day in the week, tab) and a
 * replaying reload signal drive three fetching flows, and viewStateFlow combines all six into one
 * StateFlow for the UI. requestReload must be called at least once, because until reloadChannel
 * has emitted, none of the fetching flows produces a value and combine keeps viewStateFlow at
 * ViewState.EMPTY. Only the fetch for the active tab runs; the other tab's flow emits
 * Content(null).
 */
package schoolbook.repository

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.elementary.report.Category
import report.ReportContent
import app.graphql.elementary.ElementaryDailyDrataViaQuery
import app.graphql.elementary.ElementaryWeeklyDrataViaQuery
import app.support.LoadState
import app.support.StateFlows.toStateFlow
import app.support.DateTimeUtils.today
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.ellanix.tara.original.navigation.DrataViaTabStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus

@HiltViewModel
class DrataViaViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    apolloWrapper: SchoolbookRepository,
) : ViewModel() {

    private val repository: SchoolbookRepository = apolloWrapper

    // Replays the last reload request so every content flow refetches when it starts collecting.
    private val reloadChannel = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Feeds only dailyContentFlow and is moved one day at a time; starts at the current date.
     */
    private val selectedDateState: MutableStateFlow<LocalDate> = MutableStateFlow(LocalDate.today())
    /**
     * Feeds only weeklyContentFlow and is moved seven days at a time, independently of
     * selectedDateState.
     */
    private val targetDateInWeekState: MutableStateFlow<LocalDate> = MutableStateFlow(LocalDate.today())
    /**
     * Takes the tab passed in the saved-state arguments and falls back to DAILY when that key is
     * absent.
     */
    private val tabStatusState: MutableStateFlow<DrataViaTabStatus> = MutableStateFlow(
        savedStateHandle.get<DrataViaTabStatus>("args_study_report_initial_tab_status")
            ?: DrataViaTabStatus.DAILY
    )

    /**
     * Depends only on reloadChannel, so date or tab changes never refetch subjects;
     * transformLatest cancels a still-running fetch when a newer reload arrives.
     */
    private val mainSourceFlow: Flow<LoadState<Category>> = reloadChannel
        .transformLatest { emitAll(repository.fetchSubjects().toFlow().toStateFlow()) }

    /**
     * reloadChannel is part of the Triple only to retrigger the fetch with the same date and tab;
     * destructuring ignores its Unit. A date change cancels the running fetch for the old date via
     * transformLatest.
     */
    private val dailyContentFlow: Flow<LoadState<ElementaryDailyDrataViaQuery.MyElementaryDailyDrataVia?>> =
        combine(
            selectedDateState,
            tabStatusState,
            reloadChannel,
            ::Triple,
        ).transformLatest { (selectedDate, tabStatus) ->
            when (tabStatus) {
                DrataViaTabStatus.DAILY -> emitAll(repository.fetchSeries(selectedDate).toFlow().toStateFlow())
                // While WEEKLY is active the daily fetch is skipped and a finished null result is
                // emitted, so this flow still has a value for the outer combine.
                DrataViaTabStatus.WEEKLY -> emitAll(flowOf(LoadState.Content(null)))
            }
        }

    private val weeklyContentFlow: Flow<LoadState<ElementaryWeeklyDrataViaQuery.Data?>> =
        combine(
            targetDateInWeekState,
            tabStatusState,
            reloadChannel,
            ::Triple,
        ).transformLatest { (targetDate, tabStatus) ->
            when (tabStatus) {
                // Same pattern as the daily flow: with DAILY active, weekly emits a finished null
                // result instead of fetching.
                DrataViaTabStatus.DAILY -> emitAll(flowOf(LoadState.Content(null)))
                DrataViaTabStatus.WEEKLY -> emitAll(repository.fetchSeriesDetail(targetDate).toFlow().toStateFlow())
            }
        }

    /**
     * The six-flow combine passes an untyped array, so the index casts below must follow the
     * argument order here. WhileSubscribed(5000) keeps the upstream fetches alive for five seconds
     * after the last collector leaves, so a short UI restart does not refetch.
     */
    val viewStateFlow = combine(
        selectedDateState,
        targetDateInWeekState,
        tabStatusState,
        mainSourceFlow,
        dailyContentFlow,
        weeklyContentFlow,
    ) { flows ->
        buildViewState(
            selectedDate = flows[0] as LocalDate,
            targetDateInWeek = flows[1] as LocalDate,
            drataViaTabStatus = flows[2] as DrataViaTabStatus,
            subjects = flows[3] as LoadState<Category>,
            daily = flows[4] as LoadState<ElementaryDailyDrataViaQuery.MyElementaryDailyDrataVia?>,
            weekly = flows[5] as LoadState<ElementaryWeeklyDrataViaQuery.Data?>,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = ViewState.EMPTY,
    )

    private fun buildViewState(
        selectedDate: LocalDate,
        targetDateInWeek: LocalDate,
        drataViaTabStatus: DrataViaTabStatus,
        subjects: LoadState<Category>,
        daily: LoadState<ElementaryDailyDrataViaQuery.MyElementaryDailyDrataVia?>,
        weekly: LoadState<ElementaryWeeklyDrataViaQuery.Data?>,
    ): ViewState {
        // Loading if any of the three sources is loading, even when another source already has
        // data.
        val isLoading = subjects.isLoading() || daily.isLoading() || weekly.isLoading()
        // Errors take precedence in the order subjects, daily, weekly; only the first one found is
        // exposed.
        val throwable = subjects.errorOrNull() ?: daily.errorOrNull() ?: weekly.errorOrNull()

        val mainContent = subjects.dataOrNull()
        // Without subject data there is no screen content at all, even if the daily or weekly
        // result has arrived.
        val screenContent = mainContent?.let {
            ReportContent(mainContent, daily.dataOrNull(), weekly.dataOrNull())
        }

        return ViewState(isLoading, throwable, screenContent, selectedDate, targetDateInWeek, drataViaTabStatus)
    }

    fun setTabStatus(drataViaTabStatus: DrataViaTabStatus) {
        // StateFlow ignores setting the tab it already holds, so no refetch happens in that case.
        tabStatusState.value = drataViaTabStatus
    }

    fun requestReload() {
        // Each call emits a new Unit, which restarts the subjects fetch and the active tab's fetch
        // even when nothing else changed.
        viewModelScope.launch { reloadChannel.emit(Unit) }
    }

    fun goToNextDay() {
        selectedDateState.update {
            it.plus(1, DateTimeUnit.DAY)
        }
    }

    /**
     * Moves by exactly seven days, so a Wednesday target moves to the next Wednesday.
     */
    fun goToNextWeek() {
        targetDateInWeekState.update {
            it.plus(7, DateTimeUnit.DAY)
        }
    }

    fun goToPreviousDay() {
        selectedDateState.update {
            it.minus(1, DateTimeUnit.DAY)
        }
    }

    fun goToPreviousWeek() {
        targetDateInWeekState.update {
            it.minus(7, DateTimeUnit.DAY)
        }
    }

    fun resetTargetDate() {
        targetDateInWeekState.update {
            LocalDate.today()
        }
    }

    fun resetSelectedDate() {
        selectedDateState.value = LocalDate.today()
    }

    class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val drataViaScreenContent: ReportContent?,
        val selectedDate: LocalDate,
        val targetDateInWeek: LocalDate,
        val drataViaTabStatus: DrataViaTabStatus,
    ) {

        /**
         * True if either report inside the content is non-null; false when the content itself is
         * null.
         */
        fun hasContent(): Boolean {
            return drataViaScreenContent?.elementaryDailyReport != null
                    || drataViaScreenContent?.elementaryWeeklyReport != null
        }

        companion object {
            /**
             * today() is evaluated once, when the companion is first initialized, so these dates
             * stay fixed for the life of the process.
             */
            val EMPTY = ViewState(
                false,
                null,
                null,
                LocalDate.today(),
                LocalDate.today(),
                DrataViaTabStatus.DAILY,
            )
        }

        /**
         * Compares all six fields. Throwable does not override equals, so two states holding
         * different exception instances are never equal, and StateFlow then treats them as
         * distinct values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewState) return false

            if (isLoading != other.isLoading) return false
            if (throwable != other.throwable) return false
            if (drataViaScreenContent != other.drataViaScreenContent) return false
            if (selectedDate != other.selectedDate) return false
            if (targetDateInWeek != other.targetDateInWeek) return false
            if (drataViaTabStatus != other.drataViaTabStatus) return false

            return true
        }

        /**
         * Uses the same six fields as equals, with 0 for null references, so equal states always
         * hash alike.
         */
        override fun hashCode(): Int {
            var result = isLoading.hashCode()
            result = 31 * result + (throwable?.hashCode() ?: 0)
            result = 31 * result + (drataViaScreenContent?.hashCode() ?: 0)
            result = 31 * result + selectedDate.hashCode()
            result = 31 * result + targetDateInWeek.hashCode()
            result = 31 * result + drataViaTabStatus.hashCode()
            return result
        }

        override fun toString(): String {
            return "ViewState(" +
                    "isLoading=$isLoading, " +
                    "throwable=$throwable, " +
                    "drataViaScreenContent=$drataViaScreenContent, " +
                    "selectedDate=$selectedDate, " +
                    "targetDateInWeek=$targetDateInWeek, " +
                    "drataViaTabStatus=$drataViaTabStatus" +
                    ")"
        }
    }
}
