/*
 * Draws a clickable card for one subject from a SubjectCardFragment, and maps each SubjectCode to
 * an icon, a display label and a subject category. SubjectCard gets its icon from the fragment's
 * code through toSubjectIcon. It picks its colors from selected, dims its content when disabled,
 * and lays a check mark over the card when checked. A tap hands the same fragment back through
 * onSubjectClicked. The three mappers are separate pure functions, and each used as an expression
 * must cover every SubjectCode, so adding a constant fails to compile until all three handle it.
 */
package jp.ellanix.tara.original.common.ui.design_component.component.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.fragment.SubjectCardFragment
import app.ui.brand.painterResource
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

@Composable
fun SubjectCard(
    fragment: SubjectCardFragment,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    checked: Boolean = false,
    onSubjectClicked: (fragment: SubjectCardFragment) -> Unit,
) {
    val icon = fragment.code.toSubjectIcon()
    val shape = Radius.SIZE_6.toShape()
    // disabledContainerColor is set to the same value as containerColor, so disabling a card
    // leaves its background unchanged; the disabled look comes only from the alpha on the inner
    // Box.
    val colors = CardDefaults.cardColors(
        containerColor = when (selected) {
            true -> AccentColors.Background
            else -> InfoColors.Background
        },
        contentColor = ChipColors.Content,
        disabledContainerColor = when (selected) {
            true -> AccentColors.Background
            else -> InfoColors.Background
        },
    )
    val elevation = CardDefaults.cardElevation(
        defaultElevation = Shadow.SIZE_1.elevation,
    )
    // The Card takes clicks only while enabled is true, and the lambda passes back the fragment
    // the card was built from, so the caller knows which subject was tapped without keeping its
    // own state.
    return Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
        enabled = enabled,
        onClick = { onSubjectClicked(fragment) },
    ) {
        // The alpha covers everything inside the Box, including the check mark, which has its own
        // 0.8 alpha; on a disabled card the check mark therefore shows at about 0.5 × 0.8 = 0.4
        // opacity.
        Box(
            modifier = Modifier
                // Disabled cards are dimmed to half opacity
                .alpha(
                    alpha = when (enabled) {
                        true -> 1f
                        false -> 0.5f
                    }
                )
                .padding(Spacing.SIZE_8.padding),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The Row adds vertical padding inside the Box's padding, so the vertical inset is
            // twice Spacing.SIZE_8.padding while the horizontal inset is once.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = Spacing.SIZE_8.padding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Image(
                    painter = painterResource(icon = icon),
                    contentDescription = null,
                )
                // The extra top padding moves the name below the Row's vertical centre line. One
                // line with an ellipsis keeps long names from making the card taller. The text
                // color follows selected rather than the card's contentColor.
                Text(
                    modifier = Modifier.padding(top = Spacing.SIZE_8.padding),
                    text = fragment.name,
                    style = TypographyTokens.Label.copy(
                        color = when (selected) {
                            true -> AccentColors.Content
                            else -> ChipColors.Content
                        },
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // This image comes after the Row in the Box, so it is drawn on top of it, centred at
            // the end edge.
            if (checked) {
                Image(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    painter = painterResource(icon = JuniorHighIcon.circle_check),
                    contentDescription = null,
                    alpha = 0.8f
                )
            }
        }
    }
}

/**
 * SCIENCE maps to the chemistry icon, and UNKNOWN__ maps to the error icon rather than throwing.
 */
fun SubjectCode.toSubjectIcon(): JuniorHighIcon {
    return when (this) {
        SubjectCode.CIVICS -> JuniorHighIcon.subject_civics
        SubjectCode.ENGLISH -> JuniorHighIcon.subject_english
        SubjectCode.GEOGRAPHY -> JuniorHighIcon.subject_geography
        SubjectCode.HISTORY -> JuniorHighIcon.subject_history
        SubjectCode.JAPANESE -> JuniorHighIcon.subject_japanese
        SubjectCode.MATH -> JuniorHighIcon.subject_mathematics
        SubjectCode.SCIENCE -> JuniorHighIcon.subject_chemistry
        SubjectCode.ART -> JuniorHighIcon.subject_art
        SubjectCode.HEALTH_PHYSICAL -> JuniorHighIcon.subject_health_physical
        SubjectCode.HOME_ECONOMICS -> JuniorHighIcon.subject_home_economics
        SubjectCode.MUSIC -> JuniorHighIcon.subject_music
        SubjectCode.TECHNOLOGY -> JuniorHighIcon.subject_technology
        SubjectCode.UNKNOWN__ -> JuniorHighIcon.subject_error
    }
}

/**
 * Each code, including UNKNOWN__, maps to a fixed display string, so the result is never empty.
 */
fun toSubjectLabel(code: SubjectCode): String {
    return when (code) {
        SubjectCode.CIVICS -> "公民"
        SubjectCode.ENGLISH -> "英語"
        SubjectCode.GEOGRAPHY -> "地理"
        SubjectCode.HISTORY -> "歴史"
        SubjectCode.JAPANESE -> "国語"
        SubjectCode.MATH -> "数学"
        SubjectCode.SCIENCE -> "理科"
        SubjectCode.ART -> "美術"
        SubjectCode.HEALTH_PHYSICAL -> "保健体育"
        SubjectCode.HOME_ECONOMICS -> "家庭科"
        SubjectCode.MUSIC -> "音楽"
        SubjectCode.TECHNOLOGY -> "技術"
        SubjectCode.UNKNOWN__ -> "不明"
    }
}

/**
 * Seven codes map to MAIN and five to PRACTICAL, and UNKNOWN__ maps straight to
 * SubjectType.UNKNOWN__. Callers can therefore group or filter subjects by category without
 * looking at each code.
 */
fun toSubjectType(code: SubjectCode): SubjectType {
    return when (code) {
        SubjectCode.CIVICS -> SubjectType.MAIN
        SubjectCode.ENGLISH -> SubjectType.MAIN
        SubjectCode.GEOGRAPHY -> SubjectType.MAIN
        SubjectCode.HISTORY -> SubjectType.MAIN
        SubjectCode.JAPANESE -> SubjectType.MAIN
        SubjectCode.MATH -> SubjectType.MAIN
        SubjectCode.SCIENCE -> SubjectType.MAIN
        SubjectCode.ART -> SubjectType.PRACTICAL
        SubjectCode.HEALTH_PHYSICAL -> SubjectType.PRACTICAL
        SubjectCode.HOME_ECONOMICS -> SubjectType.PRACTICAL
        SubjectCode.MUSIC -> SubjectType.PRACTICAL
        SubjectCode.TECHNOLOGY -> SubjectType.PRACTICAL
        SubjectCode.UNKNOWN__ -> SubjectType.UNKNOWN__
    }
}
