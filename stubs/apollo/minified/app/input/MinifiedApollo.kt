// Shim (not project code): the first commit's interface types (TuningSolmeRaType ...) name their
// possible object types on the InterfaceType builder, as older Apollo code did. Apollo 4's
// InterfaceType.Builder has no such member (possible types are worked out from the objects'
// `interfaces`), so the list is taken and the builder handed back unchanged.
package app.input

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

@Suppress("UNUSED_PARAMETER")
internal fun InterfaceType.Builder.possibleTypes(possibleTypes: List<ObjectType>): InterfaceType.Builder = this
