package jp.ellanix.tara.original.feature.alnoVio.schedule.complete;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import schedulecomplete.AlnoVioScheduleRegisterCompleteActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * This activity is created as a base class for {@link AlnoVioScheduleRegisterCompleteActivity}.
 */
public abstract class AlnoVioScheduleRegisterCompleteBaseActivity extends AppCompatActivity implements
        GeneratedComponentManager {

    /**
     * Null when the application is not a GeneratedComponentManager, so onDestroy guards the clear
     * call.
     */
    private SavedStateHandleHolder componentHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the helper sees a created activity.
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof GeneratedComponentManager) {
            // Only clears a helper that injectOnCreate actually obtained.
            getComponentManager().clearSavedStateHandleHolders();
        }
    }

    private void injectOnCreate() {
        // Without generated components at the application level, no helper is kept and no extras
        // are set.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().initSavedStateHandleHolders();
        }
    }

    // Generated instance injection.
    private volatile ActivityComponentManager componentManager;

    /**
     * A private monitor so that lazy manager creation is isolated from other locks on the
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
        // Double-checked locking. The volatile write publishes the manager safely, and it is
        // created only once.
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

    /** Set once the members have been injected into {@link AlnoVioScheduleRegisterCompleteActivity}. */
    private boolean injected = false;

    /**
     * The guard keeps injection to one call. The cast requires this instance to unwrap to
     * AlnoVioScheduleRegisterCompleteActivity.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((AlnoVioScheduleRegisterCompleteActivityInjector) generatedComponent())
                    .injectAlnoVioScheduleRegisterCompleteActivity(
                            (AlnoVioScheduleRegisterCompleteActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    AlnoVioScheduleRegisterCompleteBaseActivity() {
        super();
        // The listener is attached in the constructor, so injection is wired up before any
        // lifecycle callback fires.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }
}
