// Stand-in (shim) for a minified Hilt name: W7.a_2 = dagger.hilt.android.internal.managers.ActivityComponentManager
// (f = generatedComponent, b = its saved-state-handle holder). Hands on to the real class.
package W7;

import android.app.Activity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public class a_2 extends ActivityComponentManager {
  public a_2(Activity activity) {
    super(activity);
  }

  public Object f() {
    return generatedComponent();
  }

  public h_2 b() {
    return new h_2(this);
  }
}
