package jp.ellanix.tara.original.feature.alnoVio.schedule.register;

import internal.ContextUnwrapper;
import internal.GeneratedComponentHolder;
import listeners.ContextAvailableListener;
import managers.ActivityComponentManager;
import managers.ComponentLifecycleHelper;
import viewmodel.DefaultViewModelFactories;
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
        GeneratedComponentHolder {

    /**
     * Null unless the application is a GeneratedComponentHolder, and onDestroy checks for that.
     */
    private ComponentLifecycleHelper componentHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the helper is configured on a created activity.
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // Clears only a helper that onCreate actually obtained.
            componentHolder.clear();
        }
    }

    private void injectOnCreate() {
        // Helper setup is skipped when the application holds no generated component.
        if (getApplication() instanceof GeneratedComponentHolder) {
            componentHolder = getComponentManager().getLifecycleHelper();
            if (componentHolder.needsExtras()) {
                componentHolder.setExtras(n());
            }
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
        return getComponentManager().getActivityComponent();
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
    public ViewModelProvider.Factory m() {
        return DefaultViewModelFactories.getActivityFactory(this, super.m());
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
                            (AlnoVioScheduleRegisterActivity) ContextUnwrapper.unwrap(this));
        }
    }

    AlnoVioScheduleRegisterBaseActivity() {
        super();
        // Attached in the constructor, so injection is in place before any lifecycle callback can
        // run.
        b0(new ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }
}
