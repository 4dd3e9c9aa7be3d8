/*
 * Defines a query with no variables that returns the code and name of each prefecture and reads
 * the response through PrefecturesAdapter.
 */
package app.graphql.operations

import A4.d
import app.graphql.adapter2.PrefecturesAdapter

class PrefecturesQuery : A4.L_2<PrefecturesQuery.Data> {
  data class Data(
    val prefectures: List<Prefecture>,
  ) : A4.G_2.a_2

  data class Prefecture(
    val code: String,
    val name: String,
  )

  override fun e(): String = "Prefectures"

  override fun a(): A4.a_2<Data> = PrefecturesAdapter.d()

  override fun d(writer: E4.g_2, customScalarAdapters: A4.q_2, withKeys: Boolean) {}

  override fun c(): String = Document.text()

  override fun b(): String = "6e81e89b18ff718868082bfab283f88fc1fcd7e00a735c74cbc3baad82489919"

  /**
   * As with any variable-free query, all instances compare equal and hash alike.
   */
  override fun equals(other: Any?) = other != null && other::class === this::class

  override fun hashCode() = this::class.hashCode()

  companion object Document {
    fun text() = "query Prefectures { prefectures { code name } }"
  }
}
