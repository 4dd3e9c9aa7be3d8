package jp.ellanix.tara.original.feature.register.schoolbook;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import schoolbook.SchoolbookSelectActivityInjector;
import androidx.activity.ComponentActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base class that feeds its members into SchoolbookSelectActivity from the generated component.
 * Injection happens at most once per instance.
 */
public abstract class SchoolbookSelectBaseActivity extends ComponentActivity implements
        GeneratedComponentManager {

    /**
     * Null unless the application is a GeneratedComponentManager. onDestroy checks for this before
     * clearing.
     */
    private SavedStateHandleHolder componentHolder;

    SchoolbookSelectBaseActivity() {
        super();
        // The listener is added during construction, so it is in place before the first context
        // becomes available.
        addInjectionListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the helper setup sees a fully created activity.
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().clearSavedStateHandleHolders();
        }
    }

    private void injectOnCreate() {
        // Without a generated-component application, no lifecycle helper is created and onDestroy
        // does nothing extra.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().initSavedStateHandleHolders();
        }
    }

    // Generated instance injection.
    private volatile ActivityComponentManager componentManager;

    /**
     * A private lock object, so outside code that locks on the activity cannot contend with
     * manager creation.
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
        // Double-checked locking on a volatile field gives exactly one manager even when called
        // from several threads.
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
        // The superclass factory becomes the fallback inside the wrapping factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Set once the members have been injected into {@code SchoolbookSelectActivity}. */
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
        // Guards against a second injection if the context callback fires again. The cast requires
        // this instance to unwrap to SchoolbookSelectActivity.
        if (!injected) {
            injected = true;
            ((SchoolbookSelectActivityInjector) generatedComponent()).injectSchoolbookSelectActivity(
                    (SchoolbookSelectActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
