/*
 * Builds a new Amazon or Google credential client per call, chosen by the platform the provider
 * reports.
 */
package app.distribution

import app.credentials.AmazonStoreClient
import app.credentials.CredentialManagerWrapper
import app.credentials.GoogleStoreClient
import jp.ellanix.tara.core.schema.DistributionPlatform

/**
 * 配信先のアプリストアにより [CredentialManagerWrapper] を切り替えるクラス
 */
object DistributionStoreSelector {
    fun select(distributionPlatformProvider: DistributionPlatformProvider): CredentialManagerWrapper {
        // No else branch: every DistributionPlatform value needs a case to compile.
        return when (distributionPlatformProvider.get()) {
            DistributionPlatform.AMAZON -> AmazonStoreClient()
            DistributionPlatform.GOOGLE -> GoogleStoreClient()
        }
    }
}
