/*
 * isEnabled returns true on every call, without reading any input or state.
 */
package jp.ellanix.tara.elementary.router;

public abstract class ElementaryRouterFeatureFlag {

    public static boolean isEnabled() {
        return true;
    }
}
