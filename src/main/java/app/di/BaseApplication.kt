/*
 * Application base that builds the Hilt singleton component lazily through
 * ApplicationComponentManager. It injects the app once in onCreate, before the superclass's
 * onCreate runs.
 */
package app.di

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import jp.ellanix.tara.launch.DaggerTaraApp_HiltComponents_SingletonC
import jp.ellanix.tara.launch.TaraApp
import jp.ellanix.tara.launch.TaraApp_GeneratedInjector

/**
 * Holds the application component of the Hilt app [TaraApp] (what Hilt's Gradle plugin would put
 * in Hilt_TaraApp) and injects the application before its onCreate runs.
 */
abstract class BaseApplication : Application(), GeneratedComponentManagerHolder, Y7.b_2 {
    private val componentManager = ApplicationComponentManager(
        ComponentSupplier {
            DaggerTaraApp_HiltComponents_SingletonC.builder()
                .applicationContextModule(ApplicationContextModule(this))
                .build()
        },
    )

    /**
     * Guards onCreate so that injection happens only once per instance.
     */
    private var injected = false

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * f belongs to Y7.b_2 and returns the same component as generatedComponent.
     */
    override fun f(): Any = generatedComponent()

    /**
     * The cast to TaraApp means only a TaraApp instance can get through this injection. Fields are
     * filled before super.onCreate runs.
     */
    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as TaraApp_GeneratedInjector).injectTaraApp(this as TaraApp)
        }
        super.onCreate()
    }
}
