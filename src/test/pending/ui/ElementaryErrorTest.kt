/*
 * Renders ElementaryError inside a Robolectric ComponentActivity and checks the texts it shows and
 * the calls its button makes. Each test calls show, which readies Firebase, puts in a sound player
 * that records into calls, and then sets the content. The empty compose rule has no activity of
 * its own, so it finds the composition that show creates. Tests then look up nodes by text and
 * compare calls, in order, against the expected list.
 */
package ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.elementary.ui.ElementaryError
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import analytics.ScreenInfo
import app.network.NetworkError
import app.sound.SoundEffectPlayer
import app.sound.SoundEffectorProvider
import jp.ellanix.tara.core.sound.SoundEffect
import jp.ellanix.tara.elementary.common.ui.ElementaryErrorVariant
import org.junit.Assert.assertEquals
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The elementary screens' in-place error, rendered with the app's resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElementaryErrorTest {
    @get:Rule
    val choreographer = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time. The
     * player adds "sound:<effect>" entries and the retry callback adds "retry", in the order they
     * happen.
     */
    private val calls = mutableListOf<String>()

    private fun show(content: @Composable () -> Unit) {
        // Button clicks log to Firebase Analytics, whose default app comes from Firebase's init provider.
        org.robolectric.Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<Application>()).declareComponentUnbindable(android.content.ComponentName("jp.ellanix.tara", "com.google.firebase.sessions.SessionLifecycleService"))
        // This has to run before setContent, because the content set below may log a click as soon
        // as a test clicks.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        val player = object : SoundEffectPlayer {
            // The lifecycle is ignored and onCompleted is never called, so anything waiting for
            // the sound to finish never goes on.
            override fun play(soundEffect: SoundEffect, lifecycle: Lifecycle?, onCompleted: (() -> Unit)?) {
                calls += "sound:$soundEffect"
            }
        }
        // setup() drives the activity to resumed before any content is set.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // This makes ElementaryError's sound go to the recording player, not to real audio.
            CompositionLocalProvider(SoundEffectorProvider provides player, content = content)
        }
    }

    @Test
    fun aNetworkErrorShowsTheNetworkWordingAndRetryRunsTheScreensRetry() {
        show {
            ElementaryError(
                throwable = NetworkError(),
                variant = ElementaryErrorVariant.ForChild,
                onRetryClick = { calls += "retry" },
                screenInfo = ScreenInfo("elementary-settings"),
            )
        }

        compose.onNodeWithText("通信エラー").assertExists()
        compose.onNodeWithText("通信できませんでした。もう一度お試しください。").assertExists()
        compose.onNodeWithText("再試行").performClick()

        // The sound entry must come before "retry", so the click sound is recorded before the
        // screen's retry runs. ELEMENTARY_NORMAL is the SoundEffect's string form in the template.
        assertEquals(listOf("sound:ELEMENTARY_NORMAL", "retry"), calls)
    }

    @Test
    fun anyOtherErrorShowsTheGeneralWording() {
        show {
            ElementaryError(
                throwable = IllegalStateException("boom"),
                variant = ElementaryErrorVariant.ForParent,
                onRetryClick = {},
            )
        }

        compose.onNodeWithText("エラー").assertExists()
        compose.onNodeWithText("エラーが発生しました。").assertExists()
        // This checks that the network title appears only for a NetworkError.
        compose.onNodeWithText("通信エラー").assertDoesNotExist()
    }

    @Test
    fun anErrorWithoutAPrimaryActionHasNoButton() {
        show {
            // This overload takes title and body directly and takes no throwable.
            ElementaryError(
                title = "Aquila",
                body = "Remora",
                onClickPrimary = null,
                variant = ElementaryErrorVariant.ForParent,
            )
        }

        compose.onNodeWithText("Aquila").assertExists()
        compose.onNodeWithText("Remora").assertExists()
        // With onClickPrimary null, no button with the retry text appears.
        compose.onNodeWithText("再試行").assertDoesNotExist()
    }
}
