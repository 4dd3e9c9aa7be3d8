// Stand-in (shim) for a minified androidx name: androidx.lifecycle.W_2 = ViewModelProvider, c_2 = its Factory.
package androidx.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class W_2 {
  private W_2() {}

  public interface c_2 extends ViewModelProvider.Factory {
    static c_2 of(ViewModelProvider.Factory factory) {
      return new c_2() {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
          return factory.create(modelClass);
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
          return factory.create(modelClass, extras);
        }
      };
    }
  }
}
