package jp.ellanix.tara.original.feature.alnoVio.schedule.register;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import scheduleregister.AlnoVioScheduleRegisterActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base class that injects AlnoVioScheduleRegisterActivity from the generated component.
 * Injection happens at most once.
 */
public abstract class AlnoVioScheduleRegisterBaseActivity extends AppCompatActivity implements
        GeneratedComponentManagerHolder {

    /**
     * Null unless the application is a GeneratedComponentManager, and onDestroy checks for that.
     */
    private SavedStateHandleHolder componentHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the helper is configured on a created activity.
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof GeneratedComponentManager) {
            // Clears only a helper that onCreate actually obtained.
            getComponentManager().clearSavedStateHandleHolders();
        }
    }

    private void injectOnCreate() {
        // Helper setup is skipped when the application holds no generated component.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().initSavedStateHandleHolders();
        }
    }

    // Generated instance injection.
    private volatile ActivityComponentManager componentManager;

    /**
     * A private monitor keeps manager creation independent of other locks on the activity.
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
        // Double-checked locking on a volatile field. Exactly one manager exists, and every thread
        // sees it fully built.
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

    /** Set once the members have been injected into {@link AlnoVioScheduleRegisterActivity}. */
    private boolean injected = false;

    protected void injectActivity() {
        // The flag stops repeated context callbacks from injecting twice. The cast throws unless
        // this instance unwraps to AlnoVioScheduleRegisterActivity.
        if (!injected) {
            injected = true;
            ((AlnoVioScheduleRegisterActivityInjector) generatedComponent())
                    .injectAlnoVioScheduleRegisterActivity(
                            (AlnoVioScheduleRegisterActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    AlnoVioScheduleRegisterBaseActivity() {
        super();
        // Attached in the constructor, so injection is in place before any lifecycle callback can
        // run.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }
}
