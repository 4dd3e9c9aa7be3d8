/*
 * Gives the home fragment its injection. Both onAttach overloads wrap the host context through
 * FragmentComponentManager and then call injectIfNeeded. injectIfNeeded hands this fragment, cast
 * to HomeFragment, to the HomeFragmentComponent from a lazily built manager. getContext and
 * onGetLayoutInflater expose wrapped contexts instead of the raw host context. An injected flag
 * and the single stored wrapper keep repeated attaches from injecting or wrapping again.
 */
package jp.ellanix.tara.original.feature.home;

import home.HomeFragmentComponent;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** Base fragment that injects HomeFragment through its generated component. */
public abstract class HomeFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Set once by initializeContext and never replaced, so later attaches reuse the first wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Read only by getContext, to decide whether a detached fragment still returns the stored
   * wrapper.
   */
  private boolean isHiltContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HomeFragmentBase() {
  }

  /**
   * Both fields are computed together on the first call only; every later call leaves them
   * unchanged.
   */
  private void initializeContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the cloned inflater's context lets views inflated here resolve through this
    // fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    // The flag is set before inject runs, so a second onAttach or a thrown injection leads to no
    // further attempt.
    if (!injected) {
      injected = true;
      ((HomeFragmentComponent) generatedComponent()).inject((HomeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A re-attach is allowed only to the activity the earlier wrapper resolves to; a different
    // activity fails this precondition.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // For a detached fragment, returns null unless the flag is true. With the flag true, the
    // wrapper from the earlier attach is returned.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Context is wrapped before injecting, matching the Activity overload.
    initializeContext();
    injectIfNeeded();
  }
}
