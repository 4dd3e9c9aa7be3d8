package app.billing.subscription

/**
 * Holds a user's id and access token together.
 */
internal data class UserIdentifiers(
    val userId: String,
    val accessToken: String,
)
