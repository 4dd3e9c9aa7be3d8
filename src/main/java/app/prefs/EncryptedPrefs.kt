/*
 * Opens an EncryptedSharedPreferences file whose key names and values are encrypted under the
 * default master key in the Android keystore. If creating it throws KeyStoreException, openPrefs
 * reports the error, deletes the master key and then the file, and creates it again, so values
 * stored earlier are lost.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

import java.security.KeyStore
import java.security.KeyStoreException

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import app.logging.Logger

private fun createEncryptedPrefs(fileName: String, context: Context): SharedPreferences {
    // The same alias is used for every file opened here, and deleteMasterKey removes that one
    // shared entry.
    val masterKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()
    return EncryptedSharedPreferences.create(
        context,
        fileName,
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )
}

fun openPrefs(fileName: String, context: Context): SharedPreferences {
    return try {
        createEncryptedPrefs(fileName, context)
    } catch (e: KeyStoreException) {
        // The master key is unusable: drop it together with the file and start over.
        Logger.errorReporter.report(e)
        deleteMasterKey()
        deletePrefs(fileName, context)
        // This second attempt is outside the try, so a further failure reaches the caller.
        createEncryptedPrefs(fileName, context)
    }
}

private fun deletePrefs(fileName: String, context: Context) {
    context.deleteSharedPreferences(fileName)
}

private fun deleteMasterKey() {
    val keyStore = KeyStore.getInstance("AndroidKeyStore")
    keyStore.load(null)
    keyStore.deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
}
