package review

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/** Result key the host receives when a screen has handled the onboarding review status. */
const val REVIEW_STATUS_HANDLED = "review_status_handled"

/**
 * Tells the host that [screenName] has handled the onboarding review status (written from
 * HomeFragment, which calls it when onboarding is found finished).
 */
fun Fragment.notifyReviewStatusHandled(screenName: String) {
    // The host must listen under REVIEW_STATUS_HANDLED; the bundle carries the screen name under
    // the key "screen".
    setFragmentResult(REVIEW_STATUS_HANDLED, bundleOf("screen" to screenName))
}
