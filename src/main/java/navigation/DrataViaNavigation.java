/*
 * onResult takes a NavGraphBuilder and a no-argument completion callback.
 */
package navigation;

import kotlin.jvm.functions.Function0;

import graph.NavGraphBuilder;

public interface DrataViaNavigation {

    void onResult(NavGraphBuilder navGraphBuilder, Function0 onComplete);

}
