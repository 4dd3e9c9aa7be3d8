/*
 * Base BroadcastReceiver whose onReceive calls inject, which takes a PrileRioReceiverComponent
 * from the context through W7.e_2.a and passes it Y7.d_2.a(this), cast to
 * RescheduleAllStudyAlarmsBroadcastReceiver. The volatile flag and the lock limit this to one
 * successful run per instance.
 */
package jp.ellanix.tara.elementary.feature.prilerio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PrileRioReceiverBase extends BroadcastReceiver {
    private volatile boolean injected;
    private final Object lock;

    public PrileRioReceiverBase() {
        this.injected = false;
        this.lock = new Object();
    }

    protected void inject(Context context) {
        // Double-checked so the receiver is injected only once
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    PrileRioReceiverComponent component = (PrileRioReceiverComponent) W7.e_2
                        .a(context);
                    component
                        .inject((RescheduleAllStudyAlarmsBroadcastReceiver) Y7.d_2.a(this));
                    // The flag is set only after inject returns, so if it throws, the flag stays
                    // false and the next onReceive tries again.
                    this.injected = true;
                }

            }
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.inject(context);
    }
}
