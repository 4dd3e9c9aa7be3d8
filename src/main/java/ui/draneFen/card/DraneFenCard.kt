/*
 * Draws one tappable card for a lesson from a `DraneFenCardFragment`: a thumbnail with a status
 * badge above a subtitle and a title. The fragment's `completed` flag is reduced to one of two
 * `MissionStatus` values. That single value then decides the badge and the colours of both texts.
 * A tap hands the fragment's topic and lesson codes to `onClickLesson`, and the caller handles
 * navigation.
 */
package ui.draneFen.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.ui.design_component.atom.status.MissionStatus as MissionStatusAtom
import jp.ellanix.tara.original.common.ui.design_component.component.card.fontScaleAwareSize
import app.apollo.fragments.DraneFenCardFragment as DraneFenItem

@Composable
internal fun DraneFenCard(
    fragment: DraneFenItem,
    isExpanded: Boolean,
    onClickLesson: (topicCode: String, lessonCode: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only two statuses are ever produced here, so the colour checks below reduce to open versus
    // anything else.
    val missionStatus = if (fragment.completed) {
        MissionStatus.completed_confirmed
    } else {
        MissionStatus.open
    }
    // The width bounds are passed to `fontScaleAwareSize`: at least 160 dp, and at most 240 dp
    // when `isExpanded` is true or 200 dp otherwise.
    Card(
        modifier = modifier
            .fontScaleAwareSize(
                minWidth = 160.dp,
                maxWidth = if (isExpanded) {
                    240.dp
                } else {
                    200.dp
                },
            ),
        shape = Radius.SIZE_6.radius,
        colors = CardDefaults.cardColors(
            containerColor = InfoColors.background,
            contentColor = ChipColors.text,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = Shadow.SIZE_1.elevation),
        onClick = { onClickLesson(fragment.topicCode, fragment.lessonCode) }
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The thumbnail spans the full card width, and the badge receives the derived status
            // together with the fixed type name "draneFen".
            MissionStatusAtom.Unspecified(
                modifier = Modifier.fillMaxWidth(),
                imageUrl = fragment.thumbnailUrl,
                missionStatus = missionStatus,
                missionTypeName = "draneFen"
            )
            // Only the text block gets the 16 padding, so the thumbnail reaches the card edges.
            Column(
                modifier = Modifier.padding(Spacing.SIZE_16.size),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // `let` is called on the value directly, so the subtitle is composed on every
                // render.
                fragment.subTitle.let {
                    // The subtitle is capped at two lines with an ellipsis, and its colour follows
                    // the status. For example, `completed = true` gives `completed_confirmed`,
                    // which selects `ChipColors.closed`.
                    Text(
                        modifier = Modifier
                            .padding(bottom = Spacing.SIZE_8.size),
                        text = it,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = TypographyTokens.body
                            .copy(
                                color = if (missionStatus == MissionStatus.open) {
                                    ChipColors.open
                                } else {
                                    ChipColors.closed
                                },
                            )
                    )
                }
                // The title also stops at two lines. It is coloured `ChipColors.text` while open
                // and `ChipColors.closed` otherwise, so a completed card greys both texts alike.
                Text(
                    modifier = Modifier
                        .fillMaxSize(),
                    text = fragment.mainTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TypographyTokens.title
                        .copy(
                            color = if (missionStatus == MissionStatus.open) {
                                ChipColors.text
                            } else {
                                ChipColors.closed
                            },
                        )
                )
            }
        }
    }
}
