/*
 * Renders one subject as a pill-shaped outlined tab, showing an icon chosen from the subject's
 * code next to the subject name. The caller decides which tab is selected and passes it in, and a
 * click only hands the subject back through onClick. The selected flag switches three things
 * together: the icon resource, the label colour and the border colour. The border and the label
 * both take their colour from tabTextColor, so the two always match.
 */
package jp.ellanix.tara.elementary.feature.topicList.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.StrokeTokens
import app.elementary.query.MyElementarySubjectsAndGradesQuery.ElementaryAllSubject
import app.logging.Logger

@Composable
internal fun SubjectTab(
    subject: ElementaryAllSubject,
    selected: Boolean,
    onClick: (ElementaryAllSubject) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when covers every enum value. UNKNOWN__, the value Apollo uses for codes this client's
    // schema does not know, is reported to Logger instead of throwing and maps to null, so the tab
    // still renders with its name only.
    val icon = when (subject.code) {
        ElementarySubjectCode.ARITHMETIC -> SubjectTabIcon.ARITHMETIC
        ElementarySubjectCode.JAPANESE -> SubjectTabIcon.JAPANESE
        ElementarySubjectCode.SCIENCE -> SubjectTabIcon.SCIENCE
        ElementarySubjectCode.SOCIETY -> SubjectTabIcon.SOCIETY
        ElementarySubjectCode.UNKNOWN__ -> {
            Logger.report(IllegalStateException("ElementarySubjectCode is unknown"))
            null
        }
    }

    OutlinedButton(
        onClick = { onClick(subject) },
        modifier = modifier
            .widthIn(min = 160.dp)
            .height(56.dp),
        shape = CircleShape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent,
        ),
        // The border uses the same color as the label
        border = BorderStroke(StrokeTokens.s1Stroke, tabTextColor(selected)),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No image is drawn when icon is null. Otherwise a selected tab uses iconRes and an
            // unselected one uses labelRes, so a selected SCIENCE tab draws
            // SubjectTabIcon.SCIENCE.iconRes.
            icon?.let {
                Image(
                    painter = painterResource(if (selected) icon.iconRes else icon.labelRes),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                )
            }
            Text(
                text = subject.name,
                style = ElementaryBoldTextStyle.boldSize20.copy(
                    color = tabTextColor(selected),
                ),
            )
        }
    }
}

/**
 * Used for both the border stroke and the label style, so changing it recolours both at once.
 */
private fun tabTextColor(selected: Boolean): Color {
    return if (selected) {
        ElementaryColorPalette.tabSelected
    } else {
        ElementaryColorPalette.tabUnselected
    }
}
