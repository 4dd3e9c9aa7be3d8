package logging

import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsEvent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam

/**
 * Logs the end of a family drawing with how many decorations the child and the parent made
 * (written from the screen's call, over the event and parameters the logger names for it).
 */
fun logDecorationCounts(childCount: Int, parentCount: Int) =
    AnalyticsLogger.logEventWithParams(
        FirebaseAnalyticsEvent.ELEMENTARY_FINISH_FAMILY_DRAWING,
        listOf(
            FirebaseAnalyticsParam.FAMILY_DRAWING_CHILD_DECORATIONS to childCount.toString(),
            FirebaseAnalyticsParam.FAMILY_DRAWING_PARENT_DECORATIONS to parentCount.toString(),
        )
    )
