/*
 * Hilt base activity that injects MissionSettingCompleteActivity once, when the activity's context
 * first becomes available. It takes the component from an ActivityComponentManager that is created
 * lazily. onCreate sets up the saved-state handle holders and onDestroy clears them, in both cases
 * only if the Application is itself a GeneratedComponentManager. The default ViewModel factory is
 * wrapped by Hilt's activity factory.
 */
package jp.ellanix.tara.original.feature.onboarding.complete;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import onboardingcomplete.MissionSettingCompleteInjector;

public abstract class OnboardingCompleteBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
  private final Object componentLock = new Object();
  
  /**
   * Volatile so the double-checked read in getComponentManager sees a fully built manager from any
   * thread.
   */
  private volatile ActivityComponentManager componentManager;
  
  private SavedStateHandleHolder lifecycleHelper;
  
  /**
   * Prevents a second injection if the context-available callback fires again.
   */
  private boolean injected = false;
  
  OnboardingCompleteBaseActivity() {
    // Registered in the constructor, so injection runs inside ComponentActivity.onCreate, before
    // any subclass code that follows super.onCreate.
    setupComponentListener();
  }
  
  private void setupComponentListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            OnboardingCompleteBaseActivity.this.injectActivity();
          }
        });
  }
  
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      getComponentManager().initSavedStateHandleHolders();
    } 
  }
  
  public final ActivityComponentManager getComponentManager() {
    if (this.componentManager == null)
      synchronized (this.componentLock) {
        // The second check under the lock stops two threads from each creating a manager.
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      }  
    return this.componentManager;
  }
  
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
  
  protected void injectActivity() {
    if (!this.injected) {
      // The flag is set before the injector call. The cast that follows requires the concrete
      // subclass to be MissionSettingCompleteActivity.
      this.injected = true;
      ((MissionSettingCompleteInjector)generatedComponent()).injectMissionSettingComplete((MissionSettingCompleteActivity)UnsafeCasts.unsafeCast(this));
    } 
  }
  
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (getApplication() instanceof GeneratedComponentManager)
      getComponentManager().clearSavedStateHandleHolders(); 
  }
}
