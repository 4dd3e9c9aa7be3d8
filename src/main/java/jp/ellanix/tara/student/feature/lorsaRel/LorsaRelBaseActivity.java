/*
 * Injection is started by the context-available listener the constructor registers and runs inside
 * super.onCreate, once per instance because of the injected flag. The manager created is a W7.a_2;
 * after super.onCreate, injectIfNeeded keeps its b() holder in helper and calls c() with the
 * default creation extras when helper.b() is true. onDestroy calls a() on that holder only if it
 * was stored, which needs the application to implement GeneratedComponentManager. ViewModels come
 * from Hilt's activity factory wrapped around the default one.
 */
package jp.ellanix.tara.student.feature.lorsaRel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import W7.h_2;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import injection.lorsarel.LorsaRelActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity that lazily owns one ActivityComponentManager. Its fields are filled through
 * LorsaRelActivityInjector as an AyaIntroduceForLorsaRelActivity.
 */
public abstract class LorsaRelBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();
    private h_2 helper;

    /**
     * Flipped before injecting and never reset, so later dispatches do nothing.
     */
    private boolean injected = false;

    LorsaRelBaseActivity() {
        super();
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // Hands the default creation extras to the saved-state holder while it still lacks them.
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // The cast holds only while createComponentManager returns a W7.a_2.
            helper = ((W7.a_2) getComponentManager()).b();
            if (helper.b()) {
                helper.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked: later calls return the volatile field without locking, and the locked
     * re-check keeps two threads from each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new W7.a_2(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(helper != null) {
            helper.a();
        }
    }

    protected void inject() {
        if(!injected) {
            injected = true;
            LorsaRelActivityInjector injector = (LorsaRelActivityInjector) generatedComponent();
            // The target type differs from the class name, so the only subclass this cast fits is
            // AyaIntroduceForLorsaRelActivity.
            AyaIntroduceForLorsaRelActivity activity = UnsafeCasts.unsafeCast(this);
            // This injector is called through inject(), not injectMembers as in the other base
            // activities here.
            injector.inject(activity);
        }
    }
}
