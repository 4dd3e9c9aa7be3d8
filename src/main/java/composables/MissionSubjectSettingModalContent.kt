/*
 * Builds the scrolling body of the subject-setting modal: a sticky compact app bar, a tab row of
 * subject types, a divider, and one check row per subject state supplied by the caller. It keeps
 * no state of its own. The highlighted tab and the rows come from its parameters, and tab picks
 * and check toggles go back out through onTabSelected and onCheckedChange. The tab row therefore
 * changes only when the caller recomposes with a new selectedSubjectType and a matching subject
 * list.
 */
package composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import app.appbar.AppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import feature.learning.subject.LearningSubjectSelectedStateFragment as LearningSubjectSelectedState
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import jp.ellanix.tara.original.common.designSystem.token.Divider
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import app.ui.list.LearningSubjectSelectedState as LearningSubjectCheckItem
import ui.designComponent.tab.TextTab
import pdfdownload.label

/**
 * The opt-in is needed for stickyHeader, which is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MissionSubjectSettingModalContent(
    subjects: List<LearningSubjectSelectedState>,
    selectedSubjectType: SubjectType,
    onCheckedChange: (SubjectCode) -> Unit,
    onTabSelected: (SubjectType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The nested-scroll interop connection lets a View-based nested-scrolling parent hosting this
    // list take part in its scroll gestures.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        // The header stays pinned at the top while the items below it scroll underneath.
        stickyHeader {
            AppBar.Compact(
                title = stringResource(ResourceIds.subjectHasGradeChildren),
                navigationIcon = null,
            )
        }
        item {
            SubjectItem(
                subject = SubjectCode.J_JN1,
                checked = true,
                onCheckedChanged = {},
            )
        }
        // The tabs list every value from SubjectType.allArray(). Tapping one only reports it, and
        // the highlight moves when the caller passes the new type back.
        item {
            TextTab(
                items = SubjectType.allArray(),
                selectedItem = selectedSubjectType,
                tabLabel = { type -> type.label() },
                onTabSelected = onTabSelected,
            )
        }
        item {
            Divider.Horizontal.Line(
                modifier = Modifier.fillMaxWidth(),
                color = TextColors.divider,
            )
        }
        // One row per subject, keyed by its subject code
        items(
            count = subjects.size,
            key = { index -> subjects[index].subject.code },
        ) { index ->
            val subjectState = subjects[index]
            // Subject codes must be unique within subjects, because LazyColumn rejects duplicate
            // keys. Stable keys let each row's state follow its subject when the list changes.
            LearningSubjectCheckItem(subjectState, onCheckedChange)
        }
    }
}
