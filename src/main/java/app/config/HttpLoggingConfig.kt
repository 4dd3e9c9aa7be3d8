/*
 * Holds HTTP logging settings and maps the app's own level enum to an OkHttp
 * HttpLoggingInterceptor level through a fixed lookup table.
 */
package app.config

import okhttp3.logging.HttpLoggingInterceptor

data class HttpLoggingConfig(
    val loggingLevel: LoggingLevel = LoggingLevel.NONE,
    val redactAuthToken: Boolean = true,
) {
    enum class LoggingLevel {
        HEADERS,
        BODY,
        BASIC,
        NONE,
    }

    companion object {
        private val levelMap = mapOf(
            LoggingLevel.HEADERS to HttpLoggingInterceptor.Level.HEADERS,
            LoggingLevel.BASIC to HttpLoggingInterceptor.Level.BASIC,
            LoggingLevel.BODY to HttpLoggingInterceptor.Level.BODY,
            LoggingLevel.NONE to HttpLoggingInterceptor.Level.NONE,
        )
    }

    fun getLoggingLevelSpec(): HttpLoggingInterceptor.Level {
        // Every LoggingLevel entry has a map entry, so getValue does not throw here; a new level
        // needs a map entry too.
        return levelMap.getValue(loggingLevel)
    }
}
