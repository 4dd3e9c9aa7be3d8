/*
 * Registers a new junior-high account from the launcher, stopping at ElteLorActivity, then walks
 * the router's activities one screen at a time until it reaches MainActivity. tap waits for an
 * enabled node with the label and clicks the last such match. tapToNext taps a screen's buttons in
 * order, takes the next started intent and brings that activity up through FromLauncher.walk with
 * stop = { true }, so walking ends at the first activity reached. The class of each reached screen
 * is collected and compared with the expected order. The final home must show the new account's
 * first mission.
 */
package home

import android.app.Activity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import jp.ellanix.tara.original.feature.main.MainActivity
import jp.ellanix.tara.original.feature.onboarding.complete.MissionSettingCompleteActivity
import jp.ellanix.tara.original.feature.onboarding.setting.MissionSettingActivity
import jp.ellanix.tara.original.feature.onboarding.summary.TelriTorActivity
import jp.ellanix.tara.original.feature.register.complete.RegisterCompleteActivity
import jp.ellanix.tara.original.feature.register.school.ElteLorActivity
import jp.ellanix.tara.original.feature.register.schoolbook.SchoolbookSelectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import originalB.awaitMain
import register.NewAccount
import resources.R
import start.FromLauncher
import ui.FreshChoreographer

/** A junior-high account just registered through the app's own registration (it has no school yet) walks the router's screens to the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NewAccountRouterTest {
    @get:Rule
    val choreographer = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = FromLauncher.startServer()

    @After
    fun stop() = server.stop()

    /** Taps [text] once it is shown and on (a screen's button waits on its data). */
    private fun tap(text: String) {
        awaitMain { compose.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // When several enabled nodes carry the same text, the last one in tree order is the one
        // tapped.
        compose.onAllNodes(hasText(text) and isEnabled()).onLast().performClick()
    }

    private fun tapToNext(screen: ActivityController<Activity>, vararg labels: Int): ActivityController<Activity> {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Labels are resource ids, resolved to strings and tapped in the order given.
        labels.forEach { tap(app.getString(it)) }
        // If no activity starts, the failure names the screen the taps were made on.
        val next = FromLauncher.nextStarted(compose = compose) ?: error("nothing opened from ${screen.get()}")
        return FromLauncher.walk(next, screen, stop = { true }, compose = compose)
    }

    @Test
    fun aNewJuniorHighAccountGoesSchoolSchoolbooksOnboardingToTheMainScreen() {
        var screen = NewAccount.registerFromLauncher(compose, "new@example.com", "new-pass1", stop = { it is ElteLorActivity })
        // Registration must end on ElteLorActivity itself, since the school choice below is made
        // there.
        assertEquals(ElteLorActivity::class.java, screen.get().javaClass)

        tap(ApplicationProvider.getApplicationContext<android.app.Application>().getString(R.string.startButton))
        // The three choices are tapped in order, each one waiting until it is shown and enabled.
        listOf("東京都", "千代田区", "千代田区立第一中学校").forEach(::tap)
        val walked = mutableListOf<Class<*>>()
        screen = tapToNext(screen, R.string.registerButton).also { walked += it.get().javaClass }
        // The schoolbook screen needs two taps in sequence before it opens the next activity.
        screen = tapToNext(screen, R.string.schoolbook_select_next, R.string.mission_list_register_button).also { walked += it.get().javaClass }
        screen = tapToNext(screen, R.string.common_display_next).also { walked += it.get().javaClass }
        screen = tapToNext(screen, R.string.nextButtonText).also { walked += it.get().javaClass }
        screen = tapToNext(screen, R.string.mission_setting_submit).also { walked += it.get().javaClass }
        screen = tapToNext(screen, R.string.MISSION_SETTING_COMPLETE_START).also { walked += it.get().javaClass }

        // Six tapToNext steps give six classes, and each class must be the activity reached at
        // that step.
        assertEquals(
            listOf(SchoolbookSelectActivity::class.java, RegisterCompleteActivity::class.java, TelriTorActivity::class.java,
                MissionSettingActivity::class.java, MissionSettingCompleteActivity::class.java, MainActivity::class.java),
            walked,
        )
        // The main screen's home shows the new account's first mission.
        awaitMain { compose.onAllNodes(hasText("はじめてのミッション"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // onLast asserts on the last matching node once at least one is present.
        compose.onAllNodes(hasText("はじめてのミッション"), useUnmergedTree = true).onLast().assertExists()
    }
}
