// Stand-in (shim) for a minified Hilt name: W7.h_2 = dagger.hilt.android.internal.managers.SavedStateHandleHolder
// (a = clear, b = isInvalid, c = setExtras). Hands on to the real holder.
package W7;

import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class h_2 {
  private final SavedStateHandleHolder holder;

  h_2(SavedStateHandleHolder holder) {
    this.holder = holder;
  }

  public void a() {
    holder.clear();
  }

  public boolean b() {
    return holder.isInvalid();
  }

  public void c(CreationExtras extras) {
    holder.setExtras(extras);
  }
}
