/*
 * Turns a response body into an object: a reader over responseBody.c() feeds the adapter, a check
 * for trailing content follows, and the body is then closed.
 */
package converter;

import G7.d_2;
import G7.r_2;

import Ze.h_2;

import java.io.IOException;

import okhttp3.j_2;

final class JsonResponseBodyConverter implements h_2 {
    private final r_2 adapter;
    private final d_2 gson;

    JsonResponseBodyConverter(d_2 gson, r_2 adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object a(Object value) throws IOException {
        // Casts the generic input to j_2; any other type throws ClassCastException before parsing
        // starts.
        return convert((j_2) value);
    }

    public Object convert(j_2 responseBody) throws IOException {
        O7.a_2 reader = this.gson.o(responseBody.c());
        try {
            Object result = this.adapter.b(reader);
            // Anything left after the parsed value is an error
            if (reader.o0() == O7.b_2.END_DOCUMENT) {
                return result;
            }
            throw new G7.h_2("JSON document was not fully consumed.");
        } finally {
            responseBody.close();
        }
    }
}
