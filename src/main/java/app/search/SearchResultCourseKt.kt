package app.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

import app.search.fragment.ContentFragment

import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors as TextColor
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens as TitleTypography

/**
 * 検索結果、カテゴリ：学習単元
 *
 * @param scope [LazyListScope]
 * @param fragment コンテンツ
 * @param expandedTopicCodes 開いた状態のバンドルカードの単元コード
 * @param onTopicClicked 単元をクリックしたとき
 * @param onLessonClicked 学習をクリックしたとき
 */
fun searchResultCourse(
    scope: LazyListScope,
    fragment: ContentFragment,
    expandedTopicCodes: Set<String>,
    onTopicClicked: (String) -> Unit,
    onLessonClicked: (String, String) -> Unit,
) = with(scope) {
    // The category title is emitted as its own list item, ahead of the topic cards, with top
    // spacing to separate it from the previous section.
    item(
        content = {
            Text(
                text = fragment.name,
                modifier = Modifier.padding(top = Spacing.SIZE_32.dp),
                style = TitleTypography.bold.copy(
                    color = TextColor.primary,
                ),
            )
        },
    )
    // Each bundle adds its own items to the same scope, in the order of fragment.bundles. An empty
    // list leaves only the title.
    for (topic in fragment.bundles) {
        scope.bundleCardWithProgress(
            fragment = topic.bundleCardWithProgressFragment,
            expandedTopicCodes = expandedTopicCodes,
            onTopicClicked = onTopicClicked,
            onLessonClicked = onLessonClicked,
        )
    }
}
