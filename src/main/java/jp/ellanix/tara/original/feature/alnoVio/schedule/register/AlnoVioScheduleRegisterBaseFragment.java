package jp.ellanix.tara.original.feature.alnoVio.schedule.register;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import scheduleregister.AlnoVioGradeSelectModalFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base bottom sheet that injects AlnoVioGradeSelectModalFragment and exposes a generated
 * context wrapper.
 */
public abstract class AlnoVioScheduleRegisterBaseFragment extends BottomSheetDialogFragment
        implements GeneratedComponentManager {

    AlnoVioScheduleRegisterBaseFragment() {
        super();
    }

    /**
     * Keeps track of the base context that is used as the parent of the hilt internal
     * generated context wrapper.
     */
    private ContextWrapper contextWrapper;

    /**
     * Captured together with the wrapper. It decides whether u() still returns the wrapper when
     * the base context is null.
     */
    private boolean contextFromParent;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private void ensureContextWrapper() {
        // The wrapper is built once from the first attached context and then kept.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Construct layout inflater in the same way as the base class but then create a special
        // context wrapper around the resulting layout inflater. This can be used to change the
        // behavior or components from this context in order to inject within the fragment.
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the wrapped context so that view-level injection can find the
        // fragment's components.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(
                superLayoutInflater, this));
    }

    /**
     * Returns the generated component for use by subclasses of this Fragment.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The volatile field guarantees a single, fully published manager.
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
     * Creates the {@link FragmentComponentManager} instance to be used in {@link
     * #generatedComponent} or {@link #injectFragment}.
     *
     * <p>Override this method to inject a custom {@link FragmentComponentManager} instead.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Wraps the default view model factory so that view models can be injected.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Set once the members have been injected into {@link AlnoVioGradeSelectModalFragment}. */
    private boolean injected = false;

    protected void injectFragment() {
        // Both attach paths call this, and the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            ((AlnoVioGradeSelectModalFragmentInjector) generatedComponent())
                    .injectAlnoVioGradeSelectModalFragment(
                            (AlnoVioGradeSelectModalFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Fails when the fragment is attached again to an activity other than the one its context
     * wrapper was created for.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a retained fragment is reattached to a different activity than the wrapper's.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // With no base context and no parent-derived wrapper, there is no context to return.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        // Builds the wrapper on demand if neither attach path has done so yet.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // The super call attaches the base context that ensureContextWrapper reads.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }
}
