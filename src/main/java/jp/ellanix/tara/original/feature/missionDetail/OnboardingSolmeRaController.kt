/*
 * Builds Epoxy models for an onboarding mission's detail list: a cover, a mission header and one
 * lesson row. Row taps and row visibility changes go to the constructor callbacks.
 */
package jp.ellanix.tara.original.feature.missionDetail

import app.mission.Mission
import com.airbnb.epoxy.TypedEpoxyController
import spotlight.SpotlightAnchorView

class OnboardingSolmeRaController(
    private val onLessonClicked: () -> Unit,
    private val onSpotlightAnchorViewVisibilityChanged: (view: SpotlightAnchorView?, visibilityState: Int) -> Unit,
) : TypedEpoxyController<Mission.OnboardingSolmeRa?>() {

    override fun buildModels(mission: Mission.OnboardingSolmeRa?) {
        // A null mission builds no models, so the list stays empty.
        mission ?: return

        missionDetailCover {
            id("missionDetailCover")
        }

        onboardingMissionHeader {
            id("onboardingMissionHeader")
            mission(mission)
        }

        onboardingSolmeRa {
            id("onboardingSolmeRa")
            lesson(mission.lesson)
            onBind { model, view, position ->
                view.dataBinding.root.setOnClickListener {
                    onLessonClicked()
                }
            }
            onVisibilityStateChanged { model, view, visibilityState ->
                onSpotlightAnchorViewVisibilityChanged(view.dataBinding.root as? SpotlightAnchorView, visibilityState)
            }
        }
    }
}
