/*
 * Four fragment lifecycle hooks: attach and resume receive an n_2 host, while detach and pause
 * receive an o_2 target.
 */
package navigation;

public interface MissionSettingModalNavigation {

    void onFragmentAttached(androidx.fragment.app.n_2 host);

    void onFragmentDetached(androidx.fragment.app.o_2 target);

    void onFragmentPaused(androidx.fragment.app.o_2 target);

    void onFragmentResumed(androidx.fragment.app.n_2 host);
}
