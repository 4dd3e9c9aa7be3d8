/*
 * Lets a CancellableContinuationImpl act as a Waiter by forwarding notifyWaiter with the same
 * segment and index unchanged.
 */
package app.channels;

import coroutines.CancellableContinuationImpl;
import coroutines.Waiter;

import internal.Segment;

final class HandlerAdapter implements Waiter {
    public final CancellableContinuationImpl handler;

    public HandlerAdapter(CancellableContinuationImpl handler) {
        this.handler = handler;
    }

    @Override // coroutines.Waiter
    public void notifyWaiter(Segment segment, int i) {
        this.handler.notifyWaiter(segment, i);
    }
}
