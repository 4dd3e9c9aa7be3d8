/*
 * Maps a requested capacity and overflow policy to a concrete channel, choosing between
 * BufferedChannel and ConflatedBufferedChannel.
 */
package app.channels;

import kotlin.jvm.functions.Function1;

public abstract class ChannelFactory {
    public static final Channel createChannel(int i, BufferOverflow bufferOverflow, Function1 function1) {
        BufferedChannel channel;
        boolean z = true;
        // -2 means default size: with SUSPEND it becomes Channel.DEFAULT.getDefaultBufferSize(),
        // otherwise a one-slot ConflatedBufferedChannel applying the given policy.
        if (i == -2) {
            BufferOverflow bufferOverflow2 = BufferOverflow.SUSPEND;
            if (bufferOverflow != bufferOverflow2) {
                z = false;
            }
            if (z) {
                i = Channel.DEFAULT.getDefaultBufferSize();
                channel = new BufferedChannel(i, function1);
            } else {
                channel = new ConflatedBufferedChannel(1, bufferOverflow, function1);
            }
        } else if (i != -1) {
            // Capacity 0 gives BufferedChannel(0) under SUSPEND and a one-slot conflated channel
            // otherwise; Integer.MAX_VALUE always gives BufferedChannel(Integer.MAX_VALUE),
            // ignoring the policy; any other value, e.g. 10 with DROP_LATEST, gives
            // ConflatedBufferedChannel(10, DROP_LATEST).
            channel = i != 0 ? i != Integer.MAX_VALUE ? bufferOverflow == BufferOverflow.SUSPEND ? new BufferedChannel(i, function1) : new ConflatedBufferedChannel(i, bufferOverflow, function1) : new BufferedChannel(Integer.MAX_VALUE, function1) : bufferOverflow == BufferOverflow.SUSPEND ? new BufferedChannel(0, function1) : new ConflatedBufferedChannel(1, bufferOverflow, function1);
        } else {
            // -1 accepts only SUSPEND, then replaces it with DROP_OLDEST in a one-slot channel.
            if (bufferOverflow != BufferOverflow.SUSPEND) {
                z = false;
            }
            if (!z) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            }
            channel = new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, function1);
        }
        return channel;
    }

    public static Channel createChannel$default(int i, BufferOverflow bufferOverflow, Function1 function1, int i2, Object obj) {
        // Mask value 1 resets capacity to 0, 2 the policy to SUSPEND and 4 the callback to null;
        // obj is ignored.
        if ((i2 & 1) != 0) {
            i = 0;
        }
        if ((i2 & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((i2 & 4) != 0) {
            function1 = null;
        }
        return createChannel(i, bufferOverflow, function1);
    }
}
