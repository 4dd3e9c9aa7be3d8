package ui

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.robolectric.util.ReflectionHelpers
import kotlin.coroutines.ContinuationInterceptor

/**
 * Compose keeps the main thread's Choreographer in a static dispatcher (AndroidUiDispatcher.Main),
 * and Robolectric hands each test a new one, so after the first Compose test in a JVM frames are
 * never produced and the test waits for idle forever. This rule points the dispatcher and its frame
 * clock at the current test's Choreographer before the test runs.
 */
class FreshChoreographer : TestWatcher() {
    override fun starting(description: Description) {
        // Main is a CoroutineContext. Its ContinuationInterceptor element is the dispatcher that
        // holds the Choreographer.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // getInstance is per thread. Robolectric runs tests on its main thread, so this is the
        // main thread's Choreographer.
        val choreographer = Choreographer.getInstance()
        // setField fails if Compose renames these private fields.
        ReflectionHelpers.setField(dispatcher, "choreographer", choreographer)
        ReflectionHelpers.setField(dispatcher.frameClock, "choreographer", choreographer)
    }
}
