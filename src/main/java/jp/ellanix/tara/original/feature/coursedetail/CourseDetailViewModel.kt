/*
 * Holds the course detail screen's state in one ViewState flow and exposes a separate flow for
 * one-shot lesson-start events. loadCourseDetail fills the state from the course query, then logs
 * the missions and submits those still completed_not_confirmed. partitionMissions moves
 * unconfirmed missions to the end as hidden, and 600 ms later confirmMissionsInView marks them
 * confirmed and visible. loadElbeTiaDialogInfo fetches a lesson and either sets a restudy dialog
 * or emits StartLesson. The PDF methods record what to download and toggle the completion, error
 * and storage-denied dialog flags.
 */
package jp.ellanix.tara.original.feature.coursedetail

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.util.PdfDownloadInfo
import app.graphql.operations.CourseQuery
import app.elbetia.ElbeTiaDialogInfo
import app.elbetia.countAnswerResults
import app.support.EventWrapper as Event
import app.support.LoadState
import app.support.collectApiResult
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.core.apolloSchema.type.PdfType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import analytics.mission.MissionAnalytics
import pdfdownload.buildFilename
import app.coursedetail.ui.CourseDetailRepository

/**
 * Gets its repository through Hilt injection, and all of its coroutines run in viewModelScope, so
 * they are cancelled when the ViewModel is cleared.
 */
@HiltViewModel
class CourseDetailViewModel @Inject constructor(
    private val apolloWrapper: CourseDetailRepository,
) : ViewModel() {

    /**
     * [ViewState]は画面のUIの状態を保持し、それを公開するクラスです
     * [ViewState]を通じて、UIの状態を変更する場合は[viewStateFlow]を直接変更せずに[ViewModel]で定義された関数を使用します
     */
    private val viewStateFlow: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.EMPTY)
    /**
     * A read-only view of viewStateFlow, so only this class's methods can change the state.
     */
    val state: StateFlow<ViewState> = viewStateFlow.asStateFlow()

    /**
     * Is null until the first StartLesson event, and afterwards holds the most recent event.
     */
    private val startLessonFlow: MutableStateFlow<Event<UiEvent>?> = MutableStateFlow(null)
    val startLesson: StateFlow<Event<UiEvent>?> = startLessonFlow.asStateFlow()

    data class ViewState(
        val isLoading: Boolean,
        val error: ViewError?,
        val content: CourseQuery.Data?,
        val missionsWithVisibility: List<Pair<CourseQuery.Mission, Boolean>>,
        val expandTopicCodeSet: Set<String>,
        val elbeTiaDialogInfo: ElbeTiaDialogInfo?,
        val pdfDownloadInfo: PdfDownloadInfo?,
        val showPdfDownloadCompleteDialog: Boolean,
        val showPdfDownloadErrorDialog: Boolean,
        val showPdfDownloadStorageDeniedDialog: Boolean,
    ) {
        // Is false for an empty list, so a course without missions never counts as all confirmed,
        // and the visibility flag is ignored.
        val allMissionsConfirmed: Boolean
            get() = missionsWithVisibility.isNotEmpty() && missionsWithVisibility.all { (mission, _) ->
                mission.status == MissionStatus.completed_confirmed
            }

        // Is false when the content, the course or its pdfs are null, which is the same lookup
        // findPdfUrl does, so it can be checked before calling downloadPdf.
        fun hasPdfType(pdfType: PdfType): Boolean = content?.course?.pdfs?.any { it.type == pdfType } ?: false

        // A non-null course name is what downloadPdf needs to build the file name.
        fun hasCourseContent(): Boolean = content?.course?.name != null

        val isTrialMembership: Boolean
            get() = content?.membershipKind?.code == MembershipKindCodeEnum.trial

        companion object {
            /**
             * The state before any load: nothing loading, no error, and empty missions and
             * expanded topics.
             */
            val EMPTY = ViewState(
                isLoading = false,
                error = null,
                content = null,
                missionsWithVisibility = emptyList(),
                expandTopicCodeSet = emptySet(),
                elbeTiaDialogInfo = null,
                pdfDownloadInfo = null,
                showPdfDownloadCompleteDialog = false,
                showPdfDownloadErrorDialog = false,
                showPdfDownloadStorageDeniedDialog = false,
            )
        }
    }

    /**
     * [ViewError]は画面のエラー状態を保持し、それを公開するクラスです
     */
    sealed class ViewError(open val throwable: Throwable) {
        data class FetchCourseDetailError(override val throwable: Throwable) : ViewError(throwable)
        /**
         * Carries the lesson and topic codes that were passed to loadElbeTiaDialogInfo, so the
         * failed request can be identified.
         */
        data class FetchElbeTiaDialogInfoError(val lessonCode: String, val topicCode: String, override val throwable: Throwable) : ViewError(throwable)
    }

    fun loadCourseDetail(courseId: String) {
        viewModelScope.launch {
            // Each emitted LoadState overwrites all five fields, so a loading or error emission
            // without data sets content to null and missions to empty, and any topic the user
            // toggled is reset to the last-studied one.
            collectApiResult(apolloWrapper.fetchCourse(courseId)) { result ->
                viewStateFlow.update {
                    it.copy(
                        isLoading = result.isLoading,
                        error = result.errorOrNull?.let { throwable -> ViewError.FetchCourseDetailError(throwable) },
                        content = result.dataOrNull,
                        missionsWithVisibility = result.missionsOf(),
                        expandTopicCodeSet = result.topicCodeSetOf(),
                    )
                }
                // Runs only on emissions that carry data; the state update above must come first,
                // because submitMissionConfirmations reads missions from the current state.
                result.dataOrNull?.let { content ->
                    content.course?.courseMissionInfo?.missions?.let { missions ->
                        MissionAnalytics.logCourseDetailMissionsShown(missions)
                    }
                    submitMissionConfirmations()
                }
            }
        }
    }

    fun clearError() {
        viewStateFlow.update { it.copy(error = null) }
    }

    /**
     * The new set is computed from the value read before update; for example, with {"A"}, toggling
     * "A" gives an empty set and toggling "B" gives {"A", "B"}.
     */
    fun toggleTopicExpanded(topicCode: String) {
        val expandTopicCodeSet = checkNotNull(viewStateFlow.value.expandTopicCodeSet)
        viewStateFlow.update { it.copy(expandTopicCodeSet = if (expandTopicCodeSet.contains(topicCode)) expandTopicCodeSet - topicCode else expandTopicCodeSet + topicCode) }
    }

    fun partitionMissions() {
        val state = viewStateFlow.value
        val missions = state.missionsWithVisibility
        // Both filters keep the list order, so [A confirmed, B completed_not_confirmed, C another
        // status] becomes [A, C, B hidden]; missions that are not completed count as confirmed
        // here.
        val confirmed = missions.filter { (mission, _) -> mission.status != MissionStatus.completed_not_confirmed }
        val notConfirmed = missions.filter { (mission, _) -> mission.status == MissionStatus.completed_not_confirmed }
        viewStateFlow.value = state.copy(
            missionsWithVisibility = confirmed + notConfirmed.map { (mission, _) -> mission to false },
        )
        viewModelScope.launch {
            // The unconfirmed missions stay hidden for 600 ms before confirmMissionsInView shows
            // them.
            delay(600)
            confirmMissionsInView()
        }
    }

    fun confirmMissionsInView() {
        val state = viewStateFlow.value
        val missions = state.missionsWithVisibility
        // Returns early when nothing is hidden, so a repeated call neither changes the state nor
        // logs again.
        if (missions.none { (_, visible) -> !visible }) return
        val newList = missions.map { (mission, visible) ->
            if (!visible) {
                // Only the local copy's status changes; this method sends no request.
                mission.copy(status = MissionStatus.completed_confirmed) to true
            } else {
                mission to visible
            }
        }
        viewStateFlow.value = state.copy(missionsWithVisibility = newList)
        // Logs every mission from the list as it was before the change, not only the ones that
        // were just revealed.
        MissionAnalytics.logCourseDetailMissionsShown(missions.map { it.first })
    }

    fun submitMissionConfirmations() {
        val missions = viewStateFlow.value.missionsWithVisibility
        // Collects the ids of missions still completed_not_confirmed in the current state; when
        // there are none, no request starts.
        val ids = missions.filter { (mission, _) ->
            mission.status == MissionStatus.completed_not_confirmed
        }.map { (mission, _) -> mission.id }
        if (ids.isEmpty()) return
        viewModelScope.launch {
            // The emitted results are collected but ignored, so neither the state nor the error
            // field changes.
            collectApiResult(apolloWrapper.fetchMissionsByIds(ids)) {}
        }
    }

    fun loadElbeTiaDialogInfo(lessonCode: String, topicCode: String) {
        viewModelScope.launch {
            collectApiResult(apolloWrapper.fetchLesson(lessonCode)) { result ->
                if (result is LoadState.Content) {
                    // A null or false shouldRestudy starts the lesson directly instead of showing
                    // the dialog.
                    if (result.data?.shouldRestudy == true) {
                        val (totalSubmitted, totalQuestions) = countAnswerResults(checkNotNull(result.data).lessonSessionContentUsages)
                        viewStateFlow.update {
                            it.copy(
                                isLoading = false,
                                error = null,
                                elbeTiaDialogInfo = ElbeTiaDialogInfo(
                                    lessonCode = lessonCode,
                                    topicCode = topicCode,
                                    countOfCorrectAnswer = totalSubmitted,
                                    countOfWrongAnswer = totalQuestions,
                                ),
                            )
                        }
                    } else {
                        viewStateFlow.update { it.copy(isLoading = false, error = null) }
                        // Sent through startLessonFlow rather than ViewState, so the screen gets a
                        // one-shot event and does not keep a flag.
                        startLessonFlow.value = Event(
                            UiEvent.StartLesson(
                                lessonCode = lessonCode,
                                topicCode = topicCode,
                            ),
                        )
                    }
                } else {
                    // Error is null whenever the emission has no error, so a loading emission
                    // clears any earlier error.
                    viewStateFlow.update {
                        it.copy(
                            isLoading = result.isLoading,
                            error = result.errorOrNull?.let { throwable ->
                                ViewError.FetchElbeTiaDialogInfoError(lessonCode, topicCode, throwable)
                            },
                        )
                    }
                }
            }
        }
    }

    fun clearElbeTiaDialogInfo() {
        viewStateFlow.update { it.copy(elbeTiaDialogInfo = null) }
    }

    /**
     * Both lastStudiedLesson getters return null until course content has loaded.
     */
    fun getCurrentTopicCode(): String? = viewStateFlow.value.content?.lastStudiedLesson?.topicCode

    fun getCurrentLessonCode(): String? = viewStateFlow.value.content?.lastStudiedLesson?.lessonCode

    fun downloadPdf(pdfType: PdfType, pdfFilenameSuffix: String) {
        viewStateFlow.update { state ->
            val url = checkNotNull(findPdfUrl(pdfType))
            // Throws when the course is null, for example before the course has loaded.
            val courseName = checkNotNull(viewStateFlow.value.content?.course?.name)
            val fileName = buildFilename(courseName, pdfFilenameSuffix)
            state.copy(
                pdfDownloadInfo = PdfDownloadInfo(
                    pdfType = pdfType,
                    pdfUrl = url,
                    fileName = fileName,
                ),
            )
        }
    }

    fun getPdfDownloadInfo(): PdfDownloadInfo? = viewStateFlow.value.pdfDownloadInfo

    fun showPdfDownloadComplete(courseCode: String) {
        // Returns without logging or showing the dialog when downloadPdf has not recorded any
        // download info.
        val pdfDownloadInfo = viewStateFlow.value.pdfDownloadInfo ?: return
        MissionAnalytics.logTextDownload(
            pdfType = pdfDownloadInfo.pdfType,
            fileName = pdfDownloadInfo.fileName,
            screenInfo = CourseDetailFragment.screenName,
            courseCode = courseCode,
        )
        viewStateFlow.update { it.copy(showPdfDownloadCompleteDialog = true) }
    }

    fun dismissPdfDownloadComplete() {
        viewStateFlow.update { it.copy(showPdfDownloadCompleteDialog = false) }
    }

    /**
     * Each of these dialog flags is set to true by its show method and to false by its dismiss
     * method; they are independent of each other.
     */
    fun showPdfDownloadError() {
        viewStateFlow.update { it.copy(showPdfDownloadErrorDialog = true) }
    }

    fun dismissPdfDownloadError() {
        viewStateFlow.update { it.copy(showPdfDownloadErrorDialog = false) }
    }

    fun showPdfStorageDenied() {
        viewStateFlow.update { it.copy(showPdfDownloadStorageDeniedDialog = true) }
    }

    fun dismissPdfStorageDenied() {
        viewStateFlow.update { it.copy(showPdfDownloadStorageDeniedDialog = false) }
    }

    fun getCourseCredit(): String? = viewStateFlow.value.content?.course?.credit

    /** コース詳細画面上で行う操作によって発生する単発のイベントを表す */
    sealed class UiEvent {
        /**
         * Carries the same lesson and topic codes that were given to loadElbeTiaDialogInfo.
         */
        data class StartLesson(val lessonCode: String, val topicCode: String) : UiEvent()
    }

    /**
     * Returns the URL of the first PDF whose type matches, or null when there is none or nothing
     * has loaded.
     */
    private fun findPdfUrl(pdfType: PdfType): String? =
        viewStateFlow.value.content?.course?.pdfs?.find { pdf -> pdf.type == pdfType }?.url

    /**
     * Every mission starts as visible (true); the list is empty when the result has no data or no
     * missions.
     */
    private fun LoadState<CourseQuery.Data>.missionsOf(): List<Pair<CourseQuery.Mission, Boolean>> =
        dataOrNull?.course?.courseMissionInfo?.missions?.map { it to true }.orEmpty()

    /**
     * Produces a set holding only the last-studied topic, or an empty set, so that topic starts
     * expanded after each load.
     */
    private fun LoadState<CourseQuery.Data>.topicCodeSetOf(): Set<String> = dataOrNull?.lastStudiedLesson?.topicCode?.let { setOf(it) }.orEmpty()
}
