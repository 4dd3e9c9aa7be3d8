/*
 * Base activity whose constructor hands b0 a callback that runs injectMembers, which casts f() to
 * LauncherComponent and injects the LauncherActivity obtained from Y7.d_2.a(this). f() and
 * injectIfNeeded share one component manager, which is created lazily under a double-checked lock.
 * onCreate calls injectIfNeeded after super.onCreate. onDestroy calls a() on the stored
 * lifecycleHelper, if there is one.
 */
package jp.ellanix.tara.launch;

import W7.h_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.W_2;

import d.j_2;

import launcher.LauncherComponent;

public abstract class InjectableActivity extends j_2 implements Y7.b_2 {
  private h_2 lifecycleHelper;
  /**
   * Volatile so that a thread that skips the lock in getComponentManager still sees a fully set
   * reference once another thread has assigned it.
   */
  private volatile W7.a_2 componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  InjectableActivity() {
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
    // lifecycleHelper stays null when the application does not implement Y7.b_2, which is why
    // onDestroy checks it before use.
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

  @Override
  public W_2.c_2 m() {
    return V7.a_2.a(this, super.m());
  }

  public final W7.a_2 getComponentManager() {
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
   * Creates the component manager. Subclasses can override this method to return a customized one.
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
   * Injects Activity members for {@link LauncherActivity}, guarded by {@code injected} so that it
   * runs only once per instance.
   */
  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((LauncherComponent) f()).injectActivity((LauncherActivity) Y7.d_2.a(this));
    }
  }
}
