/*
 * Serializes one value to a JSON request body: the adapter writes it through a UTF-8 writer into
 * an in-memory buffer, and the buffer's bytes become a body tagged with the JSON media type.
 */
package converter;

import G7.d_2;
import G7.r_2;

import Ze.h_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.e_2;

final class JsonRequestBodyConverter implements h_2 {
    private static final e_2 MEDIA_TYPE = e_2.e("application/json; charset=UTF-8");
    private final r_2 adapter;
    private final d_2 gson;

    JsonRequestBodyConverter(d_2 gson, r_2 adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public okhttp3.h_2 a(Object value) throws IOException {
        We.e_2 buffer = new We.e_2();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.v1(), StandardCharsets.UTF_8);
        O7.c_2 jsonWriter = this.gson.p(outputStreamWriter);
        this.adapter.d(jsonWriter, value);
        // Closing before the buffer is read pushes any characters the UTF-8 writer still holds
        // into it; reading first could give a truncated body.
        jsonWriter.close();
        return okhttp3.h_2.c(MEDIA_TYPE, buffer.h1());
    }
}
