/*
 * A single no-argument onClick hook that returns nothing.
 */
package navigation;

public interface TaraSearchNavigation {

    void onClick();

}
