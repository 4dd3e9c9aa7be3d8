/*
 * Single-method contract: load takes a NavGraphBuilder, a one-argument completion callback and a
 * no-argument cancel callback.
 */
package navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import graph.NavGraphBuilder;

public interface DradeZoNavigation {

    void load(NavGraphBuilder navGraphBuilder, Function1 onComplete, Function0 onCancel);

}
