/*
 * onValue takes a NavGraphBuilder and a one-argument completion callback.
 */
package navigation;

import kotlin.jvm.functions.Function1;

import graph.NavGraphBuilder;

public interface SubjectGalleryNavigation {

    void onValue(NavGraphBuilder navGraphBuilder, Function1 onComplete);

}
