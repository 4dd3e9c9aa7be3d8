// Stand-in (shim) for a minified Hilt name: Y7.d_2 = dagger.hilt.internal.UnsafeCasts (a = unsafeCast).
package Y7;

import dagger.hilt.internal.UnsafeCasts;

public final class d_2 {
  private d_2() {}

  public static <T> T a(Object delegate) {
    return UnsafeCasts.unsafeCast(delegate);
  }
}
