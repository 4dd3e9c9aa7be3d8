package app.config

import app.billing.subscription.UserIdentifiers

/** Gives the signed-in user's id and access token to the billing layer. */
interface UserIdentifiersProvider {
    /**
     * Suspending, so a provider can load the token before answering.
     */
    suspend fun getUserIdentifiers(): UserIdentifiers
}
