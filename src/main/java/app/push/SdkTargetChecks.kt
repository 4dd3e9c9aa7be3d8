/*
 * True only when the device runs API 31 or higher and the app targets API 31 or higher.
 */
package app.push

import android.content.Context
import android.os.Build

fun isTargetingAndroid12(context: Context): Boolean {
    return Build.VERSION.SDK_INT >= 31 && context.applicationInfo.targetSdkVersion >= 31
}
