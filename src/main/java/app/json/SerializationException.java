/*
 * Final JsonDataException; the int constructor formats its message, so 3 yields "An unknown field
 * for index 3".
 */
package app.json;

public final class SerializationException extends JsonDataException {

    public SerializationException(String str) {
        super(str);
    }

    public SerializationException(int i) {
        this("An unknown field for index " + i);
    }
}
