package telritor;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import jp.ellanix.tara.original.feature.onboarding.summary.TelriTorActivity;

/**
 * Fills the injectable fields of the given TelriTorActivity instance.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface TelriTorInjector {
    void injectTelriTor(TelriTorActivity instance);
}
