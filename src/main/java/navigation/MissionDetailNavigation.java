/*
 * Builds an Intent from a section code and a ScreenInfo, and exposes a Router.
 */
package navigation;

import android.content.Intent;

import routing.Router;

import screen.ScreenInfo;

public interface MissionDetailNavigation {

    Intent createIntent(String sectionCode, ScreenInfo screenInfo);

    Router getRouter();

}
