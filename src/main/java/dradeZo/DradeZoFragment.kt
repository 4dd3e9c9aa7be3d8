/*
 * Shows the exam screen as Compose content in a Hilt-injected fragment and sends its actions
 * outward. Introduction links open in a custom tab tied to the view lifecycle, while course and
 * back clicks go to callbacks the host assigns.
 */
package dradeZo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.CourseDetailNavigation
import analytics.ScreenInfo
import app.support.ExternalLinks.openInCustomTab

@AndroidEntryPoint(Fragment::class)
class DradeZoFragment : Hilt_DradeZoFragment() {

    /**
     * The host must set both callbacks before the user clicks, or reading them throws.
     */
    internal lateinit var onBackClick: () -> Unit
    internal lateinit var onNavigateToCourseDetail: (String) -> Unit

    @Inject
    internal lateinit var viewModelFactory: CourseDetailNavigation

    companion object {
        /**
         * The key getter returns this same ScreenInfo instance on every call.
         */
        private val HIGH_SCHOOL_EXAM_KEY = ScreenInfo("high-school-exam")
        val key: ScreenInfo
            get() = HIGH_SCHOOL_EXAM_KEY
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content {
            // The lambdas read the callback properties at click time, not when the view is
            // created.
            DradeZoScreen(
                onClickIntroduction = { url ->
                    openInCustomTab(requireActivity(), viewLifecycleOwner, url)
                },
                onCourseClick = { courseCode -> onNavigateToCourseDetail(courseCode) },
                onBackClick = { onBackClick() },
            )
        }
    }
}
