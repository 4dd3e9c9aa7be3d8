/*
 * Holds ten composable lambdas as object properties, so each one is created once and the same
 * instance is reused wherever it is referenced. The first three each call one spotlight-footer
 * function. The other seven call showHomeContentForPreview, either with its defaults or with one
 * argument changed: a background pattern, hiding the mask and dialog, showing the onboarding
 * dialog, or whether a lesson is being studied.
 */
package app.home

import androidx.compose.runtime.Composable
import jp.ellanix.tara.elementary.common.ui.background.ElementaryBackgroundPattern
import jp.ellanix.tara.elementary.feature.home.showAmusementSpotlightFooter
import jp.ellanix.tara.elementary.feature.home.showFirstMissionCardSpotlightFooter
import jp.ellanix.tara.elementary.feature.home.showHomeContentForPreview
import jp.ellanix.tara.elementary.feature.home.showMissionCardGridSpotlightFooter

object HomeScreenSingletons {
    // UI領域
    internal val lambda1 =
        @Composable {
            showFirstMissionCardSpotlightFooter()
        }

    internal val lambda2 =
        @Composable {
            showAmusementSpotlightFooter()
        }

    internal val lambda3 =
        @Composable {
            showMissionCardGridSpotlightFooter()
        }

    // Preview関連

    internal val lambda4 =
        @Composable {
            showHomeContentForPreview()
        }

    internal val lambda5 =
        @Composable {
            showHomeContentForPreview(
                pattern = ElementaryBackgroundPattern.April,
            )
        }

    internal val lambda6 =
        @Composable {
            showHomeContentForPreview(
                pattern = ElementaryBackgroundPattern.May,
            )
        }

    internal val lambda7 =
        @Composable {
            showHomeContentForPreview(
                hideMaskAndDialog = true,
            )
        }

    internal val lambda8 =
        @Composable {
            showHomeContentForPreview(
                showOnboardingDialog = true,
            )
        }

    /**
     * lambda9 and lambda10 differ only in isStudyingLesson, so both values of that flag can be
     * previewed side by side.
     */
    internal val lambda9 =
        @Composable {
            showHomeContentForPreview(
                isStudyingLesson = false,
            )
        }

    internal val lambda10 =
        @Composable {
            showHomeContentForPreview(
                isStudyingLesson = true,
            )
        }
}
