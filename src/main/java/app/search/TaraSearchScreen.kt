/*
 * Renders a search screen from one view-state snapshot: a search bar in the top bar, either an
 * empty-result card or a scrolling result list in the body, and error, loading and dialog content
 * when the state holds them. Every user action leaves through the callback lambdas; the screen
 * itself keeps only UI state, namely a focus requester, the list scroll position and a coroutine
 * scope. Submitting a search scrolls the list back to the top and calls onSearch, and a one-time
 * effect requests focus through the requester shortly after the screen first composes.
 */
package app.search

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.elbetia.ElbeTiaDialog
import app.elbetia.ElbeTiaDialogClickEvent
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.NumbersTypography
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.feature.taraSearch.SearchViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds no search data of its own, so each change in results, errors or loading arrives as a new
 * viewState and recomposes the screen.
 */
@Composable
fun TaraSearchScreen(
    viewState: SearchViewModel.ViewState,
    onSearch: () -> Unit,
    onKeywordChanged: (String) -> Unit,
    onClear: () -> Unit,
    onClose: () -> Unit,
    onTopicClicked: (TopicCode) -> Unit,
    onLessonClicked: (LessonCode, TopicCode) -> Unit,
    onFaqClicked: () -> Unit,
    onRetry: () -> Unit,
    elbeTiaDialogClickEvent: ElbeTiaDialogClickEvent,
    onErrorDialogRetryClicked: (LessonCode, TopicCode) -> Unit,
    onDismissErrorDialog: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Remembered so the same FocusRequester survives recomposition; it is passed to SearchBar and
    // used again by the launched effect at the end.
    val focusRequester by remember {
        mutableStateOf(FocusRequester())
    }
    // Kept at this level rather than inside the list so the search bar's onSearch can scroll the
    // list it belongs to.
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    JuniorHighScaffold(
        topBar = {
            SearchBar(
                keyword = viewState.keyword,
                onSearch = {
                    scope.launch {
                        // animateScrollToItem suspends, so it runs in the remembered scope;
                        // onSearch is called right away and does not wait for the animation to
                        // finish.
                        lazyListState.animateScrollToItem(0)
                    }
                    onSearch()
                },
                onKeywordChanged = onKeywordChanged,
                onClear = onClear,
                onClose = onClose,
                focusManager = focusManager,
                focusRequester = focusRequester,
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth()
                .pointerInput(Unit) {
                    // Any tap in the body that no child consumes clears the current focus.
                    detectTapGestures {
                        focusManager.clearFocus()
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null result leaves the body empty; a count of zero shows NoResultCard instead of
            // the list, and any other count builds the list.
            viewState.contentSearchResult?.let { result ->
                if (result.count == 0) {
                    NoResultCard(
                        Modifier.padding(Spacing.SIZE_16.size),
                        onFaqClicked = onFaqClicked,
                    )
                } else {
                    LazyColumn(
                        Modifier.fillMaxWidth(),
                        state = lazyListState,
                        contentPadding = PaddingValues(Spacing.SIZE_16.size)
                    ) {
                        // The first list item is a header: with a count of 12 it shows "12" in the
                        // numbers typography followed by the suffix string in body style, both in
                        // the chip text color.
                        item {
                            Text(
                                buildAnnotatedString {
                                    withStyle(
                                        NumbersTypography.size20().copy(
                                            color = ChipColors.textColor,
                                        ).toSpanStyle(),
                                    ) {
                                        append(result.count.toString())
                                    }

                                    withStyle(
                                        ContentColorTokens.body.copy(
                                            color = ChipColors.textColor,
                                        ).toSpanStyle(),
                                    ) {
                                        // stringResource is a composable call; it works here
                                        // because buildAnnotatedString runs its block inline
                                        // inside the item's composable lambda.
                                        append(stringResource(ResourceIds.searchResultCountSuffix))
                                    }
                                },
                                modifier = Modifier.padding(bottom = Spacing.SIZE_16.size),
                            )
                        }
                        // Each course adds its own items through searchResultCourse, with the
                        // topics the user has expanded.
                        result.courses.forEach { course ->
                            searchResultCourse(
                                this,
                                course.searchResultCourseFragment,
                                viewState.expandTopicCodeSet,
                                onTopicClicked = onTopicClicked,
                                onLessonClicked = onLessonClicked
                            )
                        }
                    }
                }
            }
        }
        // SearchError shows the shared error content with onRetry; FetchElbeTiaDialogInfoError
        // carries the lesson and topic codes so its retry can repeat the same request. Every other
        // error type shows nothing.
        viewState.error?.also { error ->
            when (error) {
                is SearchViewModel.ViewError.SearchError -> CommonComposables.ErrorContent(
                    throwable = error.throwable,
                    onRetry = onRetry
                )

                is SearchViewModel.ViewError.FetchElbeTiaDialogInfoError -> {
                    CommonComposables.GeneralErrorDialog(
                        throwable = error.throwable,
                        null,
                        onDismiss = onDismissErrorDialog,
                        onRetry = {
                            onErrorDialogRetryClicked(
                                error.lessonCode,
                                error.topicCode
                            )
                        },
                    )
                }

                else -> {}
            }
        }
        // Checked on its own, so the loading indicator can appear together with results, an error
        // or the dialog.
        if (viewState.isLoading) {
            CommonComposables.LoadingIndicator()
        }
        // The dialog stays up for as long as the view state holds info, and its clicks are
        // reported through the event object.
        viewState.elbeTiaDialogInfo?.also { info ->
            ElbeTiaDialog(
                info = info,
                event = elbeTiaDialogClickEvent,
            )
        }
        // Keyed on Unit, so it starts once when the screen enters composition and does not restart
        // on recomposition. It waits 200 ms and then requests focus; if the screen leaves
        // composition first, the coroutine is cancelled and focus is never requested.
        LaunchedEffect(Unit) {
            delay(200)
            focusRequester.requestFocus()
        }
    }
}
