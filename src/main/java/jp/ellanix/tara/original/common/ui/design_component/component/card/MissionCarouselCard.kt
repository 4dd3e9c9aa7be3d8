/*
 * Renders a fixed-shape mission card for a carousel, with an image area on top and, below it, the
 * mission's subtitle, name and a status-dependent footer. The card's size follows the user's font
 * scale through fontScaleAwareSize, so enlarged text keeps the same proportions instead of
 * overflowing a fixed box. MissionStatus drives every branch: it decides whether a tap is
 * forwarded, which colors the texts use, and whether the footer shows a locked message, a
 * completed message or a remaining-lessons line, with a progress bar in the latter two cases. All
 * data arrives as parameters and all events leave through callbacks, so the card keeps no state of
 * its own.
 */
package jp.ellanix.tara.original.common.ui.design_component.component.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SuccessColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.WarningColors
import progress.ProgressIndicator

/**
 * The caller supplies the lesson counts and status, and decides through animateProgress whether
 * the progress bar animates. The two animation callbacks are handed unchanged to the image atom as
 * its onClick and onSecondaryClick.
 */
@Composable
fun MissionCarouselCard(
    missionId: String,
    missionTypeName: String,
    missionName: String,
    subtitle: String?,
    completedLessons: Int,
    totalLessons: Int,
    imageUrl: String,
    missionStatus: MissionStatus,
    animateProgress: Boolean,
    onNotConfirmMissionItemAnimationStarted: () -> Unit,
    onNotConfirmedMissionItemAnimationEnded: () -> Unit,
    onOpenMissionClicked: (mission: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The base size is 160 by 270 dp multiplied by the font scale, so at fontScale 1.3 the card
    // becomes 208 by 351 dp. The caller's modifier is applied before the size.
    Card(
        modifier =
        modifier.fontScaleAwareSize(
            width = 160.dp,
            height = 270.dp,
        ),
        onClick = {
            when (missionStatus) {
                // Only an open mission reacts to a tap. For any other status the Card still
                // receives the click, but nothing is called.
                MissionStatus.open -> {
                    // The callback receives the mission's id, not its name.
                    onOpenMissionClicked(missionId)
                }

                else -> {
                    // Do nothing
                }
            }
        },
        shape = Radius.SIZE_6.radius,
        colors = CardDefaults.cardColors(
            containerColor = InfoColors.background(),
            contentColor = ChipColors.primary()
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = Shadow.SIZE_1.elevation
        )
    ) {
        // Top-start arrangement keeps the image flush with the top edge and stacks the info block
        // directly beneath it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // ミッション画像
            jp.ellanix.tara.original.common.ui.design_component.atom.status.MissionStatus.Unspecified(
                modifier = Modifier.fillMaxWidth(),
                imageUrl = imageUrl,
                missionStatus = missionStatus,
                missionTypeName = missionTypeName,
                onClick = onNotConfirmMissionItemAnimationStarted,
                onSecondaryClick = onNotConfirmedMissionItemAnimationEnded
            )

            // ミッション情報
            Column(
                modifier = Modifier.padding(Spacing.SIZE_16.size),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The subtitle and its bottom padding exist only when subtitle is non-null, so a
                // null subtitle lets the name move up.
                subtitle?.let {
                    Text(
                        modifier = Modifier
                            .padding(bottom = Spacing.SIZE_8.size),
                        text = it,
                        style = TypographyTokens.label().copy(
                            color = when (missionStatus) {
                                // The accent color marks an open mission, and every other status
                                // gets the secondary color, matching the title below.
                                MissionStatus.open -> ChipColors.accent()
                                else -> ChipColors.secondary()
                            }
                        )
                    )
                }
                // weight(1f) makes the name take whatever height is left in the info column. This
                // pushes the footer message and progress bar to the bottom of the fixed-height
                // card, and longer names are cut after three lines with an ellipsis.
                Text(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    text = missionName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = TypographyTokens.title().copy(
                        color =
                        when (missionStatus) {
                            MissionStatus.open -> ChipColors.primary()
                            else -> ChipColors.secondary()
                        }
                    )
                )
                when (missionStatus) {
                    // A locked mission shows only the lock message from resources, with no lesson
                    // count and no progress bar.
                    MissionStatus.locked -> {
                        Text(
                            modifier = Modifier.padding(top = Spacing.SIZE_8.size),
                            text = stringResource(ResourceIds.missionLockedMessage),
                            textAlign = TextAlign.Center,
                            style = ContentColorTokens.typography().copy(
                                color = SuccessColors.text()
                            )
                        )
                    }

                    else -> {
                        when (missionStatus) {
                            // Both completed statuses, confirmed or not, produce the same footer
                            // message.
                            MissionStatus.completed_confirmed,
                            MissionStatus.completed_not_confirmed -> {
                                Text(
                                    modifier = Modifier.padding(top = Spacing.SIZE_8.size),
                                    text = stringResource(ResourceIds.missionCompletedMessage),
                                    style = TypographyTokens.label().copy(
                                        color = WarningColors.text()
                                    )
                                )
                            }

                            else -> {
                                // Builds a three-part string in which only the remaining count and
                                // its lesson unit are bold. For example, totalLessons 10 and
                                // completedLessons 3 give a bold 7.
                                val remainingLessons = buildAnnotatedString {
                                    append("あと")
                                    withStyle(
                                        style = SpanStyle(fontWeight = FontWeight.Bold)
                                    ) {
                                        append("${totalLessons - completedLessons}レッスン")
                                    }
                                    append("で完了")
                                }
                                Text(
                                    modifier = Modifier.padding(top = Spacing.SIZE_8.size),
                                    text = remainingLessons,
                                    style = ContentColorTokens.typography().copy(
                                        color = ChipColors.accent()
                                    )
                                )
                            }
                        }
                        // For a completed mission the bar is fed totalLessons, so it shows full
                        // (10 of 10) even if completedLessons is lower. Otherwise it shows the
                        // actual count, such as 3 of 10.
                        val progressPercentage = when (missionStatus) {
                            MissionStatus.completed_confirmed,
                            MissionStatus.completed_not_confirmed -> totalLessons
                            else -> completedLessons
                        }
                        // Both counts are passed as integers against totalLessons, and whether the
                        // fill animates is left to animateProgress.
                        ProgressIndicator.Large(
                            modifier = Modifier
                                .padding(top = Spacing.SIZE_8.size)
                                .fillMaxWidth(),
                            progress = progressPercentage,
                            total = totalLessons,
                            animating = animateProgress
                        )
                    }
                }
            }
        }
    }
}

// Scales the given size by the user's font scale setting.
fun Modifier.fontScaleAwareSize(width: Dp, height: Dp): Modifier = composed {
    // composed is what allows reading LocalDensity here, because the composition local is resolved
    // per call site during composition rather than when the modifier chain is built.
    val fontScale = LocalDensity.current.fontScale
    // then keeps every modifier already on the receiver and appends the scaled size after them.
    // For example, 160 dp at fontScale 1.5 becomes 240 dp.
    then(
        Modifier.size(
            width = width * fontScale,
            height = height * fontScale
        )
    )
}
