/*
 * Walks registration through the app's own Compose screens with a few helpers on ComposeTestRule.
 * waitFor polls for a matcher. tap waits, clicks the first match and lets the UI go idle.
 * tapUntilGone clicks repeatedly until the node disappears. type scrolls its field into view,
 * enters text and optionally replaces it. Every wait is capped at 20 seconds. Screens are reached
 * in order, and each step's helpers wait for that step's nodes, so a step still shown from before
 * is not acted on twice.
 */
package register

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertHeightIsAtLeast
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import app.resources.R
import java.time.Duration
import jp.ellanix.tara.student.feature.login.LoginActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.FromLauncher

/**
 * Test helper: registers a new junior-high (g7) account through the app's own screens, as a user would, from the
 * launcher's login screen and its "not registered" button: the guide, grade select, the profile (names typed in
 * hiragana and then converted, as an IME does), the e-mail code (the stand-in's 123456), the payment step (billing
 * answers unpaid: "purchase later", then skip) and completion, which hands back to the launcher; then on as
 * [FromLauncher.walk] goes, until [stop] holds (the new account is logged in). The caller has started the stand-in
 * with FromLauncher.startServer().
 */
object NewAccount {
    /**
     * A getter, so each use fetches the current test's application context.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Returns the controller of the activity where FromLauncher.walk stopped, which is the first
     * one for which stop returns true.
     */
    fun registerFromLauncher(
        compose: ComposeTestRule,
        email: String,
        password: String,
        stop: (Activity) -> Boolean = { false },
    ): ActivityController<Activity> {
        val register = openRegistration(compose)
        compose.tap(text(R.string.nextButton))
        compose.tap(text(R.string.gradeSelect_all_placeholder))
        compose.tap(hasText("中学1年生"))
        // Grade select's footer button stays on screen while it does nothing, so a single tap is
        // not enough.
        compose.tapUntilGone(text(R.string.gradeSelect_all_footer) and isEnabled())

        // Types the hiragana reading and then replaces it with the kanji, so the field ends up
        // holding the converted name.
        compose.type(text(R.string.registrationProfile7), "やまだ", then = "山田")
        compose.type(text(R.string.registrationProfile25), "はなこ", then = "花子")
        // The name boxes sit in a list item, whose column has no height limit: they keep their own height.
        compose.onAllNodes(hasSetTextAction() and hasText("山田"), useUnmergedTree = true)[0].assertHeightIsAtLeast(1.dp)
        compose.type(hasTestTag("AccountRegisterParentProfileComposables.ZipCode"), "1000001")
        compose.tap(text(R.string.searchAddress))
        // The address fills in below the zip code, in a list item that may be out of view.
        compose.waitUntil(20_000) { runCatching { compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("千代田区")) }.isSuccess }
        compose.type(hasTestTag("AccountRegisterParentProfileComposables.PhoneNumber"), "0312345678")
        compose.type(text(R.string.EKYC_COMMON_EMAIL_ADDRESS_PLACEHOLDER), email)
        compose.type(text(R.string.passwordHint), password)
        compose.type(text(R.string.passwordConfirmHint), password)
        // The consent checkbox may lie below the fold, so the scroll happens before the wait and
        // the tap.
        compose.tap(isToggleable() and hasAnyAncestor(hasTestTag("AccountRegisterStudentProfileComposables.ParentConsent")), scroll = true)
        compose.tap(text(R.string.nextButtonText) and isEnabled())

        compose.type(hasTestTag("verificationCode"), "123456")
        compose.tap(text(R.string.nextButtonText) and isEnabled())

        compose.waitFor(hasTestTag("purchaseLater"))
        // purchaseLater can be out of view even once it exists, so it is scrolled to before tap
        // clicks it.
        compose.onNodeWithTag("purchaseLater", useUnmergedTree = true).performScrollTo()
        compose.tap(hasTestTag("purchaseLater"))
        // Matches the clickable node inside a dialog that holds the skip-purchase text, so that
        // other nodes with the same text are not hit.
        compose.tap(hasClickAction() and hasAnyDescendant(text(R.string.skipPurchase)) and hasAnyAncestor(isDialog()))
        // Completion's "next" exchanges the token and hands back to the launcher. Under load the first tap now and then
        // exchanges the token and stays (README), and a second tap goes on, as a user would tap again.
        val launcher = (1..3).firstNotNullOfOrNull {
            compose.tap(text(R.string.nextButton))
            FromLauncher.nextStarted(10_000, compose)
        } ?: error("registration's completion opened nothing")
        // Passes the registration controller along, so the walk knows which activity came before
        // the launcher.
        return FromLauncher.walk(launcher, register, stop, compose = compose)
    }

    /** From the launcher to the login screen, and its "not registered" button to registration's first step. */
    fun openRegistration(compose: ComposeTestRule): ActivityController<Activity> {
        // Walks from a launch intent until LoginActivity is reached.
        val login = FromLauncher.walk(FromLauncher.launchIntent(), stop = { it is LoginActivity }, compose = compose)
        compose.tap(text(R.string.not_registered_button_title))
        val registration = FromLauncher.nextStarted(compose = compose) ?: error("\"not registered\" opened nothing")
        // stop returns true at once, so the walk ends on the first registration activity.
        return FromLauncher.walk(registration, login, stop = { true }, compose = compose)
    }

    fun text(id: Int) = hasText(app.getString(id))

    /**
     * waitUntil throws once 20 seconds pass without a match. Every helper that calls waitFor fails
     * the test at that point.
     */
    fun ComposeTestRule.waitFor(matcher: SemanticsMatcher) =
        waitUntil(20_000) { onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    fun ComposeTestRule.tap(matcher: SemanticsMatcher, scroll: Boolean = false) {
        if (scroll) scrollTo(matcher)
        waitFor(matcher)
        // Clicks the first match in the unmerged tree, so nodes inside merged parents can be hit.
        onAllNodes(matcher, useUnmergedTree = true)[0].performClick()
        // Waits for the click's effects to settle before the next step reads the screen.
        waitForIdle()
    }

    /** Taps until the screen moves on: grade select's "next" is on, and does nothing, while the grade's app availability loads. */
    fun ComposeTestRule.tapUntilGone(matcher: SemanticsMatcher) {
        waitFor(matcher)
        val end = System.currentTimeMillis() + 20_000
        // Ends when the node is gone or 20 seconds have passed. A timeout does not throw here, so
        // a later wait fails instead.
        while (onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() && System.currentTimeMillis() < end) {
            onAllNodes(matcher, useUnmergedTree = true)[0].performClick()
            // Moves the main looper 100 ms forward between taps, so the slow availability call can
            // complete.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            waitForIdle()
        }
    }

    private fun ComposeTestRule.scrollTo(matcher: SemanticsMatcher) {
        waitFor(hasScrollToNodeAction())
        // Uses the first scrollable container on screen, which assumes the target lies in that
        // one.
        onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(matcher)
    }

    /** Types into the input box [box] matches, holds (its placeholder) or is inside (its section); [then] replaces the text, as an IME's conversion does. */
    private fun ComposeTestRule.type(box: SemanticsMatcher, text: String, then: String? = null) {
        // The input box itself, one holding the placeholder, or one inside the matched section all
        // count as the field.
        val field = hasSetTextAction() and (box or hasAnyDescendant(box) or hasAnyAncestor(box))
        // The step before may still be on screen (its "next" waits on the server): scroll once the box's step shows.
        waitUntil(20_000) {
            runCatching { onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(field) }.isSuccess ||
                onAllNodes(field, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        waitFor(field)
        onAllNodes(field, useUnmergedTree = true)[0].performTextInput(text)
        // Finds the box by the text just typed and replaces all of it with then.
        if (then != null) onAllNodes(hasSetTextAction() and hasText(text), useUnmergedTree = true)[0].performTextReplacement(then)
        waitForIdle()
    }
}
