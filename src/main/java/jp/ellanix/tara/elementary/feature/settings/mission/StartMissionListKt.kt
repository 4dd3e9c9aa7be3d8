/*
 * Renders a scrollable menu of start missions grouped by fragment, each group being a sticky
 * header followed by its monthly first recommended lessons, and reports a tapped lesson through
 * onLessonClick. StartMissionList passes its groups to ScrollableDropdownMenu, which places them
 * in a LazyColumn with a scrollbar that shares the same LazyListState. When the selection changes,
 * the list scrolls to it unless it is already visible. Completed lessons are disabled, and lessons
 * get marks for in-progress or completed state.
 */
package jp.ellanix.tara.elementary.feature.settings.mission

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.designsystem.VerticalScrollbar
import app.designsystem.rememberScrollbarAdapter
import app.elementary.ui.drawKikumaruParts
import app.elementary.widgets.DropdownMenuItem
import app.resources.StringsId
import startmission.SelectedStartMissionFragment
import startmission.StartMissionListItemFragment
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.ui.KikumaruPartsPattern

/**
 * ミッションメニューの「開始ミッション」のリストです。
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun StartMissionList(
    fragments: List<StartMissionListItemFragment>,
    selectedFragment: SelectedStartMissionFragment?,
    onLessonClick: (SelectedStartMissionFragment) -> Unit,
    modifier: Modifier = Modifier,
) = ScrollableDropdownMenu(
    state = rememberLazyListState().apply {
        // The effect is keyed on selectedFragment, so it restarts on each selection change. It
        // runs inside apply so it can read layoutInfo and call scrollToItem on the remembered
        // state.
        LaunchedEffect(selectedFragment) {
            if (selectedFragment == null) return@LaunchedEffect
            // A null selection, or one for which indexOfChoice yields null, leaves the scroll
            // position unchanged.
            val index = fragments.indexOfChoice(selectedFragment) ?: return@LaunchedEffect
            val isVisible = layoutInfo.visibleItemsInfo.any { it.index == index }
            // The list only scrolls when the target index is off screen, so the view does not jump
            // when the item is already shown.
            if (isVisible) return@LaunchedEffect
            scrollToItem(index)
        }
    },
    modifier = modifier,
) {
    // Each fragment adds one sticky header, then one item per lesson, then a spacer unless it is
    // the last fragment.
    fragments.forEachIndexed { index, fragment ->
        stickyHeader { DropdownMenuSection(fragment.grade.labelForParent) }
        items(fragment.monthlyFirstRecommendedLessons) { lesson ->
            DropdownMenuMissionItem(
                text = lesson.name,
                isStandardPace = lesson.isStandardPace,
                isInProgress = lesson.inProgress,
                isCompleted = lesson.isCompleted,
                isSelected = lesson.selectedStartMissionFragment == selectedFragment,
                onClick = { onLessonClick(lesson.selectedStartMissionFragment) },
            )
        }
        // With three fragments, indices 0 and 1 get a 16dp spacer and index 2 does not. The list
        // therefore ends with the 12dp bottom spacer from ScrollableDropdownMenu.
        if (index != fragments.lastIndex) item { Spacer(Modifier.height(16.dp)) }
    }
}

/**
 * セクションの項目を表示します。
 */
@Composable
private fun DropdownMenuSection(
    text: String,
    modifier: Modifier = Modifier,
) = Text(
    text = text,
    style = ElementaryBoldTextStyle.Bold12x15.copy(color = ElementaryColorPalette.Swatch32, lineHeight = 1.5.em),
    modifier = modifier
        .fillMaxWidth()
        .background(ElementaryColorPalette.Background)
        .padding(horizontal = SpacingTokens.Padding16, vertical = SpacingTokens.Padding12),
)

/**
 * ミッションの項目を表示します。
 */
@Composable
private fun DropdownMenuMissionItem(
    text: String,
    isStandardPace: Boolean,
    isInProgress: Boolean,
    isCompleted: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = DropdownMenuItem(
    text = if (isStandardPace) text + stringResource(StringsId.immediateLesson) else text,
    selected = isSelected,
    onClick = onClick,
    enabled = !isCompleted,
    modifier = modifier,
) {
    // The two flags are checked independently, so a lesson flagged both ways shows the in-progress
    // mark and then the completed mark.
    if (isInProgress) InProgressMark()
    if (isCompleted) CompletedMark()
}

/**
 * 完了のマークを表示します。
 */
@Composable
private fun CompletedMark() = Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(1.dp),
) {
    // The decoration is fixed at 20dp and sits 1dp from the label, because of the Row's spacedBy
    // arrangement.
    drawKikumaruParts(
        pattern = KikumaruPartsPattern.PATTERN_2_1_4,
        modifier = Modifier.size(20.dp),
    )
    Text(
        text = stringResource(StringsId.completed),
        style = ElementaryBoldTextStyle.Bold10x15.copy(color = ElementaryColorPalette.Swatch7),
    )
}

/**
 * 進行中のマークを表示します。
 */
@Composable
private fun InProgressMark() = Text(
    text = stringResource(StringsId.inProgress),
    style = ElementaryBoldTextStyle.Bold10x15.copy(color = ElementaryColorPalette.OnBackground, lineHeight = 1.5.em),
    modifier = Modifier
        .clip(RadiusTokens.shape(RadiusTokens.Full))
        .background(ElementaryColorPalette.Swatch5)
        .padding(horizontal = SpacingTokens.Padding8, vertical = SpacingTokens.Padding4)
)

/**
 * スクロールバー付きのドロップダウンメニューを表示します。
 */
@Composable
private fun ScrollableDropdownMenu(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit,
) = Surface(
    color = ElementaryColorPalette.Background,
    modifier = modifier,
) {
    // The Box overlays the scrollbar on top of the list at the end edge instead of placing it
    // beside the list.
    Box {
        LazyColumn(state = state) {
            // The 12dp spacers are list items rather than padding, so they scroll with the
            // content.
            item { Spacer(Modifier.height(12.dp)) }
            content()
            item { Spacer(Modifier.height(12.dp)) }
        }
        // The adapter uses the LazyColumn's own state, so the thumb follows every scroll,
        // including those started by StartMissionList's effect.
        VerticalScrollbar(
            adapter = rememberScrollbarAdapter(state),
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterEnd),
        )
    }
}
