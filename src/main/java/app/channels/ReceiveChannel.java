/*
 * Receiving side of a channel: suspending receive and receiveCatching, non-suspending tryReceive,
 * iteration, select support and cancellation.
 */
package app.channels;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

import selects.SelectClause1;

public interface ReceiveChannel {
    SelectClause1 getSelectClause();

    Object receive(Continuation continuation);

    Object tryReceive();

    ChannelIterator iterator();

    void cancel(CancellationException cancellationException);

    Object receiveCatching(Continuation continuation);

    abstract class DefaultImpls {
        public static void cancel$default(ReceiveChannel receiveChannel, CancellationException cancellationException, int i, Object obj) {
            // A non-null obj always throws; when bit 1 of i is set the given exception is dropped
            // and cancel gets null, e.g. i = 1 with any exception.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancel");
            } else {
                if ((i & 1) != 0) {
                    cancellationException = null;
                }
                receiveChannel.cancel(cancellationException);
            }
        }
    }
}
