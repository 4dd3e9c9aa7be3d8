package jp.ellanix.tara.original.feature.register.school;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import school.SchoolSelectActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base class that feeds its members into ElteLorActivity from the generated component.
 * Injection runs at most once per instance.
 */
public abstract class ElteLorBaseActivity extends AppCompatActivity implements
        GeneratedComponentManager {

    /**
     * Stays null when the application is not a GeneratedComponentManager, so onDestroy must check
     * for null before clearing.
     */
    private SavedStateHandleHolder componentHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the lifecycle helper is set up once the activity's own
        // creation has finished.
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when injectOnCreate skipped setup because the application holds no generated
        // component.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().clearSavedStateHandleHolders();
        }
    }

    private void injectOnCreate() {
        // The lifecycle helper is only set up when the application provides generated components.
        // Otherwise no holder is kept.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().initSavedStateHandleHolders();
        }
    }

    // Generated instance injection.
    private volatile ActivityComponentManager componentManager;

    /**
     * A dedicated lock object, so the lazy creation does not synchronize on the activity itself.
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
        // Double-checked locking. The field is volatile, so a thread that sees it non-null also
        // sees a fully built manager. Creation happens once even with concurrent callers.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Set once the members have been injected into {@code ElteLorActivity}. */
    private boolean injected = false;

    private void addInjectionListener() {
        // Registered from the constructor, so injection is hooked up before any lifecycle callback
        // can run.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    protected void injectActivity() {
        // The flag makes repeated context callbacks harmless. The cast below fails if this
        // instance does not unwrap to a ElteLorActivity.
        if (!injected) {
            injected = true;
            ((SchoolSelectActivityInjector) generatedComponent()).injectElteLorActivity(
                    (ElteLorActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Package-private, so only classes in this package can extend it.
     */
    ElteLorBaseActivity() {
        super();
        addInjectionListener();
    }
}
