/*
 * Cancels a channel after its consumer has finished, turning the failure cause into a
 * CancellationException.
 */
package app.channels;

import coroutines.CancellationExceptionFactory;

import java.util.concurrent.CancellationException;

abstract class ConsumedChannelHelper {
    public static final void cancelConsumedChannel(ReceiveChannel receiveChannel, Throwable th) {
        CancellationException cancellationException = null;
        // A null cause cancels with null; a CancellationException is reused as is; any other
        // cause, e.g. an IOException, is wrapped with the consumer-failed message.
        if (th != null) {
            if (th instanceof CancellationException) {
                cancellationException = (CancellationException) th;
            }
            if (cancellationException == null) {
                cancellationException = CancellationExceptionFactory.create("Channel was consumed, consumer had failed", th);
            }
        }
        receiveChannel.cancel(cancellationException);
    }
}
