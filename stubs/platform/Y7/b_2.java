// Stand-in (shim) for a minified Hilt name: Y7.b_2 = dagger.hilt.internal.GeneratedComponentManager,
// with f() = generatedComponent(). Hands on to the real Hilt interface.
package Y7;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {
  Object f();

  @Override
  default Object generatedComponent() {
    return f();
  }
}
