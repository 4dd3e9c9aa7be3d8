// Stand-in (shim) for a minified Hilt name: V7.a_2 = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
// (a = getActivityFactory). Hands on to the real class.
package V7;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.W_2;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class a_2 {
  private a_2() {}

  public static W_2.c_2 a(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
    return W_2.c_2.of(DefaultViewModelFactories.getActivityFactory(activity, delegateFactory));
  }
}
