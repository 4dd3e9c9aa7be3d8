/*
 * Reading half of a codec: read builds an Object from a Decoder, and getBinding gives its
 * SerialDescriptor.
 */
package app.json;

import descriptors.SerialDescriptor;

import encoding.Decoder;

public interface ValueReader {


    public abstract SerialDescriptor getBinding();


    public abstract Object read(Decoder decoder);

}
