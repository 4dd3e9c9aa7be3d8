/*
 * Shows the achievement badge list. The screen entry point collects the view model's state,
 * fetches data on every resume, and passes that state to a scaffold with a back bar. The content
 * draws a four-column grid of badge series when data exists, then a loading indicator, then an
 * error panel, all in one box. Later layers in the box draw above earlier ones.
 */
package jp.ellanix.tara.elementary.feature.achievementBadge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.achievement2.AchievementBadgeListQuery
import achievement.fragment.AchievementBadgeSeriesFragment
import achievement.fragment.AchievementBadgeSeriesFragment.AchievementBadgeItemFragment as AchievementBadgeFragment
import app.elementary.ui.ElementaryError
import app.elementary.ui.ElementaryLoading
import app.elementary.ui.ElementaryScaffold
import app.elementary.ui.ProvideScreenInfo as ScreenInfoProvider
import app.elementary.ui.rememberClickHandler
import app.progress.NavBar
import app.resources.R
import jp.ellanix.tara.elementary.common.ui.ElementaryErrorVariant
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

/**
 * Fixed sample values: the group below repeats this one badge three times, and the state repeats
 * that group three times, giving nine identical badges.
 */
private val sampleBadge = AchievementBadgeFragment(
    description = "べんきょうが\nたのしかったよ",
    name = "1レッスンクリア",
    imageUrl = "https://example.com/image.png"
)

private val sampleBadgeGroup = AchievementBadgeSeriesFragment(
    name = "きくまるの せいかつ",
    description = "レッスンを クリア",
    achievementBadges = List(3) { AchievementBadgeSeriesFragment.AchievementBadge(sampleBadge) }
)

private val sampleState = AchievementBadgeListQuery.Data(
    achievementBadgeStatus = AchievementBadgeListQuery.AchievementBadgeStatus(
        achievementBadgeSeries = List(3) {
            AchievementBadgeListQuery.AchievementBadgeSeries(
                sampleBadgeGroup
            )
        }
    )
)

@Composable
private fun AchievementBadgeListContent(
    state: AchievementBadgeViewModel.ViewState,
    onClickRetry: () -> Unit,
    onClickBack: () -> Unit
) {
    ElementaryScaffold(
        header = {
            NavBar(
                onBackClick = onClickBack,
                title = stringResource(R.string.achievement_badge_list_title)
            )
        },
        pattern = null
    ) { innerPadding ->
        Surface(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            color = ElementaryColorPalette.surfaceColor,
            shape = RadiusTokens.roundedCornerShape(RadiusTokens.radiusXl)
        ) {
            Box {
                // run makes the query data the receiver, so achievementBadgeStatus below is read
                // from it; when data is null, no grid is drawn at all.
                state.data?.run {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(4),
                        contentPadding = PaddingValues(SpacingTokens.space40),
                        verticalArrangement = Arrangement.spacedBy(SpacingTokens.space28),
                        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.space24)
                    ) {
                        item(span = { GridItemSpan(maxLineSpan) }) {
                        }
                        // Series are passed to addBadgeSeries inside the grid builder in the order
                        // the query returned them.
                        achievementBadgeStatus.achievementBadgeSeries.forEach {
                            addBadgeSeries(it.achievementBadgeSeriesFragment)
                        }
                    }
                }

                // Placed after the grid in the Box so it draws above it. Data, loading and error
                // are separate fields, so any mix of them can be on screen together.
                ElementaryLoading(state.isLoading)

                // Shown only while the state holds a throwable; retry goes back to the view
                // model's requestData through onClickRetry.
                state.throwable?.let {
                    ElementaryError(
                        throwable = it,
                        variant = ElementaryErrorVariant.ForChild,
                        onRetryClick = onClickRetry,
                        screenInfo = AchievementBadgeAnalytics.instance.screenInfo
                    )
                }
            }
        }
    }
}

@Composable
fun AchievementBadgeListScreen(
    onBack: () -> Unit,
    viewModel: AchievementBadgeViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the screen is below STARTED, and the
    // delegate recomposes on each new state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Runs on every ON_RESUME, not only the first, so returning to the screen refetches the list
    // and logs another view.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.requestData()
        AchievementBadgeAnalytics.AchievementBadgeScreenLogger.instance.logView()
    }

    ScreenInfoProvider(AchievementBadgeAnalytics.instance.screenInfo) {
        // Retry and back are each wrapped with their own analytics event; retry reuses
        // requestData, the same call the resume effect makes.
        AchievementBadgeListContent(
            state = state,
            onClickRetry = rememberClickHandler(AchievementBadgeAnalytics.instance.retryEvent, onClick = viewModel::requestData),
            onClickBack = rememberClickHandler(AchievementBadgeAnalytics.instance.backEvent, onClick = onBack),
        )
    }
}
