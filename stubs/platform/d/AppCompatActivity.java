// Stand-in (shim): androidx.appcompat.app.AppCompatActivity with the minified members its decompiled
// Hilt-style subclasses call: b0 = addOnContextAvailableListener,
// m = getDefaultViewModelProviderFactory, n = getDefaultViewModelCreationExtras.
package d;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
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
