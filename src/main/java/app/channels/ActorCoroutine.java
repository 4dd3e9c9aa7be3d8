/*
 * Runs a coroutine bound to a channel it sends into. A failure first tries to close that channel
 * with the error, and normal completion closes it with no cause.
 */
package app.channels;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import coroutines.TopicCardModel;

final class ActorCoroutine extends ChannelCoroutine implements ActorScope {
    public ActorCoroutine(CoroutineContext coroutineContext, Channel channel) {
        super(coroutineContext, channel, true, true);
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    protected void handleJobException(Throwable th, boolean z) {
        // If close accepts the error, or z is set, nothing more is done; otherwise
        // TopicCardModel.handleCoroutineException reports it with this coroutine's context.
        if (getDelegate().close(th) || z) {
            return;
        }
        TopicCardModel.handleCoroutineException(getContext(), th);
    }

    protected void onCompletedUnit(Unit unit) {
        SendChannel.DefaultImpls.close$default(getDelegate(), null, 1, null);
    }

    @Override
    public void onCompleted(Object obj) {
        onCompletedUnit((Unit) obj);
    }
}
