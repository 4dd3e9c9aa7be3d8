// Stand-in for PermissionsDispatcher's PermissionUtils (not served): checks runtime permissions
// through androidx.core.
package permissioncheck

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecks {
    fun allGranted(vararg grantResults: Int): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    /**
     * Checks grant state through ContextCompat only, unlike PermissionUtils, which uses
     * PermissionChecker and so also counts app-op denials.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
