/*
 * Static setters that each assign one dependency to a field of ElementaryRouterActivity and do
 * nothing more; a null argument is stored as is. Each field is written directly, so none of them
 * can be private in that class.
 */
package jp.ellanix.tara.elementary.router;

import navigation.AppSettings;
import navigation.LearningNavigation;
import navigation.MyPageRoutes;
import navigation.Navigator;
import navigation.RemoteConfig;
import navigation.UpsellNavigation;

import app.sound.SoundEffectPlayer;

import app.environment.ServerEnvStore;

/**
 * Injects dependencies into [ElementaryRouterActivity].
 */
public abstract class ElementaryRouterActivityInjector {

    public static void setNavigator(ElementaryRouterActivity $this$setNavigator, Navigator navigator) {
        $this$setNavigator.navigator = navigator;
    }

    /**
     * Fills learningNavigation; go by the parameter type, not the method name.
     */
    public static void setSessionStore(ElementaryRouterActivity $this$setSessionStore, LearningNavigation learningNavigation) {
        $this$setSessionStore.learningNavigation = learningNavigation;
    }

    /**
     * Fills myPageRoutes with a MyPageRoutes value.
     */
    public static void setAuthState(ElementaryRouterActivity $this$setAuthState, MyPageRoutes myPageRoutes) {
        $this$setAuthState.myPageRoutes = myPageRoutes;
    }

    public static void setRemoteConfig(ElementaryRouterActivity $this$setRemoteConfig, RemoteConfig remoteConfig) {
        $this$setRemoteConfig.remoteConfig = remoteConfig;
    }

    public static void setAppSettings(ElementaryRouterActivity $this$setAppSettings, AppSettings appSettings) {
        $this$setAppSettings.appSettings = appSettings;
    }

    /**
     * Fills serverEnvStore with a ServerEnvStore.
     */
    public static void setLogger(ElementaryRouterActivity $this$setLogger, ServerEnvStore serverEnvStore) {
        $this$setLogger.serverEnvStore = serverEnvStore;
    }

    /**
     * Fills soundEffectPlayer with a SoundEffectPlayer.
     */
    public static void setExperiment(ElementaryRouterActivity $this$setExperiment, SoundEffectPlayer soundEffectPlayer) {
        $this$setExperiment.soundEffectPlayer = soundEffectPlayer;
    }

    /**
     * Fills upsellNavigation with an UpsellNavigation.
     */
    public static void setTracker(ElementaryRouterActivity $this$setTracker, UpsellNavigation upsellNavigation) {
        $this$setTracker.upsellNavigation = upsellNavigation;
    }
}
