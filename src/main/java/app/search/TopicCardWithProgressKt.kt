/*
 * Adds one topic to a lazy list as a header card followed by one list item per lesson, with the
 * lessons shown or hidden by the caller's expanded flag. Nothing here stores whether the topic is
 * open. A header click only reports the topic code to onTopicClicked, so the card changes only
 * when the caller rebuilds the list with a new expanded value. Lesson items are added to the list
 * even while collapsed: AnimatedVisibility just fades and shrinks their content away, so item
 * count and keys stay the same in both states. A lesson click reports the lesson code together
 * with its topic's code.
 */
package app.search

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
import app.course.card.TopicCardWithProgressFragment
import app.resources.R
import app.ui.brand.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.StatusColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens as SubTypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.ui.design_component.component.card.AccordionLessonItem
import ui.designcomponent.status.TopicStatus

/**
 * Not a composable itself: it runs while a lazy list's content is being declared and registers
 * items into scope. modifier is applied only to the header card, and lessonModifier to every
 * lesson row.
 */
fun topicCardWithProgress(
  scope: LazyListScope,
  modifier: Modifier,
  lessonModifier: Modifier,
  fragment: TopicCardWithProgressFragment,
  expanded: Boolean,
  onTopicClicked: (code: String) -> Unit,
  onLessonClicked: (lessonCode: String, topicCode: String) -> Unit
) {
  // The header is keyed by the plain topic code, so its state, including the arrow's rotation
  // animation, stays with the topic when the list reorders. Two topics with the same code in one
  // list would produce duplicate keys, which lazy lists reject at runtime.
  scope.item(
    key = fragment.code,
    content = {
      val rotateAngle by animateFloatAsState(
        if (expanded) 180f else 0f, animationSpec = tween(300), label = "rotateAngle"
      )
      Card(
        onClick = { onTopicClicked(fragment.code) },
        modifier = modifier,
        // While expanded, the bottom corners are squared so the card joins the lesson list below
        shape = if (expanded)
          Radius.SIZE_6.radius.copy(
            bottomEnd = CornerSize(0.dp),
            bottomStart = CornerSize(0.dp)
          ) else Radius.SIZE_6.radius,
        colors = CardDefaults.cardColors(
          containerColor = InfoColors.background,
          contentColor = StatusColors.foreground
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = Shadow.SIZE_1.elevation)
      ) {
        Column {
          Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(Spacing.SIZE_16.size)
          ) {
            TopicStatus(
              fragment.progress.topicStatusFragment,
            )
            // weight(1f) gives this column all width left over after the status and the arrow
            // icon, so a long name wraps here instead of pushing the icon off the row.
            Column(
              modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = Spacing.SIZE_16.size),
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.Start
            ) {
              Text(
                text = fragment.name,
                modifier = Modifier
                  .fillMaxWidth(),
                style = TypographyTokens.title.copy(color = ContentColorTokens.primary)
              )
              // The page-range line is added only when schoolbookPageRange is non-null. The start
              // and end pages fill the string resource's format arguments in that order, so start
              // 12 and end 15 become the first and second arguments.
              fragment.schoolbookPageRange?.let {
                Text(
                  stringResource(
                    R.string.desc_schoolbook_page_range,
                    it.schoolbookPageRangeFragment.startPage,
                    it.schoolbookPageRangeFragment.endPage
                  ),
                  modifier = Modifier
                    .padding(top = Spacing.SIZE_8.size)
                    .fillMaxWidth(),
                  style = SubTypographyTokens.body
                    .copy(color = ContentColorTokens.secondary)
                )
              }
            }
            // rotateAngle animates over 300 ms between 0 and 180 degrees, so this down arrow turns
            // to point up while expanded and back when collapsed. A null contentDescription makes
            // accessibility services skip the icon.
            Icon(
              painterResource(JuniorHighIcon.down),
              contentDescription = null,
              modifier = Modifier.rotate(rotateAngle),
              tint = StatusColors.foreground
            )
          }
        }
      }
    }
  )
  // Lesson keys pair the topic code with the lesson code, so the same lesson under two topics gets
  // two distinct keys, and no lesson key can equal a topic's header key (a plain code).
  scope.itemsIndexed(fragment.lessons, key = { _, lesson -> Pair(fragment.code, lesson.code) }) { index, lesson ->
    AnimatedVisibility(
      expanded,
      enter = fadeIn() + expandVertically(),
      exit = fadeOut() + shrinkVertically()
    ) {
      // index comes from itemsIndexed, so with three lessons lastIndex is 2 and only the third
      // item gets true. An empty lesson list adds no lesson items at all.
      val isLastLesson = fragment.lessons.lastIndex == index
      // clickable is chained after lessonModifier and fillMaxWidth, so the full row width responds
      // to taps. The remembered interaction source lives as long as this lesson item, which keeps
      // the ripple's press state across recompositions.
      AccordionLessonItem(
        lesson.accordionLessonItemFragment,
        false,
        false,
        isLastLesson,
        modifier = lessonModifier.fillMaxWidth()
          .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = {
              onLessonClicked(lesson.code, fragment.code)
            })
      )
    }
  }
}
