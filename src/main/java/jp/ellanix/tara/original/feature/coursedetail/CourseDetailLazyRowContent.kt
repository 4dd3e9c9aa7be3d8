/*
 * Builds LazyList content from a function object, with one item per (mission, flag) pair. Each
 * item is keyed by mission id, and its card fades in or out as the flag changes. Card clicks go to
 * onClick, and selected mission ids go to onSelect. The ColumnScope is held only so that its
 * AnimatedVisibility overload can be called from inside the lazy item.
 */
package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.graphql.operations.CourseQuery.Mission as MissionEntity

/**
 * LazyRow content: one mission card per pair, shown or hidden with a fade
 * depending on the pair's flag.
 */
internal class CourseDetailLazyRowContent(
    private val pairs: List<Pair<MissionEntity, Boolean>>,
    private val columnScope: ColumnScope,
    private val onClick: () -> Unit,
    private val onSelect: (String) -> Unit,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyListScope: LazyListScope) {
        // Keys come from the mission id, so each id in pairs must be unique. contentType is null
        // for every item, so all items share one content type.
        lazyListScope.items(
            count = pairs.size,
            key = { index ->
                pairs[index].first.id
            },
            contentType = { index: Int ->
                null
            },
        ) { index ->
            val pair = pairs[index]
            val canStart = pair.second

            // animateItemPlacement animates a keyed item to its new position when pairs is
            // reordered, and it needs the ExperimentalFoundationApi opt-in above.
            val visibilityModifier = Modifier.animateItemPlacement()

            // When canStart is false, the item keeps its key and slot in the list while its card
            // fades out and leaves the composition.
            columnScope.AnimatedVisibility(
                visible = canStart,
                modifier = visibilityModifier,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                with(MissionCardContent(
                    missionWithKey = pair,
                    onCardClick = onClick,
                    onMissionIdSelected = onSelect,
                )) { invoke() }
            }
        }
    }
}
