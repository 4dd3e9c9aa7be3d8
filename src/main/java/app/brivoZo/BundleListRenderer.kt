/*
 * Adds every bundle card to a lazy list by passing each bundle in turn to the shared bundle card
 * renderer. The renderer gets the same expansion set, lesson codes and click callbacks for every
 * bundle.
 */
package app.brivoZo

import androidx.compose.foundation.lazy.LazyListScope
import app.apollo.adapters.TopicCardMyEdgeLessonFragment as TopicLessonCodes
import app.course.card.BundleCard
import app.elbetia.BundleCard as bundleCardItem

fun renderBundles(
    scope: LazyListScope,
    bundles: List<BundleCard>,
    expandedTopicCodes: Set<String>,
    confirmedMissionTopicCodes: TopicLessonCodes?,
    onTopicClicked: (String) -> Unit,
    onLessonClicked: (topicCode: String, lessonCode: String) -> Unit,
) {
    // Bundles are added to the scope in list order, so an empty list adds no items. Lesson
    // progress is always turned off here, and the lesson codes may be null.
    bundles.forEach { bundle ->
        bundleCardItem(
            scope = scope,
            bundleCardFragment = bundle,
            topicLessonCodes = confirmedMissionTopicCodes,
            expandedTopicCodes = expandedTopicCodes,
            showLessonProgress = false,
            onTopicClicked = onTopicClicked,
            onLessonClicked = onLessonClicked,
        )
    }
}
