/*
 * Base for TaraSearchActivity that builds its dependency component on demand and fills that
 * activity's fields from it. The constructor registers a context-available listener, which calls
 * inject() while super.onCreate dispatches context availability. inject() reaches the component
 * through getComponentManager(), casts it to ObriVoActivityInjector and injects this instance as a
 * TaraSearchActivity. After super.onCreate, onCreate sets up the manager's saved-state holders and
 * onDestroy clears them, both only when the application implements GeneratedComponentManager.
 * ViewModels are created through the Hilt activity factory.
 */
package jp.ellanix.tara.original.feature.taraSearch;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import obrivo.ObriVoActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class TaraSearchBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Written once under componentLock and read without it; volatile lets a thread that skips the
     * lock see a manager another thread fully built.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();
    private SavedStateHandleHolder helper;

    private boolean injected = false;

    TaraSearchBaseActivity() {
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
            getComponentManager().initSavedStateHandleHolders();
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
     * Double-checked locking: the unlocked null test keeps later calls lock-free, and the re-test
     * inside the lock stops two racing threads from each creating a manager, so
     * createComponentManager runs at most once per activity.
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
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().clearSavedStateHandleHolders();
        }
    }

    protected void inject() {
        // The flag is set before injecting and never reset, so a second context-available dispatch
        // does nothing.
        if(!injected) {
            injected = true;
            ObriVoActivityInjector injector = (ObriVoActivityInjector) generatedComponent();
            TaraSearchActivity activity = UnsafeCasts.unsafeCast(this);
            injector.injectMembers(activity);
        }
    }
}
