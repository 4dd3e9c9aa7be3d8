package jp.ellanix.tara.original.feature.alnoVio.schedule.edit;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import scheduleedit.RegularExamScheduleEditActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class AlnoVioScheduleEditBaseActivity extends AppCompatActivity implements
        GeneratedComponentManagerHolder {

    /**
     * Remains null when the application lacks generated components. onDestroy handles that case.
     */
    private SavedStateHandleHolder componentHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ordered after super.onCreate so the helper setup follows base creation.
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof GeneratedComponentManager) {
            // Skipped when no helper was set up in onCreate.
            getComponentManager().clearSavedStateHandleHolders();
        }
    }

    private void injectOnCreate() {
        // The helper and its extras exist only for an application that is a
        // GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().initSavedStateHandleHolders();
        }
    }

    // Generated instance injection.
    private volatile ActivityComponentManager componentManager;

    /**
     * A separate lock object, so synchronization stays private to manager creation.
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
        // Double-checked locking on a volatile field ensures exactly one manager, safely published
        // to every thread.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ActivityComponentManager componentManager() {
        return getComponentManager();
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

    /** Set once the members have been injected into {@link AlnoVioScheduleEditActivity}. */
    private boolean injected = false;

    /**
     * Injects once. Later calls are no-ops, and the cast fails if this instance does not unwrap to
     * AlnoVioScheduleEditActivity.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((RegularExamScheduleEditActivityInjector) generatedComponent())
                    .injectAlnoVioScheduleEditActivity(
                            (AlnoVioScheduleEditActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    AlnoVioScheduleEditBaseActivity() {
        super();
        // Registered during construction, so the first context availability triggers injection.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }
}
