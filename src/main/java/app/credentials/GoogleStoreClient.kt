/*
 * Reads and writes password credentials through a CredentialClient created per call from the given
 * activity. saveCredential writes at once, while setCredentials stages a request that
 * storeCredential later writes and then discards whether or not the save succeeded. Exceptions are
 * reported to ErrorReporter instead of being thrown.
 */
package app.credentials

import android.app.Activity
import auth.CredentialClient
import auth.CredentialOption
import auth.PasswordCredential
import auth.RetrieveRequest
import auth.SavePasswordRequest
import app.logging.Logger.ErrorReporter

class GoogleStoreClient : CredentialManagerWrapper {
    /**
     * Pending request staged by setCredentials; null means storeCredential has nothing to write.
     */
    private var credentials: SavePasswordRequest? = null

    override suspend fun retrieveCredential(activity: Activity): CredentialSet? {
        val credentialClient = CredentialClient.create(activity)

        val retrieveRequest = RetrieveRequest(
            credentialOptions = listOf(
                CredentialOption(),
            )
        )

        // Any exception from the lookup is reported and becomes a null result instead of
        // propagating.
        val response = try {
            credentialClient.getCredential(activity, retrieveRequest)
        } catch (e: Exception) {
            ErrorReporter.error(e)
            return null
        }

        try {
            // Only password credentials are accepted; any other credential type is reported as an
            // IllegalStateException and yields null.
            val result = response.credential as? PasswordCredential ?: run {
                ErrorReporter.report(
                    IllegalStateException("Could not get PasswordCredential")
                )
                return null
            }

            return CredentialSet.from(result)
        } catch (e: Exception) {
            ErrorReporter.error(e)
        }

        return null
    }

    override suspend fun storeCredential(activity: Activity) {
        val credentialClient = CredentialClient.create(activity)

        val credentials = credentials ?: return

        try {
            credentialClient.saveCredentials(activity, credentials)
        } catch (e: Exception) {
            ErrorReporter.error(e)
        } finally {
            // Runs even when saving throws, so a staged password gets exactly one attempt and is
            // never retried.
            clearCredentials()
        }
    }

    override fun setCredentials(id: String, password: String) {
        credentials = SavePasswordRequest(id, password)
    }

    override fun clearCredentials() {
        credentials = null
    }

    override suspend fun saveCredential(activity: Activity, id: String, password: String) {
        val credentialClient = CredentialClient.create(activity)

        val saveRequest = SavePasswordRequest(
            credentialId = id,
            credentialPassword = password
        )

        try {
            credentialClient.saveCredentials(activity, saveRequest)
        } catch (e: Exception) {
            ErrorReporter.error(e)
        }
    }
}
