/*
 * Pairs a shared d_2 instance with type adapters: for each requested type it fetches an adapter
 * through gson.k(N7.a_2.b(type)) and wraps it in a request converter from c or a response
 * converter from d; the annotations and owner are ignored.
 */
package converter;

import G7.d_2;

import Ze.h_2;
import Ze.y_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class JsonConverterFactory extends h_2.a_2 {
    private final d_2 gson;

    private JsonConverterFactory(d_2 gson) {
        this.gson = gson;
    }

    public static JsonConverterFactory create(d_2 gson) {
        // Rejects null at creation, so neither converter receives a null instance from here.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new JsonConverterFactory(gson);
    }

    @Override
    public h_2 c(Type type, Annotation[] annotations, Annotation[] otherAnnotations, y_2 owner) {
        return new JsonRequestBodyConverter(this.gson, this.gson.k(N7.a_2.b(type)));
    }

    @Override
    public h_2 d(Type type, Annotation[] annotations, y_2 owner) {
        return new JsonResponseBodyConverter(this.gson, this.gson.k(N7.a_2.b(type)));
    }
}
