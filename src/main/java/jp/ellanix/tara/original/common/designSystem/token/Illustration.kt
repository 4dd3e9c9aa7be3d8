/*
 * Draws a subject's illustration from its SubjectCode. Subject picks a JuniorHighIcon for the code
 * and renders it as a decorative Image, so screens pass only the code and a modifier.
 */
package jp.ellanix.tara.original.common.designSystem.token

import app.ui.brand.painterResource

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon

object Illustration {
    @Composable
    fun Subject(
        subjectCode: SubjectCode,
        modifier: Modifier = Modifier,
    ) {
        // The when is exhaustive over SubjectCode, so a new schema value fails to compile here
        // until it is mapped. UNKNOWN__ falls back to subject_error, and SCIENCE uses the
        // chemistry icon.
        val icon = when (subjectCode) {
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

        // contentDescription is null, so accessibility services skip the image, and any label has
        // to come from the surrounding content.
        Image(painterResource(icon), contentDescription = null, modifier = modifier)
    }
}
