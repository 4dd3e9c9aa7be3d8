package app.distribution

import android.content.Context
import jp.ellanix.tara.core.schema.DistributionPlatform

/** The store the app was installed from: Amazon Appstore installs are AMAZON, all others GOOGLE. */
class DistributionPlatformProvider(private val context: Context) {
    @Suppress("DEPRECATION")
    fun get(): DistributionPlatform {
        // A failed lookup and a null installer both end up GOOGLE, as only the exact Amazon
        // package name matches.
        val installer = runCatching { context.packageManager.getInstallerPackageName(context.packageName) }.getOrNull()
        return if (installer == "com.amazon.venezia") DistributionPlatform.AMAZON else DistributionPlatform.GOOGLE
    }
}

/** Value of the Tara-Android-App-Distribution-Platform header. */
val DistributionPlatform.headerValue: String get() = label
