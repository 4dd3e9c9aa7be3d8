// Stand-in (shim) for a minified Hilt name: W7.e_2 = dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
// (a = generatedComponent(context)). Hands on to the real class.
package W7;

import android.content.Context;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public final class e_2 {
  private e_2() {}

  public static Object a(Context context) {
    return BroadcastReceiverComponentManager.generatedComponent(context);
  }
}
