package jp.ellanix.tara.original.feature.alnoVio.galsaFen;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import pagerange.RegularExamPageRangeSettingActivityInjector;
import androidx.activity.ComponentActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base class that injects AlnoVioGalsaFenActivity from the generated activity
 * component. Members are injected at most once.
 */
public abstract class AlnoVioGalsaFenBaseActivity extends ComponentActivity
        implements GeneratedComponentManager {

    /**
     * Set only when the application is a GeneratedComponentManager. Left null otherwise, which
     * onDestroy tolerates.
     */
    private SavedStateHandleHolder componentHolder;

    AlnoVioGalsaFenBaseActivity() {
        super();
        // Registers injection in the constructor, so it precedes every lifecycle callback,
        // including onCreate.
        addInjectionListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows super.onCreate, so helper setup happens after the base activity is created.
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof GeneratedComponentManager) {
            // Clears the helper only if injectOnCreate created one.
            getComponentManager().clearSavedStateHandleHolders();
        }
    }

    private void injectOnCreate() {
        // Skips helper setup entirely when the application provides no generated component.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().initSavedStateHandleHolders();
        }
    }

    // Generated instance injection.
    private volatile ActivityComponentManager componentManager;

    /**
     * A separate monitor for lazy creation, kept apart from the activity's own intrinsic lock.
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
        // Double-checked locking. Volatile publication ensures a second thread never sees a
        // half-built manager, and only one is ever created.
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
        // The default factory from the superclass is wrapped, so non-injected view models still
        // resolve through it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Set once the members have been injected into {@code AlnoVioGalsaFenActivity}. */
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
        // Set before injecting, so a repeated context callback does nothing. The cast throws if
        // the unwrapped context is not AlnoVioGalsaFenActivity.
        if (!injected) {
            injected = true;
            ((RegularExamPageRangeSettingActivityInjector) generatedComponent())
                    .injectAlnoVioGalsaFenActivity(
                            (AlnoVioGalsaFenActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
