// Stand-in (shim) for a minified Hilt name: W7.h_2 = the activity's SavedStateHandleHolder
// (a = clear, b = isInvalid, c = setExtras). Hilt up to 2.56 hands the holder out
// (getSavedStateHandleHolder); later versions keep it inside the manager
// (initSavedStateHandleHolders / clearSavedStateHandleHolders): the one the build has is called.
package W7;

import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import java.lang.reflect.Method;

public final class h_2 {
  private final ActivityComponentManager manager;

  h_2(ActivityComponentManager manager) {
    this.manager = manager;
  }

  private Object call(String name, Class<?>[] types, Object... args) {
    try {
      Method method = ActivityComponentManager.class.getMethod(name, types);
      return method.invoke(manager, args);
    } catch (NoSuchMethodException e) {
      return null;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private Object holder() {
    return call("getSavedStateHandleHolder", new Class<?>[0]);
  }

  private Object onHolder(String name, Class<?>[] types, Object... args) {
    Object holder = holder();
    try {
      return holder.getClass().getMethod(name, types).invoke(holder, args);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  public void a() {
    if (holder() != null) onHolder("clear", new Class<?>[0]);
    else call("clearSavedStateHandleHolders", new Class<?>[0]);
  }

  public boolean b() {
    return holder() == null || (Boolean) onHolder("isInvalid", new Class<?>[0]);
  }

  /**
   * Where no holder is handed out, the extras are dropped; the holder's setExtras keeps them.
   */
  public void c(CreationExtras extras) {
    if (holder() != null) onHolder("setExtras", new Class<?>[] {CreationExtras.class}, extras);
    else call("initSavedStateHandleHolders", new Class<?>[0]);
  }
}
