/*
 * Coroutine scope that can also send values and exposes its target channel through asChannel.
 */
package app.channels;

import coroutines.CoroutineScope;

public interface ActorScope extends CoroutineScope, SendChannel {
    SendChannel asChannel();
}
