// Stand-in for the platform credential store (Credential Manager) under the names the app calls it by:
// it holds no saved credentials (reading fails as "no credential"), and saving keeps nothing.
package auth

import android.app.Activity
import android.content.Context

class CredentialClient private constructor() {
    /**
     * Throws IllegalStateException, where Credential Manager throws GetCredentialException.
     */
    suspend fun getCredential(activity: Activity, request: RetrieveRequest): RetrieveResponse =
        throw IllegalStateException("No credentials available")

    suspend fun saveCredentials(activity: Activity, request: SavePasswordRequest) {}

    companion object {
        fun create(context: Context) = CredentialClient()
    }
}

class CredentialOption

class RetrieveRequest(val credentialOptions: List<CredentialOption>)

class RetrieveResponse(val credential: Any)

class PasswordCredential(val id: String, val password: String)

class SavePasswordRequest(val credentialId: String, val credentialPassword: String)
