/*
 * Immutable wrapper around one Waiter; toString labels it WaiterEB followed by the waiter's own
 * text.
 */
package app.channels;

import coroutines.Waiter;

final class WaiterHolder {
    public final Waiter waiter;

    public WaiterHolder(Waiter waiter) {
        this.waiter = waiter;
    }

    public String toString() {
        return "WaiterEB(" + this.waiter + ')';
    }
}
