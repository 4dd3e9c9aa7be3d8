/*
 * Writing half of a codec: write sends an Object to an Encoder, and getBinding gives its
 * SerialDescriptor.
 */
package app.json;

import descriptors.SerialDescriptor;

import encoding.Encoder;

public interface ValueWriter {


    public abstract SerialDescriptor getBinding();


    public abstract void write(Encoder encoder, Object obj);

}
