/*
 * Single-method contract: request takes a NavGraphBuilder plus success and cancel callbacks.
 */
package navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import graph.NavGraphBuilder;

public interface CourseDetailNavigation {

    void request(NavGraphBuilder navGraphBuilder, Function1 onSuccess, Function0 onCancel);

}
