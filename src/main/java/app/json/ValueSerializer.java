/*
 * Adds string conversion to TypeProvider: serialize works with a ValueWriter, deserialize with a
 * ValueReader.
 */
package app.json;

public interface ValueSerializer extends TypeProvider {


    public abstract Object deserialize(ValueReader kSerializer, String str);


    public abstract String serialize(ValueWriter valueWriter, Object obj);

}
