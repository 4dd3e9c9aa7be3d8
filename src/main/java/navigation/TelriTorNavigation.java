/*
 * A single no-argument call, openTelriTor, that returns nothing.
 */
package navigation;

public interface TelriTorNavigation {

    void openTelriTor();

}
