/*
 * Renders a search header with a close button and a single-line keyword field in one row, on a
 * base-colored surface. SearchBar lays out the row and passes all of its callbacks, the focus
 * manager and the focus requester straight through to SearchBox. SearchBox holds no text of its
 * own: it shows the caller's keyword and reports each edit through onKeywordChanged, so the caller
 * must feed the new keyword back in. Focus gains are logged as analytics events, the search key
 * submits, and a clear button appears only while text exists.
 */
package app.search

import A.S_2

import P0.v_2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction

import analytics.mission.MissionAnalytics

import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.token.AccentColors as AccentColor
import jp.ellanix.tara.original.common.designSystem.token.BodyTypography
import jp.ellanix.tara.original.common.designSystem.token.BorderColors as BorderColor
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors as SurfaceColor
import jp.ellanix.tara.original.common.designSystem.token.TextColors as TextColor
import jp.ellanix.tara.original.feature.taraSearch.TaraSearchActivity

/**
 * 検索バー
 *
 * @param modifier [Modifier]
 * @param keyword キーワード
 * @param onSearch 検索ボタンを押下刷るとき
 * @param onKeywordChanged キーワードが変更されたとき
 * @param onClear キーワードをクリアするとき
 * @param onClose 閉じるボタンを押下するとき
 * @param focusManager フォーカスマネージャ
 * @param focusRequester フォーカスリクエスター
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    keyword: String,
    onSearch: () -> Unit,
    onKeywordChanged: (String) -> Unit,
    onClear: () -> Unit,
    onClose: () -> Unit,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
) {
    Surface(
        modifier = Modifier
            .semantics(mergeDescendants = false) {
                v_2.a(this, true)
            },
        color = SurfaceColor.base,
    ) {
        // Padding is applied to top, end and bottom only, so the close button sits at the start
        // edge with no added start padding.
        Row(
            modifier = S_2.c(modifier)
                .padding(
                    top = Spacing.SIZE_8.dp,
                    end = Spacing.SIZE_8.dp,
                    bottom = Spacing.SIZE_8.dp,
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = onClose,
                modifier = Modifier,
                content = SearchBarSingletons.closeIcon,
            )
            // weight(1f) gives the search box all the row width left after the close button.
            SearchBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                keyword = keyword,
                onSearch = onSearch,
                onKeywordChanged = onKeywordChanged,
                onClear = onClear,
                focusManager = focusManager,
                focusRequester = focusRequester,
            )
        }
    }
}

/**
 * Draws the keyword text field and links it to the shared focus objects: clearing text asks for
 * focus again through focusRequester, and submitting drops focus through focusManager.
 */
@Composable
fun SearchBox(
    modifier: Modifier,
    keyword: String,
    onSearch: () -> Unit,
    onKeywordChanged: (String) -> Unit,
    onClear: () -> Unit,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
) {
    var keywordState by remember { mutableStateOf<FocusState?>(null) }
    // The field is controlled, so typed characters show only after the caller updates keyword;
    // singleLine keeps it to one line, and ImeAction.Search gives the keyboard a search action.
    TextField(
        value = keyword,
        onValueChange = { onKeywordChanged(it) },
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged {
                // The focus callback runs on every focus change, including loss of focus, so the
                // check limits logging to the moments the field gains focus.
                if (it.isFocused) {
                    MissionAnalytics.logScreenEvent(
                        TaraSearchActivity.getScreen(),
                        FirebaseAnalyticsComponent.INPUT_BOX,
                        "search-keyword",
                    )
                }
                keywordState = it
            },
        textStyle = BodyTypography.regular.copy(
            color = TextColor.primary,
        ),
        placeholder = SearchBarSingletons.placeholderText,
        leadingIcon = SearchBarSingletons.searchIcon,
        trailingIcon = {
            if (keyword.isNotEmpty()) {
                // The clear button is built only while keyword is non-empty. Its click runs
                // onClear before requestFocus, so focus stays on the field and the user can type
                // again at once.
                IconButton(
                    onClick = {
                        onClear()
                        focusRequester.requestFocus()
                    },
                    modifier = Modifier.testTag("clearButton"),
                    content = SearchBarSingletons.circleCrossIcon,
                )
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = {
                onSearch()
                focusManager.clearFocus()
            },
        ),
        singleLine = true,
        colors = TextFieldDefaults.colors(
            cursorColor = AccentColor.primary,
            focusedIndicatorColor = AccentColor.primary,
            unfocusedIndicatorColor = BorderColor.subtle,
        ),
    )
}
