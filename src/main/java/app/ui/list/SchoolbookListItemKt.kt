/*
 * Renders one tappable subject row that shows the subject's series status and a select or change
 * action. A SeriesState drives the row's look. Loading gets the secondary background, muted status
 * text, an accent-filled pill and the select label. Every other state gets the primary background,
 * an outlined-looking pill and the change label. A tap anywhere on the row hands the subject
 * fragment to onClick. Apart from a remembered interaction source for the ripple, the component
 * keeps no state, so the caller must pass a new selectedState for the display to change.
 */
package app.ui.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.brand.painterResource
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.CaptionTypography
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.ui.design_component.component.card.toSubjectIcon
import resources.R
import app.schoolbook.state.SeriesState
import app.elementary.report.SubjectFragment

@Composable
fun SchoolbookListItem(
    modifier: Modifier = Modifier,
    subjectFragment: SubjectFragment,
    selectedState: SeriesState,
    onClick: (SubjectFragment) -> Unit
) {
    // isIdle is true only for Loading; Selected, Pending and Enrolled all count as not idle. Every
    // background, text color and button label below branches on this single flag.
    val isIdle = selectedState == SeriesState.Loading
    Column {
        // Remembered so the same interaction source survives recomposition and keeps driving the
        // ripple across frames.
        val interactionSource = remember { MutableInteractionSource() }
        // The caller's modifier is applied first, and clickable comes before background and
        // padding. As a result, the touch target and ripple cover the whole padded row, not just
        // its content.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = { onClick(subjectFragment) }
                )
                .background(if (!isIdle) InfoColors.background else InfoColors.backgroundSecondary)
                .padding(Spacing.SIZE_16.size),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is chosen from the subject code. Its null content description makes
            // accessibility services skip it and rely on the name text instead.
            Image(
                painter = painterResource(
                    subjectFragment.code.toSubjectIcon()
                ),
                contentDescription = null
            )
            // Weight 1f lets this text column take the space between the icon and the action pill.
            Column(
                modifier = Modifier
                    .padding(start = Spacing.SIZE_16.size)
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = subjectFragment.name,
                        style = TypographyTokens.title.copy(
                            color = ContentColorTokens.primary
                        ),
                    )
                    // Only in the Selected state does the series name appear as a caption beside
                    // the subject name. The same name is also used as the status line below.
                    if (selectedState is SeriesState.Selected) {
                        Text(
                            text = selectedState.series.name,
                            style = CaptionTypography.regular.copy(
                                color = ContentColorTokens.primary
                            ),
                            modifier = Modifier.padding(start = Spacing.SIZE_16.size)
                        )
                    }
                }
                // This when is an expression without an else branch, so it must cover every
                // SeriesState case. Adding a case means adding a branch here before the code
                // compiles. For example, Pending shows the pending string, while Loading shows the
                // unselected string.
                Text(
                    text = when (selectedState) {
                        is SeriesState.Selected -> selectedState.series.name
                        is SeriesState.Pending -> stringResource(R.string.schoolbook_status_pending)
                        is SeriesState.Enrolled -> stringResource(R.string.schoolbook_status_enrolled)
                        is SeriesState.Loading -> stringResource(R.string.schoolbook_status_unselected)
                    },
                    style = TypographyTokens.title.copy(
                        color = if (!isIdle) ContentColorTokens.primary else ContentColorTokens.secondary
                    ),
                    modifier = Modifier.padding(top = Spacing.SIZE_4.size)
                )
            }
            // RoundedCornerShape(50) means a 50 percent corner radius, which gives the pill fully
            // round ends. The background sits between the two paddings, so the start padding stays
            // transparent and the inner padding is filled.
            Box(
                modifier = Modifier
                    .padding(start = Spacing.SIZE_16.size)
                    .background(
                        if (!isIdle) InfoColors.backgroundSecondary else AccentColors.primary,
                        RoundedCornerShape(50)
                    )
                    .padding(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_4.size)
            ) {
                // The label and its color mirror the pill fill: in Loading, onAccent text on the
                // accent fill reads as select; otherwise, accent text on the secondary fill reads
                // as change. The pill has no click handler of its own, so taps on it reach the
                // row's onClick.
                Text(
                    text = stringResource(if (!isIdle) R.string.schoolbook_button_change else R.string.schoolbook_button_select),
                    style = TypographyTokens.label.copy(
                        color = if (!isIdle) AccentColors.primary else ContentColorTokens.onAccent
                    )
                )
            }
        }
        // A full-width divider separates this item from the next one in the list.
        Border.Solid.size1(
            modifier = Modifier.fillMaxWidth(),
            color = TextColors.divider
        )
    }
}
