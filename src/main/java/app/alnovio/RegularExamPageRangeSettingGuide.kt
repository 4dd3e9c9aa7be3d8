/*
 * Shows a guide card about the page range of an upcoming regular exam. The fragment's page ranges
 * and the subject code go through PageRangeState.create, which picks one of three states. Each
 * state maps to one Guide call with its own title, optional subtitle and button, and a button
 * click reports back through onAlnoVioPageSettingClicked.
 */
package app.alnovio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.apollo.adapters.AlnoVioGalsaFenGuideFragment as RegularExamPageRangeSettingGuide
import resources.R
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.ui.design_component.component.card.Guide
import jp.ellanix.tara.original.common.ui.design_component.component.card.GuideButtonProperties
import jp.ellanix.tara.original.common.ui.design_component.component.card.GuideButtonType

// Subjects for which no page range can be entered.
val subjectsWithoutPageRange = listOf(
    SubjectCode.ART,
    SubjectCode.UNKNOWN__
)

/**
 * Draws nothing when myUpcomingAlnoVio or its pageRanges is null. The Boolean sent to the callback
 * is true from the Available button and false from the Unavailable one.
 */
@Composable
fun RegularExamPageRangeSettingGuide(
    alnoVioGalsaFenGuideFragment: RegularExamPageRangeSettingGuide,
    subjectCode: SubjectCode,
    onAlnoVioPageSettingClicked: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty but non-null list still reaches create. A subject outside subjectsWithoutPageRange
    // then finds no match and gets Unavailable. ART or UNKNOWN__ always get NotAvailable, because
    // that list is checked before any match.
    alnoVioGalsaFenGuideFragment.myUpcomingAlnoVio?.pageRanges?.also {
        when (val state =
            PageRangeState.create(subjectCode = subjectCode, pageRanges = it)) {
            is Available -> {
                // A range is set for this subject, so the button is a TextButton.
                Guide(
                    modifier = modifier,
                    leadingIcon = JuniorHighIcon.lesson_outlined,
                    title = stringResource(R.string.score_will_show_with_page_range),
                    subtitle = if (state.isHealthPhysical) {
                        // Only HEALTH_PHYSICAL gets this subtitle; every other subject gets none.
                        stringResource(R.string.grade_can_share_if_fill_page_range)
                    } else {
                        null
                    },
                    button = GuideButtonProperties(
                        type = GuideButtonType.TextButton,
                        text = stringResource(R.string.enter_page_range),
                        onClick = { onAlnoVioPageSettingClicked(true) }
                    )
                )
            }

            is Unavailable -> {
                // No range matches the subject yet, so a SubButton offers to register one.
                Guide(
                    modifier = modifier,
                    leadingIcon = JuniorHighIcon.lesson_outlined,
                    title = stringResource(R.string.page_range),
                    subtitle = if (state.isHealthPhysical) {
                        stringResource(R.string.grade_can_share_if_fill_page_range)
                    } else {
                        null
                    },
                    button = GuideButtonProperties(
                        type = GuideButtonType.SubButton,
                        text = stringResource(R.string.register_page_range),
                        onClick = { onAlnoVioPageSettingClicked(false) }
                    )
                )
            }

            // NotAvailable is a data object, so it is matched by value rather than with is. The
            // card has no button, so the callback is never called from here.
            PageRangeState.NotAvailable -> {
                Guide(
                    modifier = modifier,
                    leadingIcon = JuniorHighIcon.lesson_outlined,
                    title = stringResource(R.string.page_range_cannot_fill),
                    subtitle = null,
                    button = null
                )
            }
        }
    }
}
