package app.credentials

import android.app.Activity
import auth.PasswordCredential

/** Saved ID/password autofill, per distribution store (see DistributionStoreSelector). */
interface CredentialManagerWrapper {
    suspend fun retrieveCredential(activity: Activity): CredentialSet?

    suspend fun storeCredential(activity: Activity)

    /**
     * storeCredential takes no id or password; this is where the pair it can store is given.
     */
    fun setCredentials(id: String, password: String)

    fun clearCredentials()

    suspend fun saveCredential(activity: Activity, id: String, password: String)
}

/** A login ID and password read from the credential store. */
data class CredentialSet(val username: String, val password: String) {
    companion object {
        /**
         * The credential's id becomes the username.
         */
        fun from(credential: PasswordCredential) = CredentialSet(credential.id, credential.password)
    }
}
