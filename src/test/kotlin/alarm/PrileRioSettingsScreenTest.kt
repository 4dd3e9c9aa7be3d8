/*
 * Renders PrileRioSettingsScreen in a Robolectric activity over the onboarding-mode view model
 * that settingsViewModel builds, and drives it through the empty compose rule. Before rendering,
 * Firebase is initialised so that clicks can log, exact alarms are allowed, and a silent
 * SoundEffectPlayer is supplied through SoundEffectorProvider. The screen's later and next
 * callbacks append to one list, so the final assertion sees every click callback that fired, in
 * order. The test waits for the later label and clicks the single toggleable node. It then waits
 * for the next label and seven 17:00 rows, and clicks next.
 */
package alarm

import android.app.Application
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.sound.SoundEffectPlayer
import app.sound.SoundEffectorProvider
import com.google.firebase.provider.FirebaseInitProvider
import jp.ellanix.tara.core.db.AppDatabase
import jp.ellanix.tara.core.sound.SoundEffect
import jp.ellanix.tara.elementary.feature.prilerio.PrileRioSettingsScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import resources.DialogStrings
import ui.FreshChoreographer

/** The study-alarm settings screen in onboarding: "later" until the alarms are switched on, then "next" and a week of alarms. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h800dp")
class PrileRioSettingsScreenTest {
    @get:Rule
    val choreographer = FreshChoreographer()

    /**
     * An empty rule owns no activity. The test builds its own with Robolectric.buildActivity, and
     * the rule's finders search whatever content that activity sets.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Each test instance gets its own in-memory database, so alarms never carry over between
     * tests. allowMainThreadQueries lets DAO calls run on the main thread without Room rejecting
     * them, and close releases the database after the test.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun switchingAlarmsOnTurnsLaterIntoNext() {
        // Clicks log to Firebase Analytics, whose default app comes from Firebase's init provider.
        // Firebase Sessions' lifecycle service is declared unbindable, or its client's first
        // message throws on a Firebase thread and Crashlytics' handler ends the test JVM.
        shadowOf(context as Application).declareComponentUnbindable(ComponentName(context, "com.google.firebase.sessions.SessionLifecycleService"))
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // Makes the shadowed AlarmManager report that exact alarms may be scheduled, for the
        // alarms the view model schedules once they are switched on.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Plays nothing and never calls onCompleted, so no sound output is needed under
        // Robolectric.
        val player = object : SoundEffectPlayer {
            override fun play(soundEffect: SoundEffect, lifecycle: Lifecycle?, onCompleted: (() -> Unit)?) {}
        }
        val clicks = mutableListOf<String>()
        val viewModel = settingsViewModel(context, db)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(SoundEffectorProvider provides player) {
                // By position, the third and fourth lambdas are the later and next callbacks,
                // recorded under those words; the other three are no-ops.
                PrileRioSettingsScreen({}, {}, { clicks += "later" }, { clicks += "next" }, {}, viewModel = viewModel)
            }
        }
        // Both labels come from the string resources rather than literals, so the finders match
        // whatever text the resources hold.
        val later = context.getString(DialogStrings.prileRioLaterButton)
        val next = context.getString(DialogStrings.prileRioNextButton)
        // The view model loads its state asynchronously, so the test polls for up to 10 000 ms for
        // the later label; waitUntil throws on timeout.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(later).fetchSemanticsNodes().isNotEmpty() }

        // onNode requires exactly one toggleable node, so a second switch, or none at all, fails
        // here.
        compose.onNode(isToggleable()).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText(next).fetchSemanticsNodes().isNotEmpty() }
        // Seven rows at 17:00 mean one default alarm per day of the week; the count must equal 7
        // exactly.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("17:00").fetchSemanticsNodes().size == 7 }
        compose.onNodeWithText(next).performClick()
        // The exact list also proves that the later callback never fired, neither on the toggle
        // nor on the next click.
        assertEquals(listOf("next"), clicks)
    }
}
