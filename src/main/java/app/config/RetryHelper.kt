/*
 * Reads an access token or a user id from a provider once and turns any thrown error or blank
 * value into UserIdentifierException.NotConfiguredException; all three public functions go through
 * retryUntilNotBlank.
 */
package app.config

import app.errors.UserIdentifierException

suspend fun retry(
    accessTokenProvider: suspend () -> String,
): String {
    return retryUntilNotBlank(accessTokenProvider)
}

suspend fun retryResultPrimary(
    userIdentifiersProvider: UserIdentifiersProvider,
): String {
    // Identifiers are fetched again on each call, so a throwing getUserIdentifiers also ends as
    // NotConfiguredException.
    return retryUntilNotBlank {
        userIdentifiersProvider.getUserIdentifiers().accessToken
    }
}

suspend fun retryResultSecondary(
    userIdentifiersProvider: UserIdentifiersProvider,
): String {
    return retryUntilNotBlank {
        userIdentifiersProvider.getUserIdentifiers().userId
    }
}

// Any failure or a blank result is reported as a missing configuration.
private suspend fun retryUntilNotBlank(
    accessTokenProvider: suspend () -> String,
): String {
    return runCatching {
        accessTokenProvider()
    }.getOrElse {
        // The provider is invoked once; the caught cause is dropped, so only the exception type
        // reaches the caller.
        throw UserIdentifierException.NotConfiguredException
    }.takeIf {
        it.isNotBlank()
    } ?: throw UserIdentifierException.NotConfiguredException
}
