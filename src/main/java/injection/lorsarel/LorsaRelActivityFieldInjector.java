/*
 * Static helpers that each write one dependency into a field of AyaIntroduceForLorsaRelActivity.
 * The four dependencies are a launcher callback, a server environment store, a distribution
 * platform provider and a destination navigator stored as ayaLauncher. Each helper is a plain
 * assignment with no null check, and none depends on another, so callers may run them in any
 * order.
 */
package injection.lorsarel;

import distribution.DistributionPlatformProvider;
import app.distribution.route.DestinationNavigator;
import app.environment.ServerEnvStore;
import jp.ellanix.tara.student.feature.lorsaRel.AyaIntroduceForLorsaRelActivity;
import navigation.LauncherActivityCallback;

public abstract class LorsaRelActivityFieldInjector {

    public static void injectLauncherActivityCallback(AyaIntroduceForLorsaRelActivity activity, LauncherActivityCallback obj) {
        activity.launcherActivityCallback = obj;
    }

    public static void injectServerEnvStore(AyaIntroduceForLorsaRelActivity activity, ServerEnvStore obj) {
        activity.serverEnvStore = obj;
    }

    public static void injectDistributionPlatformProvider(AyaIntroduceForLorsaRelActivity activity, DistributionPlatformProvider obj) {
        activity.distributionPlatformProvider = obj;
    }

    public static void injectAyaLauncher(AyaIntroduceForLorsaRelActivity activity, DestinationNavigator obj) {
        activity.ayaLauncher = obj;
    }
}
