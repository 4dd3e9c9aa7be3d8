// Shim (not project code): `app.context.Adapter` is the name the first commit gives Apollo 4's
// Adapter. It is the real com.apollographql.apollo.api.Adapter; read/write are the other names
// some of the code uses for fromJson/toJson (an adapter overrides one pair).
package app.context

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

interface Adapter<T> : com.apollographql.apollo.api.Adapter<T> {
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = fromJson(reader, customScalarAdapters)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit =
      toJson(writer, customScalarAdapters, value)

  /** The adapter object itself (its Java INSTANCE field, as some callers name it). */
  val instance: Adapter<T> get() = this

  /** The minified names some callers use for the same adapter. */
  fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = fromJson(reader, customScalarAdapters)

  fun b(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit =
      toJson(writer, customScalarAdapters, value)

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T, vararg unused: Unit): Unit =
      toJson(writer, customScalarAdapters, value)

  /**
   * Override fromJson or read, and toJson or write; these defaults call each other, whereas
   * Apollo's are abstract.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = read(reader, customScalarAdapters)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit =
      write(writer, customScalarAdapters, value)
}

/** An Apollo adapter seen as an [Adapter]. */
internal class AdapterOf<T>(private val adapter: com.apollographql.apollo.api.Adapter<T>) : Adapter<T> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
      adapter.fromJson(reader, customScalarAdapters)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit =
      adapter.toJson(writer, customScalarAdapters, value)
}

internal fun <T> com.apollographql.apollo.api.Adapter<T>.context(): Adapter<T> = this as? Adapter<T> ?: AdapterOf(this)
