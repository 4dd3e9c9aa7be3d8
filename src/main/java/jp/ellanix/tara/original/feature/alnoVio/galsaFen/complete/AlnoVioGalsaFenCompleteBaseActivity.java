package jp.ellanix.tara.original.feature.alnoVio.galsaFen.complete;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import pagerangecomplete.AlnoVioGalsaFenCompleteActivityInjector;
import androidx.activity.ComponentActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base class that injects AlnoVioGalsaFenCompleteActivity through the generated
 * component. Injection runs once per instance.
 */
public abstract class AlnoVioGalsaFenCompleteBaseActivity extends ComponentActivity
        implements GeneratedComponentManager {

    /**
     * Holds the lifecycle helper only when the application is a GeneratedComponentManager, and is
     * null otherwise.
     */
    private SavedStateHandleHolder componentHolder;

    AlnoVioGalsaFenCompleteBaseActivity() {
        super();
        // Registered in the constructor, so the listener exists before the activity receives any
        // context.
        addInjectionListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the helper is configured on a fully created activity.
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof GeneratedComponentManager) {
            // A null check is required because setup is skipped for applications without generated
            // components.
            getComponentManager().clearSavedStateHandleHolders();
        }
    }

    private void injectOnCreate() {
        // The helper is only obtained when the application holds a generated component tree.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().initSavedStateHandleHolders();
        }
    }

    // Generated instance injection.
    private volatile ActivityComponentManager componentManager;

    /**
     * A dedicated lock, so manager creation cannot deadlock with code that synchronizes on the
     * activity.
     */
    private final Object componentLock = new Object();

    /**
     * Returns the generated component for use by subclasses of this Activity.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the {@link ActivityComponentManager} instance to be used in {@link
     * #generatedComponent} or {@link #injectActivity}.
     */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on a volatile field. Concurrent callers receive the same single
        // manager instance.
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
     * Creates the {@link ActivityComponentManager} instance to be used in {@link
     * #generatedComponent} or {@link #injectActivity}.
     *
     * <p>Override this method to inject a custom {@link ActivityComponentManager} instead.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Wraps the default view model factory so that view models can be injected.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the fallback for view models that are not injected.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Set once the members have been injected into
     * {@code AlnoVioGalsaFenCompleteActivity}.
     */
    private boolean injected = false;

    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    protected void injectActivity() {
        // The flag makes injection idempotent across repeated context callbacks. The cast fails
        // unless this instance unwraps to the concrete completion activity.
        if (!injected) {
            injected = true;
            ((AlnoVioGalsaFenCompleteActivityInjector) generatedComponent())
                    .injectAlnoVioGalsaFenCompleteActivity(
                            (AlnoVioGalsaFenCompleteActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
