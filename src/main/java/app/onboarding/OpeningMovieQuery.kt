/*
 * Describes the OpeningMovie GraphQL query for Apollo, which takes no variables and reads the url
 * of elementaryOpeningMovie. OpeningMovieQueryDataAdapter parses the response into Data. The query
 * text lives in the companion, so it can be read without an instance.
 */
package app.onboarding

import adapter.OpeningMovieQueryDataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class OpeningMovieQuery : Query<OpeningMovieQuery.Data> {
  data class ElementaryOpeningMovie(
    val url: String
  )

  data class Data(
    val elementaryOpeningMovie: ElementaryOpeningMovie
  ) : Query.Data

  override fun rootField() = app.context.rootField("Query")

  override fun adapter(): Adapter<Data> = OpeningMovieQueryDataAdapter.obj()

  override fun document(): String = Companion.document()

  override fun id(): String =
      "86e4bef084a5febbab1e93ee431ccd19ffa3f57934791b6c4d21ab3bcad6eff6"

  override fun name(): String = "OpeningMovie"

  /**
   * Left empty because the query declares no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * Every instance equals every other, since the class holds no state; hashCode follows the class
   * to match.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this@OpeningMovieQuery::class.hashCode()

  companion object {
    fun document(): String = "query OpeningMovie { elementaryOpeningMovie { url } }"
  }
}
