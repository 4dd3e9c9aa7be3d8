package app.missions

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the mission list fragment (written like the first commit's decompiled fragment
 * bases, e.g. HomeFragmentBase): wraps the context in the fragment component, injects the
 * fragment's members through [MissionListFragmentInjector] on attach and hands view models Hilt's
 * factory.
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManager<Any> {
    private var componentContext: ContextWrapper? = null
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Null while detached; otherwise the component-wrapped context, so lookups through getContext
     * see the fragment component.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null) return null
        initializeContext()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a context wrapping the fragment component, so Hilt can inject views
        // created from it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeContext()
        // The flag stops a second attach from injecting members again. The cast needs the subclass
        // to be MissionListFragment, or a ClassCastException is thrown.
        if (!injected) {
            injected = true
            (generatedComponent() as MissionListFragmentInjector).inject(this as MissionListFragment)
        }
    }

    /**
     * Wraps the default factory in Hilt's, so view models are created through Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun initializeContext() {
        // Created once; a later attach keeps the first wrapper.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }
}

/** Members injector that [BaseFragment] casts its component to. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface MissionListFragmentInjector {
    fun inject(fragment: MissionListFragment)
}
