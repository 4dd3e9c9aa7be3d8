/*
 * Unchecked exception with a message and an optional cause; handlers for IllegalArgumentException
 * also catch it.
 */
package app.json;

public class JsonDataException extends IllegalArgumentException {

    public JsonDataException(String str, Throwable throwable) {
        super(str, throwable);
    }

    public JsonDataException(String str) {
        super(str);
    }
}
