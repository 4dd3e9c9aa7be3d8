package jp.ellanix.tara.student.di

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

/**
 * What the decompiled Hilt bases of the student screens do (see LoginBaseActivity), for the screens
 * whose base is missing: holds the activity component, injects once a context is available, and
 * hands Hilt's view-model factory out. [inject] casts the component to the screen's injector.
 */
abstract class InjectingActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    // W7.a_2/h_2 (stubs/platform) reach the saved-state holder of whichever Hilt version is built.
    private val componentManager by lazy { W7.a_2(this) }
    private var holder: W7.h_2? = null

    init {
        // This runs inside ComponentActivity.onCreate, before super.onCreate returns, so injected
        // fields are set when a subclass's onCreate goes on.
        addOnContextAvailableListener { inject(generatedComponent()) }
    }

    protected abstract fun inject(component: Any)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        holder = componentManager.b().also {
            if (it.b()) it.c(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // holder is null when onCreate never reached its assignment.
        holder?.a()
    }
}
