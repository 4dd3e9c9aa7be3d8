/*
 * Renders one curation topic as a DraneFenCarousel inside a lazy-list item. Each lesson click is
 * tagged with this topic's position index through HomeLessonClickFunction.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.graphql.operations.HomeQuery
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import draneFen.DraneFenCarousel

internal class HomeTopicItemContent(
    private val topic: HomeQuery.CurationTopic,
    private val indexedItem: (String, String, Int, Int) -> Unit,
    private val index: Int,
) {
    @Composable
    fun renderItem(item: LazyItemScope) {
        DraneFenCarousel(
            fragment = topic.draneFenCarouselFragment,
            onClickLesson = remember(indexedItem, index) { HomeLessonClickFunction(indexedItem, index) },
            modifier = Modifier
                .padding(top = Spacing.SIZE_24.size)
                .padding(horizontal = Spacing.SIZE_16.size),
        )
    }
}
