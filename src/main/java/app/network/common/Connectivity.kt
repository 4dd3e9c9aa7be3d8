package app.network.common

import android.content.Context
import android.net.ConnectivityManager

/** True when the device has a connected network. */
@Suppress("DEPRECATION")
fun canAccess(context: Context): Boolean {
    // A missing ConnectivityManager and a missing active network both count as offline.
    val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
    return manager.activeNetworkInfo?.isConnected == true
}
