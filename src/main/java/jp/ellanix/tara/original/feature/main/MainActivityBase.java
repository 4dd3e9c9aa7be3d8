/*
 * Hooks injection into the main FragmentActivity. The constructor registers a context-available
 * listener that calls inject(), which passes this activity, cast to MainActivity, to the
 * MainActivityComponent from a lazily built ActivityComponentManager. Besides
 * generatedComponent(), the manager is exposed through componentManager() for
 * GeneratedComponentManagerHolder callers. onCreate initialises the manager's saved-state holders
 * and onDestroy clears them, both only when the Application is a GeneratedComponentManager.
 */
package jp.ellanix.tara.original.feature.main;

import main.MainActivityComponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/** Base activity that injects MainActivity through its generated component. */
public abstract class MainActivityBase extends FragmentActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder lifecycleHelper;

  /**
   * Volatile so that the double-checked creation in getComponentManager is visible to every thread
   * once set.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() to a single run even if the context-available listener fires more than once.
   */
  private boolean injected = false;

  MainActivityBase() {
    // The listener is registered at construction so injection happens when the context is first
    // available, before subclass code in onCreate.
    registerInjectionCallback();
  }

  private void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectOnCreate() {
    // Holders are touched only when the Application provides components; onDestroy checks the same
    // condition before clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      getComponentManager().initSavedStateHandleHolders();
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // The first check skips locking once the manager exists; the check inside the lock prevents a
    // second creation under a race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
   * Creates the ActivityComponentManager instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Hilt injects the Activity.
   */
  protected void inject() {
    if (!injected) {
      // The flag is raised before injecting, so a failed injection is not attempted again.
      injected = true;
      ((MainActivityComponent) generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Uses the same guard as injectOnCreate, so clearing happens only when initialisation could
    // have happened.
    if (getApplication() instanceof GeneratedComponentManager) {
      getComponentManager().clearSavedStateHandleHolders();
    }
  }
}
