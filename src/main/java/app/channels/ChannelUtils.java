/*
 * Entry point that hands consumed-channel cancellation to ConsumedChannelHelper.
 */
package app.channels;

public abstract class ChannelUtils {
    public static final void cancelConsumed(ReceiveChannel receiveChannel, Throwable th) {
        ConsumedChannelHelper.cancelConsumedChannel(receiveChannel, th);
    }
}
