/*
 * Base AppCompatActivity that injects itself once its context is available: the listener set up in
 * the constructor calls inject, which takes the object from f(), built by a lazily created W7.a_2,
 * casts it to ElementaryRouterInjector and fills this activity. In onCreate, if the application
 * implements Y7.b_2, it takes a W7.h_2 holder from that manager and calls c with the default
 * view-model creation extras when the holder's b() is true. onDestroy calls a() on the holder. The
 * default view-model factory is the superclass factory wrapped by V7.a_2.a.
 */
package jp.ellanix.tara.elementary.router;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class ElementaryRouterActivityBase extends AppCompatActivity implements Y7.b_2 {
    private volatile W7.a_2 componentManager;
    private final Object lock;

    private W7.h_2 componentManagerHolder;

    private boolean injected;

    /**
     * The lock is assigned before the listener is registered, so it exists whenever
     * getComponentManager runs.
     */
    ElementaryRouterActivityBase() {
        this.lock = new Object();
        this.registerInjectionCallback();
    }

    private void registerInjectionCallback() {
        this.addOnContextAvailableListener(new f.b_2() {
            @Override
            public void a(Context context) {
                ElementaryRouterActivityBase.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        if (this.getApplication() instanceof Y7.b_2) {
            // The holder stays null when the application does not implement Y7.b_2, which is why
            // onDestroy checks it for null.
            this.componentManagerHolder = this.getComponentManager().b();
            if (this.componentManagerHolder.b()) {
                this.componentManagerHolder.c(this.getDefaultViewModelCreationExtras());
            }

        }
    }

    public final W7.a_2 getComponentManager() {
        // Double-checked so the component manager is created only once
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }

            }
        }

        return this.componentManager;
    }

    /**
     * Subclasses can override this to supply another W7.a_2; getComponentManager calls it at most
     * once per instance, under the lock.
     */
    protected W7.a_2 createComponentManager() {
        W7.a_2 manager = new W7.a_2(this);
        return manager;
    }

    protected void inject() {
        // The plain flag is set before the call, so a later callback skips injection even if the
        // first attempt threw.
        if (!this.injected) {
            this.injected = true;
            ElementaryRouterInjector injector = (ElementaryRouterInjector) this.f();
            injector
                .inject((ElementaryRouterActivity) Y7.d_2.a(this));
        }

    }

    @Override
    public final Object f() {
        W7.a_2 manager = this.getComponentManager();
        return manager.f();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return V7.a_2.a(this, factory);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        W7.h_2 holder = this.componentManagerHolder;
        if (holder != null) {
            holder.a();
        }

    }
}
