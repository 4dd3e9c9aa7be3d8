// Shim (not project code): Apollo 4's Executable asks every operation for its rootField(), which
// the first commit's operations leave out; this gives the plain root field of a Query / Mutation.
package app.context

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

/**
 * No selections, unlike Apollo's generated root fields.
 */
fun rootField(operationType: String): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(operationType).build()).build()
