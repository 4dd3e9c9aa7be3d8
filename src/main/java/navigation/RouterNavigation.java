/*
 * Two no-argument calls, openRouter and restartRouter, neither returning a result.
 */
package navigation;

public interface RouterNavigation {

    void openRouter();

    void restartRouter();

}
