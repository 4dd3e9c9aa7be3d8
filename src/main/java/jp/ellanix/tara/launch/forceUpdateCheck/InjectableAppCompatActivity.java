/*
 * Base activity whose constructor registers, through b0, a callback that runs injectMembers; that
 * method casts f() to ForceUpdateComponent and injects the ForceUpdateActivity returned by
 * Y7.d_2.a(this). f() delegates to a component manager that getComponentManager builds lazily.
 * injectIfNeeded reuses that same manager from onCreate, after super.onCreate, to fill
 * lifecycleHelper. onDestroy calls a() on lifecycleHelper only when injectIfNeeded stored one.
 */
package jp.ellanix.tara.launch.forceUpdateCheck;

import W7.h_2;

import android.content.Context;
import android.os.Bundle;

import d.AppCompatActivity;
import androidx.lifecycle.W_2;

import forceupdate.ForceUpdateComponent;

public abstract class InjectableAppCompatActivity extends AppCompatActivity implements Y7.b_2 {
  private volatile W7.a_2 componentManager;
  private h_2 lifecycleHelper;
  private final Object componentLock = new Object();
  private boolean injected = false;

  InjectableAppCompatActivity() {
    registerInjector();
  }

  private void registerInjector() {
    b0(
        new f.b_2() {
          @Override
          public void a(Context context) {
            injectMembers();
          }
        });
  }

  private void injectIfNeeded() {
    if (getApplication() instanceof Y7.b_2) {
      lifecycleHelper = getComponentManager().b();
      if (lifecycleHelper.b()) {
        lifecycleHelper.c(n());
      }
    }
  }

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  public final W7.a_2 getComponentManager() {
    // The first null check avoids taking componentLock once the manager exists; the second, inside
    // the lock, stops two threads that both saw null from each creating a manager.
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
   * Creates the component manager.
   *
   * <p>Subclasses can override this method to return a customized one.
   */
  protected W7.a_2 createComponentManager() {
    return new W7.a_2(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleHelper != null) {
      lifecycleHelper.a();
    }
  }

  /**
   * Injects Activity members for {@link ForceUpdateActivity}.
   *
   * <p>The implementation is guarded by the {@code injected} member to perform injection only once
   * on an Activity instance.
   */
  protected void injectMembers() {
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException if the manager's f() returns anything other than a
      // ForceUpdateComponent.
      ForceUpdateComponent component = (ForceUpdateComponent) f();
      ForceUpdateActivity forceUpdateActivity = (ForceUpdateActivity) Y7.d_2.a(this);
      component.injectActivity(forceUpdateActivity);
    }
  }

  @Override
  public W_2.c_2 m() {
    return V7.a_2.a(this, super.m());
  }
}
