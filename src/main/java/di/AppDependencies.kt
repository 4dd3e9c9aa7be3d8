package di

import android.app.Application

/**
 * Whether my page's KARTE banner fills the width (written from its one caller, MyPageProfileScreen,
 * which passes it as MyPageKarteBanner's fillWidth): phones fill it; large screens (smallest width
 * 600 dp or more) keep the banner's fixed width.
 */
fun appDependencies(application: Application): Boolean =
    application.resources.configuration.smallestScreenWidthDp < 600
