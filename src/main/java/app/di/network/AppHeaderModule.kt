/*
 * Builds the fixed set of request headers sent with app traffic. Each entry pairs a header name
 * with a value, and most values are constants. The device category depends on the current window
 * width, and the distribution value comes from the injected provider.
 */
package app.di.network

import android.app.Application
import adaptive.isCompactWidth
import app.distribution.DistributionPlatformProvider
import app.distribution.headerValue
import app.header.AppHeaderParams

internal object AppHeaderModule {
    fun buildAppHeaders(
        application: Application,
        distributionPlatformProvider: DistributionPlatformProvider,
    ): AppHeaderParams {
        return AppHeaderParams(
            platform = AppHeaderParams.HeaderParam("Tara-App-Platform", "Android"),
            appVersion = AppHeaderParams.HeaderParam("Tara-App-Version", "25.7.0"),
            deviceCategory = AppHeaderParams.HeaderParam(
                "Tara-App-Device-Category",
                if (application.isCompactWidth()) "phone" else "tablet",
            ),
            buildVariant = AppHeaderParams.HeaderParam("Tara-Android-App-Build-Type", "release"),
            distributionPlatform = AppHeaderParams.HeaderParam(
                "Tara-Android-App-Distribution-Platform",
                distributionPlatformProvider.get().headerValue,
            )
        )
    }
}
