/*
 * Combined send-and-receive channel; DEFAULT exposes a shared default buffer size.
 */
package app.channels;

import internal.TopicDetails;

public interface Channel extends SendChannel, ReceiveChannel {
    Companion DEFAULT = Companion.INSTANCE;

    final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * Read once when Companion loads, via TopicDetails.systemProp with the key and the numbers
         * 64, 1 and 2147483646; later property changes are not seen.
         */
        private static final int DEFAULT_BUFFER_SIZE = TopicDetails.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);

        private Companion() {
        }

        public final int getDefaultBufferSize() {
            return DEFAULT_BUFFER_SIZE;
        }
    }
}
