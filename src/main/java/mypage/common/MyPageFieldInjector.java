/*
 * Static setters, each assigning one dependency to a single field of a MyPageActivity instance.
 * The field a setter writes is fixed by its body, not by its name: setNotifier writes
 * destinationNavigator, setMenuView writes myPageProfileElteLorNavigation, setRouter writes
 * serverEnvStore and setPresenter writes webViewNavigation. No setter reads or checks its
 * argument, so null is stored as given, and a second call replaces the earlier value. Each call
 * touches one field only, so the calls can come in any order.
 */
package mypage.common;

import navigation.UpsellNavigation;
import screens.WebViewNavigation;

import app.distribution.route.DestinationNavigator;
import app.environment.ServerEnvStore;

import jp.ellanix.tara.student.feature.mypage.MyPageActivity;

import navigation.LauncherActivityCallback;
import navigation.MissionSettingModalNavigation;
import navigation.OssLicensesRoutes;
import navigation.RouterNavigation;
import navigation.SchoolSelectionScreen;
import navigation.SchoolbookSelectNavigation;

public abstract class MyPageFieldInjector {
    public static void setNotifier(MyPageActivity instance, DestinationNavigator destinationNavigator) {
        instance.destinationNavigator = destinationNavigator;
    }

    /**
     * Stores a callback object rather than a navigation, and overwrites any earlier callback.
     */
    public static void setHeaderView(MyPageActivity instance, LauncherActivityCallback launcherActivityCallback) {
        instance.launcherActivityCallback = launcherActivityCallback;
    }

    public static void setBannerView(MyPageActivity instance, MissionSettingModalNavigation missionSubjectSettingNavigation) {
        instance.missionSubjectSettingNavigation = missionSubjectSettingNavigation;
    }

    public static void setMenuView(MyPageActivity instance, SchoolSelectionScreen myPageProfileElteLorNavigation) {
        instance.myPageProfileElteLorNavigation = myPageProfileElteLorNavigation;
    }

    public static void setListView(MyPageActivity instance, OssLicensesRoutes ossLicensesNavigation) {
        instance.ossLicensesNavigation = ossLicensesNavigation;
    }

    public static void setDialogView(MyPageActivity instance, RouterNavigation routerNavigation) {
        instance.routerNavigation = routerNavigation;
    }

    public static void setToolbarView(MyPageActivity instance, SchoolbookSelectNavigation schoolbookPickerNavigation) {
        instance.schoolbookPickerNavigation = schoolbookPickerNavigation;
    }

    /**
     * The only setter here that stores an environment store rather than a navigation or callback.
     */
    public static void setRouter(MyPageActivity instance, ServerEnvStore serverEnvStore) {
        instance.serverEnvStore = serverEnvStore;
    }

    public static void setTabView(MyPageActivity instance, UpsellNavigation upsellNavigation) {
        instance.upsellNavigation = upsellNavigation;
    }

    public static void setPresenter(MyPageActivity instance, WebViewNavigation webViewNavigation) {
        instance.webViewNavigation = webViewNavigation;
    }
}
