package jp.ellanix.tara.original.feature.brivoZo;

import W7.h_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.W_2;

import injection.MissionAdjustComponent;

import d.j_2;

/**
 * Field injection starts from the context-available callback registered in the constructor;
 * onCreate then sets up the component handle after the superclass has run.
 */
public abstract class Hilt_BaseActivity extends j_2 implements Y7.b_2 {

    /**
     * Volatile so a thread that reads a non-null manager without the lock also sees it fully
     * constructed.
     */
    private volatile W7.a_2 componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards injectActivity so its body runs at most once per instance.
     */
    private boolean injected = false;

    private h_2 componentHandle;

    Hilt_BaseActivity() {
        super();
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        // Injects the activity as soon as a context becomes available.
        b0(new f.b_2() {
            @Override
            public void a(Context context) {
              injectActivity();
            }
        });
    }

    private void initInjection() {
        // When the application does not implement Y7.b_2, setup stops here and componentHandle
        // stays null, which onDestroy checks.
        if (!(getApplication() instanceof Y7.b_2)) {
            return;
        }

        componentHandle = getComponentManager().b();
        if (componentHandle.b()) {
            componentHandle.c(n());
        }
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public W_2.c_2 m() {
        // Wraps the factory provided by the superclass.
        return V7.a_2.a(this, super.m());
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final W7.a_2 getComponentManager() {
        // Double-checked locking: the unlocked read is the fast path, and the re-check under the
        // lock keeps two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager the first time {@link #getComponentManager()}
     * is called.
     */
    protected W7.a_2 createComponentManager() {
        return new W7.a_2(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      initInjection();
    }

    @Override
    protected void onDestroy() {
      super.onDestroy();
      // Null when onCreate returned early or never got as far as initInjection.
      if (componentHandle != null) {
        componentHandle.a();
      }
    }

    /**
     * Injects the activity if it hasn't been injected yet.
     */
    protected void injectActivity() {
        if (!injected) {
            // The flag is set before the injection call, so a reentrant call cannot inject a
            // second time.
            injected = true;
            ((MissionAdjustComponent) f()).injectBrivoZoActivity(((BrivoZoActivity) Y7.d_2.a(this))
            );
        }
    }
}
