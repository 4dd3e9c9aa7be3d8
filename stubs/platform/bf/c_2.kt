// Stand-in (shim) for a minified name: bf.c_2.a = Retrofit's kotlinx-serialization converter
// (Json.asConverterFactory(contentType)), from com.squareup.retrofit2:converter-kotlinx-serialization.
package bf

import kotlinx.serialization.json.Json
import okhttp3.MediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

object c_2 {
    fun a(json: Json, contentType: MediaType): Converter.Factory = json.asConverterFactory(contentType)
}
