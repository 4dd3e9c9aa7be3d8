/*
 * Implements the credential wrapper with no-op methods: retrieval always yields null, and setting,
 * clearing, storing or saving credentials does nothing.
 */
package app.credentials

import android.app.Activity

class AmazonStoreClient : CredentialManagerWrapper {
    override suspend fun retrieveCredential(activity: Activity): CredentialSet? = null
    override suspend fun storeCredential(activity: Activity) {}
    override fun setCredentials(id: String, password: String) {}
    override fun clearCredentials() {}
    override suspend fun saveCredential(activity: Activity, id: String, password: String) {}
}
