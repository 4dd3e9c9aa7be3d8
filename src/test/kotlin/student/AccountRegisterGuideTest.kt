/*
 * Renders the first registration step through elvoRio.screen with recording callbacks. It checks
 * that the headline is shown and that "next" fires only the next callback.
 */
package student

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.resources.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The first step of account registration (the nav host's start destination): the guide and its "next" button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountRegisterGuideTest {
    /**
     * An empty rule, because the content is set on a Robolectric-built activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun guideShowsItsHeadlineAndNextGoesOn() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The screen's analytics calls need a default FirebaseApp, and initFirebase creates one
        // only if none exists yet.
        initFirebase(context)
        // Each callback appends its name, so the list shows which fired and in what order.
        val calls = mutableListOf<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            elvoRio.screen(onNextClick = { calls += "next" }, onBackClick = { calls += "back" })
        }

        compose.onNodeWithText(context.getString(ResourceIds.guideHeadline)).assertExists()
        compose.onNodeWithText(context.getString(ResourceIds.nextButton)).performClick()
        // Exactly one entry is allowed, so a click that also fired back would fail the test.
        assertEquals(listOf("next"), calls)
    }
}
