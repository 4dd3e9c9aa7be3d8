/*
 * Hosts the subject gallery as a Compose view inside a Hilt-injected fragment. It feeds the screen
 * the view model's state and turns each UI callback into an analytics event followed by its
 * action. Subject taps go to onNavigateToCourseList, which the host must assign before any tap,
 * because reading the lateinit property unset throws. Tab changes and retries are forwarded to the
 * view model. When the view is torn down, the screen name is tracked.
 */
package feature.subjectgallery

import analytics.mission.MissionAnalytics.logScreenEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.fragment.SubjectCardFragment
import dagger.hilt.android.AndroidEntryPoint
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import analytics.ScreenInfo
import analytics.track

@AndroidEntryPoint(Fragment::class)
class SubjectGalleryFragment : Hilt_SubjectGalleryFragment() {
    private val viewModel : SubjectGalleryViewModel by viewModels()
    lateinit var onNavigateToCourseList: (SubjectCardFragment) -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the ComposeView detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // State is collected only while the view lifecycle is at least STARTED.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                // Tab events are labelled with the lowercased enum name, so MAIN gives
                // "main-subject". Subject taps log the subject's code.
                SubjectGalleryComposables.Content(
                    viewState = uiState,
                    onSubjectClicked = {
                        logScreenEvent(screenName, FirebaseAnalyticsComponent.CARD, "subject", it.code)
                        onNavigateToCourseList(it)
                    },
                    onTabSelected = {
                        logScreenEvent(
                            screenName,
                            FirebaseAnalyticsComponent.TAB,
                            "${it.name.lowercase()}-subject"
                        )
                        viewModel.selectSubjectType(it)
                    },
                    onRetryClicked = {
                        logScreenEvent(screenName, FirebaseAnalyticsComponent.BUTTON, "error-retry")
                        viewModel.loadSubjects()
                    }
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs on every onDestroyView, so each teardown of this view calls track once.
        screenName.track()
    }

    companion object {
        /**
         * The companion holds it, so every instance and every event logged here share this one
         * name.
         */
        private val screenName = ScreenInfo("subject-gallery")
    }
}
