/*
 * Renders DialogTemplates.simpleDialog in a Robolectric activity, with button labels resolved from
 * ResourceIds.retry and ResourceIds.cancel and a recording SoundEffectPlayer supplied through
 * SoundEffectorProvider. The button callbacks and the player append to one calls list, so its
 * order is the order in which the button action and the sound request happened. The test checks
 * that the title, message and cancel label are shown, then clicks the retry label. It expects the
 * retry action followed by exactly one ELEMENTARY_NORMAL sound.
 */
package app.dialog

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import app.resources.ResourceIds
import app.sound.SoundEffectPlayer
import app.sound.SoundEffectorProvider
import jp.ellanix.tara.core.sound.SoundEffect
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The elementary simple dialog of the kit, rendered with the app's resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimpleDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsItsTextsAndRunsTheButtonActionBeforeTheClickSound() {
        val calls = mutableListOf<String>()
        // Records each requested effect by its string form and never calls onCompleted.
        val player = object : SoundEffectPlayer {
            override fun play(soundEffect: SoundEffect, lifecycle: Lifecycle?, onCompleted: (() -> Unit)?) {
                calls += "sound:$soundEffect"
            }
        }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(SoundEffectorProvider provides player) {
                DialogTemplates.simpleDialog(
                    title = "タイトル",
                    message = "メッセージ",
                    positiveButtonProperty = ElementaryDialogButtonProperty(
                        text = stringResource(ResourceIds.retry),
                        onClick = { calls += "retry" },
                    ),
                    negativeButtonProperty = ElementaryDialogButtonProperty(
                        text = stringResource(ResourceIds.cancel),
                        onClick = { calls += "cancel" },
                    ),
                    onDismiss = {},
                )
            }
        }

        compose.onNodeWithText("タイトル").assertExists()
        compose.onNodeWithText("メッセージ").assertExists()
        // These literals must match the text the default string resources give for
        // ResourceIds.cancel and ResourceIds.retry, since the test sets no locale qualifier.
        compose.onNodeWithText("キャンセル").assertExists()
        compose.onNodeWithText("再試行").performClick()

        // There is no cancel entry and only one sound entry: clicking retry ran only its own
        // action, then requested one click sound.
        assertEquals(listOf("retry", "sound:ELEMENTARY_NORMAL"), calls)
    }
}
