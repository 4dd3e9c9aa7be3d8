/*
 * Renders NavBar in a bare ComponentActivity, with a no-op SoundEffectPlayer supplied through
 * SoundEffectorProvider. It checks the layout through semantics bounds in root coordinates. The
 * first test compares the title's centre with the bar's and clicks the right-hand label. The
 * second squeezes the bar to 100 dp with an over-wide label and checks that layout still
 * completes.
 */
package ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.progress.NavBar
import app.progress.NavBarItem
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.sound.SoundEffectPlayer
import app.sound.SoundEffectorProvider
import jp.ellanix.tara.core.sound.SoundEffect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The elementary top bar of the kit, rendered with the app's resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavBarTest {
    @get:Rule
    val choreographer = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Plays nothing and never calls onCompleted, so the bar's sound effects need no audio in
     * tests.
     */
    private val player = object : SoundEffectPlayer {
        override fun play(soundEffect: SoundEffect, lifecycle: Lifecycle?, onCompleted: (() -> Unit)?) {}
    }

    @Test
    fun showsItsTitleCentredAndRunsTheRightHandAction() {
        // Collects one entry per click, so the final assertion also catches a click that fires
        // twice.
        val calls = mutableListOf<String>()
        // Button clicks log to Firebase Analytics, whose default app comes from Firebase's init provider; its
        // sessions service is left unbound, as Robolectric's bind gives no binder (the NPE that follows fails the next test).
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(SoundEffectorProvider provides player) {
                NavBar(
                    title = "せってい",
                    navItem = NavBarItem.Text(label = "つぎへ", onClick = { calls += "next" }),
                )
            }
        }

        // Only the right-hand side has a button, yet the title sits in the middle of the bar.
        val bar = compose.onRoot().getBoundsInRoot()
        val title = compose.onNodeWithText("せってい").getBoundsInRoot()
        // Centres are the midpoints of each box's edges. For a bar from 0 to 411 dp the centre is
        // 205.5 dp, and the title's midpoint must match it.
        val barCentre = (bar.left + bar.right) / 2
        val titleCentre = (title.left + title.right) / 2
        // The 1 dp tolerance absorbs rounding of pixel bounds back into dp.
        assertEquals(barCentre.value, titleCentre.value, 1.dp.value)

        compose.onNodeWithText("つぎへ").performClick()
        assertEquals(listOf("next"), calls)
    }

    @Test
    fun laysOutWhenTheRightHandLabelIsWiderThanHalfTheBar() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(SoundEffectorProvider provides player) {
                // The 100 dp box fixes the bar's width, so half of it is 50 dp.
                Box(Modifier.width(100.dp)) {
                    NavBar(title = "せってい", navItem = NavBarItem.Text(label = "つぎへすすむ、つぎへすすむ", onClick = {}))
                }
            }
        }

        // The label takes more than half the bar, which leaves the title no width at all.
        val label = compose.onNodeWithText("つぎへすすむ、つぎへすすむ").getBoundsInRoot()
        // This confirms the label really is wider than half the bar, so the test covers the case
        // it names.
        assertTrue(label.right - label.left > 50.dp)
        // The title node only has to exist. The test passes as long as composing and measuring
        // with no width left does not throw.
        compose.onNodeWithText("せってい").assertExists()
    }
}
