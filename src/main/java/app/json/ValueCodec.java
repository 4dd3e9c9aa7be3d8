/*
 * Combines ValueWriter and ValueReader; their shared getBinding is declared once here.
 */
package app.json;

import descriptors.SerialDescriptor;

public interface ValueCodec extends ValueWriter, ValueReader {


    @Override
    public SerialDescriptor getBinding();

}
