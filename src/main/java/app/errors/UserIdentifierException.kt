/*
 * Error raised when user identifiers are read before they are configured.
 */
package app.errors

sealed class UserIdentifierException(message: String) : MessageException(message) {

    object NotConfiguredException : UserIdentifierException("UserIdentifiers are not configured")
}
