package jp.ellanix.tara.original.feature.alnoVio.schedule.register;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import scheduleregister.AlnoVioKindSelectModalFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base bottom sheet that injects AlnoVioKindSelectModalFragment and routes its context through
 * a generated wrapper.
 */
public abstract class AlnoVioScheduleRegisterBaseBottomSheet extends BottomSheetDialogFragment
        implements GeneratedComponentManager {

    AlnoVioScheduleRegisterBaseBottomSheet() {
        super();
    }

    /**
     * Keeps track of the base context that is used as the parent of the hilt internal
     * generated context wrapper.
     */
    private ContextWrapper contextWrapper;

    /**
     * Recorded alongside the wrapper. It lets u() keep returning the wrapper after the parent
     * context goes away.
     */
    private boolean contextFromParent;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private void ensureContextWrapper() {
        // The wrapper is built once, from the first attached context, and reused by later
        // attachments.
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
        // Inflated views receive the wrapped context, so they can reach the fragment's components.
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
        // Double-checked locking on a volatile field yields one manager per fragment, even with
        // concurrent callers.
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

    /** Set once the members have been injected into {@link AlnoVioKindSelectModalFragment}. */
    private boolean injected = false;

    protected void injectFragment() {
        // Injection happens once even though both attach overrides call this.
        if (!injected) {
            injected = true;
            ((AlnoVioKindSelectModalFragmentInjector) generatedComponent())
                    .injectAlnoVioKindSelectModalFragment(
                            (AlnoVioKindSelectModalFragment) UnsafeCasts.unsafeCast(this));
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
        // A second attach is allowed only to the same activity the existing wrapper resolves to.
        // Otherwise checkState throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // Returns null when there is no base context and the wrapper was not built from a parent
        // context.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        // The wrapper is created lazily, so a caller may get it before either attach override has
        // run.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // The context must be attached via super first, because ensureContextWrapper wraps
        // super.getContext().
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }
}
