/*
 * Renders the course-related-info block as a padded full-width column holding an optional title,
 * an optional user guide banner button and a closing divider. A banner click hands the banner's
 * guide HTML URL to the caller's callback and then sends a button analytics event tagged with the
 * course code and the MissionDetailActivity class name.
 */
package jp.ellanix.tara.original.feature.missionDetail

import analytics.mission.sendButtonAnalyticsEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.fragment.CourseRelatedInfoFragment
import app.ui.button.ImageButton
import coil.compose.rememberAsyncImagePainter
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

object MissionDetailComposables {
    @Composable
    fun CourseRelatedInfo(
        courseCode: String,
        courseRelatedInfoFragment: CourseRelatedInfoFragment,
        onRelatedInfoClicked: (String) -> Unit,
    ) {
        Column(
            modifier =
                Modifier
                    .padding(top = Spacing.SIZE_8.size)
                    .padding(horizontal = Spacing.SIZE_16.size)
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is shown only when the fragment supplies one; a null title leaves just the
            // banner and the divider.
            courseRelatedInfoFragment.title?.let {
                Text(
                    text = it,
                    style = TypographyTokens.medium2.copy(color = TextColors.primary),
                )
            }
            // apply makes the banner the receiver, so title, imageUrl and userGuideHtmlUrl below
            // read the banner's fields; a null banner skips the button entirely.
            courseRelatedInfoFragment.userGuideBanner?.apply {
                ImageButton(
                    modifier =
                        Modifier
                            .padding(top = Spacing.SIZE_16.size)
                            .fillMaxWidth(),
                    label = this.title,
                    painter = rememberAsyncImagePainter(imageUrl),
                    enabled = true,
                ) {
                    // The URL goes to the caller first and the analytics event is sent afterwards,
                    // within the same click handler.
                    onRelatedInfoClicked(this.userGuideHtmlUrl)
                    sendButtonAnalyticsEvent(
                        className = MissionDetailActivity.className,
                        component = FirebaseAnalyticsComponent.BUTTON,
                        buttonName = "course-related-info",
                        courseCode = courseCode,
                    )
                }
            }
            // The divider is drawn whether or not a title or banner exists, with 24-size spacing
            // above and below it.
            Border.Solid.size1(modifier = Modifier.padding(vertical = Spacing.SIZE_24.size), color = BorderColors.tertiary)
        }
    }
}
