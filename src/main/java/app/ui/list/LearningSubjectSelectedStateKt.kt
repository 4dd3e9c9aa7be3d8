/*
 * Renders one subject row for a selection list: the subject's illustration, its name filling the
 * remaining width, and a switch bound to the fragment's selected flag, with a full-width divider
 * below. The component holds no state of its own. Toggling only reports the subject code upward,
 * so the switch moves only after the caller supplies a fragment with a new selected value.
 */
package app.ui.list

import P0.v_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Illustration
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import feature.learning.subject.LearningSubjectSelectedStateFragment as LearningSubjectFragment
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import inputbox.Switch as Toggle

@Composable
fun LearningSubjectSelectedState(
    fragment: LearningSubjectFragment,
    onCheckedChange: (SubjectCode) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes before the background, so any padding it adds leaves an
    // uncolored margin outside the background.
    Column(
        modifier = modifier
            .background(InfoColors.background)
            .semantics {
                // sets a boolean semantics property on the container
                v_2.a(this, true)
            }
    ) {
        // The 80 dp minimum keeps rows the same height even when the name is short. The
        // Spacing.SIZE_16 padding falls inside that minimum height.
        Row(
            modifier = Modifier
                .heightIn(min = 80.dp)
                .fillMaxWidth()
                .padding(Spacing.SIZE_16.size),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Illustration.Subject(
                subjectCode = fragment.subject.code,
            )
            // Weight 1f gives the name all width left over after the illustration and the switch,
            // which keeps the switch pinned to the end edge.
            Text(
                text = fragment.subject.name,
                style = TypographyTokens.title.copy(
                    color = ContentColorTokens.primary
                ),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = Spacing.SIZE_16.size)
            )
            // The switch's new checked value is dropped, and only the subject code is passed on,
            // so the caller decides the resulting state. The test tag is built from the subject
            // name: "Math" gives "Math-mission-subject-switch", so two subjects with the same name
            // would share a tag.
            Toggle(
                modifier = Modifier.testTag(fragment.subject.name + "-mission-subject-switch"),
                checked = fragment.selected,
                onCheckedChange = { onCheckedChange(fragment.subject.code) }
            )
        }
        Border.Solid.size1(
            modifier = Modifier.fillMaxWidth(),
            color = TextColors.divider
        )
    }
}
