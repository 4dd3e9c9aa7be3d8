// Shim (not project code): the minified names of Apollo 4's adapter API (Adapter, Adapters,
// CustomScalarAdapters, Assertions, BooleanExpressions, EnumType, Optional) that the first
// commit's R8-named Apollo code uses. Each hands on to com.apollographql.apollo.api; only the
// members the code calls are here.
package A4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.BPossibleTypes
import com.apollographql.apollo.api.BTerm
import com.apollographql.apollo.api.BooleanExpression
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.CustomScalarType
import com.apollographql.apollo.api.DeferredFragmentIdentifier
import com.apollographql.apollo.api.EnumType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.present

/** Adapter: a = fromJson, b = toJson. */
interface a_2<T> : Adapter<T> {
  fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T

  fun b(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = a(reader, customScalarAdapters)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit =
      b(writer, customScalarAdapters, value)

  /** The adapter object itself (its Java INSTANCE field, as some callers name it). */
  val instance: a_2<T> get() = this

  /** The readable names some callers use for the same adapter. */
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, vararg unused: Unit): T = fromJson(reader, customScalarAdapters)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T, vararg unused: Unit): Unit =
      toJson(writer, customScalarAdapters, value)

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T, vararg unused: Unit): Unit =
      toJson(writer, customScalarAdapters, value)
}

/** An Apollo adapter seen through the minified names; d = toJson on the list/present wrappers. */
class Wrapped<T>(private val adapter: Adapter<T>) : a_2<T> {
  override fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = adapter.fromJson(reader, customScalarAdapters)

  override fun b(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit =
      adapter.toJson(writer, customScalarAdapters, value)

  fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit = b(writer, customScalarAdapters, value)
}

private fun <T> Adapter<T>.minified(): Wrapped<T> = Wrapped(this)

/** CustomScalarAdapters (c = falseVariables, d = deferredFragmentIdentifiers, i = responseAdapterFor: extensions in each calling package). */
typealias q_2 = CustomScalarAdapters

@Suppress("UNCHECKED_CAST")
fun <T> scalarAdapter(customScalarAdapters: CustomScalarAdapters, type: CustomScalarType): a_2<T> =
    (customScalarAdapters.responseAdapterFor<Any>(type) as Adapter<T>).minified()

/** The Adapters facade: a/b/f/i/k = String/Int/Boolean/NullableString/NullableInt adapters; a(x) = list, b(x) = nullable, c/d = obj, e = present. */
object b_2 {
  val a: Wrapped<String> = StringAdapter.minified()
  val b: Wrapped<Int> = IntAdapter.minified()
  val f: Wrapped<Boolean> = BooleanAdapter.minified()
  val i: Wrapped<String?> = NullableStringAdapter.minified()
  val k: Wrapped<Int?> = NullableIntAdapter.minified()

  fun <T> a(adapter: Adapter<T>): Wrapped<List<T>> = adapter.list().minified()

  fun <T : Any> b(adapter: Adapter<T>): Wrapped<T?> = adapter.nullable().minified()

  fun <T> c(adapter: Adapter<T>, buildJson: Boolean = false): Wrapped<T> = adapter.obj(buildJson).minified()

  @Suppress("UNUSED_PARAMETER")
  fun <T> d(adapter: Adapter<T>, buildJson: Boolean = false, mask: Int = 0, marker: Any? = null): Wrapped<T> =
      c(adapter, if (mask and 1 != 0) false else buildJson)

  @Suppress("UNCHECKED_CAST")
  fun <T> e(adapter: Adapter<T>): Wrapped<Optional<T>> =
      (adapter.present() as Adapter<Optional<T>>).minified()
}

/** obj() */
fun <T> c(adapter: Adapter<T>, buildJson: Boolean = false): a_2<T> = b_2.c(adapter, buildJson)

/** obj() as an extension */
fun <T> Adapter<T>.d(buildJson: Boolean = false): a_2<T> = b_2.c(this, buildJson)

/** Assertions: a = missingField */
object f_2 {
  fun a(reader: JsonReader, name: String): Nothing = missingField(reader, name)
}

/** BooleanExpressions: e = possibleTypes, b = evaluate */
object l_2 {
  fun e(vararg typenames: String): BooleanExpression<BPossibleTypes> = possibleTypes(*typenames)

  fun b(
    expression: BooleanExpression<BTerm>,
    variables: Set<String>?,
    typename: String?,
    deferredFragmentIdentifiers: Set<DeferredFragmentIdentifier>?,
    path: List<Any>?,
  ): Boolean = expression.evaluate(variables, typename, deferredFragmentIdentifiers, path)
}

/** EnumType */
typealias u_2 = EnumType

/** Optional: a_2 = Absent, a = presentIfNotNull. */
object I_2 {
  val a_2: Optional.Absent get() = Optional.Absent

  fun <V : Any> a(value: V?): Optional<V> = Optional.presentIfNotNull(value)
}
