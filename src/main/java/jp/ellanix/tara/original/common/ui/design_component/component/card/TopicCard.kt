/*
 * Renders one topic as a card in a lazy list, with its lessons as separate list rows beneath it
 * that appear and disappear with the expanded flag. topicCard adds items to the caller's
 * LazyListScope: a header card keyed by the topic code, then one row per lesson keyed by topic
 * code plus lesson code. Clicks are only reported through the two callbacks. The caller owns
 * expanded, isSelected and the selected lesson and passes them back in, so the card keeps no
 * selection state. The two small extensions read the first label's name; the header shows that
 * name as a chip.
 */
package jp.ellanix.tara.original.common.ui.design_component.component.card

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chips.chips
import app.graphql.operations.CourseQuery
import app.course.card.TopicCardFragment
import app.ui.brand.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.atom.chips.Chips
import jp.ellanix.tara.original.common.designSystem.token.BackgroundColors
import jp.ellanix.tara.original.common.designSystem.token.CaptionTypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.StatusColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import app.apollo.adapters.MissionDetailTopic
import app.apollo.adapters.TopicCardMyEdgeLessonFragment as TopicLessonCodes
import resources.R
import ui.designcomponent.status.TopicStatus

// Name of the first label, shown as a chip on the card.
fun TopicCardFragment.firstLessonTitle(): String? {
    // Returns null when labels is empty, and in that case no chip is drawn.
    return labels.firstOrNull()?.name
}

/**
 * Same lookup as firstLessonTitle for a mission detail topic: the first label's name, or null when
 * there are no labels.
 */
fun MissionDetailTopic.firstLabel(): String? {
    return labels.firstOrNull()?.name
}

/**
 * Not a composable itself; it must be called inside a LazyColumn or LazyRow builder, and it adds 1
 * + lessons.size items to that scope.
 */
fun topicCard(
    scope: LazyListScope,
    modifier: Modifier,
    lessonModifier: Modifier,
    topicCardFragment: TopicCardFragment,
    selectedLesson: TopicLessonCodes?,
    lastStudiedLesson: CourseQuery.LastStudiedLesson?,
    isSelected: Boolean,
    isEnabled: Boolean,
    expanded: Boolean,
    onTopicClicked: (code: String) -> Unit,
    onLessonClicked: (code: String, parentCode: String) -> Unit
) {
    // Lazy list keys must be unique in the scope, so two topics rendered in the same list need
    // distinct codes.
    scope.item(key = topicCardFragment.code) {
        // Animates between 0 and 180 degrees over 300 ms, so the down arrow turns upside down
        // while expanded and turns back when collapsed.
        val rotateAngle by animateFloatAsState(
            targetValue = if (expanded) 180f else 0f,
            animationSpec = tween(durationMillis = 300),
            label = "rotateAngle"
        )
        // Clicking only reports the topic code; any expand, collapse or selection change has to
        // come back in through the parameters on the next composition.
        Card(
            onClick = {
                onTopicClicked(topicCardFragment.code)
            },
            modifier = modifier,
            // While expanded, the bottom corners are squared so the lessons attach below.
            shape = if (expanded) Radius.SIZE_6.radius.copy(
                bottomStart = CornerSize(0.dp),
                bottomEnd = CornerSize(0.dp)
            ) else Radius.SIZE_6.radius,
            colors = CardDefaults.cardColors(
                containerColor = BackgroundColors.topicCard,
                contentColor = StatusColors.default
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = Shadow.SIZE_1.elevation
            )
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.SIZE_16.size),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A topic that is not enabled is drawn with the locked status, whatever its
                    // progress.
                    TopicStatus(
                        status = topicCardFragment.progress.topicStatusFragment,
                        locked = !isEnabled,
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(horizontal = Spacing.SIZE_16.size),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The chip takes up space above the title only when the topic has at least
                        // one label.
                        topicCardFragment.firstLessonTitle()
                            ?.let { name ->
                                chips(
                                    label = name,
                                    size = Chips.Size.Small,
                                    type = Chips.Type.Notification,
                                    modifier = Modifier.padding(bottom = Spacing.SIZE_4.size)
                                )
                            }
                        // The title switches to the info colour while the topic is selected.
                        Text(
                            text = topicCardFragment.name,
                            modifier = Modifier.fillMaxWidth(),
                            style = TypographyTokens.default.copy(
                                color = if (isSelected) InfoColors.primary else ContentColorTokens.primary
                            )
                        )
                        // The caption is omitted when there is no page range; otherwise startPage
                        // and endPage fill the two format arguments of the string resource in that
                        // order.
                        topicCardFragment.schoolbookPageRange?.let { range ->
                            Text(
                                text = stringResource(
                                    R.string.schoolbook_page_range,
                                    range.schoolbookPageRangeFragment.startPage,
                                    range.schoolbookPageRangeFragment.endPage
                                ),
                                modifier = Modifier
                                    .padding(top = Spacing.SIZE_8.size)
                                    .fillMaxWidth(),
                                style = CaptionTypographyTokens.default.copy(
                                    color = if (isSelected) InfoColors.primary else ContentColorTokens.default
                                )
                            )
                        }
                    }
                    // A null content description makes the arrow decorative, so accessibility
                    // services skip it.
                    Icon(
                        painter = painterResource(JuniorHighIcon.down),
                        contentDescription = null,
                        modifier = Modifier.rotate(rotateAngle),
                        tint = if (isSelected) StatusColors.selected else StatusColors.default
                    )
                }
            }
        }
    }

    // Lessons are emitted as rows of their own rather than inside the card. They stay in the list
    // while collapsed and are only hidden by AnimatedVisibility, which fades and resizes each row.
    // Each key joins the topic and lesson codes with no separator.
    scope.itemsIndexed(
        items = topicCardFragment.lessons,
        key = { _, lesson ->
            "${topicCardFragment.code}${lesson.code}"
        },
    ) { index, lesson ->
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            // Both codes must match, so a lesson that shares its code with one in another topic is
            // not marked. When lastStudiedLesson is null, the first comparison is false and the
            // topic check is skipped.
            val isLastStudiedLesson = lesson.code == lastStudiedLesson?.lessonCode &&
                    topicCardFragment.code == lastStudiedLesson.topicCode
            val isSelectedLesson = lesson.code == selectedLesson?.lessonCode &&
                    topicCardFragment.code == selectedLesson.topicCode
            // A lesson is highlighted if it is either the last studied or the selected one, and
            // both can apply at once.
            val isActive = isLastStudiedLesson || isSelectedLesson
            AccordionLessonItem(
                fragment = lesson.accordionLessonItemFragment,
                isHighlighted = isActive,
                isEnabled = isEnabled,
                isEmphasized = topicCardFragment.lessons.lastIndex == index,
                modifier = lessonModifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                    ) {
                        // The parent topic code is passed along because lesson codes are only
                        // paired with a topic in this list.
                        onLessonClicked(lesson.code, topicCardFragment.code)
                    },
                label = if (selectedLesson?.lessonCode == lesson.code) {
                    stringResource(R.string.current)
                } else {
                    // A null label leaves the row without the current marker.
                    null
                }
            )
        }
    }
}
