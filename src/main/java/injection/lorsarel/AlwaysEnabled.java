/*
 * isEnabled always returns true, and the abstract class holds no state.
 */
package injection.lorsarel;

public abstract class AlwaysEnabled {

    public static boolean isEnabled() {
        return true;
    }
}
