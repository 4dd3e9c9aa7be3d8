/*
 * Adds one bundle's rows to a lazy list: first a header item with the bundle name and an optional
 * schoolbook page range, then one card per topic through topicCard. The function is not
 * composable. It runs inside a LazyListScope builder and only registers items, so the header's
 * composable content runs later, when the list shows it. Expansion state is read from
 * expandedTopicCodes. The click callbacks go unchanged to every topic card, so the caller owns
 * both the state and the handling of clicks.
 */
package app.elbetia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.apollo.adapters.TopicCardMyEdgeLessonFragment as TopicLessonCodes
import app.course.card.BundleCard as BundleCardFragment
import app.graphql.operations.CourseQuery
import app.resources.R
import jp.ellanix.tara.original.common.designSystem.token.CaptionTypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.ui.design_component.component.card.topicCard

/** バンドルカード1件分（見出し+ページ範囲+トピック一覧）をリストに追加する */
fun BundleCard(
    modifier: Modifier = Modifier,
    scope: LazyListScope,
    bundleCardFragment: BundleCardFragment,
    lastStudiedLesson: CourseQuery.LastStudiedLesson? = null,
    topicLessonCodes: TopicLessonCodes? = null,
    expandedTopicCodes: Set<String>,
    showLessonProgress: Boolean,
    onTopicClicked: (String) -> Unit,
    onLessonClicked: (String, String) -> Unit
) {
    // The header item is keyed by the bundle code. Lazy list keys must be unique across the whole
    // list, so two bundles with the same code in one list make Compose throw.
    scope.item(key = bundleCardFragment.code) {
        Column(
            modifier = modifier.padding(vertical = Spacing.SIZE_16.size),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The run block lets the header read the fragment's name and schoolbookPageRange
            // without a qualifier.
            bundleCardFragment.run {
                Text(
                    text = name,
                    style = TypographyTokens.title.copy(
                        color = ContentColorTokens.primary,
                    ),
                )
                // The page-range line appears only when the range is non-null. The format receives
                // the start page first and the end page second.
                schoolbookPageRange?.let { pageRange ->
                    Text(
                        modifier = Modifier.padding(top = Spacing.SIZE_4.size),
                        text = stringResource(
                            R.string.schoolbook_page_range_format,
                            pageRange.schoolbookPageRangeFragment.startPage,
                            pageRange.schoolbookPageRangeFragment.endPage
                        ),
                        style = CaptionTypographyTokens.body.copy(
                            color = ContentColorTokens.primary,
                        )
                    )
                }
            }
        }
    }
    // Each topic becomes its own list item after the header. Only the first topic gets no extra
    // top padding. For example, index 0 gets 0.dp, while index 1 and every later index get
    // Spacing.SIZE_8. A topic is passed as expanded when its code is in expandedTopicCodes.
    bundleCardFragment.topics.forEachIndexed { index, topic ->
        topicCard(scope,
            modifier.padding(top = if (index > 0) Spacing.SIZE_8.size else 0.dp),
            modifier,
            topic.topicCardFragment,
            topicLessonCodes,
            lastStudiedLesson,
            false,
            showLessonProgress,
            expandedTopicCodes.contains(topic.code),
            onTopicClicked,
            onLessonClicked,
        )
    }
}
