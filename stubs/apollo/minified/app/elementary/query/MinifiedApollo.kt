// Shim (not project code): the minified member names of Apollo 4's JsonReader / JsonWriter /
// CustomScalarAdapters that this package's R8-named code calls, handed on to the real members.
package app.elementary.query

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.CustomScalarType
import com.apollographql.apollo.api.DeferredFragmentIdentifier
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal fun JsonReader.f1(names: List<String>): Int = selectName(names)

internal fun JsonReader.n() = rewind()

internal fun JsonReader.B(): String? = nextString()

internal fun JsonWriter.n1(name: String): JsonWriter = name(name)

internal fun JsonWriter.Y(value: String): JsonWriter = value(value)

internal val CustomScalarAdapters.c: Set<String>? get() = falseVariables

internal val CustomScalarAdapters.d: Set<DeferredFragmentIdentifier>? get() = deferredFragmentIdentifiers

internal fun CustomScalarAdapters.i(type: CustomScalarType): A4.a_2<Any?> = A4.scalarAdapter(this, type)

internal fun <T> CustomScalarAdapters.i(type: CustomScalarType, unused: Unit = Unit): A4.a_2<T> = A4.scalarAdapter(this, type)
