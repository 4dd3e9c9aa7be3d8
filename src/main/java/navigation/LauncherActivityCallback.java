/*
 * Three no-argument, no-result calls for opening the start, privacy and support targets.
 */
package navigation;

public interface LauncherActivityCallback {

    void openLauncherStart();

    void openLauncherPrivacy();

    void openLauncherSupport();

}
