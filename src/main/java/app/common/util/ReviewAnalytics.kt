package app.common.util

import app.logging.Logger

/** Records how many in-app reviews were requested. */
object ReviewAnalytics {
    /**
     * Writes only a log line holding the count; nothing else is recorded.
     */
    fun logReviewCount(count: Int) = Logger.log("in-app review count: $count")
}
