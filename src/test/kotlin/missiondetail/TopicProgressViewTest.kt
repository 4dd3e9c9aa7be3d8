/*
 * Builds a TopicProgressView on the application context, then calls setVisibilityForStatus twice
 * on that same view and checks its visibility after each call.
 */
package missiondetail

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import jp.ellanix.tara.core.apolloSchema.type.TopicProgressStatus
import jp.ellanix.tara.original.feature.missionDetail.custom_view.TopicProgressView
import jp.ellanix.tara.original.feature.missionDetail.setVisibilityForStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A topic's progress ring on the mission detail shows only while the topic is in progress. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopicProgressViewTest {
    @Test
    fun theRingShowsOnlyForATopicInProgress() {
        val ring = TopicProgressView(ApplicationProvider.getApplicationContext())

        // in_progress comes first and completed second on the same view, so the second check also
        // proves the extension turns an already visible ring back to GONE.
        ring.setVisibilityForStatus(TopicProgressStatus.in_progress)
        assertEquals(View.VISIBLE, ring.visibility)

        ring.setVisibilityForStatus(TopicProgressStatus.completed)
        assertEquals(View.GONE, ring.visibility)
    }
}
