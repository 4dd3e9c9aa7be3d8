package originalB

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubserver.StubServer
import stubserver.StubSession

/** The stand-in server with a logged-in student, as the app's own API client reaches it. */
class StandInServer(loginId: String = "junior", password: String = "junior-pass") {
    private val server = StubServer.start(0)
    val api = StubSession.api(server, loginId, password)

    fun stop() = server.stop()
}

/**
 * Runs the main looper until [done] holds (the view models collect on it), at most 20 s; the
 * looper's clock moves on a second a turn, so the API client's retry back-off passes too.
 */
fun awaitMain(done: () -> Boolean) {
    // The limit is 20 s, twice the 10 s used elsewhere, to leave room for retries.
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The short real sleep lets work on other threads post back to the main looper.
        Thread.sleep(20)
    }
}
