/*
 * Sealed set of service configurations whose only variant, Custom, bundles a product type, a base
 * URL and HTTP headers.
 */
package app.api2

import app.billing.subscription.ProductType

sealed class ServiceConfig {
    class Custom(
        val productType: ProductType,
        val baseUrl: String,
        val httpHeaders: Map<String, String>,
    ) : ServiceConfig()
}
