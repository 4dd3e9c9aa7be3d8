// Stand-in (shim) for a minified androidx name: d.j_2 = androidx.activity.ComponentActivity, with the
// minified members its decompiled subclasses call: b0 = addOnContextAvailableListener,
// m = getDefaultViewModelProviderFactory, n = getDefaultViewModelCreationExtras.
package d;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public class j_2 extends ComponentActivity {
  public final void b0(f.b_2 listener) {
    addOnContextAvailableListener(listener);
  }

  public ViewModelProvider.Factory m() {
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return m();
  }

  public CreationExtras n() {
    return getDefaultViewModelCreationExtras();
  }
}
