package missiondetail

import analytics.ScreenInfo
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.di.SettingsEntryPoint
import app.launch.navigation.MissionDetailNavigationImpl
import app.prefs.PrefKey
import app.resources.ResourceIds
import dagger.hilt.android.EntryPointAccessors
import jp.ellanix.tara.original.feature.brivoZo.BrivoZoActivity
import jp.ellanix.tara.original.feature.missionDetail.R
import jp.ellanix.tara.original.feature.missionDetail.MissionDetailActivity
import jp.ellanix.tara.student.feature.learn.LearningActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import originalB.awaitMain
import stubserver.StubServer
import ui.FreshChoreographer
import java.time.Duration

/**
 * Mission detail's rows for each kind of mission, as the junior-high student sees them after
 * logging in from the launcher: the mission opened as the mission list opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MissionDetailRowsTest {
    @get:Rule
    val choreographer = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private val opened = mutableListOf<ActivityController<out Activity>>()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val base = server.baseUrl().removeSuffix("/")
        val settings = EntryPointAccessors.fromApplication(app, SettingsEntryPoint::class.java).userPreferencesRepository()
        runBlocking {
            listOf(
                PrefKey.ServerEnvTaraApiBaseUrlKey, PrefKey.ServerEnvTaraLearnBaseUrlKey,
                PrefKey.ServerEnvAyaApiBaseUrlKey, PrefKey.ServerEnvAyaLearnBaseUrlKey, PrefKey.ServerEnvAyaManageBaseUrlKey,
            ).forEach { settings.update(it, base) }
        }
        logIn()
    }

    // The screens a test opened are closed after it, so the next test's compose screens get idle.
    @After
    fun tearDown() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    @Test
    fun aStandardPaceMissionShowsItsRowsAndALessonOpensLearning() {
        val rows = open("m-2")
        // Header, bundle, the recommended topic (open) with its lessons, and the footer.
        awaitText(rows, "今週の数学")
        awaitText(rows, "正の数・負の数")
        awaitText(rows, "加法と減法")
        awaitNode("正負の数の加法")
        compose.onNodeWithText("正負の数の加法", useUnmergedTree = true).performClick()
        assertEquals(LearningActivity::class.java.name, settle()?.component?.className)
    }

    @Test
    fun aReviewMissionShowsItsTopicAndItsLessonsOnceTheTopicIsOpened() {
        val rows = open("m-3")
        awaitText(rows, "英語のふくしゅう")
        awaitText(rows, "be動詞")
        row(rows, "am / are / is").performClick()
        // The lesson row carries the mission's review label.
        awaitNode("I am ～")
        awaitNode("苦手")
    }

    @Test
    fun aTuningMissionShowsItsGuideAndItsTopicAsksBeforeTheLesson() {
        val rows = open("m-1")
        awaitText(rows, "正負の数をマスター")
        // The featured topic's bundle is open and the guide shows over the rows.
        awaitNode(app.getString(ResourceIds.tuningSolmeRaGuideTitle))
        row(rows, "符号のついた数").performClick()
        awaitNode(app.getString(ResourceIds.startLessonConfirmTitle))
        compose.onNodeWithText(app.getString(ResourceIds.confirmButtonLabel), useUnmergedTree = true).performClick()
        assertEquals(LearningActivity::class.java.name, settle()?.component?.className)
    }

    @Test
    fun aRegularExamMissionShowsItsTopicsAndLessons() {
        val rows = open("m-4")
        awaitText(rows, "中間テスト対策")
        awaitText(rows, "計算問題まとめ")
        awaitNode("計算まとめ")
    }

    @Test
    fun missionAdjustOpensFromItsRowAndMissionDetailShowsTheNewStart() {
        val detail = Robolectric.buildActivity(
            MissionDetailActivity::class.java,
            MissionDetailNavigationImpl(app).createIntent("m-2", ScreenInfo("mission-list")),
        ).setup().also { opened += it }
        val rows = detail.get().findViewById<View>(R.id.recycler_view)!!
        awaitText(rows, "加法と減法")
        awaitNode(app.getString(ResourceIds.brivoZoButton))
        compose.onAllNodesWithText(app.getString(ResourceIds.brivoZoButton), useUnmergedTree = true)
            .filter(hasClickAction()).onFirst().performClick()
        val adjust = settle()
        assertEquals(BrivoZoActivity::class.java.name, adjust?.component?.className)
        detail.pause().stop()

        // Mission adjust: the course's topics, the current start's topic open; its first lesson becomes the start.
        val adjustActivity = start(adjust!!)
        awaitNode("正の数と負の数")
        compose.onNodeWithText("正の数と負の数", useUnmergedTree = true).performClick()
        awaitNode(app.getString(resources.R.string.mission_adjust_confirm_ok))
        compose.onNodeWithText(app.getString(resources.R.string.mission_adjust_confirm_ok), useUnmergedTree = true).performClick()
        awaitNode(app.getString(resources.R.string.mission_adjust_success_close))
        compose.onNodeWithText(app.getString(resources.R.string.mission_adjust_success_close), useUnmergedTree = true).performClick()
        awaitMain { adjustActivity.isFinishing }
        assertTrue(adjustActivity.isFinishing)

        // Back on mission detail the mission starts at the chosen topic.
        detail.restart().start().resume()
        awaitText(rows, "符号のついた数")
    }

    // The login screen from the launcher, with the junior-high seed account; it then restarts the launcher.
    private fun logIn() {
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        start(settle()!!)
        compose.onNodeWithTag("username", useUnmergedTree = true).performTextInput("junior")
        compose.onNodeWithTag("password", useUnmergedTree = true).performTextInput("junior-pass")
        compose.onNodeWithTag("login", useUnmergedTree = true).performScrollTo().performClick()
        assertNotNull(settle())
    }

    // Mission detail opened as the mission list opens it (the list's navigation).
    private fun open(missionId: String): View =
        start(MissionDetailNavigationImpl(app).createIntent(missionId, ScreenInfo("mission-list"))).findViewById<View>(R.id.recycler_view)!!

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().also { opened += it }.get()

    private fun settle(): Intent? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    // Scrolls the rows down, as a user would, until a row shows the text.
    private fun awaitText(rows: View, text: String) {
        awaitMain { findText(rows, text) != null || false.also { rows.scrollBy(0, 300) } }
        println("DEBUG texts: " + texts(rows))
        assertNotNull("row with $text", findText(rows, text))
    }

    private fun awaitNode(text: String) {
        val shown = { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        awaitMain(shown)
        assertTrue("shown: $text", shown())
    }

    // The row a text stands in: the nearest parent that takes taps.
    private fun row(rows: View, text: String): View =
        generateSequence(findText(rows, text) as View?) { it.parent as? View }.first { it.hasOnClickListeners() }
}
