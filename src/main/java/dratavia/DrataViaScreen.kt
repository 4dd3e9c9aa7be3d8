/*
 * Shows the junior-high study report backed by DrataViaViewModel. On entry it sets the route's tab
 * and loads once, then forwards every tab, day, week, retry and dialog event of the norveVia
 * screen to view-model methods. Starting a lesson goes through the view model first and comes back
 * as a StartLesson request. This function then turns that request into a LearningNavigator call.
 * The route's showCloseButton overrides the view state's value.
 */
package dratavia

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.elbetia.ElbeTiaDialogClickEvent
import app.navigation2.LearningNavigator
import jp.ellanix.tara.core.logger.LearningReferrer
import jp.ellanix.tara.original.navigation.DrataViaTabStatus

/**
 * The junior-high study report as its route shows it, written from the route's call (no definition
 * stands in the source): the view model opens on the route's tab and loads, the route decides the
 * close button, and a lesson the report starts opens the learning screen.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun DrataViaScreen(
    drataViaTabStatus: DrataViaTabStatus,
    showCloseButton: Boolean,
    onCloseClick: () -> Unit,
    viewModel: DrataViaViewModel = hiltViewModel(),
) {
    // The context opens the learning screen and is also unwrapped below to find the hosting
    // Activity.
    val context = LocalContext.current
    // Collected with the lifecycle, so updates pause while the screen is not at least started.
    val viewState by viewModel.getViewState().collectAsStateWithLifecycle()
    val startRequest by viewModel.getElbeTiaRequest().collectAsStateWithLifecycle()

    // The Unit key makes this run once per entry into composition: the tab is set before refresh
    // loads it. A later change of drataViaTabStatus is not applied here.
    LaunchedEffect(Unit) {
        viewModel.setTabStatus(drataViaTabStatus)
        viewModel.refresh()
    }
    // Keyed on the request object, so each new request reruns it once; null or content other than
    // StartLesson does nothing.
    LaunchedEffect(startRequest) {
        (startRequest?.content as? DrataViaViewModel.NavigationEvent.StartLesson)?.let {
            // isRestudy becomes shouldRestart, and no unit code is passed because the report only
            // knows the lesson and the topic.
            LearningNavigator(context).openLearning(
                lessonCode = it.lessonCode,
                topicCode = it.topicCode,
                unitCode = null,
                shouldRestart = it.isRestudy,
                learningReferrer = LearningReferrer.JUNIOR_STUDY_REPORT,
            )
        }
    }

    // The window size class comes from the first Activity in the ContextWrapper chain of base
    // contexts. first() throws if the chain holds no Activity.
    norveVia.DrataViaScreen(
        viewState = viewState.copy(showCloseButton = showCloseButton),
        selectedIndex = calculateWindowSizeClass(
            generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first(),
        ).widthSizeClass,
        onTabSelected = viewModel::setTabStatus,
        onTodayClicked = viewModel::resetSelectedDate,
        onPreviousDayClicked = viewModel::moveSelectedDateBack,
        onNextDayClicked = viewModel::moveSelectedDateForward,
        onThisWeekClicked = viewModel::resetTargetWeek,
        onPreviousWeekClicked = viewModel::moveTargetWeekBack,
        onNextWeekClicked = viewModel::moveTargetWeekForward,
        onRetry = viewModel::refresh,
        onClickRestudyLesson = { lessonCode, _ -> viewModel.dismissElbeTia(lessonCode) },
        elbeTiaDialogClickEvent = object : ElbeTiaDialogClickEvent {
            // Replay starts the same lesson as a restudy; onClickStart below differs only by
            // isRestudy = false.
            override fun onClickReplay(lessonCode: String, topicCode: String) =
                viewModel.startLesson(lessonCode, topicCode, isRestudy = true)

            // Dismissing this dialog calls requestElbeTia, as the error dialog's dismiss does.
            override fun onDismiss() = viewModel.requestElbeTia()

            override fun onClickStart(lessonCode: String, topicCode: String) =
                viewModel.startLesson(lessonCode, topicCode, isRestudy = false)
        },
        onElbeTiaErrorDialogRetryClicked = viewModel::dismissElbeTia,
        onDismissElbeTiaErrorDialog = viewModel::requestElbeTia,
        onCloseClick = onCloseClick,
    )
}
