package app.config

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The application-wide coroutine scope and the process lifecycle the billing layer registers with. */
object AppScopes {
    /**
     * SupervisorJob keeps one failing child from cancelling the others; the scope is never
     * cancelled, so it lasts as long as the process.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val registry = Registry

    object Registry {
        /** Observes the app process's lifecycle (start, stop, destroy). */
        fun register(observer: LifecycleObserver) = ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }
}
