// Shim (not project code): `app.context.Adapters` is the name the first commit gives Apollo 4's
// Adapters facade (a file facade, which Kotlin code cannot name as an object). Every member hands
// on to com.apollographql.apollo.api; the other names the code uses for the same functions
// (string, wrap, objectAdapter, adapterOf ...) are listed beside them.
package app.context

import com.apollographql.apollo.api.Adapter as ApolloAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list as apolloList
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable as apolloNullable
import com.apollographql.apollo.api.obj as apolloObj
import com.apollographql.apollo.api.present as apolloPresent

object Adapters {
  val StringAdapter: Adapter<String> = com.apollographql.apollo.api.StringAdapter.context()
  val IntAdapter: Adapter<Int> = com.apollographql.apollo.api.IntAdapter.context()
  val BooleanAdapter: Adapter<Boolean> = com.apollographql.apollo.api.BooleanAdapter.context()
  val NullableStringAdapter: Adapter<String?> = com.apollographql.apollo.api.NullableStringAdapter.context()
  val string: Adapter<String> get() = StringAdapter
  val nullableString: Adapter<String?> get() = NullableStringAdapter

  fun <T> obj(adapter: ApolloAdapter<T>, buildJson: Boolean = false): Adapter<T> = adapter.apolloObj(buildJson).context()

  fun <T> wrap(adapter: ApolloAdapter<T>, buildJson: Boolean = false): Adapter<T> = obj(adapter, buildJson)

  fun <T> objectAdapter(adapter: ApolloAdapter<T>, buildJson: Boolean = false): Adapter<T> = obj(adapter, buildJson)

  /** obj() under its minified name */
  fun <T> d(adapter: ApolloAdapter<T>, buildJson: Boolean = false): Adapter<T> = obj(adapter, buildJson)

  fun <T> adapterOf(adapter: ApolloAdapter<T>, buildJson: Boolean = false): Adapter<T> = obj(adapter, buildJson)

  fun <T> list(adapter: ApolloAdapter<T>): Adapter<List<T>> = adapter.apolloList().context()

  fun <T : Any> nullable(adapter: ApolloAdapter<T>): Adapter<T?> = adapter.apolloNullable().context()

  /** nullable(obj(adapter, buildJson)) */
  fun <T : Any> nullable(adapter: ApolloAdapter<T>, buildJson: Boolean): Adapter<T?> = nullable(obj(adapter, buildJson))

  fun <T> present(adapter: ApolloAdapter<T>) = adapter.apolloPresent()

  /** The value a nullable adapter reads, which must be there. */
  fun <T : Any> notNull(adapter: ApolloAdapter<T?>): Adapter<T> = object : Adapter<T> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
        adapter.fromJson(reader, customScalarAdapters) ?: missingField(reader, reader.getPath().lastOrNull().toString())

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit =
        adapter.toJson(writer, customScalarAdapters, value)
  }
}

// The same facade members imported one by one (`import app.context.obj` ...), called either as
// extensions (`x.obj()`) or as functions (`obj(x)`).
val StringAdapter: Adapter<String> get() = Adapters.StringAdapter
val IntAdapter: Adapter<Int> get() = Adapters.IntAdapter
val BooleanAdapter: Adapter<Boolean> get() = Adapters.BooleanAdapter
val NullableStringAdapter: Adapter<String?> get() = Adapters.NullableStringAdapter
val NullableBooleanAdapter: Adapter<Boolean?> = com.apollographql.apollo.api.NullableBooleanAdapter.context()
val NullableIntAdapter: Adapter<Int?> = com.apollographql.apollo.api.NullableIntAdapter.context()

fun <T> ApolloAdapter<T>.obj(buildJson: Boolean = false): Adapter<T> = Adapters.obj(this, buildJson)

@JvmName("objOf")
fun <T> obj(adapter: ApolloAdapter<T>, buildJson: Boolean = false): Adapter<T> = Adapters.obj(adapter, buildJson)

fun <T> ApolloAdapter<T>.list(): Adapter<List<T>> = Adapters.list(this)

@JvmName("listOf")
fun <T> list(adapter: ApolloAdapter<T>): Adapter<List<T>> = Adapters.list(adapter)

fun <T : Any> ApolloAdapter<T>.nullable(): Adapter<T?> = Adapters.nullable(this)

@JvmName("nullableOf")
fun <T : Any> nullable(adapter: ApolloAdapter<T>): Adapter<T?> = Adapters.nullable(adapter)

fun missingField(jsonReader: JsonReader, name: String): Nothing = com.apollographql.apollo.api.missingField(jsonReader, name)
