/*
 * Hilt activity-scoped entry point; ElementaryRouterActivityBase.inject obtains it and fills the
 * activity.
 */
package jp.ellanix.tara.elementary.router;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ElementaryRouterInjector {

    void inject(ElementaryRouterActivity activity);
}
