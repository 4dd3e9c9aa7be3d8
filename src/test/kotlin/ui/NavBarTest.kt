package ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.progress.NavBar
import app.progress.NavBarItem
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.sound.SoundEffectPlayer
import app.sound.SoundEffectorProvider
import jp.ellanix.tara.core.sound.SoundEffect
import org.junit.Assert.assertEquals
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The elementary top bar of the kit, rendered with the app's resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavBarTest {
    @get:Rule
    val choreographer = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsItsTitleCentredAndRunsTheRightHandAction() {
        val calls = mutableListOf<String>()
        // Button clicks log to Firebase Analytics, whose default app comes from Firebase's init provider.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // A silent player, so that clicks play no sound under Robolectric.
        val player = object : SoundEffectPlayer {
            override fun play(soundEffect: SoundEffect, lifecycle: Lifecycle?, onCompleted: (() -> Unit)?) {}
        }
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
        // Dp arithmetic. A bar from 0 to 411 dp has its centre at 205.5 dp.
        val barCentre = (bar.left + bar.right) / 2
        val titleCentre = (title.left + title.right) / 2
        // Centres may differ by up to 1 dp, for rounding in layout.
        assertEquals(barCentre.value, titleCentre.value, 1.dp.value)

        compose.onNodeWithText("つぎへ").performClick()
        // Exactly one call: the click reached the right-hand action once, and nothing else fired.
        assertEquals(listOf("next"), calls)
    }
}
