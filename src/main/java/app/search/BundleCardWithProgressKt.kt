/*
 * Adds a bundle section to a lazy list: one item with the bundle's name and, when present, its
 * schoolbook page range, then one topicCardWithProgress call per topic. No expansion state is held
 * here. The caller passes the set of expanded topic codes and both click callbacks, and each topic
 * gets them unchanged, so expanding or collapsing a topic means updating that set upstream.
 */
package app.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.course.card.BundleCardWithProgress
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * The same modifier goes on the header column and is also passed to every topic call, so whatever
 * the caller puts on it affects both.
 */
fun LazyListScope.bundleCardWithProgress(
    modifier: Modifier = Modifier,
    fragment: BundleCardWithProgress,
    expandedTopicCodes: Set<String>,
    onTopicClicked: (String) -> Unit,
    onLessonClicked: (String, String) -> Unit,
) {
    // Item key combines the bundle code with the codes of its topics.
    item(key = fragment.code + fragment.topics.joinToString { it.code }) {
        Column(modifier = modifier.padding(vertical = Spacing.SIZE_16.size)) {
            Text(
                text = fragment.name,
                style = TypographyTokens
                    .titleStyle
                    .copy(color = ChipColors.primaryColor),
            )
            // The page-range line appears only when schoolbookPageRange is non-null; its start and
            // end pages fill the pageRangeFormat string.
            fragment.schoolbookPageRange?.let {
                Text(
                    text = stringResource(
                        ResourceIds.pageRangeFormat,
                        it.schoolbookPageRangeFragment.startPage,
                        it.schoolbookPageRangeFragment.endPage,
                    ),
                    modifier = Modifier.padding(top = Spacing.SIZE_4.size),
                    style = ContentColorTokens
                        .bodyStyle
                        .copy(color = ChipColors.primaryColor),
                )
            }
        }
    }
    // The first topic gets 0.dp top padding and each later one SIZE_8, so three topics get 0,
    // SIZE_8, SIZE_8; a topic is expanded only when its code is in expandedTopicCodes.
    fragment.topics.forEachIndexed { index, topic ->
        topicCardWithProgress(
            this,
            Modifier.padding(top = if (index > 0) Spacing.SIZE_8.size else 0.dp),
            modifier,
            fragment = topic.topicCardWithProgressFragment,
            expanded = topic.code in expandedTopicCodes,
            onTopicClicked = onTopicClicked,
            onLessonClicked = onLessonClicked,
        )
    }
}
