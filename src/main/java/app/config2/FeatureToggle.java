/*
 * Feature check that returns true on every call and has no inputs or state.
 */
package app.config2;

public abstract class FeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}
