package telritor;

import jp.ellanix.tara.original.feature.onboarding.summary.TelriTorActivity;

/**
 * Fills the injectable fields of the given TelriTorActivity instance.
 */
public interface TelriTorInjector {
    void injectTelriTor(TelriTorActivity instance);
}
