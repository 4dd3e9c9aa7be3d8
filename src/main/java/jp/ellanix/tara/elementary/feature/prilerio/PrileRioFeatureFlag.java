/*
 * isEnabled returns true on every call, without reading any input or state.
 */
package jp.ellanix.tara.elementary.feature.prilerio;

public abstract class PrileRioFeatureFlag {

    public static boolean isEnabled() {
        return true;
    }
}
