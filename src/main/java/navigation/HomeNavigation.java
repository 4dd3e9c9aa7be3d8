/*
 * startFlow takes a NavGraphBuilder and seven callbacks. onSubmit and onLogin take one argument.
 * The cancel, three skip callbacks and the select callback take none.
 */
package navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import graph.NavGraphBuilder;

public interface HomeNavigation {

    void startFlow(NavGraphBuilder navGraphBuilder, Function0 onUserCancel, Function1 onSubmit, Function0 onSkipLogin, Function0 onSkipCategory, Function0 onSkipRegister, Function0 onSelectCategory, Function1 onLogin);

}
