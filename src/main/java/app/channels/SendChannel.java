/*
 * Sending side of a channel: suspending send, non-suspending trySend, closing and close callbacks.
 */
package app.channels;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface SendChannel {
    boolean close(Throwable th);

    void invokeOnClose(Function1 function1);

    Object trySend(Object obj);

    Object send(Object obj, Continuation continuation);

    boolean isClosedForSend();

     abstract class DefaultImpls {
         public static boolean close$default(SendChannel sendChannel, Throwable th, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
            } else {
                // Bit 1 of i turns the cause into null, so ActorCoroutine's call with i = 1 closes
                // without a cause; a non-null obj throws instead.
                if ((i & 1) != 0) {
                    th = null;
                }
                return sendChannel.close(th);
            }
        }
    }
}
