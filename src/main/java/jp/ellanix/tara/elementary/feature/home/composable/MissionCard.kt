/*
 * Draws a home-screen mission card for one lesson. MissionCard scales the card in when it first
 * appears, then passes the lesson to InternalMissionCard, which lays out a thumbnail above a
 * two-line title. missionCardState turns the lesson's lock flag and progress status into a
 * HomeMissionCardState. That value, together with the lesson's most-recommended flag, sets the
 * highlight, the title color and the thumbnail overlay. Thumbnail stacks the image, the grade and
 * subject label from MissionLabel, a badge for the most recommended lesson and an optional status
 * overlay. The index is passed down only to build test tags.
 */
package jp.ellanix.tara.elementary.feature.home.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import androidx.compose.ui.unit.em
import app.lesson.adapter.SubjectGrade as SubjectFragment
import app.mission.mutation.MissionMutation.Lesson as MissionFragment
import app.elementary.ui.AsyncThumbnailImageWithStatus
import app.elementary.ui.subjectTokens
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.core.apolloSchema.type.LessonProgressStatus
import jp.ellanix.tara.core.apolloSchema.type.RecommendedLessonAnimationStatus
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import app.logging.Logger
import resources.DialogStrings

/**
 * Width of the ring between the card and the highlight background. The padding is applied even
 * when the highlight is transparent, so highlighted and plain cards take the same space.
 */
private val cardPadding = 8.dp
/**
 * Also used as the card's corner radius. With these values innerPadding is 24 + 8 = 32dp, so the
 * highlight's corners run parallel to the card's.
 */
private val outerPadding = 24.dp

// Corner radius of the highlight behind the card: the card's corner plus the padding around it.
val innerPadding = outerPadding + cardPadding

/**
 * Builds the card itself. The caller supplies the elevation so the shadow can stay off while the
 * card is scaling in. The pressed elevation is set to the same value, so pressing the card does
 * not change its shadow.
 */
@Composable
private fun InternalMissionCard(
    lesson: MissionFragment,
    index: Int,
    cardElevation: Dp,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Recomputed from the lesson on every recomposition rather than remembered. It supplies the
    // highlight flag, the title color and the thumbnail overlay used below.
    val missionCardState = missionCardState(lesson)

    // The highlight needs both the most-recommended flag and a state whose showsHighlight is true.
    // In every other case the 8dp ring is transparent.
    val shapedBgColor =
        if (lesson.missionCardFragment.mostRecommended && missionCardState.showsHighlight) {
            ElementaryColorPalette.swatch30
        } else {
            Color.Transparent
        }

    // Modifier order matters here. The background fills the full area first, then the padding
    // shrinks the card inside it, which leaves the highlight visible as a ring.
    Card(
        onClick = onClick,
        modifier =
        modifier
            .background(shapedBgColor, RoundedCornerShape(innerPadding))
            .padding(cardPadding)
            .testTag("mission-card-$index"),
        shape = RoundedCornerShape(outerPadding),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation =
        CardDefaults.cardElevation(
            defaultElevation = cardElevation,
            pressedElevation = cardElevation
        )
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // Weight 1f gives the thumbnail whatever height the Column has left after the title.
            // The thumbnail URL is passed as subjectName, and the most-recommended flag is passed
            // as locked.
            Thumbnail(
                status = missionCardState.thumbnailState,
                subjectName = lesson.missionCardFragment.lesson.thumbnailUrl,
                locked = lesson.missionCardFragment.mostRecommended,
                subject = lesson.missionCardFragment.missionLabelFragment,
                recommendedLessonAnimationStatus = lesson.missionCardFragment.animationStatus,
                index = index,
                modifier = Modifier.weight(1f)
            )

            // minLines and maxLines are both 2, so every title reserves two lines and cards line
            // up. Longer names are cut off with an ellipsis.
            Text(
                text = lesson.missionCardFragment.lesson.name,
                modifier =
                Modifier.padding(
                    start = SpacingTokens.space16,
                    top = SpacingTokens.space12,
                    end = SpacingTokens.space16,
                    bottom = SpacingTokens.space16
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = ElementaryBoldTextStyle.getBoldSize16().copy(
                    color = missionCardState.titleColor,
                    lineHeight = 1.5.em
                )
            )
        }
    }
}

@Composable
fun MissionCard(
    fragment: MissionFragment,
    index: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // In inspection mode (previews) the card starts fully shown instead of animating in.
    val inspectionMode = LocalInspectionMode.current
    // Remembered without a key, so the scale-in runs once when the card enters composition and not
    // on later recompositions. Outside inspection mode the state starts false with target true,
    // which makes AnimatedVisibility animate in. In previews it starts true and is idle at once,
    // so the elevation is 24dp from the start.
    val animationEnabledState = remember {
        MutableTransitionState(inspectionMode).apply { targetState = true }
    }
    // Stiffness 400 equals Spring.StiffnessMediumLow. The card grows from half size to full size.
    AnimatedVisibility(
        visibleState = animationEnabledState,
        modifier = modifier,
        enter = scaleIn(
            animationSpec = spring(stiffness = 400f),
            initialScale = 0.5f
        )
    ) {
        // The card is raised only once it has finished appearing.
        val cardElevation = (if (animationEnabledState.isIdle && animationEnabledState.currentState) {
            24
        } else {
            0
        }).dp
        // The caller's modifier is already on AnimatedVisibility, so a fresh Modifier is passed
        // here to avoid applying it twice.
        InternalMissionCard(
            lesson = fragment,
            index = index,
            cardElevation = cardElevation,
            onClick = onClick,
            modifier = Modifier
        )
    }
}

/**
 * A pill-shaped tag: CircleShape on a box wider than it is tall gives fully rounded ends. The text
 * joins the grade's shortLabel and the subject name with no separator. The background and text
 * colors are both chosen by subject code.
 */
@Composable
private fun MissionLabel(subject: SubjectFragment, modifier: Modifier = Modifier) {
    val subjectPropLabel = "${subject.grade.shortLabel}${subject.subject.name}"
    Text(
        text = subjectPropLabel,
        modifier =
        modifier
            .background(
                color =
                when (subject.subject.code) {
                    // Whichever swatch is picked here is drawn at 90% alpha by the copy after this
                    // when block.
                    ElementarySubjectCode.ARITHMETIC -> {
                        ElementaryColorPalette.swatch14
                    }

                    ElementarySubjectCode.JAPANESE -> {
                        ElementaryColorPalette.swatch54
                    }

                    ElementarySubjectCode.SCIENCE -> {
                        ElementaryColorPalette.swatch91
                    }

                    ElementarySubjectCode.SOCIETY -> {
                        ElementaryColorPalette.swatch43
                    }

                    // The when must cover every enum value. An unrecognized code is reported to
                    // the error reporter and falls back to the arithmetic background. Adding a
                    // subject code means adding a branch to both when blocks.
                    ElementarySubjectCode.UNKNOWN__ -> {
                        Logger.errorReporter.report(IllegalStateException("ElementarySubjectCode is unknown"))
                        ElementaryColorPalette.swatch14
                    }
                }.copy(alpha = 0.9f),
                shape = CircleShape
            )
            .padding(SpacingTokens.space4),
        style = ElementaryBoldTextStyle.getBoldSize10().copy(
            color =
            when (subject.subject.code) {
                ElementarySubjectCode.ARITHMETIC -> {
                    ElementaryColorPalette.swatch18
                }

                ElementarySubjectCode.JAPANESE -> {
                    ElementaryColorPalette.swatch62
                }

                ElementarySubjectCode.SCIENCE -> {
                    ElementaryColorPalette.swatch80
                }

                ElementarySubjectCode.SOCIETY -> {
                    ElementaryColorPalette.swatch51
                }

                // Same fallback as for the background: report the code, then use the arithmetic
                // text color.
                ElementarySubjectCode.UNKNOWN__ -> {
                    Logger.errorReporter.report(IllegalStateException("ElementarySubjectCode is unknown"))
                    ElementaryColorPalette.swatch18
                }
            },
            textAlign = TextAlign.Center,
            lineHeight = 1.5.em
        )
    )
}

@Composable
private fun Thumbnail(
    status: HomeMissionCardState.ThumbnailState?,
    subjectName: String,
    locked: Boolean,
    subject: SubjectFragment,
    recommendedLessonAnimationStatus: RecommendedLessonAnimationStatus,
    index: Int,
    modifier: Modifier = Modifier
) {
    // Box children are drawn in order, so later ones sit on top: image, subject label, badge, then
    // the status overlay.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Placeholder colors are taken from the subject code's tokens, so they vary by subject.
        AsyncThumbnailImageWithStatus(
            subjectName,
            subject.subject.code.subjectTokens().placeholderColors,
            ContentScale.Crop,
            Modifier.fillMaxWidth()
        )
        // Pinned to the bottom-start corner of the thumbnail, 12dp in from the start and 24dp up
        // from the bottom.
        MissionLabel(
            subject,
            Modifier
                .padding(start = SpacingTokens.space12, bottom = SpacingTokens.space24)
                .align(Alignment.BottomStart)
        )
        // Shown only when the caller passes the most-recommended flag. With no align modifier, the
        // badge takes the Box's center alignment.
        if (locked) {
            Text(
                text = stringResource(DialogStrings.badgeLabel),
                modifier =
                Modifier
                    .background(
                        ElementaryColorPalette.swatch30.copy(alpha = 0.9f),
                        RoundedCornerShape(bottomEnd = 24.dp)
                    )
                    .padding(
                        start = SpacingTokens.space24,
                        top = SpacingTokens.space24,
                        end = SpacingTokens.space16,
                        bottom = SpacingTokens.space16
                    ),
                style = ElementaryBoldTextStyle.getBoldSize14().copy(color = Color.White)
            )
        }
        // There is no overlay when the state has no ThumbnailState. When one is present, an
        // animation takes priority over a static icon.
        if (status != null) {
            Surface(color = status.backgroundColor) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    if (status.animationRes != null) {
                        val composition by rememberLottieComposition(
                            LottieCompositionSpec.RawRes(status.animationRes)
                        )
                        // While the status is completedNotConfirmed, the animation plays from the
                        // start, once by the library's default. For any other status the progress
                        // is held at 1, so the last frame shows without animating.
                        val progress by
                            if (recommendedLessonAnimationStatus == RecommendedLessonAnimationStatus.completedNotConfirmed) {
                                animateLottieCompositionAsState(composition)
                            } else {
                                remember { mutableFloatStateOf(1f) }
                            }
                        LottieAnimation(
                            composition = composition,
                            progress = { progress },
                            modifier = Modifier.fillMaxWidth().testTag("mission-card-animated-icon-$index"),
                            contentScale = ContentScale.FillWidth
                        )
                    } else if (status.iconRes != null) {
                        // Static icons are fixed at 130dp whatever the card width, while the
                        // animation fills the width.
                        Image(
                            painter = painterResource(status.iconRes),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(130.dp)
                                .testTag("mission-card-overlay-icon-$index")
                        )
                    }
                }
            }
        }
    }
}

/**
 * The lock check comes before progress: a locked lesson is Locked even if its progress says
 * completed or mastered.
 */
fun missionCardState(fragment: MissionFragment): HomeMissionCardState =
    if (fragment.missionCardFragment.lesson.isLocked) {
        HomeMissionCardState.Locked
    } else {
        // Only completed and mastered have their own states. No progress, or any other status,
        // maps to Open.
        when (fragment.missionCardFragment.lesson.progress?.status) {
            LessonProgressStatus.completed -> HomeMissionCardState.Completed

            LessonProgressStatus.mastered -> HomeMissionCardState.Mastered

            null -> HomeMissionCardState.Open

            else -> {
                HomeMissionCardState.Open
            }
        }
    }
