/*
 * Turns the opening-movie response into OpeningMovieQuery.Data and back. The top adapter reads the
 * elementaryOpeningMovie object through obj() and ElementaryOpeningMovieAdapter, which reads its
 * url string. Both fromJson methods loop on selectName until it returns something other than 0,
 * then replace a still-null field with missingField's result. Both toJson methods write one name
 * and value into an object opened by their caller.
 */
package adapter

import app.context.Adapter
import app.context.StringAdapter
import app.context.missingField
import app.context.obj
import app.onboarding.OpeningMovieQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes the data of OpeningMovieQuery: elementaryOpeningMovie { url }, both required.
 */
object OpeningMovieQueryDataAdapter : Adapter<OpeningMovieQuery.Data> {
  private val RESPONSE_NAMES = listOf("elementaryOpeningMovie")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpeningMovieQuery.Data {
    var elementaryOpeningMovie: OpeningMovieQuery.ElementaryOpeningMovie? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> elementaryOpeningMovie = ElementaryOpeningMovieAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For example, {"elementaryOpeningMovie": {}} sets the outer field but leaves url null, so the
    // inner adapter reaches missingField for url before this line.
    return OpeningMovieQuery.Data(elementaryOpeningMovie ?: missingField(reader, "elementaryOpeningMovie"))
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpeningMovieQuery.Data) {
    writer.name("elementaryOpeningMovie")
    ElementaryOpeningMovieAdapter.obj().toJson(writer, customScalarAdapters, value.elementaryOpeningMovie)
  }

  private object ElementaryOpeningMovieAdapter : Adapter<OpeningMovieQuery.ElementaryOpeningMovie> {
    private val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpeningMovieQuery.ElementaryOpeningMovie {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OpeningMovieQuery.ElementaryOpeningMovie(url ?: missingField(reader, "url"))
    }

    /**
     * Writes url without opening an object; the outer toJson wraps this adapter in obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpeningMovieQuery.ElementaryOpeningMovie) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
