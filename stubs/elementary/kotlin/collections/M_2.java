// Shim (not project code): kotlin.collections.M_2 is the minified name of kotlin.collections.MapsKt;
// e = mapOf(pair). Used by the decompiled analytics objects of the badge list and home. Hands on to
// the Kotlin library.
package kotlin.collections;

import java.util.Map;
import kotlin.Pair;

public final class M_2 {
  private M_2() {}

  public static <K, V> Map<K, V> e(Pair<? extends K, ? extends V> pair) {
    return MapsKt.mapOf(pair);
  }
}
