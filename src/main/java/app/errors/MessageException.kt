/*
 * Base Throwable that every app error here extends, always carrying a message.
 */
package app.errors

abstract class MessageException(message: String) : Throwable(message)
