/*
 * Groups a user id and an access token into one value.
 */
package app.billing.subscription

data class UserIdentifiers(
    val userId: String,
    val accessToken: String,
)
