/*
 * Shows the home screen's missions as a horizontally scrolling row of cards, one per entry in
 * shownMissions, keyed by mission id so moved items animate to their new place. Card events go to
 * the supplied HomeListCallbacks, and only the first card reports its layout coordinates to the
 * caller. Each time the row content is built, the previous first mission is compared with the
 * current first one, and the row jumps back to the start when a completed_not_confirmed mission
 * has just taken first place.
 */
package feature.home.mission

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import app.graphql.operations.HomeQuery
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.ui.design_component.component.card.MissionCarouselCard
import kotlinx.coroutines.launch

/**
 * Three sample missions covering open and completed_confirmed statuses, with one using much longer
 * repeated text.
 */
private val sampleMissions: List<HomeQuery.Mission> = listOf(
    HomeQuery.Mission(
        "",
        "1",
        "",
        MissionStatus.open,
        "最近、授業でやったところを選んでやってみよう！",
        "中１ 英語",
        6,
        3,
        "recommend_code_1",
    ),
    HomeQuery.Mission(
        "",
        "2",
        "",
        MissionStatus.completed_confirmed,
        "最近、授業でやったところを選んでやってみよう！最近、授業でやったところを選んでやってみよう！最近、授業でやったところを選んでやってみよう！",
        "中2 英語 中2 英語 中2 英語 中2 英語",
        6,
        6,
        "recommend_code_2",
    ),
    HomeQuery.Mission(
        "",
        "3",
        "",
        MissionStatus.open,
        "最近、授業でやったところを選んでやってみよう！",
        "中１ 英語",
        6,
        0,
        "recommend_code_3",
    ),
)

/**
 * The opt-in is required by animateItemPlacement on each card.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeMissionCarousel(
    modifier: Modifier = Modifier,
    shownMissions: List<HomeQuery.Mission>,
    homeMissionCarouselCardActions: HomeListCallbacks,
    onFirstMissionGloballyPositioned: (LayoutCoordinates) -> Unit,
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Holds the first mission from the previous content build; it starts as null, so a
    // completed_not_confirmed mission shown first on the first build also triggers the scroll.
    val selectedMission = remember { mutableStateOf<HomeQuery.Mission?>(null) }

    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = Spacing.SIZE_16.size),
        horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
    ) {
        // Keys must be unique, so two missions sharing an id cannot be shown together.
        itemsIndexed(
            items = shownMissions,
            key = { _, mission -> mission.id },
        ) { index, mission ->
            val cardModifier = (
                if (index == 0) {
                    // Runs again whenever the first card's position changes, including while the
                    // row scrolls.
                    Modifier.onGloballyPositioned { onFirstMissionGloballyPositioned(it) }
                } else {
                    Modifier
                }
            ).animateItemPlacement()

            // Progress animates for every status except completed_confirmed; the end callback is
            // bound to this card's mission id.
            MissionCarouselCard(
                missionId = mission.id,
                missionTypeName = mission.__typename,
                missionName = mission.name,
                subtitle = mission.subtitle,
                completedLessons = mission.progressCount,
                totalLessons = mission.totalCount,
                imageUrl = mission.imageUrl,
                missionStatus = mission.status,
                animateProgress = mission.status != MissionStatus.completed_confirmed,
                onNotConfirmMissionItemAnimationStarted = homeMissionCarouselCardActions::completeAllMissionSparkleEffect,
                onNotConfirmedMissionItemAnimationEnded = { homeMissionCarouselCardActions.flareAnimation(mission.id) },
                onOpenMissionClicked = homeMissionCarouselCardActions::tapNavigateMission,
                modifier = cardModifier,
            )
        }

        // Scroll back to the start when a completed but unconfirmed mission newly becomes the first one
        if (selectedMission.value?.status != MissionStatus.completed_not_confirmed &&
            shownMissions.firstOrNull()?.status == MissionStatus.completed_not_confirmed
        ) {
            // scrollToItem is a suspend call, so it needs the remembered scope.
            coroutineScope.launch {
                listState.scrollToItem(0)
            }
        }
        // For example, if the first mission goes from open to completed_not_confirmed, one scroll
        // runs; later builds with that same first mission do not scroll again. An empty list
        // stores null.
        selectedMission.value = shownMissions.firstOrNull()
    }
}
