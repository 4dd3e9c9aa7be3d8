/*
 * Coroutine job that is also a channel: every send, receive, close and iteration call is passed
 * straight to the wrapped channel, while cancellation cancels both the channel and the job.
 * Subclasses reach the wrapped channel through getDelegate, and asChannel returns this wrapper
 * itself, not the inner channel.
 */
package app.channels;

import coroutines.AbstractCoroutine;
import coroutines.JobCancellationException;
import coroutines.JobSupport;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import intrinsics.CoroutineIntrinsics;
import selects.SelectClause1;

public abstract class ChannelCoroutine extends AbstractCoroutine implements Channel {
    private final Channel channel;

    /**
     * z and z2 go unchanged to AbstractCoroutine; the channel is kept for the object's whole life
     * and is never replaced.
     */
    public ChannelCoroutine(CoroutineContext coroutineContext, Channel channel, boolean z, boolean z2) {
        super(coroutineContext, z, z2);
        this.channel = channel;
    }

    @Override
    public void cancelInternal(Throwable th) {
        // Any throwable is turned into a CancellationException first, so the channel and then the
        // job are cancelled with the same exception object.
        CancellationException exception = JobSupport.toCancellationException$default(this, th, null, 1, null);
        this.channel.cancel(exception);
        cancelCoroutine(exception);
    }

    @Override // app.channels.ReceiveChannel
    public SelectClause1 getSelectClause() {
        return this.channel.getSelectClause();
    }

    public final Channel asChannel() {
        return this;
    }

    protected final Channel getDelegate() {
        return this.channel;
    }

    @Override // app.channels.ReceiveChannel
    public Object receive(Continuation continuation) {
        return this.channel.receive(continuation);
    }

    @Override // app.channels.ReceiveChannel
    public Object tryReceive() {
        return this.channel.tryReceive();
    }

    @Override // app.channels.ReceiveChannel
    public ChannelIterator iterator() {
        return this.channel.iterator();
    }

    @Override // app.channels.ReceiveChannel
    public final void cancel(CancellationException cancellationException) {
        // Once the job is cancelled, further cancel calls do nothing, so this path cancels the
        // channel at most once.
        if (isCancelled()) {
            return;
        }
        // A null argument, as sent by cancel$default, is replaced with a JobCancellationException
        // built from this job's cancellation message, so cancelInternal never receives null.
        if (cancellationException == null) {
            cancellationException = new JobCancellationException(JobSupport.cancellationExceptionMessage(this), null, this);
        }
        cancelInternal(cancellationException);
    }

    @Override // app.channels.ReceiveChannel
    public Object receiveCatching(Continuation continuation) {
        Object result = this.channel.receiveCatching(continuation);
        CoroutineIntrinsics.getCoroutineSuspended();
        return result;
    }

    @Override // app.channels.SendChannel
    public boolean close(Throwable th) {
        return this.channel.close(th);
    }

    @Override // app.channels.SendChannel
    public void invokeOnClose(Function1 function1) {
        this.channel.invokeOnClose(function1);
    }

    @Override // app.channels.SendChannel
    public Object trySend(Object obj) {
        return this.channel.trySend(obj);
    }

    @Override // app.channels.SendChannel
    public Object send(Object obj, Continuation continuation) {
        return this.channel.send(obj, continuation);
    }

    @Override // app.channels.SendChannel
    public boolean isClosedForSend() {
        return this.channel.isClosedForSend();
    }
}
