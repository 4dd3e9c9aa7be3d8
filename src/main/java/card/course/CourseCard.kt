/*
 * Renders a clickable course card with the course title on the left and, when mission info is
 * present, a mission summary on the right. CourseCard lays both areas in one row of intrinsic
 * minimum height, so each side can stretch to the same height. MissionArea uses the extension
 * functions at the end of the file to choose a layout: a completion badge when every mission is
 * done, or a remaining count over up to three mission status tiles when any mission is still open.
 * The remaining count comes from totalCount and progressCount, not from the missions list.
 */
package card.course

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.course.card.CourseCardFragment
import app.course.card.CourseCardMissionAreaFragment
import app.course.card.MissionCardList as CourseCardMissionCardsFragment
import app.course.card.CourseCardTitleAreaFragment
import app.ui.brand.painterResource
import app.resources.ResourceIds
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.NumbersTypography as NumberTypography
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.clipToRadius
import jp.ellanix.tara.original.common.ui.design_component.atom.status.MissionStatus as MissionStatusComponent

/**
 * CourseCard
 *
 * 科目カード。科目名とミッションの進捗を表示する
 */
@Composable
public fun CourseCard(
    modifier: Modifier = Modifier,
    fragment: CourseCardFragment,
    onCourseClicked: (courseCode: String) -> Unit,
) {
    // A click anywhere on the card reports fragment.code through onCourseClicked. The caller's
    // modifier is kept and extended with fillMaxWidth.
    Card(
        onClick = {
                onCourseClicked(fragment.code)
        },
        modifier = modifier.fillMaxWidth(),
        shape = Radius.SIZE_6.shape,
        colors = CardDefaults.cardColors(
            containerColor = InfoColors.background,
            contentColor = ChipColors.primary,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = Shadow.SIZE_1.elevation),
    ) {
        // IntrinsicSize.Min gives the row a definite height equal to its tallest child's minimum
        // intrinsic height. This lets fillMaxHeight in TitleArea and in the mission column match
        // each other instead of facing an unbounded height.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .padding(Spacing.SIZE_16.size),
        ) {
            // weight(1f) makes the title take whatever width the mission area leaves. The 60dp
            // minimum keeps the card from collapsing when the mission area is absent or short.
            TitleArea(
                modifier = Modifier
                    .defaultMinSize(minHeight = 60.dp)
                    .fillMaxHeight()
                    .weight(1f),
                titleArea = fragment.courseCardTitleAreaFragment
            )

            // When courseMissionInfo or its area fragment is null, no mission area is drawn and
            // the title spans the full row.
            val missionArea = fragment.courseMissionInfo?.courseCardMissionAreaFragment
            missionArea?.let {
                MissionArea(
                    missionArea = it
                )
            }
        }
    }
}


@Composable
private fun TitleArea(modifier: Modifier, titleArea: CourseCardTitleAreaFragment) {
    Column(modifier = modifier) {
        // The weighted Box takes the column height left over after the subtitle, so the short name
        // is centred vertically and the subtitle stays at the bottom.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Text(text = titleArea.shortName,
                style = TypographyTokens.title.copy(color = ChipColors.primary))
        }
        // A null subtitle is shown as an empty string rather than dropping the Text.
        Text(text = titleArea.subtitle?:"",
            style = TypographyTokens.body.copy(color = ChipColors.primary))
    }
}

@Composable
private fun MissionArea(missionArea: CourseCardMissionAreaFragment) {
    // There is no else branch, so an empty missions list matches neither case and nothing is
    // drawn. For a non-empty list, exactly one of the two conditions is true.
    when{
        missionArea.isAllCompleted() -> {
            Column(
                modifier = Modifier
                    .padding(start = Spacing.SIZE_16.size),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The badge is decorative, so it has no content description.
                Image(
                    painter = painterResource(JuniorHighIcon.mission_all_completed),
                    contentDescription = null,
                    modifier = Modifier.size(52.dp)
                )
                Text(
                    modifier = Modifier.padding(top = Spacing.SIZE_4.size),
                    text = stringResource(ResourceIds.missionAllCompleted),
                    style = TypographyTokens.body.copy(color = AccentColors.text)
                )
            }
        }

        missionArea.hasUncompletedMission() -> {
            // width(IntrinsicSize.Min) sizes the column to its content. The divider's fillMaxWidth
            // then spans only the label-and-count row and the tiles, not the whole card.
            Column(
                modifier = Modifier
                    .width(IntrinsicSize.Min)
                    .fillMaxHeight()
                    .padding(start = Spacing.SIZE_16.size),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // alignByBaseline lines up the label and the number even though they use different
                // typography.
                Row {
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = stringResource(ResourceIds.missionRemainingLabel),
                        style = TypographyTokens.body.copy(color = ChipColors.secondary)
                    )
                    Text(
                        modifier = Modifier
                            .padding(start = Spacing.SIZE_8.size)
                            .alignByBaseline(),
                        text = missionArea.remainingCountText(),
                        style = NumberTypography.size20.copy(color = ChipColors.primary)
                    )
                }
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Spacing.SIZE_8.size),
                    color = BorderColors.divider
                )

                MissionCards(missionArea.courseCardMissionCardsFragment)
            }
        }
    }
}

@Composable
private fun MissionCards(missionCards: CourseCardMissionCardsFragment) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_4.size),
    ) {
        // 常に3枠表示し、足りない枠は null で埋める
        val cardList = (missionCards.missions + List(3) { null }).take(3)
        // For example, one mission becomes [m, null, null], while with five missions only the
        // first three are shown.
        cardList.forEach { card ->
            when (card) {
                null -> {
                    // The Spacer only reserves an empty slot. It is as wide as a SMALL status tile
                    // and two thirds as tall, so the row keeps a steady width.
                    Spacer(
                        modifier = Modifier
                            .clipToRadius(Radius.SIZE_2)
                            .size(width = MissionStatusComponent.Size.SMALL.sizeDp, height = MissionStatusComponent.Size.SMALL.sizeDp.times(2).div(3))
                    )
                }

                else -> {
                    // Each filled slot shows the mission's status fragment as a small tile.
                    MissionStatusComponent.Small(
                        modifier = Modifier.clipToRadius(Radius.SIZE_2),
                        fragment = card.missionStatusFragment
                    )
                }
            }
        }

    }
}


/** 全て完了済みの場合 true */
fun CourseCardMissionAreaFragment.isAllCompleted(): Boolean {
    // The isNotEmpty check is needed because all() returns true on an empty list. Both
    // completed_confirmed and completed_not_confirmed count as done.
    return missions.isNotEmpty() && missions.all {
        it.status == MissionStatus.completed_confirmed || it.status == MissionStatus.completed_not_confirmed
    }
}

/** 未完了のミッションが存在する場合 true */
fun CourseCardMissionAreaFragment.hasUncompletedMission(): Boolean {
    // This is true when at least one mission has any other status. For example,
    // [completed_confirmed, another status] gives true here and false for isAllCompleted.
    return missions.isNotEmpty() && missions.any {
        it.status != MissionStatus.completed_confirmed && it.status != MissionStatus.completed_not_confirmed
    }
}

/** 残りのミッション回数を計算 */
fun CourseCardMissionAreaFragment.remainingCountText(): String {
    // For example, totalCount 5 and progressCount 3 give "2". The value is not clamped, so
    // progress above the total yields a negative number.
    val remaining = totalCount - progressCount
    return remaining.toString()
}
