// Shim (not project code): Ld.A_2 is the minified name of kotlin.TuplesKt; a = to (a Pair of the two).
// Used by the decompiled analytics objects of the badge list and home. Hands on to the Kotlin library.
package Ld;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class A_2 {
  private A_2() {}

  public static <A, B> Pair<A, B> a(A first, B second) {
    return TuplesKt.to(first, second);
  }
}
