// Stand-in (shim) for a minified kotlinx-serialization name: Ee.Json = kotlinx.serialization.json.Json,
// and its builder's minified setters. Order-based reading of the minified names (c < d < e follow the
// declaration order of JsonBuilder): c = encodeDefaults, d = explicitNulls, e = ignoreUnknownKeys.
package Ee

import kotlinx.serialization.json.JsonBuilder

typealias Json = kotlinx.serialization.json.Json

typealias b_2 = kotlinx.serialization.json.Json

class MinifiedJsonBuilder(private val builder: JsonBuilder) {
    fun c(value: Boolean) { builder.encodeDefaults = value }

    fun d(value: Boolean) { builder.explicitNulls = value }

    fun e(value: Boolean) { builder.ignoreUnknownKeys = value }
}

fun Json(builderAction: MinifiedJsonBuilder.() -> Unit): kotlinx.serialization.json.Json =
    kotlinx.serialization.json.Json { MinifiedJsonBuilder(this).builderAction() }
