/*
 * Renders CommonComposables.GeneralErrorDialog for a chosen throwable and an optional
 * negative-button label, with each callback appending its name to a list. A NetworkError gets the
 * network texts plus a cancel button labelled from ResourceIds.cancel, and a retry click calls
 * onDismiss before onRetry. Any other exception gets the general texts, and a null label leaves
 * out the negative button.
 */
package app.elbetia

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.network.NetworkError
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start chain's error dialog: which texts a throwable gets, and what its buttons do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeneralErrorDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A null negativeButtonTextRes asks for no negative button; the list passed in collects the
     * dismiss, retry and cancel calls.
     */
    private fun show(throwable: Throwable, negativeButtonTextRes: Int?, calls: MutableList<String>) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CommonComposables.GeneralErrorDialog(
                throwable = throwable,
                negativeButtonTextRes = negativeButtonTextRes,
                onDismiss = { calls += "dismiss" },
                onRetry = { calls += "retry" },
                onNegativeButtonClick = { calls += "cancel" },
            )
        }
    }

    @Test
    fun aNetworkErrorGetsTheNetworkTextsAndRetryDismissesFirst() {
        val calls = mutableListOf<String>()
        show(NetworkError(), app.resources.ResourceIds.cancel, calls)

        compose.onNodeWithText("通信エラー").assertExists()
        compose.onNodeWithText("キャンセル").assertExists()
        compose.onNodeWithText("再試行").performClick()

        // Retry dismisses first, then retries, and onNegativeButtonClick is never reached.
        assertEquals(listOf("dismiss", "retry"), calls)
    }

    @Test
    fun anyOtherErrorGetsTheGeneralTextsAndNoCancelButtonWhenItHasNoLabel() {
        show(IllegalStateException("boom"), null, mutableListOf())

        compose.onNodeWithText("エラー").assertExists()
        // onNodeWithText matches the whole text by default, so the network title cannot satisfy
        // the general title check; the network title is checked absent here.
        compose.onNodeWithText("通信エラー").assertDoesNotExist()
        compose.onNodeWithText("キャンセル").assertDoesNotExist()
    }
}
