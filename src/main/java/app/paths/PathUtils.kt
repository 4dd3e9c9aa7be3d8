/*
 * Adds a trailing slash unless one is present: "api" becomes "api/" and "api/" stays as it is.
 */
package app.paths

fun String.withTrailingSlash(): String {
    if (!endsWith("/")) {
        return "$this/"
    } else {
        return this
    }
}
