// Stand-in (shim) for a minified Timber name: df.a_2 = timber.log.Timber, a_2.b_2 = Timber.Tree
// (l = log), a_2.a = Timber.Forest (c = e(throwable)). Hands on to Timber.
package df

import timber.log.Timber

object a_2 {
    val a: Forest = Forest

    object Forest {
        fun c(throwable: Throwable) = Timber.e(throwable)
    }

    abstract class b_2 : Timber.Tree() {
        abstract fun l(priority: Int, tag: String?, message: String, t: Throwable?)

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = l(priority, tag, message, t)
    }
}
